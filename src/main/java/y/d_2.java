/*
 * Marks an A2.f_2 as holding a RoundedCornerShape, and only e_2's package can build one.
 */
package y;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * A RoundedCornerShape.
 */
public final class d_2 extends A2.f_2 {
    d_2(RoundedCornerShape shape) {
        super(shape);
    }
}
