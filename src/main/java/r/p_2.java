/*
 * Builds the screen's enter transition, a fade-in wrapped in u_2, and creates a new one on every
 * call.
 */
package r;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;

/**
 * fadeIn() with its defaults: a no-bounce spring at medium-low stiffness, from alpha 0.
 */
public final class p_2 {
    private p_2() {
    }

    public static u_2 a() {
        // A null visibility threshold matches spring()'s own default, so the result is the same as
        // a plain fadeIn().
        return new u_2(EnterExitTransitionKt.fadeIn(AnimationSpecKt.spring(1f, 400f, null), 0f));
    }
}
