/*
 * Expands composed modifier parts against the current composer and returns the result as an l_2,
 * wrapping it in i_2 unless it already is one.
 */
package S;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * materializeModifier: composed parts of a modifier resolved for the current composer.
 */
public final class m_2 {
    private m_2() {
    }

    public static l_2 c(G.p_2 composer, Modifier modifier) {
        Modifier materialized = ComposedModifierKt.materializeModifier(composer.a, modifier);
        return materialized instanceof l_2 ? (l_2) materialized : new i_2(materialized);
    }
}
