/*
 * Drives MainActivity under Robolectric and reads its real Compose UI back from the semantics
 * tree. With the choreographer paused, frames and posted work run only while idle() moves the main
 * looper's clock. That is why every helper that reads or clicks the screen idles first. The tests
 * cover launch and new-intent links, the sealed badge and vault unlock, sync and back, the privacy
 * curtain on pause, the call banner and loading overlay, and notification-permission callbacks.
 */
package com.evvono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.portal.MobileUiState;
import app.portal.PortalWebViewClient;
import app.shell.MainActivityAction;
import app.shell.MainActivityCallback;

import com.evvono.app.host.DeviceStandIns;
import com.evvono.app.host.ScreenTexts;
import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.model.PortalType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

/**
 * The portal screen as MainActivity wires it: the real Compose UI, read from its semantics tree.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The bundled gate page that the activity loads when no trusted link arrives.
     */
    private static final String GATE = "https://appassets.androidplatform.net/assets/web/gate/index.html";
    /**
     * A link that the activity treats as trusted and maps to the CLIENT portal.
     */
    private static final String CLIENT_LINK = "https://client.portal.example/home";

    /**
     * Runs before each test, so each activity starts with frames held back.
     */
    @Before
    public void framesFollowTheClock() {
        // The loading overlay's indicator animates for ever; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A null link builds a VIEW intent without data, which is the no-link case. setup() takes the
     * activity through to resumed, and the idle that follows lets the first composition and page
     * load settle. The controller is returned so tests can pause, resume or send new intents.
     */
    private static ActivityController<MainActivity> start(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * For tests that need only the activity and never drive its lifecycle.
     */
    private static MainActivity launch(String link) {
        return start(link).get();
    }

    /** A second of frames, one per step of the clock. */
    private static void idle() {
        // 60 steps of 16 ms make 960 ms. Each step runs the main-looper tasks and frame callbacks
        // that are due by then.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Stores a ciphertext and an IV under the vault's preference keys, so the app finds a sealed
     * token without any real encryption taking place. commit() writes synchronously, so the values
     * are there before the activity reads them.
     */
    private static void sealVaultPrefs() {
        RuntimeEnvironment.getApplication().getSharedPreferences("kahn_haus_secure_vault_prefs", Context.MODE_PRIVATE).edit()
                .putString("vault_token_ciphertext", "c2VhbGVk").putString("vault_token_iv", "aXY=").commit();
    }

    /**
     * Searches the view tree depth-first for the first view that implements RootForTest, which is
     * the Compose host. merged picks the merged or the unmerged semantics tree, and the search
     * returns null if no such view exists.
     */
    private static SemanticsNode root(View view, boolean merged) {
        if (view instanceof RootForTest) {
            RootForTest root = (RootForTest) view;
            return merged ? root.getSemanticsOwner().getRootSemanticsNode() : root.getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = root(((ViewGroup) view).getChildAt(i), merged);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Flattens the semantics tree with a stack, so the list holds every node but not in on-screen
     * order.
     */
    private static List<SemanticsNode> nodes(MainActivity activity, boolean merged) {
        idle();
        List<SemanticsNode> out = new ArrayList<>();
        List<SemanticsNode> stack = new ArrayList<>(List.of(root(activity.getWindow().getDecorView(), merged)));
        while (!stack.isEmpty()) {
            SemanticsNode node = stack.remove(stack.size() - 1);
            out.add(node);
            stack.addAll(node.getChildren());
        }
        return out;
    }

    /**
     * Idles first so the text reflects the latest state, then lets ScreenTexts.of collect it.
     */
    private static List<String> texts(MainActivity activity) {
        idle();
        return ScreenTexts.of(activity);
    }

    /** Clicks the clickable node whose merged text is label. */
    private static void click(MainActivity activity, String label) {
        // Searches the merged tree, where a button's label text is folded into the clickable node
        // itself.
        for (SemanticsNode node : nodes(activity, true)) {
            // The text property is a list, so its toString is searched for label as a substring,
            // and the first match wins. For example, "SYNC" finds the sync button.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(label)) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                        .getAction().invoke();
                // Idles after the click so that any state change the click makes has been
                // recomposed before the test reads the screen.
                idle();
                return;
            }
        }
        throw new AssertionError("no clickable " + label);
    }

    /**
     * Robolectric's shadow of the activity's WebView records the last loaded URL, reload and
     * goBack calls, the client and the JavaScript interfaces.
     */
    private static ShadowWebView web(MainActivity activity) {
        return shadowOf(activity.webView);
    }

    /**
     * With no link and empty vault preferences, the app shows the gate portal without a badge. It
     * loads the gate page, installs PortalWebViewClient, registers the bridge interface and sets
     * FLAG_SECURE so the window can't be captured.
     */
    @Test
    public void launchWithoutLinkShowsGatePortal() {
        MainActivity activity = launch(null);
        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("ORBIT STUDIO", "ACCESS GATE", "SYNC")));
        assertFalse(texts.contains("SEALED"));
        assertEquals(GATE, web(activity).getLastLoadedUrl());
        assertTrue(web(activity).getWebViewClient() instanceof PortalWebViewClient);
        assertNotNull(web(activity).getJavascriptInterface("__KH_ANDROID_BRIDGE__"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    /**
     * Preferences sealed before launch make the badge show. Clicking it clears both the UI state's
     * vaultSealed flag and the coordinator's sealed status, so the badge stays gone.
     */
    @Test
    public void sealedBadgeShowsWhileVaultIsSealedAndLocksOnClick() {
        sealVaultPrefs();
        MainActivity activity = launch(null);
        assertTrue(texts(activity).contains("SEALED"));

        click(activity, "SEALED");
        assertFalse(activity.getPortalState().vaultSealed);
        assertFalse(texts(activity).contains("SEALED"));
        assertFalse(activity.vaultCoordinator.isVaultSealed());
    }

    /**
     * A trusted link selects its portal and loads the link itself. An untrusted host falls back to
     * the gate portal and the gate page.
     */
    @Test
    public void trustedLaunchLinkOpensItsPortalAndUntrustedFallsBack() {
        MainActivity client = launch(CLIENT_LINK);
        assertEquals(PortalType.CLIENT, client.getPortalState().portal);
        assertEquals(CLIENT_LINK, web(client).getLastLoadedUrl());
        assertTrue(texts(client).contains("PRIVATE CLIENT"));

        MainActivity other = launch("https://evil.example/home");
        assertEquals(PortalType.GATE, other.getPortalState().portal);
        assertEquals(GATE, web(other).getLastLoadedUrl());
    }

    /**
     * An untrusted host, blank data and a non-VIEW action all leave the portal and the loaded page
     * as they were. Only the trusted link switches the portal, sets initialUrl and loads the link.
     */
    @Test
    public void newIntentWithTrustedLinkSwitchesPortalOthersChangeNothing() {
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://evil.example/x")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(" ")));
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(PortalType.GATE, activity.getPortalState().portal);
        assertEquals(GATE, web(activity).getLastLoadedUrl());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CLIENT_LINK)));
        assertEquals(PortalType.CLIENT, activity.getPortalState().portal);
        assertEquals(CLIENT_LINK, activity.getPortalState().initialUrl);
        assertEquals(CLIENT_LINK, web(activity).getLastLoadedUrl());
        assertTrue(texts(activity).contains("PRIVATE CLIENT"));
    }

    /**
     * SYNC reloads exactly once. For back, the shadow's canGoBack reaches the activity only
     * through the client's onPageFinished, which is why that is called before the second back
     * press, which then goes back in the WebView.
     */
    @Test
    public void syncReloadsAndBackGoesBackInHistory() {
        MainActivity activity = launch(null);
        click(activity, "SYNC");
        assertEquals(1, web(activity).getReloadInvocations());

        // Without history, back leaves the WebView alone.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, web(activity).getGoBackInvocations());
        web(activity).setCanGoBack(true);
        web(activity).getWebViewClient().onPageFinished(activity.webView, GATE);
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
    }

    @Test
    public void unlockRequestAppliesTheBiometricResult() {
        // Installed before launch, so the activity is created with it in place.
        DeviceStandIns.install();
        MainActivity activity = launch(null);
        // Nothing sealed: the retrieval fails and the state stays as it is.
        new MainActivityAction(activity, 1).a();
        idle();
        assertFalse(activity.getPortalState().vaultSealed);

        // Seals a token through the coordinator. The result callback is ignored, and the idle lets
        // the sealing finish.
        activity.vaultCoordinator.authenticateAndSealToken(activity, "session-token", PortalType.GATE, "member", "Vault", "Seal",
                result -> kotlin.Unit.INSTANCE);
        idle();
        assertTrue(activity.vaultCoordinator.isVaultSealed());
        // The same action now finds a sealed token, so the state and the badge both report it.
        new MainActivityAction(activity, 1).a();
        idle();
        assertTrue(activity.getPortalState().vaultSealed);
        assertTrue(texts(activity).contains("SEALED"));
    }

    @Test
    public void portalSwitchLoadsTheBundledPage() {
        MainActivity activity = launch(null);
        // The callback selected by 0 takes a portal type. Given CLIENT, it loads the bundled
        // client page rather than any remote link, and it shows the client title.
        new MainActivityCallback(activity, 0).f(PortalType.CLIENT);
        assertEquals("https://appassets.androidplatform.net/assets/web/client/index.html", web(activity).getLastLoadedUrl());
        assertTrue(texts(activity).contains("PRIVATE CLIENT"));
    }

    /**
     * Pausing raises the privacy curtain. Preferences sealed while the activity is paused are
     * picked up on resume, so the badge appears as the curtain drops, without a relaunch.
     */
    @Test
    public void pauseRaisesCurtainAndResumeDropsItAndRefreshesSealedFlag() {
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();
        controller.pause();
        assertTrue(texts(activity).containsAll(List.of("ACME STUDIO", "PRIVATE VAULT SHIELDED")));

        sealVaultPrefs();
        controller.resume();
        List<String> texts = texts(activity);
        assertFalse(texts.contains("ACME STUDIO"));
        assertTrue(texts.contains("SEALED"));
    }

    @Test
    public void activeCallBannerAndLoadingOverlayDrawFromState() {
        MainActivity activity = launch(null);
        // An active call makes the banner show the room label in upper case ("room a" becomes
        // "ROOM A"). isLoading true puts up the overlay, whose indicator exposes
        // ProgressBarRangeInfo.
        activity.setPortalState(new MobileUiState(PortalType.GATE, GATE, false, false, new ActiveCallDescriptor(true, "room a", 0L), true,
                "LARKMONT", false, null));
        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("LIVE CONSULTATION: ROOM A", "AUDIO ENCRYPTED")));
        // The unmerged tree is searched so that the indicator's own node counts even if merging
        // folds it into a parent.
        assertTrue(nodes(activity, false).stream().anyMatch(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getProgressBarRangeInfo())));

        // An inactive call with isLoading false removes the banner and the indicator.
        activity.setPortalState(new MobileUiState(PortalType.GATE, GATE, false, false, new ActiveCallDescriptor(false, "room a", 0L), false,
                "LARKMONT", false, null));
        assertFalse(texts(activity).contains("AUDIO ENCRYPTED"));
        assertFalse(nodes(activity, false).stream().anyMatch(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getProgressBarRangeInfo())));
    }

    /**
     * The callback selected by 2 takes an e3.c_2 and queues it in pendingItems while the
     * permission is not granted. The two calls queue two callbacks, and the last permission
     * request asks for POST_NOTIFICATIONS. A denial answers each queued callback false exactly
     * once and empties the queue. Once the permission is granted, a new call is answered true
     * straight away, and nothing stays queued.
     */
    @Test
    public void notificationPermissionResultReachesEveryQueuedCallbackOnce() {
        MainActivity activity = launch(null);
        List<Object> answers = new ArrayList<>();
        e3.c_2 callback = answer -> answers.add(answer);
        MainActivityCallback check = new MainActivityCallback(activity, 2);
        check.f(callback);
        check.f(callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        assertEquals(2, activity.pendingItems.size());

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false, false), answers);
        assertTrue(activity.pendingItems.isEmpty());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        check.f(callback);
        assertEquals(List.of(false, false, true), answers);
        assertTrue(activity.pendingItems.isEmpty());
    }
}
