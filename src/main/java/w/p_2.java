/*
 * Builds a Column measure policy from a vertical arrangement and an S.b_2 alignment. Both the
 * alignment and the composer are unwrapped before Compose is called, and the result is wrapped in
 * r_2.
 */
package w;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * A Column's measure policy.
 */
public final class p_2 {
    private p_2() {
    }

    public static r_2 a(Arrangement.Vertical arrangement, S.b_2 alignment, G.p_2 composer, int changed) {
        return new r_2(ColumnKt.columnMeasurePolicy(arrangement, alignment.a, composer.a, changed));
    }
}
