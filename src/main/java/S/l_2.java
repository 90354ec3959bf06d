/*
 * Gives Modifier a chaining method c whose result stays an l_2, wrapping plain modifiers in i_2.
 */
package S;

import androidx.compose.ui.Modifier;

/**
 * Modifier, with c as then. Real modifiers and wrapped ones (i_2) mix freely.
 */
public interface l_2 extends Modifier {
    default l_2 c(Modifier other) {
        Modifier combined = then(other);
        return combined instanceof l_2 ? (l_2) combined : new i_2(combined);
    }
}
