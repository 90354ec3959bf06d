package r3;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The MutableStateFlow t_2.a makes: a is the real flow.
 */
public final class D_2 implements o_2 {
    public final MutableStateFlow<Object> a;

    public D_2(MutableStateFlow<Object> flow) {
        this.a = flow;
    }

    /** Sets update as the value; with a non-null expect only while the value still equals it. */
    public boolean g(Object expect, Object update) {
        if (expect == null) {
            a.setValue(update);
            return true;
        }
        return a.compareAndSet(expect, update);
    }
}
