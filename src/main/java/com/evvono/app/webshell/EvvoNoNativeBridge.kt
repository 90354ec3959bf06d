/*
 * Exposes native features to web pages in a WebView: biometric vault sealing and unlocking, push
 * permission and token lookup, badge count, haptics, App Check tokens and a live-call foreground
 * service. Most of these answer only while the WebView's current URL passes TrustedPortalOrigin. A
 * bootstrap script wraps the raw @JavascriptInterface methods in a promise API. Each promise call
 * carries a request id into invokePromiseAction, is dispatched on the main thread, and is answered
 * through deliverPromiseResult into window.__khNativeDeliver. Callback-style methods take a
 * sanitized global function name and are answered as callbackName(error, result). Interface
 * methods run on a WebView background thread, so most post their work to mainHandler, and trust is
 * checked again when late results arrive.
 */
package com.evvono.app.webshell

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.view.HapticFeedbackConstants
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.messaging.FirebaseMessaging
import com.evvono.app.calls.LiveCallForegroundService
import com.evvono.app.model.NativeBridgeCapabilities
import com.evvono.app.model.PortalType
import com.evvono.app.model.TrustedPortalOrigin
import com.evvono.app.model.VaultSessionRecord
import com.evvono.app.security.BiometricVaultCoordinator

import R2.j_2
import R2.k_2

import androidx.fragment.app.FragmentActivity

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

/**
 * Native bridge for trusted portal pages.
 *
 * Pages talk to the promise-based API at:
 *   window.__KAHN_HAUS_NATIVE__
 * which is built on top of the raw JavaScript interface:
 *   window.__KH_ANDROID_BRIDGE__
 */
internal class EvvoNoNativeBridge(
  private val activity: FragmentActivity,
  private val webView: WebView,
  private val vaultCoordinator: BiometricVaultCoordinator,
  private val onRequestPushPermission: e3.c_2 = BridgeChainFunction(1, activity),
) {

  private val mainHandler = Handler(Looper.getMainLooper())

  @Volatile
  private var lastBadgeCount: Int = 0

  companion object {
    const val JAVASCRIPT_INTERFACE_NAME = "__KAHN_HAUS_NATIVE__"
    /**
     * The bootstrap reads rawBridge from window under this exact name and returns early without
     * it, so this object must be added to the WebView under this string for the promise API to
     * exist.
     */
    const val RAW_JAVASCRIPT_INTERFACE_NAME = "__KH_ANDROID_BRIDGE__"

    /**
     * Running this script more than once is harmless: the __khBridgeReady guard returns early
     * after the first success, and __khNativeDeliver is only defined once. It can therefore be
     * both installed at document start and injected after load. __khNativeDeliver is non-writable
     * and non-configurable, so later page script cannot replace it. Deliveries for unknown or
     * already settled ids are ignored. Request ids count up as strings "1", "2" and so on.
     * setBadgeCount normalizes its input before sending it: 3.7 becomes 3, -2 becomes 0, and "abc"
     * becomes 0.
     */
    private const val NATIVE_BRIDGE_BOOTSTRAP_JS = """(function() {
    if (window.__KAHN_HAUS_NATIVE__ && window.__KAHN_HAUS_NATIVE__.__khBridgeReady) return;
    var rawBridge = window.__KH_ANDROID_BRIDGE__;
    if (!rawBridge) return;
    var pending = Object.create(null);
    var nextReqId = 1;
    function sendBridgeRequest(action, payload) {
        return new Promise(function(resolve, reject) {
            var reqId = String(nextReqId++);
            pending[reqId] = { resolve: resolve, reject: reject };
            rawBridge.invokePromiseAction(reqId, action, JSON.stringify(payload || {}));
        });
    }
    if (!window.__khNativeDeliver) {
        Object.defineProperty(window, '__khNativeDeliver', {
            configurable: false,
            enumerable: false,
            writable: false,
            value: function(reqId, ok, value) {
                var entry = pending[reqId];
                if (!entry) return;
                delete pending[reqId];
                if (ok) entry.resolve(value);
                else entry.reject(new Error(String(value || 'Bridge error')));
            }
        });
    }
    window.__KAHN_HAUS_NATIVE__ = {
        __khBridgeReady: true,
        platform: 'android',
        bundleId: 'com.evvono.app',
        packageName: 'com.evvono.app',
        version: '1.0.0',
        hardwareBiometrics: true,
        playIntegritySupported: true,
        getPlatformInfo: function() {
            return rawBridge.getPlatformInfo();
        },
        unlockVaultToken: function() {
            return sendBridgeRequest('unlockVaultToken');
        },
        sealVaultToken: function(token, portal) {
            return sendBridgeRequest('sealVaultToken', {
                token: token,
                portal: portal || 'client'
            });
        },
        clearVaultToken: function() {
            return sendBridgeRequest('clearVaultToken');
        },
        getNotificationPermission: function() {
            return rawBridge.getNotificationPermission();
        },
        requestNativePushPermission: function(callbackName) {
            if (typeof callbackName === 'string' && callbackName) {
                rawBridge.requestNativePushPermission(callbackName);
                return;
            }
            return sendBridgeRequest('requestNativePushPermission');
        },
        getNativePushRegistration: function(callbackName) {
            if (typeof callbackName === 'string' && callbackName) {
                rawBridge.getNativePushRegistration(callbackName);
                return;
            }
            return sendBridgeRequest('getNativePushRegistration');
        },
        configureQuickReply: function(configOrApiBase, maybeToken, maybePortal, callbackName) {
            var cfg = (configOrApiBase && typeof configOrApiBase === 'object')
                ? configOrApiBase
                : { apiBase: configOrApiBase, quickReplyToken: maybeToken, portal: maybePortal };
            if (typeof callbackName === 'string' && callbackName) {
                rawBridge.configureQuickReply(
                    cfg.apiBase || '',
                    cfg.quickReplyToken || '',
                    cfg.portal || 'client',
                    callbackName
                );
                return;
            }
            return sendBridgeRequest('configureQuickReply', {
                apiBase: cfg.apiBase || '',
                quickReplyToken: cfg.quickReplyToken || '',
                portal: cfg.portal || 'client'
            });
        },
        setBadgeCount: function(count) {
            var parsed = Number(count);
            return sendBridgeRequest('setBadgeCount', {
                count: Number.isFinite(parsed) ? Math.max(0, Math.floor(parsed)) : 0
            });
        },
        triggerHaptic: function(style) {
            return sendBridgeRequest('triggerHaptic', {
                style: typeof style === 'string' ? style : 'light'
            });
        },
        requestBiometricUnlock: function(callbackName) {
            rawBridge.requestBiometricUnlock(callbackName);
        },
        sealSessionToken: function(token, portalId, callbackName) {
            rawBridge.sealSessionToken(token, portalId || 'client', callbackName);
        },
        clearSessionToken: function(callbackName) {
            rawBridge.clearSessionToken(callbackName);
        },
        mintPlayIntegrityToken: function(callbackName) {
            rawBridge.mintPlayIntegrityToken(callbackName);
        },
        setCallActive: function(active, roomLabel) {
            rawBridge.setCallActive(!!active, roomLabel || 'Consultation Room');
        }
    };
})();"""

    /** Applies hardened settings to the WebView. */
    fun applyHardenedWebSettings(settings: WebSettings) {
      // JavaScript and DOM storage are needed for the portal pages and the bridge. File and
      // content access are turned off, so pages cannot read local files or content URIs through
      // the WebView. Media may start without a user gesture.
      settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        mediaPlaybackRequiresUserGesture = false
        allowFileAccess = false
        allowContentAccess = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        setSupportZoom(false)
        builtInZoomControls = false
        displayZoomControls = false
      }
    }

    /** Grants WebView permission requests only to trusted origins. */
    fun createHardenedWebChromeClient(): WebChromeClient = object : WebChromeClient() {
      // When the origin passes isTrustedUrl, every requested resource is granted in one call.
      // Otherwise the whole request is denied. A null request returns without either call. The
      // origin is passed to the check as a string, which may be null.
      override fun onPermissionRequest(request: PermissionRequest?) {
        val req = request ?: return
        val originUrl = req.origin?.toString()
        if (TrustedPortalOrigin.isTrustedUrl(originUrl)) {
          req.grant(req.resources)
        } else {
          req.deny()
        }
      }
    }

    /**
     * Injects the bridge bootstrap only into trusted portal pages.
     */
    fun ensureBridgeInjectedIfTrusted(view: WebView?, currentUrl: String?) {
      // This serves as the load-time path when document-start scripts are unavailable, and it is
      // also harmless alongside them because the bootstrap guard makes repeat runs no-ops.
      if (view == null || !TrustedPortalOrigin.isTrustedUrl(currentUrl)) return
      view.evaluateJavascript(NATIVE_BRIDGE_BOOTSTRAP_JS, null)
    }

    /**
     * Registers the bridge bootstrap as a document-start script when the WebView supports it.
     */
    fun installDocumentStartBridge(webView: WebView) {
      // Restrict document-start injection to the trusted HTTPS origins
      val allowedOriginPrefixes = buildSet {
        TrustedPortalOrigin.TRUSTED_HOSTS.forEach { host ->
          add("https://$host")
        }
      }

      // When the feature is missing, nothing is registered here, and the bridge exists only after
      // ensureBridgeInjectedIfTrusted runs.
      if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
        WebViewCompat.addDocumentStartJavaScript(
          webView,
          NATIVE_BRIDGE_BOOTSTRAP_JS,
          allowedOriginPrefixes,
        )
      }
    }

    // The posted blocks and result callbacks below run through the Java Bridge* classes and
    // NativeBridgeFunction, which the bridge posts or passes in their place.

    @JvmStatic
    fun runInvokePromiseAction(bridge: EvvoNoNativeBridge, reqId: String, action: String, requestJson: String?): Unit = with(bridge) post@{
      // This runs on the main thread some time after the interface call, so trust is checked
      // against the URL at that moment. Errors are sent as quoted JSON strings, which the page
      // turns into Error(message).
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        deliverPromiseResult(reqId, false, JSONObject.quote("UNTRUSTED_ORIGIN"))
        return@post
      }
      // Blank or malformed JSON becomes an empty object rather than a rejection. Each action then
      // uses its defaults: token "", portal "client", count 0.
      val payload = try {
        if (requestJson.isNullOrBlank()) JSONObject() else JSONObject(requestJson)
      } catch (_: Exception) {
        JSONObject()
      }
      when (action) {
        "unlockVaultToken" -> handlePromiseUnlockVault(reqId)
        "sealVaultToken" -> {
          val token = payload.optString("token", "")
          val portal = payload.optString("portal", "client")
          handlePromiseSealVault(reqId, token, portal)
        }
        "clearVaultToken" -> handlePromiseClearVault(reqId)
        "requestNativePushPermission" -> handlePromiseRequestPushPermission(reqId)
        "getNativePushRegistration" -> handlePromiseGetPushRegistration(reqId)
        "configureQuickReply" -> {
          val apiBase = payload.optString("apiBase", "")
          val quickReplyToken = payload.optString("quickReplyToken", "")
          val portal = payload.optString("portal", "client")
          handlePromiseConfigureQuickReply(reqId, apiBase, quickReplyToken, portal)
        }
        "setBadgeCount" -> {
          // This resolves with {"ok":true} right away. A negative count is clamped to 0 inside
          // applyBadgeCountInternal, which then also clears conversation notifications.
          applyBadgeCountInternal(payload.optInt("count", 0))
          deliverPromiseResult(reqId, true, JSONObject().put("ok", true).toString())
        }
        "triggerHaptic" -> {
          val style = payload.optString("style", "light")
          performHapticInternal(style)
          deliverPromiseResult(reqId, true, JSONObject().put("ok", true).toString())
        }
        else -> {
          // An unknown action rejects, and the action name appears inside the quoted message. For
          // example, "foo" rejects with "Unsupported bridge action: foo".
          deliverPromiseResult(
            reqId,
            false,
            JSONObject.quote("Unsupported bridge action: $action"),
          )
        }
      }
    }

    @JvmStatic
    fun runRequestNativePushPermission(bridge: EvvoNoNativeBridge, safeCallback: String): Unit = with(bridge) post@{
      // Untrusted callers receive an error callback. Trusted ones go through
      // resolvePushPermissionAndToken, which asks for permission before looking up a token.
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized for push registration")
        return@post
      }
      resolvePushPermissionAndToken(BridgeBinaryFunction(this, safeCallback, 1))
    }

    @JvmStatic
    fun runGetNativePushRegistration(bridge: EvvoNoNativeBridge, safeCallback: String): Unit = with(bridge) post@{
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized for push registration")
        return@post
      }
      // readCurrentPushRegistration only reads the current permission state and never prompts.
      readCurrentPushRegistration(BridgeUnaryFunction(this, safeCallback, 0))
    }

    @JvmStatic
    fun runTriggerHaptic(bridge: EvvoNoNativeBridge, style: String?): Unit = with(bridge) post@{
      // An untrusted call is dropped without any reply, and a null style falls back to "light".
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) return@post
      performHapticInternal(style ?: "light")
    }

    @JvmStatic
    fun runRequestBiometricUnlock(bridge: EvvoNoNativeBridge, safeCallback: String): Unit = with(bridge) post@{
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized for biometric retrieval")
        return@post
      }
      // The biometric prompt completes later through the callback. invokeJsSuccess checks trust
      // again at that point, because the page may have navigated while the prompt was open.
      vaultCoordinator.authenticateAndRetrieveToken(
        activity = activity,
        title = "Brightwater Private Vault",
        subtitle = "Authenticate to access sealed session credentials",
        callback = BridgeUnaryFunction(this, safeCallback, 4) as (Result<String>) -> Unit,
      )
    }

    @JvmStatic
    fun runSealSessionToken(bridge: EvvoNoNativeBridge, token: String, portalId: String, safeCallback: String): Unit = with(bridge) post@{
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized to seal tokens")
        return@post
      }
      // A blank token is rejected before any biometric prompt is shown.
      if (token.isBlank()) {
        invokeJsError(safeCallback, "INVALID_TOKEN", "Session token cannot be empty")
        return@post
      }
      vaultCoordinator.authenticateAndSealToken(
        activity = activity,
        token = token,
        portal = PortalType.fromId(portalId),
        callback = BridgeUnaryFunction(this, safeCallback, 1) as (Result<VaultSessionRecord>) -> Unit,
      )
    }

    @JvmStatic
    fun runClearSessionToken(bridge: EvvoNoNativeBridge, safeCallback: String): Unit = with(bridge) post@{
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized to clear tokens")
        return@post
      }
      // Clearing the vault also sets the badge to 0, which cancels notifications whose tag starts
      // with "conv:".
      vaultCoordinator.clearVault()
      applyBadgeCountInternal(0)
      invokeJsSuccess(safeCallback, JSONObject().put("success", true).toString())
    }

    @JvmStatic
    fun runMintPlayIntegrityToken(bridge: EvvoNoNativeBridge, safeCallback: String): Unit = with(bridge) post@{
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized for Play Integrity minting")
        return@post
      }
      // Passing false to getAppCheckToken lets Firebase return a still-valid cached token instead
      // of forcing a refresh. A failure without a message falls back to the fixed text.
      FirebaseAppCheck.getInstance().getAppCheckToken(false)
        .addOnSuccessListener(BridgeUnaryFunction(this, safeCallback, 6)::f)
        .addOnFailureListener { e ->
          invokeJsError(safeCallback, "INTEGRITY_MINT_FAILED", e.message ?: "Play Integrity attestation unavailable")
        }
    }

    @JvmStatic
    fun runDeliverPromiseResult(bridge: EvvoNoNativeBridge, reqIdJson: String, okLiteral: String, valueJson: String): Unit = with(bridge) post@{
      // A resolved value, such as an unlocked token, reaches only a page that is still trusted when
      // it arrives; the view may have navigated away while a prompt was open.
      if (okLiteral == "true" && !TrustedPortalOrigin.isTrustedUrl(webView.url)) return@post
      // valueJson is spliced into the script as a JavaScript expression, so callers must pass
      // valid JSON: a quoted string, an object, "true" or "null". For example, this produces
      // window.__khNativeDeliver("7", false, "\"UNTRUSTED_ORIGIN\""). The existence check covers
      // pages that never ran the bootstrap.
      webView.evaluateJavascript(
        "if (window.__khNativeDeliver) window.__khNativeDeliver($reqIdJson, $okLiteral, $valueJson);",
        null,
      )
    }

    @JvmStatic
    fun runPushPermissionGranted(bridge: EvvoNoNativeBridge, safeCallback: String, granted: Boolean, token: String): Any? = with(bridge) {
      // This payload is the callback-style success result. It is delivered even when granted is
      // false, in which case the token is the empty string.
      val payload = JSONObject()
        .put("granted", granted)
        .put("transport", "fcm")
        .put("token", token)
        .put("platform", "android")
      invokeJsSuccess(safeCallback, payload.toString())
    }

    @JvmStatic
    fun runPushRegistrationResult(bridge: EvvoNoNativeBridge, safeCallback: String, token: String?): Any? = with(bridge) {
      // A missing token is reported as a null result rather than an error, meaning the device has
      // no push registration to share.
      if (token.isNullOrBlank()) {
        invokeJsSuccess(safeCallback, "null")
      } else {
        invokeJsSuccess(
          safeCallback,
          JSONObject()
            .put("transport", "fcm")
            .put("token", token)
            .put("platform", "android")
            .toString(),
        )
      }
    }

    @JvmStatic
    fun runBiometricUnlockResult(bridge: EvvoNoNativeBridge, safeCallback: String, value: k_2): Any? = with(bridge) {
      // A failed biometric retrieval becomes an AUTH_FAILED error. On success, the token is
      // returned inside the success object.
      val result = value.toResult<String>()
      result.fold(
        onSuccess = { token ->
          invokeJsSuccess(safeCallback, JSONObject().put("success", true).put("token", token).toString())
        },
        onFailure = { err ->
          invokeJsError(safeCallback, "AUTH_FAILED", err.message ?: "Biometric authentication failed")
        },
      )
    }

    @JvmStatic
    fun runSealSessionTokenResult(bridge: EvvoNoNativeBridge, safeCallback: String, value: k_2): Any? = with(bridge) {
      // On success, only portalId and sealedAtMillis go back to the page; the sealed token itself
      // is not echoed.
      val result = value.toResult<VaultSessionRecord>()
      result.fold(
        onSuccess = { record ->
          invokeJsSuccess(
            safeCallback,
            JSONObject()
              .put("success", true)
              .put("portalId", record.portalId)
              .put("sealedAtMillis", record.sealedAtMillis)
              .toString(),
          )
        },
        onFailure = { err ->
          invokeJsError(safeCallback, "SEAL_FAILED", err.message ?: "Failed to encrypt token")
        },
      )
    }

    @JvmStatic
    fun runPlayIntegritySuccess(bridge: EvvoNoNativeBridge, safeCallback: String, appCheckToken: AppCheckToken): Any? = with(bridge) {
      // The expiry is passed along so the page can tell when it needs to mint a new token.
      invokeJsSuccess(
        safeCallback,
        JSONObject()
          .put("success", true)
          .put("token", appCheckToken.token)
          .put("expireTimeMillis", appCheckToken.expireTimeMillis)
          .toString(),
      )
    }

    @JvmStatic
    fun runPromiseUnlockVault(bridge: EvvoNoNativeBridge, reqId: String, value: k_2): Any? = with(bridge) {
      // The unlocked token resolves the promise as a JSON string literal. A failure rejects with
      // the error message or the fallback text.
      val result = value.toResult<String>()
      result.fold(
        onSuccess = { token -> deliverPromiseResult(reqId, true, JSONObject.quote(token)) },
        onFailure = { err ->
          deliverPromiseResult(
            reqId,
            false,
            JSONObject.quote(err.message ?: "Biometric authentication failed"),
          )
        },
      )
    }

    @JvmStatic
    fun runPromiseSealVault(bridge: EvvoNoNativeBridge, reqId: String, value: k_2): Any? = with(bridge) {
      // A successful seal resolves with plain true.
      val result = value.toResult<VaultSessionRecord>()
      result.fold(
        onSuccess = { deliverPromiseResult(reqId, true, "true") },
        onFailure = { err ->
          deliverPromiseResult(
            reqId,
            false,
            JSONObject.quote(err.message ?: "Failed to seal session token"),
          )
        },
      )
    }

    @JvmStatic
    fun runPromisePushPermission(bridge: EvvoNoNativeBridge, reqId: String, granted: Boolean, token: String): Any? = with(bridge) {
      val payload = JSONObject()
        .put("granted", granted)
        .put("transport", "fcm")
        .put("token", token)
        .put("platform", "android")
      // The promise always resolves, even when permission is denied. The denial appears as
      // granted:false with an empty token.
      deliverPromiseResult(reqId, true, payload.toString())
    }

    @JvmStatic
    fun runPromiseGetPushRegistration(bridge: EvvoNoNativeBridge, reqId: String, token: String?): Any? = with(bridge) {
      if (token.isNullOrBlank()) {
        // No token resolves the promise with null rather than rejecting it.
        deliverPromiseResult(reqId, true, "null")
      } else {
        val payload = JSONObject()
          .put("transport", "fcm")
          .put("token", token)
          .put("platform", "android")
        deliverPromiseResult(reqId, true, payload.toString())
      }
    }

    @JvmStatic
    fun runPushTokenCallback(callback: e3.e_2, token: String?): Any? =
      callback(true, token.orEmpty())

    @JvmStatic
    fun runBooleanCallback(callback: e3.e_2, bridge: EvvoNoNativeBridge, granted: Boolean): Any? {
      // When permission is refused, the callback receives false and "" and no token is fetched.
      // When it is granted, the token lookup runs and its result is passed on.
      with(bridge) onRequestPushPermission@{
        if (!granted) {
          callback(false, "")
          return@onRequestPushPermission
        }
        fetchOrLoadFcmToken(BridgeChainFunction(0, callback))
      }
      return Unit
    }

    @JvmStatic
    fun runWithState(activity: FragmentActivity, callback: e3.c_2): Any? =
      callback(NotificationManagerCompat.from(activity).areNotificationsEnabled())

    /** The Java callbacks receive the vault's Result as R2.k_2; this turns it back into the Result. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> k_2.toResult(): Result<T> = (d as? j_2)?.let { Result.failure<T>(it.a) } ?: Result.success(d as T)
  }

  @JavascriptInterface
  fun getPlatformInfo(): String {
    val currentUrl = getWebViewUrlOnMainThread()
    if (!TrustedPortalOrigin.isTrustedUrl(currentUrl)) {
      return JSONObject()
        .put("platform", "android")
        .put("error", "UNTRUSTED_ORIGIN")
        .toString()
    }

    // Most capability flags are fixed values. biometricAvailable comes from the coordinator, and
    // activePortal is derived from the current URL. isVaultSealed and badgeCount are added to the
    // JSON outside this object.
    val payload = NativeBridgeCapabilities(
      platform = "android",
      containerVersion = "1.0.0",
      biometricAvailable = vaultCoordinator.canAuthenticate(),
      playIntegrityAvailable = true,
      appLinksEnabled = true,
      virtualAssetsSupported = true,
      activePortal = PortalType.fromUrl(currentUrl).id,
    )
    return JSONObject()
      .put("platform", payload.platform)
      .put("containerVersion", payload.containerVersion)
      .put("biometricAvailable", payload.biometricAvailable)
      .put("playIntegrityAvailable", payload.playIntegrityAvailable)
      .put("appLinksEnabled", payload.appLinksEnabled)
      .put("virtualAssetsSupported", payload.virtualAssetsSupported)
      .put("activePortal", payload.activePortal)
      .put("isVaultSealed", vaultCoordinator.isVaultSealed)
      .put("badgeCount", lastBadgeCount)
      .toString()
  }

  @JavascriptInterface
  fun invokePromiseAction(reqId: String, action: String, requestJson: String?) {
    // A blank id could never match an entry in the page's pending map, so the call is dropped.
    if (reqId.isBlank()) return
    mainHandler.post(BridgeTripleActionRunnable(this, reqId, action, requestJson, 0))
  }

  private fun getWebViewUrlOnMainThread(): String? {
    // On the main thread, the URL is read directly, because posting and then waiting on the latch
    // would block the very thread that must run the post.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      return webView.url
    }
    val result = arrayOfNulls<String>(1)
    val latch = CountDownLatch(1)
    // Counting down after the write, followed by a successful await, makes result[0] visible to
    // this thread.
    mainHandler.post {
      result[0] = webView.url
      latch.countDown()
    }
    return try {
      // The return value of await is ignored. After 500 ms, or on interruption, whatever is in
      // result[0] is returned, which is null if the block has not run yet.
      latch.await(500, TimeUnit.MILLISECONDS)
      result[0]
    } catch (_: Exception) {
      result[0]
    }
  }

  @JavascriptInterface
  fun getNotificationPermission(): String {
    val currentUrl = getWebViewUrlOnMainThread()
    if (!TrustedPortalOrigin.isTrustedUrl(currentUrl)) {
      return "denied"
    }
    // The result uses browser-style permission words. On API 33+, a missing POST_NOTIFICATIONS
    // grant or app-level disabled notifications gives "default". Below API 33, disabled
    // notifications give "denied". Untrusted pages always get "denied".
    val deviceEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED || !deviceEnabled
      ) {
        "default"
      } else {
        "granted"
      }
    } else if (deviceEnabled) {
      "granted"
    } else {
      "denied"
    }
  }

  @JavascriptInterface
  fun requestNativePushPermission(callbackName: String) {
    // A callback name that fails sanitizing causes a silent return, so the page receives no
    // callback at all.
    val safeCallback = sanitizeCallbackName(callbackName) ?: return
    mainHandler.post(BridgeActionRunnable(this, safeCallback, 0))
  }

  @JavascriptInterface
  fun getNativePushRegistration(callbackName: String) {
    val safeCallback = sanitizeCallbackName(callbackName) ?: return
    mainHandler.post(BridgeActionRunnable(this, safeCallback, 2))
  }

  @JavascriptInterface
  fun configureQuickReply(apiBase: String, quickReplyToken: String, portalId: String, callbackName: String?) {
    // The callback name is optional here. With a null or rejected name, the context is still saved
    // when trusted, but no reply is sent.
    mainHandler.post {
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) {
        sanitizeCallbackName(callbackName)?.let { safeCallback ->
          invokeJsError(safeCallback, "UNTRUSTED_ORIGIN", "Origin not authorized to configure quick-reply")
        }
        return@post
      }
      // The result of saveQuickReplyContext decides between the ok reply and the
      // INVALID_QUICK_REPLY_CONFIG error.
      val saved = vaultCoordinator.saveQuickReplyContext(apiBase, quickReplyToken, portalId)
      sanitizeCallbackName(callbackName)?.let { safeCallback ->
        if (saved) {
          invokeJsSuccess(safeCallback, JSONObject().put("ok", true).toString())
        } else {
          invokeJsError(safeCallback, "INVALID_QUICK_REPLY_CONFIG", "Failed to persist quick-reply context")
        }
      }
    }
  }

  @JavascriptInterface
  fun setBadgeCount(count: Int) {
    mainHandler.post {
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) return@post
      applyBadgeCountInternal(count)
    }
  }

  private fun applyBadgeCountInternal(count: Int) {
    // Negative counts are clamped, so -3 is stored as 0 and triggers the clearing branch.
    val normalized = count.coerceAtLeast(0)
    lastBadgeCount = normalized
    // Only a count of 0 touches notifications; any other count is just recorded for
    // getPlatformInfo.
    if (normalized == 0) {
      // Clearing the badge also removes the conversation notifications
      val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
      if (manager != null) {
        val active = manager.activeNotifications
        if (active != null) {
          // Matching notifications are collected first and cancelled afterwards. Each is cancelled
          // by both its tag and its id, because a notification is identified by that pair.
          val conversationNotes = ArrayList<StatusBarNotification>()
          for (sbn in active) {
            if (sbn.tag?.startsWith("conv:") == true) {
              conversationNotes.add(sbn)
            }
          }
          for (note in conversationNotes) {
            manager.cancel(note.tag, note.id)
          }
        }
      }
    }
  }

  @JavascriptInterface
  fun triggerHaptic(style: String?) {
    // A null style is passed through as-is; the default is applied after posting.
    mainHandler.post(BridgeActionRunnable(this, style, 1))
  }

  @JavascriptInterface
  fun requestBiometricUnlock(callbackName: String) {
    val safeCallback = sanitizeCallbackName(callbackName) ?: return
    // Sanitizing happens before posting, so an invalid name never triggers a biometric prompt.
    mainHandler.post(BridgeActionRunnable(this, safeCallback, 5))
  }

  @JavascriptInterface
  fun sealSessionToken(token: String, portalId: String, callbackName: String) {
    val safeCallback = sanitizeCallbackName(callbackName) ?: return
    // The token and portal id are posted unchanged; blank-token and trust checks happen on the
    // main thread.
    mainHandler.post(BridgeTripleActionRunnable(this, token, portalId, safeCallback, 6))
  }

  @JavascriptInterface
  fun clearSessionToken(callbackName: String) {
    val safeCallback = sanitizeCallbackName(callbackName) ?: return
    mainHandler.post(BridgeActionRunnable(this, safeCallback, 4))
  }

  @JavascriptInterface
  fun mintPlayIntegrityToken(callbackName: String) {
    val safeCallback = sanitizeCallbackName(callbackName) ?: return
    mainHandler.post(BridgeActionRunnable(this, safeCallback, 3))
  }

  @JavascriptInterface
  fun setCallActive(active: Boolean, roomLabel: String) {
    // Untrusted pages are ignored without a reply. A blank room label becomes "Consultation Room"
    // before it is passed to the service.
    mainHandler.post {
      if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) return@post
      if (active) {
        val intent = Intent(activity, LiveCallForegroundService::class.java)
        intent.action = "com.evvono.app.action.START_CALL"
        intent.putExtra("extra_room_label", roomLabel.ifBlank { "Consultation Room" })
        // Starting the call uses startForegroundService. Stopping uses a plain startService with
        // the STOP_CALL action, and the service handles it.
        activity.startForegroundService(intent)
      } else {
        val intent = Intent(activity, LiveCallForegroundService::class.java)
        intent.action = "com.evvono.app.action.STOP_CALL"
        activity.startService(intent)
      }
    }
  }

  private fun handlePromiseUnlockVault(reqId: String) {
    // When nothing is sealed, the promise resolves with null and no biometric prompt is shown.
    if (!vaultCoordinator.isVaultSealed) {
      deliverPromiseResult(reqId, true, "null")
      return
    }
    vaultCoordinator.authenticateAndRetrieveToken(
      activity = activity,
      callback = BridgeUnaryFunction(this, reqId, 2) as (Result<String>) -> Unit,
    )
  }

  private fun handlePromiseSealVault(reqId: String, tokenRaw: String, portalRaw: String) {
    // The promise rejects right away on a blank token, without prompting.
    if (tokenRaw.isBlank()) {
      deliverPromiseResult(reqId, false, JSONObject.quote("Session token cannot be empty"))
      return
    }
    vaultCoordinator.authenticateAndSealToken(
      activity = activity,
      token = tokenRaw,
      portal = PortalType.fromId(portalRaw),
      callback = BridgeUnaryFunction(this, reqId, 5) as (Result<VaultSessionRecord>) -> Unit,
    )
  }

  private fun handlePromiseClearVault(reqId: String) {
    // This mirrors runClearSessionToken: the vault is cleared, the badge is zeroed and
    // conversation notifications are removed, then the promise resolves with true.
    vaultCoordinator.clearVault()
    applyBadgeCountInternal(0)
    deliverPromiseResult(reqId, true, "true")
  }

  private fun handlePromiseRequestPushPermission(reqId: String) {
    resolvePushPermissionAndToken(BridgeBinaryFunction(this, reqId, 0))
  }

  private fun handlePromiseGetPushRegistration(reqId: String) {
    readCurrentPushRegistration(BridgeUnaryFunction(this, reqId, 3))
  }

  private fun handlePromiseConfigureQuickReply(
    reqId: String,
    apiBase: String,
    quickReplyToken: String,
    portal: String,
  ) {
    // A false return from saveQuickReplyContext rejects the promise with a fixed message.
    val saved = vaultCoordinator.saveQuickReplyContext(apiBase, quickReplyToken, portal)
    if (!saved) {
      deliverPromiseResult(
        reqId,
        false,
        JSONObject.quote("apiBase and quickReplyToken are required"),
      )
      return
    }
    deliverPromiseResult(reqId, true, JSONObject().put("ok", true).toString())
  }

  private fun resolvePushPermissionAndToken(callback: e3.e_2) {
    // The permission flow belongs to onRequestPushPermission; this method only hands it a
    // NativeBridgeFunction wrapping callback and this bridge.
    onRequestPushPermission(NativeBridgeFunction(callback, 0, this))
  }

  private fun readCurrentPushRegistration(callback: e3.c_2) {
    val deviceEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
    // Below API 33 there is no runtime notification permission, so only the app-level setting
    // matters.
    val posGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
    } else {
      true
    }
    // Without permission, the callback receives null and no token is fetched.
    if (!deviceEnabled || !posGranted) {
      callback(null)
      return
    }
    fetchOrLoadFcmToken(callback)
  }

  private fun fetchOrLoadFcmToken(callback: e3.c_2) {
    // A cached token from the vault answers first. Only an empty cache reaches Firebase, and a
    // fetched token is saved so later calls use the cache.
    val cached = vaultCoordinator.getFcmToken()
    if (!cached.isNullOrBlank()) {
      callback(cached)
      return
    }
    try {
      // Without an initialized FirebaseApp, FirebaseMessaging.getInstance would throw, so null is
      // reported instead.
      val hasFirebase = FirebaseApp.getApps(activity).isNotEmpty()
      if (!hasFirebase) {
        callback(null)
        return
      }
      FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        val token = if (task.isSuccessful) task.result else null
        if (!token.isNullOrBlank()) {
          vaultCoordinator.saveFcmToken(token)
        }
        callback(token)
      }
    } catch (_: Exception) {
      callback(null)
    }
  }

  private fun performHapticInternal(style: String) {
    // Haptics are enabled on the view and FLAG_IGNORE_VIEW_SETTING is passed, so the feedback
    // plays regardless of the view's own haptic setting.
    webView.isHapticFeedbackEnabled = true
    // The style is trimmed and lowercased, so " Heavy " becomes "heavy" and maps to REJECT on API
    // 30+ or LONG_PRESS before that. Any unknown style is treated as light.
    val feedbackType = when (style.trim().lowercase()) {
      "heavy" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        HapticFeedbackConstants.REJECT
      } else {
        HapticFeedbackConstants.LONG_PRESS
      }
      "medium" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        HapticFeedbackConstants.CONFIRM
      } else {
        HapticFeedbackConstants.VIRTUAL_KEY
      }
      else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        HapticFeedbackConstants.CLOCK_TICK
      } else {
        HapticFeedbackConstants.KEYBOARD_TAP
      }
    }
    webView.performHapticFeedback(feedbackType, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
  }

  private fun deliverPromiseResult(reqId: String, ok: Boolean, valueJson: String) {
    // JSON-encode the request id and strip the array brackets to get a safe string literal
    val reqIdJson = JSONArray().put(reqId).toString().substring(1).dropLast(1)
    val okLiteral = if (ok) "true" else "false"
    // Delivery is always posted, even from the main thread, so the script runs in a later
    // main-thread task.
    mainHandler.post(BridgeTripleActionRunnable(this, reqIdJson, okLiteral, valueJson, 1))
  }

  private fun invokeJsSuccess(callbackName: String, payloadJson: String) {
    // callbackName goes into the script unescaped, so it must come from sanitizeCallbackName.
    // Callbacks use the (error, result) order. A result that arrives after the view has left the
    // trusted origins is dropped.
    if (!TrustedPortalOrigin.isTrustedUrl(webView.url)) return
    val js = "$callbackName(null, $payloadJson);"
    webView.evaluateJavascript(js, null)
  }

  private fun invokeJsError(callbackName: String, errorCode: String, message: String) {
    // The error object is passed as the first callback argument, with null as the result,
    // following the (error, result) order.
    val errorJson = JSONObject()
      .put("success", false)
      .put("error", errorCode)
      .put("message", message)
      .toString()
    val js = "$callbackName($errorJson, null);"
    webView.evaluateJavascript(js, null)
  }

  private fun sanitizeCallbackName(raw: String?): String? {
    val cb = raw?.trim().orEmpty()
    if (cb.isEmpty()) return null
    // Only letters, digits, underscore, $ and dot are allowed. "app.onResult" passes, while "cb()"
    // or "a;b" return null.
    val safePattern = Pattern.compile("^[A-Za-z0-9_$.]+$")
    return if (safePattern.matcher(cb).matches()) cb else null
  }
}
