/*
 * Immutable holder for one Compose Shape, set once by the constructor.
 */
package A2;

import androidx.compose.ui.graphics.Shape;

/**
 * A Shape (a).
 */
public class f_2 {
    public final Shape a;

    public f_2(Shape shape) {
        this.a = shape;
    }
}
