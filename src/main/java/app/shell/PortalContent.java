/*
 * Renders the portal screen for a MainActivity. On each pass that is not skipped it copies the
 * overlay flag from overlayState into a snapshot of the activity's UI state and fetches four
 * cached callbacks. It then passes them, together with the asset loader and an inset modifier, to
 * PortalScreens.Content. The two MainActivityCallback objects use kinds 0 and 1, which switch
 * portal and attach the WebView; the two MainActivityAction objects are built with kinds 0 and 1.
 */
package app.shell;

import G.X_2;
import G.c0_2;
import G.l_2;
import G.p_2;

import kotlin.Unit;

import app.portal.MobileUiState;
import app.portal.PortalScreens;

import S.g_2;

import com.evvono.app.MainActivity;
import com.evvono.app.webshell.BundledPortalAssetLoader;

import e3.e_2;

import kotlin.jvm.internal.Intrinsics;

import w.M_2;

/**
 * Composable body that renders the portal screen with the remembered activity callbacks.
 */
public final class PortalContent implements e_2 {
    public final MainActivity activity;
    public final c0_2 overlayState;
    public PortalContent(MainActivity a, c0_2 cs) {
        activity = a;
        overlayState = cs;
    }
    @Override
    public final Object e(Object composerObj, Object pendingObj) {
        p_2 composer = (p_2) composerObj;
        // The body runs unless the low two bits of pendingObj equal 2 and composer.y() is true,
        // matching the skip rule of the themed root.
        if ((((Number) pendingObj).intValue() & 3) != 2 || !composer.y()) {
            int marker = MainActivity.stableMarker;
            MainActivity a = activity;
            c0_2 cs = overlayState;
            MobileUiState st = a.getPortalState();
            // The overlay flag is applied only to the copy handed to PortalScreens; the state
            // returned by getPortalState is not changed here.
            st = MobileUiState.copy(st, null, null, false, (Boolean) cs.getValue(), 383);
            BundledPortalAssetLoader loader = a.assetLoader;
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("assetLoader");
                throw null;
            }
            // Each cached callback is read between its own P call, each with a distinct number,
            // and a q(false).
            composer.P(285290722);
            int acc = composer.h(a) ? 1 : 0;
            Object next = composer.H();
            X_2 emptySentinel = l_2.a;
            // A callback is rebuilt only when h(a) reports the activity changed or the slot holds
            // the sentinel, so repeated passes with the same activity reuse the same objects.
            if (acc != 0 || next == emptySentinel) {
                next = new MainActivityCallback(a, 0);
                composer.Y(next);
            }
            e3.c_2 callback = (e3.c_2) next;
            composer.q(false);
            composer.P(285294983);
            acc = composer.h(a) ? 1 : 0;
            next = composer.H();
            if (acc != 0 || next == emptySentinel) {
                next = new MainActivityAction(a, 0);
                composer.Y(next);
            }
            e3.a_2 target = (e3.a_2) next;
            composer.q(false);
            composer.P(285302823);
            acc = composer.h(a) ? 1 : 0;
            next = composer.H();
            if (acc != 0 || next == emptySentinel) {
                next = new MainActivityAction(a, 1);
                composer.Y(next);
            }
            e3.a_2 terminal = (e3.a_2) next;
            composer.q(false);
            composer.P(285313996);
            acc = composer.h(a) ? 1 : 0;
            next = composer.H();
            if (acc != 0 || next == emptySentinel) {
                next = new MainActivityCallback(a, 1);
                composer.Y(next);
            }
            e3.c_2 onWebViewCreated = (e3.c_2) next;
            composer.q(false);
            // M_2(3) is wrapped in g_2 and turned by a_2.b.c into the modifier passed as the last
            // argument before the composer.
            M_2 pv = new M_2(3);
            g_2 insets = new g_2(pv);
            PortalScreens.Content(st, loader, callback, target, terminal, onWebViewCreated,
                    androidx.compose.foundation.layout.a_2.b.c(insets), composer, 0);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
