/*
 * Carries one TextStyle so callers can pass it around as field a.
 */
package w0;

import androidx.compose.ui.text.TextStyle;

/**
 * A TextStyle (a).
 */
public final class C_2 {
    public final TextStyle a;

    public C_2(TextStyle style) {
        this.a = style;
    }
}
