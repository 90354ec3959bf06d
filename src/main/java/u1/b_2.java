/*
 * Records one route of the asset loader: requests to the authority in a whose path starts with
 * prefix b are served by handler c.
 */
package u1;

import androidx.webkit.WebViewAssetLoader;

/**
 * WebViewAssetLoader's path matcher (package-private in androidx.webkit), as the asset loader reads
 * it: a the authority (the loader's default domain), b the path prefix, c the handler.
 */
public final class b_2 {
    public final String a;
    public final String b;
    public final WebViewAssetLoader.PathHandler c;

    public b_2(String path, WebViewAssetLoader.PathHandler handler) {
        // The authority never comes from the caller, so every matcher built here uses the loader's
        // default domain.
        this.a = WebViewAssetLoader.DEFAULT_DOMAIN;
        this.b = path;
        this.c = handler;
    }
}
