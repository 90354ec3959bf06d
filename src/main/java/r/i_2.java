/*
 * Wraps the scope an AnimatedVisibility body receives so that callers can read it back as field a.
 */
package r;

import androidx.compose.animation.AnimatedVisibilityScope;

/**
 * The AnimatedVisibilityScope (a) an AnimatedVisibility body runs in.
 */
public final class i_2 {
    public final AnimatedVisibilityScope a;

    public i_2(AnimatedVisibilityScope scope) {
        this.a = scope;
    }
}
