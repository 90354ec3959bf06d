/*
 * Wraps a CompositionLocalMap so d_2.K can recognise it and unwrap it before setting it on a node.
 */
package G;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composer's current CompositionLocalMap; d_2.K hands the real map (a) to the node setter.
 */
public final class m0_2 {
    public final CompositionLocalMap a;

    public m0_2(CompositionLocalMap map) {
        this.a = map;
    }
}
