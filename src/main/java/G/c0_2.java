/*
 * Wraps a Compose MutableState and forwards reads, writes and destructuring to it. It keeps no
 * state of its own, so the wrapper and a always agree.
 */
package G;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * A snapshot MutableState, handing every call on to the real one.
 */
public class c0_2 implements MutableState<Object> {
    public final MutableState<Object> a;

    public c0_2(MutableState<Object> state) {
        this.a = state;
    }

    @Override
    public Object getValue() {
        return a.getValue();
    }

    @Override
    public void setValue(Object value) {
        a.setValue(value);
    }

    @Override
    public Object component1() {
        return a.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return a.component2();
    }
}
