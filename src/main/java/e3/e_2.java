/*
 * Lets a project class serve as a Kotlin Function2 by implementing e, with invoke passing both
 * arguments on in order.
 */
package e3;

import kotlin.jvm.functions.Function2;

/**
 * Function2 with its invoke under the name the project's classes implement.
 */
public interface e_2 extends Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
