/*
 * Draws a material3 HorizontalDivider through a method handle found once, forwarding thickness,
 * colour and the caller's changed flags with the composer unwrapped.
 */
package D;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * material3 HorizontalDivider of the given thickness (dp) and colour; the modifier is the
 * default one.
 */
public final class s_2 {
    private static final MethodHandle DIVIDER = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo",
            MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class)));

    private s_2() {
    }

    public static void a(Modifier modifier, float thickness, long color, G.p_2 composer, int changed) {
        try {
            // Defaults mask 1 marks only the modifier as default, so the modifier argument is
            // replaced while thickness and colour are always used.
            DIVIDER.invoke(modifier, thickness, color, composer.a, changed, 1);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
