package com.evvono.app;

import portal.PortalUiState;

import app.shell.AppRootContent;

import G.d_2;
import G.i0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.lifecycle.N_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import b.G_2;
import b.l_2;
import b.p_2;
import b.r_2;
import b.s_2;
import b.t_2;

import com.evvono.app.model.PortalType;
import com.evvono.app.model.TrustedPortalOrigin;
import com.evvono.app.security.BiometricVaultCoordinator;
import com.evvono.app.security.PrivacyWindowGuard;
import com.evvono.app.webshell.BundledPortalAssetLoader;

import e.c_2;
import e.e_2;
import e.g_2;

import f.a_2;

import f3.h_2;

import h1.w_2;

import handlers.ActivityResultHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import n3.k_2;

import p0.c0_2;

import p1.f_2;

public final class MainActivity extends w_2 {
    public final g_2 permissionLauncher;
    public BiometricVaultCoordinator vaultCoordinator;
    public PrivacyWindowGuard privacyGuard;
    public BundledPortalAssetLoader assetLoader;
    public WebView webView;
    public final i0_2 portalState;
    public final ArrayList pendingItems;

    /**
     * Registration has to finish while the lifecycle is below STARTED, which a constructor always
     * is; the check below throws otherwise.
     */
    public MainActivity() {
        // registers the activity-result launcher with this activity's lifecycle
        a_2 contract = new a_2(1);
        ActivityResultHandler callback = new ActivityResultHandler(4, this);
        l_2 registry = this.l;
        h_2.e(registry, "registry");
        // The counter makes each key unique within this activity, so the first registration uses
        // "activity_rq#0".
        String key = "activity_rq#" + this.k.getAndIncrement();
        h_2.e(key, "key");
        v_2 lifecycle = this.d;
        if (lifecycle.c.compareTo(o_2.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.c + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        registry.d(key);
        LinkedHashMap keyToLifecycle = registry.c;
        // An existing record for this key is reused and the new observer is appended; otherwise a
        // fresh record is bound to this lifecycle.
        e_2 record = (e_2) keyToLifecycle.get(key);
        if (record == null) {
            record = new e_2(lifecycle);
        }
        c_2 observer = new c_2(registry, key, callback, contract);
        record.a.a(observer);
        record.b.add(observer);
        keyToLifecycle.put(key, record);
        this.permissionLauncher = new g_2(registry, key, contract, 0);
        this.pendingItems = new ArrayList();
        // Starts on the bundled gate page; onCreate replaces the type, URL and sealed flag before
        // any content is shown.
        this.portalState = d_2.E(new PortalUiState(PortalType.GATE, "https://appassets.androidplatform.net/assets/web/gate/index.html", false, false, null, false, "LARKMONT", false, null));
    }

    public final PortalUiState getPortalState() {
        return (PortalUiState) this.portalState.getValue();
    }

    public final void setPortalState(PortalUiState state) {
        this.portalState.setValue(state);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // edge-to-edge setup of the system bars
        G_2 darkStyle = new G_2();
        G_2 lightStyle = new G_2();
        int scrimColor = p_2.a;
        View decorView = getWindow().getDecorView();
        h_2.d(decorView, "window.decorView");
        h_2.d(decorView.getResources(), "view.resources");
        h_2.d(decorView.getResources(), "view.resources");
        int sdkInt = Build.VERSION.SDK_INT;
        r_2 impl;
        // API 30 and up uses t_2, API 29 uses s_2, and anything older uses r_2.
        if (sdkInt >= 30) {
            impl = new t_2();
        } else if (sdkInt >= 29) {
            impl = new s_2();
        } else {
            impl = new r_2();
        }
        Window window = getWindow();
        h_2.d(window, "window");
        impl.a(darkStyle, lightStyle, window, decorView, true, true);
        Window configuredWindow = getWindow();
        h_2.d(configuredWindow, "window");
        impl.b(configuredWindow);

        super.onCreate(bundle);

        PrivacyWindowGuard privacyWindowGuard = new PrivacyWindowGuard(this);
        this.privacyGuard = privacyWindowGuard;
        Context applicationContext = getApplicationContext();
        h_2.d(applicationContext, "getApplicationContext(...)");
        BiometricVaultCoordinator vaultCoordinator = new BiometricVaultCoordinator(applicationContext);
        this.vaultCoordinator = vaultCoordinator;
        Context loaderContext = getApplicationContext();
        h_2.d(loaderContext, "getApplicationContext(...)");
        this.assetLoader = new BundledPortalAssetLoader(loaderContext);

        // A launch URL is used only if TrustedPortalOrigin accepts it; missing, empty-intent or
        // untrusted data falls back to the gate page.
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        String url = "https://appassets.androidplatform.net/assets/web/gate/index.html";
        if (data != null) {
            String dataUrl = data.toString();
            h_2.d(dataUrl, "toString(...)");
            if (TrustedPortalOrigin.INSTANCE.isTrustedUrl(dataUrl)) {
                url = dataUrl;
            }
        }
        // The portal type is derived from whichever URL won above, so it always matches the URL
        // stored in state.
        PortalType type = PortalType.Companion.fromUrl(url);
        PortalUiState state = getPortalState();
        BiometricVaultCoordinator coordinator = this.vaultCoordinator;
        if (coordinator != null) {
            // The sealed flag is read fresh from the vault here, so the first frame reflects the
            // current vault state.
            boolean sealed = coordinator.isVaultSealed();
            setPortalState(PortalUiState.copy$default(state, type, url, sealed, false, 504));
            AppRootContent content = new AppRootContent(0, this);
            O.a_2 contentLambda = new O.a_2(-1476151409, true, content);
            ViewGroup.LayoutParams layoutParams = c.e_2.a;
            // reuse an existing compose view or install a new one
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            // Only the first child of the content frame is checked; if it is already a c0_2 its
            // content is swapped instead of adding a second view.
            View childAt = viewGroup.getChildAt(0);
            c0_2 composeView = null;
            if (childAt instanceof c0_2) {
                composeView = (c0_2) childAt;
            }
            if (composeView != null) {
                composeView.setParentCompositionContext(null);
                composeView.setContent(contentLambda);
            } else {
                c0_2 view = new c0_2(this);
                view.setParentCompositionContext(null);
                view.setContent(contentLambda);
                View rootView = getWindow().getDecorView();
                // make this activity the view-tree owner where none is set yet
                if (N_2.e(rootView) == null) {
                    N_2.g(rootView, this);
                }
                // As with the owner check above, this tag is written only when the lookup finds
                // nothing, so an owner set elsewhere is kept.
                if ((Y_2) m3.h_2.O(m3.h_2.Q(m3.h_2.P(Z_2.h, rootView), Z_2.i)) == null) {
                    rootView.setTag(2131296451, this);
                }
                // Same rule for the third tag: an existing owner found by the lookup is never
                // overwritten.
                if ((p1.e_2) m3.h_2.O(m3.h_2.Q(m3.h_2.P(f_2.f, rootView), f_2.g)) == null) {
                    rootView.setTag(2131296450, this);
                }
                setContentView(view, c.e_2.a);
            }
        } else {
            h_2.h("vaultCoordinator");
            throw null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        h_2.e(intent, "intent");
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this deep link rather than
        // the launch intent.
        setIntent(intent);
        Uri data = intent.getData();
        String dataUrl = data != null ? data.toString() : null;
        // Null, k_2.T-matching or untrusted URLs are ignored completely; state and web view keep
        // their current page.
        if (dataUrl != null && !k_2.T(dataUrl) && TrustedPortalOrigin.INSTANCE.isTrustedUrl(dataUrl)) {
            PortalType type = PortalType.Companion.fromUrl(dataUrl);
            setPortalState(PortalUiState.copy$default(getPortalState(), type, dataUrl, false, false, 508));
            // Before the web view exists only the state changes, and the new URL is not loaded
            // here.
            WebView webView = this.webView;
            if (webView != null) {
                webView.loadUrl(dataUrl);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrivacyWindowGuard privacyWindowGuard = this.privacyGuard;
        if (privacyWindowGuard != null) {
            // The guard is told about every pause, including short ones like a dialog or the
            // recent-apps screen.
            privacyWindowGuard.onAppPaused();
        } else {
            h_2.h("privacyGuard");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrivacyWindowGuard privacyWindowGuard = this.privacyGuard;
        if (privacyWindowGuard != null) {
            privacyWindowGuard.onAppResumed();
            PortalUiState state = getPortalState();
            BiometricVaultCoordinator coordinator = this.vaultCoordinator;
            if (coordinator != null) {
                // Only the sealed flag is refreshed on resume; type and URL are left as they are,
                // so a vault sealed while away shows up on return.
                setPortalState(PortalUiState.copy$default(state, null, null, coordinator.isVaultSealed(), false, 507));
            } else {
                h_2.h("vaultCoordinator");
                throw null;
            }
        } else {
            h_2.h("privacyGuard");
            throw null;
        }
    }
}
