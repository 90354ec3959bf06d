package e;

/**
 * Kotlin helpers under the names the project's classes call.
 */
public final class g_2 {
    private g_2() {
    }

    /**
     * Kotlin's Char.isWhitespace.
     */
    public static boolean L(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
