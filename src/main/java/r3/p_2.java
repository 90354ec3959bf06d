package r3;

import kotlinx.coroutines.flow.FlowKt;

/**
 * asStateFlow: the read-only view of a MutableStateFlow.
 */
public final class p_2 extends B_2 {
    public p_2(D_2 flow) {
        super(FlowKt.asStateFlow(flow.a));
    }
}
