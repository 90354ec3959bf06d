/*
 * Calls AnimatedVisibility after adapting the content lambda so that it receives the visibility
 * scope wrapped in r.i_2.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * AnimatedVisibility; a null modifier or label is the default one. The content receives its
 * AnimatedVisibilityScope as an r.i_2.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(boolean visible, Modifier modifier, r.u_2 enter, r.v_2 exit, String label, O.a_2 content,
            G.p_2 composer, int changed) {
        Function3<AnimatedVisibilityScope, Composer, Integer, kotlin.Unit> scoped = (scope, inner, flags) -> {
            content.a.invoke(new r.i_2(scope), inner, flags);
            return kotlin.Unit.INSTANCE;
        };
        // Bit 2 marks the modifier as default and bit 16 the label. Both null gives 18, only the
        // label null gives 16, and both set gives 0.
        int defaults = (modifier == null ? 2 : 0) | (label == null ? 16 : 0);
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter.a, exit.a, label, scoped, composer.a, changed, defaults);
    }
}
