/*
 * Turns a whole number into an sp TextUnit, which the JVM packs into a long; for example, L(14) is
 * 14.sp.
 */
package x3;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Int.sp.
 */
public final class a_2 {
    private a_2() {
    }

    public static long L(int value) {
        return TextUnitKt.getSp(value);
    }
}
