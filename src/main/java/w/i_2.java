/*
 * Shares four Arrangement values as constants so callers don't have to reach through
 * Arrangement.INSTANCE each time. c and d fit both rows and columns, a fits only rows, and b fits
 * only columns.
 */
package w;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Arrangements: a Start, b Top, c Center, d SpaceBetween.
 */
public final class i_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical c = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical d = Arrangement.INSTANCE.getSpaceBetween();

    private i_2() {
    }
}
