/*
 * Supplies rounded shapes wrapped in d_2: one circle shared by every caller, and corner shapes
 * built on each call from a radius in dp.
 */
package y;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * Rounded shapes: a is CircleShape, a(radius) RoundedCornerShape(radius.dp).
 */
public final class e_2 {
    /**
     * RoundedCornerShape(Dp) is a top-level function whose Dp parameter is a plain float on the
     * JVM. It is therefore found as a static method under that JVM name, once, when the class
     * initialises.
     */
    private static final MethodHandle ROUNDED = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
            MethodType.methodType(RoundedCornerShape.class, float.class)));

    public static final d_2 a = new d_2(RoundedCornerShapeKt.getCircleShape());

    private e_2() {
    }

    /**
     * Because the handle is static, only the radius is passed. For example, a(12f) rounds all four
     * corners by 12 dp. Any Throwable goes through f3.MethodHandleCalls.rethrow, and what that
     * returns is thrown.
     */
    public static d_2 a(float radius) {
        try {
            return new d_2((RoundedCornerShape) ROUNDED.invoke(radius));
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
