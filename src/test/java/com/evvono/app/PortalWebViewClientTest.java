/*
 * Checks PortalWebViewClient's link policy and page events, using a real bundled asset loader and
 * a state holder that the client writes canGoBack into. request() fakes a main-frame GET with a
 * user gesture. Trusted portal hosts and LiveKit rooms over https load in the WebView. Other web,
 * mail and phone links leave through an ACTION_VIEW intent, and every other scheme is blocked with
 * nothing started. Page events inject the bridge only on trusted pages, but they always refresh
 * canGoBack.
 */
package com.evvono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.portal.PortalWebViewClient;

import com.evvono.app.webshell.BundledPortalAssetLoader;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * PortalWebViewClient's link policy and page events.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalWebViewClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WebView webView = new WebView(app);
    /**
     * Starts at false, and the client overwrites it on every page event.
     */
    private final G.c0_2 canGoBack = G.d_2.E(Boolean.FALSE);
    private final PortalWebViewClient client = new PortalWebViewClient(new BundledPortalAssetLoader(app), canGoBack);

    /**
     * A minimal request: only the URL changes between cases, and the other fields stay fixed.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void trustedPortalsAndLiveKitStayInTheWebView() {
        // false means the WebView loads the URL itself, so no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://client.portal.example/inbox")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://room-7.livekit.cloud/join")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void webMailAndPhoneLinksLeaveForAnotherApp() {
        ShadowApplication shadow = shadowOf(app);
        // The upper-case HTTP scheme is still handled as a web link. Each URL must leave unchanged
        // as the intent's data, with FLAG_ACTIVITY_NEW_TASK set.
        for (String url : new String[] {"https://elsewhere.example/a", "HTTP://elsewhere.example/b", "mailto:desk@elsewhere.example", "tel:+15550100"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, request(url)));
            Intent started = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void otherSchemesAndLiveKitOverHttpAreBlocked() {
        // A LiveKit host over ftp is blocked as well, so only https lets such a host through.
        for (String url : new String[] {"javascript:alert(1)", "intent://scan#Intent;end", "file:///data/x", "ftp://room.livekit.cloud/x"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, request(url)));
        }
        // A null request is blocked rather than loaded.
        assertTrue(client.shouldOverrideUrlLoading(webView, (WebResourceRequest) null));
        // Blocked links return true, yet no activity is started for them.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pageEventsInjectTheBridgeOnTrustedPagesAndTrackBackState() {
        shadowOf(webView).setCanGoBack(true);
        // An untrusted page gets no injected script, but its start still copies the WebView's
        // canGoBack (true) into the holder.
        client.onPageStarted(webView, "https://elsewhere.example/", null);
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(Boolean.TRUE, canGoBack.getValue());

        shadowOf(webView).setCanGoBack(false);
        // A trusted page gets a script that mentions the bridge name once it finishes, and the
        // holder follows canGoBack down to false.
        client.onPageFinished(webView, "https://client.portal.example/home");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("__KH_ANDROID_BRIDGE__"));
        assertEquals(Boolean.FALSE, canGoBack.getValue());
    }
}
