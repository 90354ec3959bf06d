/*
 * Passes asset-host URLs to BundledPortalAssetLoader.shouldInterceptRequest and checks the
 * response. Files under assets/web are served with their MIME type, other paths get a 403 with
 * no-store and a fixed body, and null means the loader declines, so the WebView handles the
 * request itself. Client and gate routes with no matching file fall back to their index.html.
 */
package com.evvono.app.webshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundledPortalAssetLoaderTest {
    private static final String BASE = "https://appassets.androidplatform.net/assets/";
    private final BundledPortalAssetLoader loader = new BundledPortalAssetLoader(RuntimeEnvironment.getApplication());

    private WebResourceResponse get(String url) {
        return loader.shouldInterceptRequest(Uri.parse(url));
    }

    private static String body(WebResourceResponse response) throws IOException {
        // Reads the whole stream into one string, which suits the small bundled pages used here.
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void servesBundledWebAssetsWithTheirMimeType() throws IOException {
        WebResourceResponse page = get(BASE + "web/gate/index.html");
        assertEquals("text/html", page.getMimeType());
        assertTrue(body(page).contains("<title>Access Gate</title>"));
    }

    @Test
    public void refusesPathsOutsideWebWithNoStore() throws IOException {
        // ".." segments and backslash separators are refused even though they would resolve to an
        // allowed file, so the raw path is checked.
        for (String path : new String[] {"other/index.html", "web/../web/gate/index.html", "web\\gate\\index.html"}) {
            WebResourceResponse refused = get(BASE + path);
            assertEquals(path, 403, refused.getStatusCode());
            // no-store keeps the refusal out of the WebView cache.
            assertEquals("no-store", refused.getResponseHeaders().get("Cache-Control"));
            assertEquals("Access Denied: Path restricted to bundled web assets", body(refused));
        }
    }

    @Test
    public void missingGateAndClientPagesFallBackToTheirIndex() throws IOException {
        assertTrue(body(get(BASE + "web/client/settings")).contains("<title>Private Client</title>"));
        assertTrue(body(get(BASE + "web/gate")).contains("<title>Access Gate</title>"));
        // Only gate and client have an index fallback; a missing file elsewhere under web gives
        // null, not 403.
        assertNull(get(BASE + "web/other/missing.js"));
    }

    @Test
    public void httpAndOtherHostsAreNeverServed() {
        // Only https on the asset host is intercepted; another scheme or host returns null.
        assertNull(get("http://appassets.androidplatform.net/assets/web/gate/index.html"));
        assertNull(get("https://portal.example/assets/web/gate/index.html"));
    }
}
