package r3;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A read-only StateFlow: a is the real flow.
 */
public abstract class B_2 {
    public final StateFlow<Object> a;

    protected B_2(StateFlow<Object> flow) {
        this.a = flow;
    }

    public final Object getValue() {
        return a.getValue();
    }
}
