/*
 * Remembers a composable lambda in the composer's slots, always tracked, and wraps it in an O.a_2
 * whose body is adapted by a_2.block.
 */
package O;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda: the lambda is kept across recompositions and its body updated.
 */
public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object body, G.p_2 composer) {
        return new a_2(ComposableLambdaKt.rememberComposableLambda(key, true, a_2.block(body), composer.a, 54));
    }
}
