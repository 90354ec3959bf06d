/*
 * Marks an m0.l_2 policy as a Row's, and only D_2's package can build one.
 */
package w;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A Row's measure policy.
 */
public final class E_2 extends m0.l_2 {
    E_2(MeasurePolicy policy) {
        super(policy);
    }
}
