/*
 * Wraps a Compose ComposableLambda whose block adapts the project's body types, wrapping the
 * composer the runtime passes in a new G.p_2 on each call. block picks the lambda's arity from the
 * body's type. O.f_2 uses the same block, so remembered lambdas and plain ones run their bodies
 * the same way.
 */
package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda: a is the real ComposableLambda, whose body (an e3.e_2, or an e3.f_2 with a
 * receiver) is called with a G.p_2 around the composer. Being a real ComposableLambda, each body
 * gets its own recompose scope.
 */
public final class a_2 implements Function2<Composer, Integer, Unit> {
    public final ComposableLambda a;

    public a_2(int key, boolean tracked, Object body) {
        // key identifies the lambda's group and tracked says whether it records reads for
        // recomposition, as composableLambdaInstance takes them.
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block(body)));
    }

    a_2(ComposableLambda lambda) {
        this.a = lambda;
    }

    /** The block the real lambda runs: body with the composer wrapped. */
    static Object block(Object body) {
        if (body instanceof e3.f_2) {
            // A body with a receiver gets a three-argument block, and the receiver is passed
            // through unchanged.
            e3.f_2 withReceiver = (e3.f_2) body;
            return (Function3<Object, Object, Object, Object>) (receiver, composer, changed) ->
                    withReceiver.d(receiver, new G.p_2((Composer) composer), changed);
        }
        // Any body that is not an e3.f_2 must be an e3.e_2, or this cast throws
        // ClassCastException.
        e3.e_2 plain = (e3.e_2) body;
        return (Function2<Object, Object, Object>) (composer, changed) -> plain.e(new G.p_2((Composer) composer), changed);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The real lambda's result is dropped; the caller always gets Unit.INSTANCE.
        a.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
