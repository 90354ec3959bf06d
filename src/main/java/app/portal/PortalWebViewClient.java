/*
 * Steers a portal WebView. Resource requests go to the bundled asset loader, and navigations are
 * kept in the view, handed to another app or blocked. Every page start and finish re-runs the
 * bridge injection check and writes canGoBack into canGoBackState. That holder is the one passed
 * in at construction, so readers of it see the result of the latest page event.
 */
package app.portal;

import G.c0_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvono.app.model.TrustedPortalOrigin;
import com.evvono.app.webshell.BundledPortalAssetLoader;
import com.evvono.app.webshell.EvvoNoNativeBridge;

import java.util.Locale;

public final class PortalWebViewClient extends WebViewClient {
    public final BundledPortalAssetLoader assetLoader;
    public final c0_2 canGoBackState;

    public PortalWebViewClient(BundledPortalAssetLoader assetLoader, c0_2 canGoBackState) {
        this.assetLoader = assetLoader;
        this.canGoBackState = canGoBackState;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        // A null request or URL returns null, and so does a null answer from the asset loader;
        // either way the WebView loads the resource itself.
        return (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null) ? null : this.assetLoader.shouldInterceptRequest(uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        if (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null) {
            // Returning true cancels the load, so a request without a URL is dropped.
            return true;
        }
        String urlString = uri.toString();
        String scheme = uri.getScheme();
        Locale rootlocale = Locale.ROOT;
        // Scheme and host are lowercased with Locale.ROOT, so "HTTPS" matches "https" whatever the
        // device locale. Missing parts become empty strings, so the comparisons below never see
        // null.
        String lowerCaseScheme = scheme != null ? scheme.toLowerCase(rootlocale) : null;
        if (lowerCaseScheme == null) {
            lowerCaseScheme = "";
        }
        String host = uri.getHost();
        String lowerCaseHost = host != null ? host.toLowerCase(rootlocale) : null;
        if (lowerCaseHost == null) {
            lowerCaseHost = "";
        }
        // Trusted portal pages and LiveKit hosts stay inside the WebView
        if (TrustedPortalOrigin.INSTANCE.isTrustedUrl(urlString) || lowerCaseScheme.equals("https") && lowerCaseHost.endsWith(".livekit.cloud")) {
            // false keeps the load in this WebView. Because of the leading dot, rtc.livekit.cloud
            // matches but livekit.cloud alone does not, and http hosts never pass this check.
            return false;
        }
        // Only these schemes are handed to other apps; everything else is blocked
        switch (lowerCaseScheme) {
            case "https":
            case "http":
            case "mailto":
            case "tel":
                break;
            default:
                return true;
        }
        try {
            // An allowed scheme opens an ACTION_VIEW intent in a new task. A null view skips the
            // launch, and any exception, such as no app handling the URI, is swallowed. True is
            // returned in every case, so the WebView itself never loads these URLs.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = webView != null ? webView.getContext() : null;
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception unused) {
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        EvvoNoNativeBridge.Companion.ensureBridgeInjectedIfTrusted(webView, url);
        // A null view records false.
        canGoBackState.setValue(Boolean.valueOf(webView != null && webView.canGoBack()));
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Start and finish run the same check and update, so the state is written twice per page
        // load.
        EvvoNoNativeBridge.Companion.ensureBridgeInjectedIfTrusted(webView, url);
        canGoBackState.setValue(Boolean.valueOf(webView != null && webView.canGoBack()));
    }
}
