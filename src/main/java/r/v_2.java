/*
 * Turns a transition's data (x_2) into a fadeOut ExitTransition, using the spring held in its fade
 * part.
 */
package r;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.ExitTransition;

/**
 * An ExitTransition (a) built from its data: fadeOut to the fade's alpha.
 */
public final class v_2 {
    public final ExitTransition a;

    public v_2(x_2 data) {
        // The fade's SpringSpec drives the animation and its alpha is the end value, so an alpha
        // of 0 fades the content fully out.
        this.a = EnterExitTransitionKt.fadeOut(data.fade.spec.a, data.fade.alpha);
    }
}
