/*
 * Produces a modifier that pads content clear of the window's system bars.
 */
package w;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/**
 * Picks the window insets a padding modifier keeps clear of; kind 3 is the system bars.
 */
public final class M_2 {
    public final int kind;

    public M_2(int kind) {
        this.kind = kind;
    }

    /** systemBarsPadding: the only kind the screen asks for. */
    public Modifier a() {
        // It starts from Modifier.Companion, so the result carries no other modifiers until the
        // caller chains some on.
        return WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion);
    }
}
