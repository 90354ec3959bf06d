/*
 * Returns a colour with a new alpha by calling Color's copy-with-defaults method through a method
 * handle.
 */
package Z;

import androidx.compose.ui.graphics.Color;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * Color.copy(alpha = ...).
 */
public final class q_2 {
    private static final MethodHandle COPY = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(Color.class, "copy-wmQWz5c$default",
            MethodType.methodType(long.class, long.class, float.class, float.class, float.class, float.class, int.class, Object.class)));

    private q_2() {
    }

    public static long b(float alpha, long color) {
        // For example, alpha 0.5f on an opaque colour gives the same red, green and blue at half
        // opacity; the three 0f values are ignored because of the mask.
        try {
            // 14: red, green and blue keep the colour's own values.
            return (long) COPY.invoke(color, alpha, 0f, 0f, 0f, 14, (Object) null);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
