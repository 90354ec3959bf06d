/*
 * Builds a Float spring with the given stiffness and visibility threshold, and wraps it in K_2.
 */
package s;

import androidx.compose.animation.core.AnimationSpecKt;

/**
 * spring(stiffness = ...) with the default no-bounce damping ratio.
 */
public final class d_2 {
    private d_2() {
    }

    public static K_2 i(float stiffness, Float visibilityThreshold, int defaults) {
        // For example, i(400f, null, 0) gives the same spring that p_2 passes to fadeIn.
        return new K_2(AnimationSpecKt.spring(1f, stiffness, visibilityThreshold));
    }
}
