/*
 * Unboxes a kotlin Result through a method handle and stores its inner value in d. A failure
 * becomes a j_2, so callers tell the two apart with instanceof.
 */
package R2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.Result;

/**
 * A Kotlin Result as the Java classes read it: d is the success value, or a j_2 on failure.
 */
public final class k_2 {
    // Result is a value class; Java can't spell its unbox-impl.
    private static final MethodHandle UNBOX = f3.MethodHandleCalls.find(lookup -> lookup.findVirtual(Result.class, "unbox-impl", MethodType.methodType(Object.class)));

    public final Object d;

    public k_2(Result<?> result) {
        Object value;
        try {
            value = UNBOX.invoke(result);
        } catch (Throwable t) {
            // Unlike the other handle calls, this one wraps any error in an IllegalStateException.
            throw new IllegalStateException(t);
        }
        // For example, a success holding "x" gives d = "x", and a failure with an IOException
        // gives a j_2 whose a is that exception.
        this.d = value instanceof Result.Failure ? new j_2(((Result.Failure) value).exception) : value;
    }
}
