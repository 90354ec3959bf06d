/*
 * Runs one of two actions on the WebView in webViewState: action 0 goes back and any other value
 * reloads. Both read the holder when called, so they act on whatever view it holds then and do
 * nothing while it is null.
 */
package app.portal;

import G.c0_2;

import android.webkit.WebView;

public final class WebNavigationAction implements e3.a_2 {
    public final int action;
    public final c0_2 webViewState;

    public WebNavigationAction(c0_2 webViewState, int action) {
        this.action = action;
        this.webViewState = webViewState;
    }

    @Override
    public final Object a() {
        switch (action) {
            case 0:
                {
                    // Go back in the WebView history when possible
                    WebView webViewInstance = (WebView) webViewState.getValue();
                    if (webViewInstance != null && webViewInstance.canGoBack()) {
                        webViewInstance.goBack();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // A reload needs no history, only a non-null view.
                    WebView webViewInstance = (WebView) webViewState.getValue();
                    if (webViewInstance != null) {
                        webViewInstance.reload();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
