/*
 * Builds the portal WebView for a given Context. It applies the EvvoNoNativeBridge settings and
 * chrome client, attaches a PortalWebViewClient that shares canGoBackState, hands the view to
 * onViewReady, loads config.initialUrl and stores the view in webViewHolder.
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

import G.c0_2;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evvono.app.webshell.BundledPortalAssetLoader;
import com.evvono.app.webshell.EvvoNoNativeBridge;

public final class WebViewFactory implements e3.c_2 {
    public final BundledPortalAssetLoader assetLoader;
    public final c0_2 canGoBackState;
    public final MobileUiState config;
    public final e3.c_2 onViewReady;
    public final c0_2 webViewHolder;

    public WebViewFactory(e3.c_2 onViewReady, MobileUiState portalUiState, BundledPortalAssetLoader assetLoader, c0_2 canGoBackState, c0_2 webViewHolder) {
        this.onViewReady = onViewReady;
        this.config = portalUiState;
        this.assetLoader = assetLoader;
        this.canGoBackState = canGoBackState;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final Object f(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "ctx");
        WebView webBlock = new WebView(context);
        EvvoNoNativeBridge.Companion companion = EvvoNoNativeBridge.Companion;
        WebSettings settings = webBlock.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        companion.applyHardenedWebSettings(settings);
        // The settings and both clients are set before loadUrl, so the first page already runs
        // under them.
        webBlock.setWebChromeClient(companion.createHardenedWebChromeClient());
        webBlock.setWebViewClient(new PortalWebViewClient(this.assetLoader, this.canGoBackState));
        // onViewReady receives the view before any URL has been requested.
        this.onViewReady.f(webBlock);
        webBlock.loadUrl(this.config.initialUrl);
        // The holder is filled only after loadUrl, so whoever reads it gets a view that has
        // already started loading.
        this.webViewHolder.setValue(webBlock);
        return webBlock;
    }
}
