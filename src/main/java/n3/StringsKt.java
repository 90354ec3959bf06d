package n3;

/**
 * Kotlin's string helpers under the names the asset loader calls.
 */
public final class StringsKt {
    private StringsKt() {
    }

    /**
     * The part after the last '.', or missing when there is none: a file name's extension.
     */
    public static String Z(String text, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, '.', missing);
    }
}
