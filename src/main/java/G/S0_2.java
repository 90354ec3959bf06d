/*
 * Supplies the producer for a produce-state effect. e collects the StateFlow and copies every
 * emitted value into the state it is handed, so readers of that state see each new value.
 */
package G;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * collectAsState's producer: a suspend block that collects the flow into the produced state it
 * is given. The context is the empty one, so the values are collected in the effect's
 * own scope.
 */
public final class S0_2 implements e3.e_2 {
    public final CoroutineContext context;
    public final StateFlow<?> flow;

    public S0_2(CoroutineContext context, StateFlow<?> flow, Continuation<?> completion) {
        this.context = context;
        this.flow = flow;
    }

    @Override
    public Object e(Object produced, Object continuation) {
        // If the produced object is not a c0_2, this cast throws ClassCastException.
        c0_2 state = (c0_2) produced;
        FlowCollector<Object> collector = (value, ignored) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        // A StateFlow's collect never completes normally, so this call suspends until the
        // collecting coroutine is cancelled.
        return flow.collect(collector, (Continuation<?>) continuation);
    }
}
