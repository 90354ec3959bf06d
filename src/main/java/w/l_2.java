/*
 * Builds Box measure policies wrapped in m0.l_2, and draws a Box with no content, passing the
 * wrapped Composer from G.p_2 through.
 */
package w;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;

/**
 * Box: d its measure policy, a the Box without content.
 */
public final class l_2 {
    private l_2() {
    }

    public static m0.l_2 d(S.d_2 alignment, boolean propagateMinConstraints) {
        // The alignment comes unwrapped from S.d_2. Each call returns a new m0.l_2 wrapper, even
        // when the library hands back a policy it has cached.
        return new m0.l_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment.a, propagateMinConstraints));
    }

    public static void a(Modifier modifier, G.p_2 composer, int changed) {
        BoxKt.Box(modifier, composer.a, changed);
    }
}
