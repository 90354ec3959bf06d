package core.collections;

public final class IdentityFunction extends f3.i_2 implements e3.c_2 {
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    @Override
    public final Object f(Object obj) {
        return obj;
    }

    public IdentityFunction(int i) {
        super(i);
    }
}
