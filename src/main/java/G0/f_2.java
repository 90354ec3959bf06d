/*
 * Boxes a raw int into a Compose TextAlign through its box-impl method, found once by method
 * handle, and keeps the result in a.
 */
package G0;

import androidx.compose.ui.text.style.TextAlign;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * A TextAlign (a) by its value: 3 is Center.
 */
public final class f_2 {
    private static final MethodHandle BOX = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(TextAlign.class, "box-impl",
            MethodType.methodType(TextAlign.class, int.class)));

    public final TextAlign a;

    public f_2(int value) {
        try {
            // Any Throwable from box-impl goes to f3.MethodHandleCalls.rethrow, so a construction
            // failure surfaces from the constructor.
            this.a = (TextAlign) BOX.invoke(value);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
