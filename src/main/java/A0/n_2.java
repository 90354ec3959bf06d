package A0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * FontWeight values: h is Bold.
 */
public final class n_2 {
    public static final FontWeight h = FontWeight.Companion.getBold();

    private n_2() {
    }
}
