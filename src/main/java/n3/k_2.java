package n3;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers under the names the callers use.
 */
public final class k_2 {
    private k_2() {
    }

    public static boolean T(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
