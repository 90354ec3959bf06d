/*
 * Builds background and border modifiers by calling foundation's compiled forms through method
 * handles found once at class initialization, unwrapping the shape and brush holders. a returns an
 * l_2 ready for chaining, while b returns the bare border element for the caller to add.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Foundation modifiers: a is Modifier.background(color, shape), b the border element
 * (width.dp, brush, shape).
 */
public final class a_2 {
    /**
     * background takes the colour as a packed long, and the shape is the one unwrapped from
     * A2.f_2.
     */
    private static final MethodHandle BACKGROUND = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(BackgroundKt.class,
            "background-bw27NRU", MethodType.methodType(Modifier.class, Modifier.class, long.class, Shape.class)));
    // Dp is a value class, so the element's constructor is only reachable with its marker.
    private static final MethodHandle BORDER = f3.MethodHandleCalls.find(lookup -> lookup.findConstructor(BorderModifierNodeElement.class,
            MethodType.methodType(void.class, float.class, Brush.class, Shape.class, DefaultConstructorMarker.class)));

    private a_2() {
    }

    public static S.l_2 a(Modifier modifier, long color, A2.f_2 shape) {
        try {
            // The result is wrapped in S.i_2 so callers can chain it with c.
            return new S.i_2((Modifier) BACKGROUND.invoke(modifier, color, shape.a));
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }

    public static BorderModifierNodeElement b(float width, Z.J_2 brush, A2.f_2 shape) {
        try {
            // width is in dp, and the null marker only matches the constructor's signature.
            return (BorderModifierNodeElement) BORDER.invoke(width, brush.a, shape.a, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
