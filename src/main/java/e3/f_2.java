/*
 * Lets a project class serve as a Kotlin Function3 by implementing d, with invoke passing all
 * three arguments on in order.
 */
package e3;

import kotlin.jvm.functions.Function3;

/**
 * Function3 with its invoke under the name the project's classes implement.
 */
public interface f_2 extends Function3<Object, Object, Object, Object> {
    Object d(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return d(first, second, third);
    }
}
