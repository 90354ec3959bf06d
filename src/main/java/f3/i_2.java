package f3;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda base, under the name the function objects extend.
 */
public abstract class i_2 extends Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
