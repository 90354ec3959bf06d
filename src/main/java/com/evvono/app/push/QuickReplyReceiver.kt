/*
 * Handles notification actions that either send a quick reply or mark a conversation read without
 * opening the app. onReceive checks the action and conversation id and works out the notification
 * tag and id. Any non-empty reply, and every mark-read, is then handed to a background thread kept
 * alive with goAsync. That thread loads the stored quick-reply session and posts JSON to the
 * session's API base, but only if that endpoint passes the origin check. A 2xx response cancels
 * the original notification; a missing session or a failed post replaces it, under the same tag
 * and id, with a short-lived notice that opens MainActivity.
 */
package com.evvono.app.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.evvono.app.MainActivity
import com.evvono.app.model.TrustedPortalOrigin
import com.evvono.app.security.BiometricVaultCoordinator
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class QuickReplyReceiver : BroadcastReceiver() {

	companion object {
		const val ACTION_QUICK_REPLY = "com.evvono.app.action.QUICK_REPLY"
		const val ACTION_MARK_READ = "com.evvono.app.action.MARK_READ"

		const val EXTRA_CONVERSATION_ID = "conversation_id"
		const val EXTRA_NOTIFICATION_TAG = "notification_tag"
		const val EXTRA_NOTIFICATION_ID = "notification_id"

		/**
		 * The reply action's RemoteInput must use this key; with any other key the reply reads as
		 * empty, and the notification is just dismissed.
		 */
		const val KEY_TEXT_REPLY = "kh_quick_reply_text"
	}

	override fun onReceive(context: Context, intent: Intent) {
		// A null action or any other action is ignored and leaves the notification untouched.
		val action = intent.action ?: return
		if (!action.equals(ACTION_QUICK_REPLY) && !action.equals(ACTION_MARK_READ)) {
			return
		}

		// A missing or whitespace-only id ends handling here.
		val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)?.trim().orEmpty()
		if (conversationId.isEmpty()) {
			return
		}

		// A blank or absent tag falls back to a per-conversation tag, so id abc gives conv:abc.
		// The id defaults to 4100. Cancel and replace only reach the shown notification if tag and
		// id both match it.
		val notificationTag = intent.getStringExtra(EXTRA_NOTIFICATION_TAG)?.takeUnless { it.isBlank() }
			?: "conv:$conversationId"
		val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 4100)

		// Mark-read sends an empty body.
		val replyBody = if (action.equals(ACTION_QUICK_REPLY)) {
			val results = RemoteInput.getResultsFromIntent(intent)
			results?.getCharSequence(KEY_TEXT_REPLY)?.toString()?.trim().orEmpty()
		} else {
			""
		}

		// An empty typed reply sends nothing and just clears the notification.
		if (action.equals(ACTION_QUICK_REPLY) && replyBody.isEmpty()) {
			dismissNotification(context, notificationTag, notificationId)
			return
		}

		val appContext = context.applicationContext
		// goAsync keeps the broadcast alive after onReceive returns, so the network call can run
		// off the main thread. The finally block below calls finish once, on every path.
		val pendingResult = goAsync()

		Thread {
			try {
				val bioCoordinator = BiometricVaultCoordinator(appContext)
				val session = bioCoordinator.loadQuickReplyContext()
				if (session == null) {
					showFallbackStatusNotification(
						context = appContext,
						notificationTag = notificationTag,
						notificationId = notificationId,
						message = "Open Willow Court to sign in and reply."
					)
					return@Thread
				}

				// Passed through to the origin check, which receives whether this build is
				// debuggable.
				val isDebuggable = (appContext.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
				val posted = postQuickReply(
					apiBase = session.apiBase,
					token = session.quickReplyToken,
					conversationId = conversationId,
					action = if (action.equals(ACTION_QUICK_REPLY)) "reply" else "mark_read",
					body = replyBody,
					isDebuggable = isDebuggable
				)

				if (posted) {
					dismissNotification(appContext, notificationTag, notificationId)
				} else {
					showFallbackStatusNotification(
						context = appContext,
						notificationTag = notificationTag,
						notificationId = notificationId,
						message = "Action could not be completed — tap to open Willow Court."
					)
				}
			} finally {
				// Runs on every path, including the early return for a missing session.
				pendingResult.finish()
			}
		}.start()
	}

	private fun dismissNotification(context: Context, tag: String, notificationId: Int) {
		val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
		manager?.cancel(tag, notificationId)
	}

	private fun postQuickReply(
		apiBase: String,
		token: String,
		conversationId: String,
		action: String,
		body: String,
		isDebuggable: Boolean = false
	): Boolean {
		// Trailing slashes are dropped, so a base ending in / does not produce a double slash
		// before notifications/quick-reply.
		val endpoint = apiBase.trim().trimEnd('/')
		if (!isAllowedApiEndpoint(endpoint, isDebuggable)) {
			return false
		}
		var connection: HttpURLConnection? = null
		// Any exception, such as a network or timeout error, yields false, and the finally block
		// still disconnects.
		return try {
			connection = (URL("$endpoint/notifications/quick-reply").openConnection() as HttpURLConnection).apply {
				requestMethod = "POST"
				connectTimeout = 10000
				readTimeout = 15000
				doInput = true
				doOutput = true
				useCaches = false
				setRequestProperty("Content-Type", "application/json; charset=utf-8")
				setRequestProperty("Accept", "application/json")
				setRequestProperty("X-KH-Quick-Reply-Token", token)
			}
			val payload = JSONObject().apply {
				put("conversation_id", conversationId)
				put("action", action)
				put("body", body)
			}.toString()
			val bytes = payload.toByteArray(Charsets.UTF_8)
			connection.outputStream.use { output ->
				output.write(bytes)
				output.flush()
			}
			val status = connection.responseCode
			// Only a status from 200 to 299 counts as success.
			status in 200..299
		} catch (_: Exception) {
			false
		} finally {
			connection?.disconnect()
		}
	}

	private fun showFallbackStatusNotification(
		context: Context,
		notificationTag: String,
		notificationId: Int,
		message: String
	) {
		// Without a notification manager, no notice is shown.
		val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
		// Posting under the original tag and id replaces the notification. The notice clears when
		// tapped and times out after 5000 ms.
		val notification = NotificationCompat.Builder(context, "kahn_haus_priority_alerts")
			.setSmallIcon(android.R.drawable.ic_dialog_info)
			.setContentTitle("Willow Court")
			.setContentText(message)
			// Tapping the notice opens the app, as its text says.
			.setContentIntent(PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
			.setAutoCancel(true)
			.setTimeoutAfter(5000L)
			.build()
		manager.notify(notificationTag, notificationId, notification)
	}

	/**
	 * The result comes entirely from TrustedPortalOrigin.isTrustedApiBase, given the trimmed
	 * endpoint and the debuggable flag.
	 */
	private fun isAllowedApiEndpoint(endpoint: String, isDebuggable: Boolean = false): Boolean {
		return TrustedPortalOrigin.isTrustedApiBase(endpoint, isDebuggable)
	}
}
