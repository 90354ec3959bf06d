/*
 * Implements a one-argument callback whose behaviour depends on kind; every branch acts on one
 * MainActivity and returns Unit. Kind 0 switches the portal and reloads the WebView, kind 1 stores
 * a new WebView and attaches the native bridge, kind 2 answers a notification query through a
 * callback, and any other kind updates the portal state from a result. Kind 1 gives the bridge a
 * kind 2 instance, and kind 0 loads nothing until kind 1 has set the activity's webView.
 */
package app.shell;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import R2.j_2;
import R2.k_2;
import kotlin.Unit;

import android.os.Build;
import android.webkit.WebView;

import app.portal.MobileUiState;

import com.evvono.app.MainActivity;
import com.evvono.app.model.PortalType;
import com.evvono.app.security.BiometricVaultCoordinator;
import com.evvono.app.webshell.EvvoNoNativeBridge;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MainActivityCallback implements e3.c_2 {
    public final MainActivity activity;
    public final int kind;
    public MainActivityCallback(MainActivity a, int k) {
        activity = a;
        kind = k;
    }
    @Override
    public final Object f(Object arg) {
        Unit result = Unit.INSTANCE;
        MainActivity a = activity;
        switch (kind) {
            case 0: {
                // Switches to another portal and loads its bundled assets
                PortalType target = (PortalType) arg;
                int marker = MainActivity.stableMarker;
                // State is updated before the load, so the portal switch is recorded even when no
                // WebView exists yet.
                a.setPortalState(MobileUiState.copy(a.getPortalState(), target, null, false, false, 510));
                // The asset sub path is appended to the fixed asset host with no separator added,
                // so it must not begin with a slash.
                String url = "https://appassets.androidplatform.net/" + target.getAssetSubPath();
                WebView wv = a.webView;
                if (wv != null) wv.loadUrl(url);
                return result;
            }
            case 1: {
                // Attaches the native bridge to a newly created WebView
                WebView webView = (WebView) arg;
                // The WebView is stored before the coordinator check, so kind 0 can still load
                // into it even if bridge setup then throws.
                a.webView = webView;
                BiometricVaultCoordinator coordinator = a.vaultCoordinator;
                if (coordinator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vaultCoordinator");
                    throw null;
                }
                // The bridge's evaluator is a kind 2 instance of this class, the notification
                // branch below.
                MainActivityCallback evaluator = new MainActivityCallback(a, 2);
                EvvoNoNativeBridge bridge = new EvvoNoNativeBridge(a, webView, coordinator, evaluator);
                webView.addJavascriptInterface(bridge, "__KH_ANDROID_BRIDGE__");
                EvvoNoNativeBridge.Companion.installDocumentStartBridge(webView);
                return result;
            }
            case 2: {
                // Reports whether notifications may be shown, asking for the permission when needed
                e3.c_2 callback = (e3.c_2) arg;
                // Below API 33 there is no runtime notification permission, so the app-level
                // enabled flag is reported directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    boolean enabled = NotificationManagerCompat.from(a).areNotificationsEnabled();
                    callback.f(enabled);
                } else {
                    String permission = "android.permission.POST_NOTIFICATIONS";
                    // 0 is PackageManager.PERMISSION_GRANTED; a granted permission answers true at
                    // once.
                    if (ContextCompat.checkSelfPermission(a, permission) == 0) {
                        callback.f(true);
                    } else {
                        ArrayList pending = a.pendingItems;
                        boolean wasEmpty = pending.isEmpty();
                        pending.add(callback);
                        // Callbacks queue in pendingItems and only the first one launches the
                        // permission request, so requests made while one is pending join the queue
                        // without a second launch.
                        if (wasEmpty) {
                            a.permissionLauncher.launch(permission);
                        }
                    }
                }
                return result;
            }
            default: {
                // Successful result: mark the portal state accordingly
                Object value = ((k_2) arg).d;
                // A j_2 value leaves the state untouched; any other value is cast to String, so a
                // non-String result throws ClassCastException before the state update.
                if (!(value instanceof j_2)) {
                    String jsonString = (String) value;
                    int marker = MainActivity.stableMarker;
                    a.setPortalState(MobileUiState.copy(a.getPortalState(), null, null, true, false, 507));
                }
                return result;
            }
        }
    }
}
