/*
 * A two-argument function that casts its first argument to ValueScope and returns the second;
 * Defaults passes INSTANCE to SaverKt.Saver.
 */
package core.collections;

public final class SecondSelector extends kotlin.jvm.internal.Lambda<Object> implements e3.e_2 {
    public static final SecondSelector INSTANCE = new SecondSelector(2);

    @Override
    public final Object e(Object obj, Object obj2) {
        ValueScope customMap = (ValueScope) obj;
        return obj2;
    }

    public SecondSelector(int i) {
        super(i);
    }
}
