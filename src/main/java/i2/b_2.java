/*
 * Reaches Compose foundation's clickable through its default-arguments bridge, found once by
 * method handle when the class loads, and wraps the returned Modifier in S.i_2.
 */
package i2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function0;

/**
 * Modifier.clickable(onClick); enabled, label and role keep their defaults.
 */
public final class b_2 {
    /**
     * A bridge that isn't found fails this class's initialization, so every later call to p fails
     * too.
     */
    private static final MethodHandle CLICKABLE = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(androidx.compose.foundation.ClickableKt.class, "clickable-XHw0xAI$default",
            MethodType.methodType(Modifier.class, Modifier.class, boolean.class, String.class, Role.class, Function0.class,
                    int.class, Object.class)));

    private b_2() {
    }

    public static S.l_2 p(Modifier modifier, e3.a_2 onClick) {
        try {
            // Mask 7 sets bits 0 to 2, so the false and the two nulls give way to defaults, and
            // onClick, bit 3, is the only value used.
            return new S.i_2((Modifier) CLICKABLE.invoke(modifier, false, (String) null, (Role) null, (Function0) onClick, 7, (Object) null));
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
