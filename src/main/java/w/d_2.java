/*
 * Builds a spacedBy arrangement with the given gap. It reaches Arrangement's Dp-taking method by
 * its JVM name through a method handle, and stores the result as a.
 */
package w;

import androidx.compose.foundation.layout.Arrangement;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * Arrangement.spacedBy(space.dp) (a).
 */
public final class d_2 {
    /**
     * The handle is looked up once, when the class initialises. On the JVM the Dp parameter is a
     * plain float, so the lookup asks for a float signature.
     */
    private static final MethodHandle SPACED_BY = f3.MethodHandleCalls.find(lookup -> lookup.findVirtual(Arrangement.class, "spacedBy-0680j_4",
            MethodType.methodType(Arrangement.HorizontalOrVertical.class, float.class)));

    public final Arrangement.HorizontalOrVertical a;

    public d_2(float space) {
        try {
            // findVirtual needs the receiver first, so Arrangement.INSTANCE comes before space.
            // For example, new d_2(8f) spaces the children 8 dp apart. Any Throwable goes through
            // f3.MethodHandleCalls.rethrow, and what that returns is thrown.
            this.a = (Arrangement.HorizontalOrVertical) SPACED_BY.invoke(Arrangement.INSTANCE, space);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
