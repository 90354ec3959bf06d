/*
 * Carries one Float SpringSpec, and only code in this package, such as d_2, can build one.
 */
package s;

import androidx.compose.animation.core.SpringSpec;

/**
 * A SpringSpec (a).
 */
public final class K_2 {
    public final SpringSpec<Float> a;

    K_2(SpringSpec<Float> spec) {
        this.a = spec;
    }
}
