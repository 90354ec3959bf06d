/*
 * Lets a project class serve as a Kotlin Function1 by implementing f.
 */
package e3;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/**
 * Function1 with its invoke under the name the project's classes implement. A boxed Kotlin Result
 * reaches them as R2.k_2, whose d is the value or an R2.j_2 failure.
 */
public interface c_2 extends Function1<Object, Object> {
    Object f(Object arg);

    @Override
    default Object invoke(Object arg) {
        // Only Result arguments are rewrapped; null and every other value reach f as they are.
        return f(arg instanceof Result ? new R2.k_2((Result<?>) arg) : arg);
    }
}
