/*
 * Builds a Row measure policy from a horizontal arrangement and wraps it in E_2. The wrapped
 * Composer in G.p_2 and the changed flags go straight through to Compose.
 */
package w;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/**
 * A Row's measure policy for the given arrangement, children centred vertically.
 */
public final class D_2 {
    private D_2() {
    }

    public static E_2 a(Arrangement.Horizontal arrangement, G.p_2 composer, int changed) {
        return new E_2(RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composer.a, changed));
    }

    /**
     * This overload is for a spacedBy arrangement (d_2). Its HorizontalOrVertical is also a
     * Horizontal, so it is unwrapped and passed to the other overload.
     */
    public static E_2 a(d_2 arrangement, G.p_2 composer, int changed) {
        return a(arrangement.a, composer, changed);
    }
}
