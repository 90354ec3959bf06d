/*
 * A single-argument function that returns its input unchanged. Defaults pairs INSTANCE with
 * SecondSelector in SaverKt.Saver.
 */
package core.collections;

public final class IdentityFunction extends kotlin.jvm.internal.Lambda<Object> implements e3.c_2 {
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    @Override
    public final Object f(Object obj) {
        return obj;
    }

    public IdentityFunction(int i) {
        super(i);
    }
}
