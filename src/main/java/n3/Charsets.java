package n3;

import java.nio.charset.Charset;

/**
 * Kotlin's Charsets, under the name the asset loader reads.
 */
public final class Charsets {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
