/*
 * Builds EvvoNoNativeBridge over a FragmentActivity subclass, a WebView that records the haptic
 * constant it is asked for, and a BiometricVaultCoordinator holding FCM token fcm-1, with the page
 * on a trusted client URL. Bridge results come back as JavaScript evaluated in the WebView.
 * Callback-style methods evaluate "cb(error, result);", while invokePromiseAction evaluates a call
 * to window.__khNativeDeliver with the request id, an ok flag and a JSON value. Every method
 * depends on the WebView's current URL, so loading an untrusted one turns results into
 * UNTRUSTED_ORIGIN errors or nothing at all.
 */
package com.evvono.app.webshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.webkit.WebView;

import androidx.webkit.WebViewFeature;

import com.evvono.app.host.DeviceStandIns;
import com.evvono.app.security.BiometricVaultCoordinator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class EvvoNoNativeBridgeTest {
    public static class HostActivity extends FragmentActivity {
    }

    private static final String TRUSTED = "https://client.portal.example/home";
    /**
     * A marker script evaluated before each call; if it is still the last script afterwards, the
     * bridge evaluated nothing.
     */
    private static final String NONE = "/* none */";
    /**
     * Expected JSON is compared as a string, so key order and the absence of spaces matter.
     */
    private static final String REG = "{\"transport\":\"fcm\",\"token\":\"fcm-1\",\"platform\":\"android\"}";
    private static final String GRANTED = "{\"granted\":true,\"transport\":\"fcm\",\"token\":\"fcm-1\",\"platform\":\"android\"}";

    private HostActivity activity;
    private WebView webView;
    private BiometricVaultCoordinator vault;
    private EvvoNoNativeBridge bridge;
    /**
     * -1 means no haptic was performed; any performed feedback overwrites it.
     */
    private int haptic = -1;

    @Before
    public void setUp() {
        DeviceStandIns.install();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        webView = new WebView(activity) {
            @Override
            public boolean performHapticFeedback(int feedbackConstant, int flags) {
                haptic = feedbackConstant;
                return true;
            }
        };
        vault = new BiometricVaultCoordinator(activity);
        // The constructor's default permission check, as Java has to spell it.
        bridge = new EvvoNoNativeBridge(activity, webView, vault, new BridgeChainFunction(1, activity));
        // Trust is judged from the WebView's current URL, so loading TRUSTED here is what lets the
        // calls through.
        webView.loadUrl(TRUSTED);
        // With a stored token, push registration answers with fcm-1 once notifications are
        // permitted.
        vault.saveFcmToken("fcm-1");
    }

    /** Runs a bridge call, settles the main looper and returns the last script evaluated, or null. */
    private String js(Runnable call) {
        // Priming with the marker lets js tell a call that evaluated nothing from one that
        // repeated an earlier script.
        webView.evaluateJavascript(NONE, null);
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
        String last = shadowOf(webView).getLastEvaluatedJavascript();
        return NONE.equals(last) ? null : last;
    }

    private String promise(String action, String json) {
        return js(() -> bridge.invokePromiseAction("7", action, json));
    }

    private static String delivered(boolean ok, String value) {
        // Request id "7" matches every promise() call. ok is printed as a JavaScript boolean and
        // value as raw JSON, so strings arrive quoted.
        return "if (window.__khNativeDeliver) window.__khNativeDeliver(\"7\", " + ok + ", " + value + ");";
    }

    private static String error(String code, String message) {
        // A callback-style failure puts the error object first and null as the result.
        return "cb({\"success\":false,\"error\":\"" + code + "\",\"message\":\"" + message + "\"}, null);";
    }

    /** Starts an unlock on the trusted page and navigates away while the prompt is still open. */
    private void leaveDuringPrompt(Runnable unlock) {
        unlock.run();
        // runOneTask runs only the first queued task, so the navigation happens while the prompt
        // is still open; afterwards the page is untrusted and nothing should be delivered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        webView.loadUrl("https://evil.example/");
    }

    private void grantNotifications() {
        // Granting POST_NOTIFICATIONS switches the permission from "default" to "granted".
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void platformInfoOnTrustedAndUntrustedPages() throws Exception {
        JSONObject info = new JSONObject(bridge.getPlatformInfo());
        // activePortal comes from the trusted URL's host, which is client here.
        assertEquals("client", info.getString("activePortal"));
        assertTrue(info.getBoolean("biometricAvailable"));
        assertFalse(info.getBoolean("isVaultSealed"));
        webView.loadUrl("https://evil.example/");
        // On an untrusted page, the info shrinks to the platform and an error code.
        assertEquals("{\"platform\":\"android\",\"error\":\"UNTRUSTED_ORIGIN\"}", bridge.getPlatformInfo());
    }

    @Test
    public void promiseVaultActions() {
        // Unlocking an empty vault resolves with null rather than rejecting.
        assertEquals(delivered(true, "null"), promise("unlockVaultToken", null));
        // An unparseable payload is treated as a missing token and rejected with the empty-token
        // message.
        assertEquals(delivered(false, "\"Session token cannot be empty\""), promise("sealVaultToken", "not json"));
        assertEquals(delivered(true, "true"), promise("sealVaultToken", "{\"token\":\"tok-1\",\"portal\":\"desk\"}"));
        assertEquals("desk", vault.getSealedSessionInfo().getFirst());
        // The seal above stored the token, and an empty payload is accepted for unlock.
        assertEquals(delivered(true, "\"tok-1\""), promise("unlockVaultToken", ""));
        assertNull(js(() -> leaveDuringPrompt(() -> bridge.invokePromiseAction("7", "unlockVaultToken", null))));
        // The previous call navigated away, so the trusted page is reloaded before the next one.
        webView.loadUrl(TRUSTED);
        DeviceStandIns.setPromptFails(true);
        assertEquals(delivered(false, "\"Biometric prompt error (10): Authentication canceled by user\""), promise("unlockVaultToken", null));
        assertEquals(delivered(true, "true"), promise("clearVaultToken", null));
        assertFalse(vault.isVaultSealed());
    }

    @Test
    public void promisePushQuickReplyBadgeHapticAndUnknownActions() {
        // Before permission is granted, registration resolves to null even with a stored token.
        assertEquals(delivered(true, "null"), promise("getNativePushRegistration", null));
        grantNotifications();
        assertEquals(delivered(true, REG), promise("getNativePushRegistration", null));
        assertEquals(delivered(true, GRANTED), promise("requestNativePushPermission", null));
        // configureQuickReply needs both apiBase and quickReplyToken; an empty object rejects with
        // the message tested below.
        String qr = "{\"apiBase\":\"https://api.portal.example\",\"quickReplyToken\":\"q\"}";
        assertEquals(delivered(true, "{\"ok\":true}"), promise("configureQuickReply", qr));
        assertEquals("https://api.portal.example", vault.loadQuickReplyContext().getApiBase());
        assertEquals(delivered(false, "\"apiBase and quickReplyToken are required\""), promise("configureQuickReply", "{}"));
        assertEquals(delivered(true, "{\"ok\":true}"), promise("setBadgeCount", "{\"count\":4}"));
        // The badge count set here shows up in the platform info.
        assertTrue(bridge.getPlatformInfo().contains("\"badgeCount\":4"));
        assertEquals(delivered(true, "{\"ok\":true}"), promise("triggerHaptic", "{\"style\":\"heavy\"}"));
        // The style "heavy" maps to REJECT feedback.
        assertEquals(HapticFeedbackConstants.REJECT, haptic);
        assertEquals(delivered(false, "\"Unsupported bridge action: nope\""), promise("nope", null));
        // A blank request id evaluates nothing, since there is no id to deliver to.
        assertNull(js(() -> bridge.invokePromiseAction(" ", "setBadgeCount", null)));
        webView.loadUrl("https://evil.example/");
        // On an untrusted page, the promise rejects with the code itself as its value.
        assertEquals(delivered(false, "\"UNTRUSTED_ORIGIN\""), promise("clearVaultToken", null));
    }

    @Test
    public void pushPermissionFollowsTheNotificationSetting() {
        assertEquals("default", bridge.getNotificationPermission());
        grantNotifications();
        assertEquals("granted", bridge.getNotificationPermission());
        assertEquals("cb(null, " + GRANTED + ");", js(() -> bridge.requestNativePushPermission("cb")));
        assertEquals("cb(null, " + REG + ");", js(() -> bridge.getNativePushRegistration("cb")));
        // Firebase is up from the app's start, but with no stored token there is no server to ask.
        activity.getSharedPreferences("kahn_haus_device_push_prefs", 0).edit().clear().commit();
        assertEquals("cb(null, null);", js(() -> bridge.getNativePushRegistration("cb")));
        // With notifications disabled, the request reports granted false and an empty token, and
        // registration answers null again.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals("cb(null, {\"granted\":false,\"transport\":\"fcm\",\"token\":\"\",\"platform\":\"android\"});",
                js(() -> bridge.requestNativePushPermission("cb")));
        assertEquals("cb(null, null);", js(() -> bridge.getNativePushRegistration("cb")));
    }

    @Test
    public void vaultCallbacks() {
        // A blank token is rejected before any prompt appears.
        assertEquals(error("INVALID_TOKEN", "Session token cannot be empty"), js(() -> bridge.sealSessionToken(" ", "desk", "cb")));
        // sealedAtMillis varies from run to run, so only the prefix is compared.
        assertTrue(js(() -> bridge.sealSessionToken("tok-1", "desk", "cb")).startsWith("cb(null, {\"success\":true,\"portalId\":\"desk\",\"sealedAtMillis\":"));
        assertEquals("cb(null, {\"success\":true,\"token\":\"tok-1\"});", js(() -> bridge.requestBiometricUnlock("cb")));
        assertNull(js(() -> leaveDuringPrompt(() -> bridge.requestBiometricUnlock("cb"))));
        webView.loadUrl(TRUSTED);
        DeviceStandIns.setPromptFails(true);
        String failed = "Biometric prompt error (10): Authentication canceled by user";
        // A failed prompt gives AUTH_FAILED for unlock and SEAL_FAILED for seal, each carrying the
        // prompt's message.
        assertEquals(error("AUTH_FAILED", failed), js(() -> bridge.requestBiometricUnlock("cb")));
        assertEquals(error("SEAL_FAILED", failed), js(() -> bridge.sealSessionToken("tok-2", "desk", "cb")));
        assertEquals("cb(null, {\"success\":true});", js(() -> bridge.clearSessionToken("cb")));
        assertFalse(vault.isVaultSealed());
    }

    @Test
    public void quickReplyBadgeHapticAndPlayIntegrityCallbacks() throws Exception {
        assertEquals("cb(null, {\"ok\":true});", js(() -> bridge.configureQuickReply("https://api.portal.example", "q", "client", "cb")));
        // An untrusted apiBase fails to persist and reports INVALID_QUICK_REPLY_CONFIG.
        assertEquals(error("INVALID_QUICK_REPLY_CONFIG", "Failed to persist quick-reply context"),
                js(() -> bridge.configureQuickReply("https://evil.example", "q", "client", "cb")));
        js(() -> bridge.setBadgeCount(2));
        assertTrue(bridge.getPlatformInfo().contains("\"badgeCount\":2"));
        js(() -> bridge.triggerHaptic(null));
        // A null style falls back to CLOCK_TICK.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, haptic);

        String minted = js(() -> bridge.mintPlayIntegrityToken("cb"));
        // Cutting off "cb(null, " and the closing ");" leaves the result object; its expiry must
        // lie in the future.
        JSONObject token = new JSONObject(minted.substring("cb(null, ".length(), minted.length() - 2));
        assertTrue(token.getBoolean("success"));
        assertFalse(token.getString("token").isEmpty());
        assertTrue(token.getLong("expireTimeMillis") > System.currentTimeMillis());
    }

    @Test
    public void zeroBadgeCancelsOnlyConversationNotifications() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification note = new Notification.Builder(activity, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        manager.notify("conv:1", 1, note);
        manager.notify("other", 2, note);
        // A non-positive count, here -3, cancels only notifications tagged conv:, leaving "other"
        // in place.
        js(() -> bridge.setBadgeCount(-3));
        assertEquals(1, manager.getActiveNotifications().length);
        assertEquals("other", manager.getActiveNotifications()[0].getTag());
    }

    @Test
    public void setCallActiveStartsAndStopsTheCallService() {
        js(() -> bridge.setCallActive(true, " "));
        // A blank room label becomes "Consultation Room", and start and stop reach the call
        // service as started-service intents.
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.evvono.app.action.START_CALL", start.getAction());
        assertEquals("Consultation Room", start.getStringExtra("extra_room_label"));
        js(() -> bridge.setCallActive(false, "Room"));
        assertEquals("com.evvono.app.action.STOP_CALL", shadowOf(activity.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void untrustedPagesAreRefusedAndBadCallbackNamesDropped() {
        // Callback names that are not plain identifiers, such as "cb()" or "a b", make the call
        // evaluate nothing, even on a trusted page.
        assertNull(js(() -> bridge.requestBiometricUnlock("cb()")));
        assertNull(js(() -> bridge.sealSessionToken("tok", "client", "a b")));
        webView.loadUrl("https://evil.example/");
        // Only the prefix is pinned; the message text may vary between calls.
        String refused = "cb({\"success\":false,\"error\":\"UNTRUSTED_ORIGIN\",\"message\":\"";
        Runnable[] calls = {
            () -> bridge.requestNativePushPermission("cb"), () -> bridge.getNativePushRegistration("cb"),
            () -> bridge.configureQuickReply("https://api.portal.example", "q", "client", "cb"),
            () -> bridge.requestBiometricUnlock("cb"), () -> bridge.sealSessionToken("tok", "client", "cb"),
            () -> bridge.clearSessionToken("cb"), () -> bridge.mintPlayIntegrityToken("cb"),
        };
        for (Runnable call : calls) {
            assertTrue(js(call).startsWith(refused));
        }
        assertEquals("denied", bridge.getNotificationPermission());
        // The calls that take no callback evaluate nothing on an untrusted page. The checks after
        // this one show they had no effect, and that configureQuickReply stored nothing either.
        assertNull(js(() -> {
            bridge.setBadgeCount(3);
            bridge.triggerHaptic("heavy");
            bridge.setCallActive(true, "Room");
        }));
        assertNull(vault.loadQuickReplyContext());
        assertEquals(-1, haptic);
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void bootstrapIsInjectedOnlyIntoTrustedPages() {
        // This host's WebView has no DOCUMENT_START_SCRIPT, so nothing is registered at document start
        // and the page start/finish injection carries the bootstrap.
        assertFalse(WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT));
        // Without the feature, this registers nothing, so injection rests on
        // ensureBridgeInjectedIfTrusted.
        EvvoNoNativeBridge.Companion.installDocumentStartBridge(webView);
        // An untrusted URL gets no bootstrap script.
        assertNull(js(() -> EvvoNoNativeBridge.Companion.ensureBridgeInjectedIfTrusted(webView, "https://evil.example/")));
        String bootstrap = js(() -> EvvoNoNativeBridge.Companion.ensureBridgeInjectedIfTrusted(webView, TRUSTED));
        assertTrue(bootstrap.startsWith("(function() {"));
        // The bootstrap is a self-invoking function that defines the global native object the page
        // calls into.
        assertTrue(bootstrap.contains("window.__KAHN_HAUS_NATIVE__ = {"));
    }
}
