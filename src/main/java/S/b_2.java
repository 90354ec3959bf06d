/*
 * Holds one Alignment.Horizontal. The constructor is package-private, so only package S can create
 * these.
 */
package S;

import androidx.compose.ui.Alignment;

/**
 * A horizontal Alignment (a).
 */
public final class b_2 {
    public final Alignment.Horizontal a;

    b_2(Alignment.Horizontal alignment) {
        this.a = alignment;
    }
}
