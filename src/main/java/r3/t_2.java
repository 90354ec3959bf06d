package r3;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * MutableStateFlow(value).
 */
public final class t_2 {
    private t_2() {
    }

    public static o_2 a(Object value) {
        return new D_2(StateFlowKt.MutableStateFlow(value));
    }
}
