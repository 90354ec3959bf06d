/*
 * Draws an indeterminate material3 CircularProgressIndicator through a method handle found at
 * class initialization. It passes the caller's changed flags on and unwraps the composer.
 */
package D;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * material3 indeterminate CircularProgressIndicator in the given colour; stroke width, track
 * colour and stroke cap keep their defaults.
 */
public final class q_2 {
    /**
     * The colour and track colour are packed longs in the compiled signature, followed by the
     * composer, changed flags and defaults mask.
     */
    private static final MethodHandle INDICATOR = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
            MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class, int.class, Composer.class,
                    int.class, int.class)));

    private q_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, G.p_2 composer, int changed) {
        try {
            // 28 is the defaults mask. As the class comment says, it makes the indicator use its
            // own stroke width, track colour and stroke cap, so those three arguments have no
            // effect.
            INDICATOR.invoke(modifier, color, strokeWidth, trackColor, strokeCap, composer.a, changed, 28);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
