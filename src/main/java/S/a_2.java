/*
 * Wraps four Alignment constants once at class initialization: two full Alignments as d_2 and two
 * horizontal ones as b_2, so every caller shares the same instances.
 */
package S;

import androidx.compose.ui.Alignment;

/**
 * Alignment.Companion's values: d TopStart, h Center, o Start, p CenterHorizontally.
 */
public final class a_2 {
    public static final d_2 d = new d_2(Alignment.Companion.getTopStart());
    public static final d_2 h = new d_2(Alignment.Companion.getCenter());
    public static final b_2 o = new b_2(Alignment.Companion.getStart());
    public static final b_2 p = new b_2(Alignment.Companion.getCenterHorizontally());

    private a_2() {
    }
}
