/*
 * Lets a project class serve as a Kotlin Function0 by implementing a, which invoke calls.
 */
package e3;

import kotlin.jvm.functions.Function0;

/**
 * Function0 with its invoke under the name the project's classes implement.
 */
public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
