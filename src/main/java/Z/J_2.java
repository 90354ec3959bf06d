/*
 * Builds a one-colour SolidColor brush from a packed colour long by calling its constructor
 * through a method handle, and keeps it in a.
 */
package Z;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SolidColor(color) (a), a one-colour Brush.
 */
public final class J_2 {
    // Color is a value class, so SolidColor's constructor is only reachable with its marker.
    private static final MethodHandle SOLID = f3.MethodHandleCalls.find(lookup -> lookup.findConstructor(SolidColor.class,
            MethodType.methodType(void.class, long.class, DefaultConstructorMarker.class)));

    public final Brush a;

    public J_2(long color) {
        try {
            // The null marker only matches the constructor's signature. Any error goes to
            // f3.MethodHandleCalls.rethrow.
            this.a = (SolidColor) SOLID.invoke(color, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
