/*
 * A zero-argument function that always returns null; NULL is its shared instance.
 */
package core.collections;

public final class NullProvider extends kotlin.jvm.internal.Lambda<Object> implements e3.a_2 {
    public static final NullProvider NULL = new NullProvider(0);

    @Override
    public final Object a() {
        return null;
    }

    public NullProvider(int i) {
        super(i);
    }
}
