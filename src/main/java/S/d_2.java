/*
 * Holds one Alignment; only package S can construct it.
 */
package S;

import androidx.compose.ui.Alignment;

/**
 * An Alignment (a).
 */
public final class d_2 {
    public final Alignment a;

    d_2(Alignment alignment) {
        this.a = alignment;
    }
}
