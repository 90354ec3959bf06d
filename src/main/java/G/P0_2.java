/*
 * Adapts a producer block for LaunchedEffect. When the effect runs e, the producer is called with
 * the remembered state in place of the coroutine scope, so the producer writes its results into
 * that state.
 */
package G;

import kotlin.coroutines.Continuation;

/**
 * produceState's effect: a suspend block run by LaunchedEffect that runs the producer against
 * the remembered state.
 */
public final class P0_2 implements e3.e_2 {
    public final e3.e_2 producer;
    public final c0_2 state;

    public P0_2(e3.e_2 producer, c0_2 state, Continuation<?> completion) {
        this.producer = producer;
        this.state = state;
    }

    @Override
    public Object e(Object scope, Object continuation) {
        // The scope argument is dropped; the producer gets only the state and the continuation.
        return producer.e(state, continuation);
    }
}
