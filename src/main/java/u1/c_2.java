/*
 * Holds the asset loader's matchers (b_2) in the order given, and keeps the list exactly as
 * passed, without copying it.
 */
package u1;

import java.util.List;

/**
 * WebViewAssetLoader as the asset loader reads it: a is its list of path matchers.
 */
public final class c_2 {
    public final List<b_2> a;

    public c_2(List<b_2> matchers) {
        this.a = matchers;
    }
}
