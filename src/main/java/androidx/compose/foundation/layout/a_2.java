/*
 * Builds size and padding modifiers, most of them through method handles to SizeKt and PaddingKt
 * found at class initialization, and wraps every result in S.i_2 so it chains as an l_2. All
 * values are in dp. Height, size and width share the call helper's error path, and padding has its
 * own.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * Layout modifiers: a fillMaxWidth, b fillMaxSize; a(m, h) height, b(m, h, v) padding, c(m, s)
 * size, d(w) width, all in dp.
 */
public final class a_2 {
    /**
     * Shared signature for height, size and width, which each take one modifier and one dp value.
     */
    private static final MethodType ONE_DP = MethodType.methodType(Modifier.class, Modifier.class, float.class);
    private static final MethodHandle HEIGHT = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(SizeKt.class, "height-3ABfNKs", ONE_DP));
    private static final MethodHandle SIZE = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(SizeKt.class, "size-3ABfNKs", ONE_DP));
    private static final MethodHandle WIDTH = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(SizeKt.class, "width-3ABfNKs", ONE_DP));
    private static final MethodHandle PADDING = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(PaddingKt.class, "padding-VpY3zN4",
            MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class)));

    /**
     * Fraction 1f means the full width. The modifier is built once on the empty modifier and
     * shared by every caller.
     */
    public static final S.l_2 a = new S.i_2(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    /**
     * Fraction 1f fills both width and height; one shared instance, built on the empty modifier.
     */
    public static final S.l_2 b = new S.i_2(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private a_2() {
    }

    public static S.l_2 a(Modifier modifier, float height) {
        return call(HEIGHT, modifier, height);
    }

    public static S.l_2 b(Modifier modifier, float horizontal, float vertical) {
        try {
            // horizontal pads the left and right edges, and vertical pads the top and bottom.
            return new S.i_2((Modifier) PADDING.invoke(modifier, horizontal, vertical));
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }

    public static S.l_2 c(Modifier modifier, float size) {
        return call(SIZE, modifier, size);
    }

    public static S.l_2 d(float width) {
        // Always starts from the empty modifier, unlike a and c, which extend the modifier they
        // are given.
        return call(WIDTH, Modifier.Companion, width);
    }

    private static S.l_2 call(MethodHandle handle, Modifier modifier, float dp) {
        try {
            // Any Throwable from the handle goes to f3.MethodHandleCalls.rethrow, and the result
            // is thrown.
            return new S.i_2((Modifier) handle.invoke(modifier, dp));
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
