/*
 * Marks an m0.l_2 policy as a Column's, and only p_2's package can build one.
 */
package w;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A Column's measure policy.
 */
public final class r_2 extends m0.l_2 {
    r_2(MeasurePolicy policy) {
        super(policy);
    }
}
