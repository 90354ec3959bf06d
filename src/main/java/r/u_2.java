/*
 * Carries one EnterTransition, and only code in this package, such as p_2, can build one.
 */
package r;

import androidx.compose.animation.EnterTransition;

/**
 * An EnterTransition (a).
 */
public final class u_2 {
    public final EnterTransition a;

    u_2(EnterTransition transition) {
        this.a = transition;
    }
}
