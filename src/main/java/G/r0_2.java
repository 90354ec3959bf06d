/*
 * Callback the runtime calls to recompose a group. It wraps the composer it receives in a fresh
 * p_2, so M and N start synced, then runs d.
 */
package G;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restart scope: d is the block that recomposes the group, called with a p_2 around the
 * composer the real scope hands over.
 */
public final class r0_2 implements Function2<Composer, Integer, Unit> {
    public e3.e_2 d;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        e3.e_2 block = d;
        // While d is still null the call does nothing and just returns Unit.
        if (block != null) {
            block.e(new p_2(composer), changed);
        }
        return Unit.INSTANCE;
    }
}
