/*
 * Hosts the app's single activity and keeps the portal UI state in an observable holder that the
 * Compose content reads through getPortalState and setPortalState. onCreate builds the privacy
 * guard, vault coordinator and asset loader, then picks the start URL: intent data that passes
 * TrustedPortalOrigin, otherwise the bundled gate page. It sets the state from that URL and the
 * vault's sealed flag, then installs the Compose content. onNewIntent moves state and web view to
 * a newly delivered trusted URL, and onPause and onResume forward to the privacy guard and refresh
 * the sealed flag. onPause and onResume rely on onCreate having assigned the guard and
 * coordinator; if they are unset, an uninitialized-property exception is thrown.
 */
package com.evvono.app;

import app.portal.MobileUiState;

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

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.evvono.app.model.PortalType;
import com.evvono.app.model.TrustedPortalOrigin;
import com.evvono.app.security.BiometricVaultCoordinator;
import com.evvono.app.security.PrivacyWindowGuard;
import com.evvono.app.webshell.BundledPortalAssetLoader;

import androidx.activity.result.ActivityResultLauncher;

import f.a_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import handlers.ActivityResultHandler;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class MainActivity extends FragmentActivity {
    /**
     * Registered in the constructor with an ActivityResultHandler that is given this activity; it
     * is final, so it cannot be re-registered later.
     */
    public final ActivityResultLauncher<Object> permissionLauncher;
    /**
     * These three stay null until onCreate assigns them, and any reader that finds null throws
     * instead of continuing.
     */
    public BiometricVaultCoordinator vaultCoordinator;
    public PrivacyWindowGuard privacyGuard;
    public BundledPortalAssetLoader assetLoader;
    /**
     * onNewIntent null-checks this and skips loading when no web view is set, so the state update
     * still happens on its own.
     */
    public WebView webView;
    /**
     * Holds the current MobileUiState; all reads and writes in this class go through the getter
     * and setter below.
     */
    public final i0_2 portalState;
    public final ArrayList pendingItems;
    // Compose's stability marker for this class: unstable.
    public static final int stableMarker = 8;

    /**
     * Registration has to finish while the lifecycle is below STARTED, which a constructor always
     * is; registerForActivityResult throws otherwise.
     */
    public MainActivity() {
        // registers the activity-result launcher with this activity's lifecycle
        a_2 contract = new a_2(1);
        ActivityResultHandler callback = new ActivityResultHandler(4, this);
        this.permissionLauncher = registerForActivityResult(contract, callback);
        this.pendingItems = new ArrayList();
        // The initial state points at the bundled gate page, so the UI has a value before onCreate
        // chooses the real start URL.
        this.portalState = d_2.E(new MobileUiState(PortalType.GATE, "https://appassets.androidplatform.net/assets/web/gate/index.html", false, false, null, false, "LARKMONT", false, null));
    }

    public final MobileUiState getPortalState() {
        // The cast assumes the holder only ever contains a MobileUiState, which setPortalState
        // keeps by accepting nothing else.
        return (MobileUiState) this.portalState.getValue();
    }

    public final void setPortalState(MobileUiState state) {
        // The whole state object is replaced; callers build the new one with MobileUiState.copy
        // from the current value.
        this.portalState.setValue(state);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // edge-to-edge setup of the system bars
        // Both bars take the dark style over a transparent scrim.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.dark(0), SystemBarStyle.Companion.dark(0));

        super.onCreate(bundle);

        // These objects must exist before the state is built below, since the coordinator is read
        // for the sealed flag in the same method.
        PrivacyWindowGuard privacyWindowGuard = new PrivacyWindowGuard(this);
        this.privacyGuard = privacyWindowGuard;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The coordinator and the loader are given the application context rather than the
        // activity, so they do not hold on to this activity.
        BiometricVaultCoordinator vaultCoordinator = new BiometricVaultCoordinator(applicationContext);
        this.vaultCoordinator = vaultCoordinator;
        Context loaderContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(loaderContext, "getApplicationContext(...)");
        this.assetLoader = new BundledPortalAssetLoader(loaderContext);

        Intent intent = getIntent();
        // getIntent can return null here; that case takes the same path as an intent without data.
        Uri data = intent != null ? intent.getData() : null;
        String url = "https://appassets.androidplatform.net/assets/web/gate/index.html";
        if (data != null) {
            String dataUrl = data.toString();
            Intrinsics.checkNotNullExpressionValue(dataUrl, "toString(...)");
            // A link rejected by isTrustedUrl leaves the gate URL in place, so the start page is
            // either the bundled gate or a trusted link.
            if (TrustedPortalOrigin.INSTANCE.isTrustedUrl(dataUrl)) {
                url = dataUrl;
            }
        }
        // The portal type is derived from the final URL, so a rejected link still yields the
        // gate's type.
        PortalType type = PortalType.Companion.fromUrl(url);
        MobileUiState state = getPortalState();
        BiometricVaultCoordinator coordinator = this.vaultCoordinator;
        if (coordinator != null) {
            boolean sealed = coordinator.isVaultSealed();
            // The sealed flag is read at launch, so a vault that is already sealed shows as sealed
            // in the first frame.
            setPortalState(MobileUiState.copy(state, type, url, sealed, false, 504));
            // The root content receives this activity and reaches its state through the activity's
            // getter and setter.
            AppRootContent content = new AppRootContent(0, this);
            O.a_2 contentLambda = new O.a_2(-1476151409, true, content);
            // reuse an existing compose view or install a new one
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            // Only the first child of the content frame is checked; if it is already a ComposeView its
            // content is swapped instead of adding a second view.
            View childAt = viewGroup.getChildAt(0);
            ComposeView composeView = null;
            if (childAt instanceof ComposeView) {
                composeView = (ComposeView) childAt;
            }
            if (composeView != null) {
                composeView.setParentCompositionContext(null);
                composeView.setContent(contentLambda);
            } else {
                ComposeView view = new ComposeView(this);
                view.setParentCompositionContext(null);
                view.setContent(contentLambda);
                View rootView = getWindow().getDecorView();
                // make this activity the view-tree owner where none is set yet
                if (ViewTreeLifecycleOwner.get(rootView) == null) {
                    ViewTreeLifecycleOwner.set(rootView, this);
                }
                if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                    rootView.setTag(2131296451, this);
                }
                if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                    rootView.setTag(2131296450, this);
                }
                // The new ComposeView becomes the whole content view; this branch runs only when
                // no ComposeView already sits first in the content frame.
                setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vaultCoordinator");
            throw null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
        Uri data = intent.getData();
        String dataUrl = data != null ? data.toString() : null;
        // Null, blank or untrusted URLs are ignored completely; state and web view keep
        // their current page.
        if (dataUrl != null && !StringsKt.isBlank(dataUrl) && TrustedPortalOrigin.INSTANCE.isTrustedUrl(dataUrl)) {
            PortalType type = PortalType.Companion.fromUrl(dataUrl);
            // The state changes before the web view loads, so the UI reflects the new portal type
            // even when no web view is set.
            setPortalState(MobileUiState.copy(getPortalState(), type, dataUrl, false, false, 508));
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
            // An unset guard means onCreate did not run first, which the throw below reports.
            privacyWindowGuard.onAppPaused();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("privacyGuard");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrivacyWindowGuard privacyWindowGuard = this.privacyGuard;
        if (privacyWindowGuard != null) {
            privacyWindowGuard.onAppResumed();
            MobileUiState state = getPortalState();
            BiometricVaultCoordinator coordinator = this.vaultCoordinator;
            if (coordinator != null) {
                // The sealed flag is read again on every resume, so the state matches the vault
                // after time spent in the background.
                setPortalState(MobileUiState.copy(state, null, null, coordinator.isVaultSealed(), false, 507));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vaultCoordinator");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("privacyGuard");
            throw null;
        }
    }
}
