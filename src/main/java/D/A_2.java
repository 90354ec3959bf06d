/*
 * Draws a material3 Surface by calling its compiled entry point through a method handle resolved
 * once at class initialization. a forwards only the modifier, colour, content and composer,
 * unwrapping content and composer to their real Compose objects.
 */
package D;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function2;

/**
 * material3 Surface in the given colour; shape, content colour, elevations and border keep their
 * defaults.
 */
public final class A_2 {
    /**
     * findStatic looks the method up by exact name and type, so the mangled name and every
     * parameter class here must match Surface's compiled form.
     */
    private static final MethodHandle SURFACE = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(SurfaceKt.class, "Surface-T9BRK9s",
            MethodType.methodType(void.class, Modifier.class, Shape.class, long.class, long.class, float.class, float.class,
                    BorderStroke.class, Function2.class, Composer.class, int.class, int.class)));

    private A_2() {
    }

    public static void a(Modifier modifier, long color, O.a_2 content, G.p_2 composer) {
        // The 0L content colour and the zero elevations are not used, because the default mask
        // makes Surface supply its own values for those slots.
        try {
            // 122: shape, contentColor, tonalElevation, shadowElevation and border at their defaults.
            SURFACE.invoke(modifier, (Shape) null, color, 0L, 0f, 0f, (BorderStroke) null, content.a, composer.a, 0, 122);
        } catch (Throwable t) {
            // Any Throwable from the invoke, including one thrown inside the Surface content, goes
            // to f3.MethodHandleCalls.rethrow, and the result is thrown.
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
