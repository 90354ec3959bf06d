/*
 * Exercises a conversation notification's Reply and Mark as Read actions end to end. Each test
 * starts a loopback HttpServer that records the path, the quick-reply token header and the body,
 * then posts a conv:c1 notification through EvvoNoMessagingService. tap fires an action's
 * PendingIntent, with RemoteInput results added when a reply is typed. The network call finishes
 * outside the broadcast, so tests poll until the notification is gone or shows a fallback text. A
 * request goes out only after saveContext has stored a context pointing at the server.
 */
package com.evvono.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.evvono.app.host.DeviceStandIns;
import com.evvono.app.security.BiometricVaultCoordinator;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * The server's handler thread appends to this list, hence the synchronized add.
     */
    private final List<String[]> requests = new ArrayList<>();
    private HttpServer server;
    /**
     * The status the handler answers with; a test sets it before tapping to make the server
     * refuse.
     */
    private int status = 200;

    @Before
    public void startServerAndPostAMessage() throws Exception {
        // The test stands for a debug build, whose quick reply may reach a loopback API.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Port 0 lets the system pick a free port, which saveContext reads back into the API base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(new String[] {exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("X-KH-Quick-Reply-Token"), body});
            }
            // A length of -1 sends headers with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // Posts the notification that every test taps; without it, posted() would be null.
        Robolectric.setupService(EvvoNoMessagingService.class)
                .onMessageReceived(EvvoNoMessagingServiceTest.message("conversation_id", "c1", "portal", "client"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void saveContext() {
        DeviceStandIns.install();
        // A plain-http loopback base is accepted only because setUp marks the app debuggable;
        // without that flag, such a base is refused.
        assertTrue(new BiometricVaultCoordinator(app).saveQuickReplyContext(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api/", "qr-token", "client"));
    }

    private Notification posted() {
        return shadowOf(manager).getNotification("conv:c1", 4100);
    }

    /** Fires the posted notification's action as the system would, with the typed reply if any. */
    private void tap(int action, String reply) throws Exception {
        NotificationCompat.Action tapped = NotificationCompat.getAction(posted(), action);
        Intent fillIn = new Intent();
        if (reply != null) {
            Bundle results = new Bundle();
            results.putCharSequence(QuickReplyReceiver.KEY_TEXT_REPLY, reply);
            // Puts the reply where RemoteInput result readers look for it, the same way the system
            // fills in a real reply.
            RemoteInput.addResultsToIntent(tapped.getRemoteInputs(), fillIn, results);
        }
        // The fill-in intent's extras merge into the action's intent before delivery, and idling
        // runs the resulting broadcast.
        tapped.getActionIntent().send(app, 0, fillIn);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // After ten seconds the loop stops and the final assert fails the test; each pass idles
        // the main looper so follow-up work posted there also runs.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void awaitFallback(String message) throws InterruptedException {
        // The fallback notice reuses conv:c1 and id 4100, so its text is read from the same slot
        // the original occupied.
        await(() -> posted() != null && message.equals(posted().extras.getString(Notification.EXTRA_TEXT)));
    }

    @Test
    public void replyIsPostedWithTheTokenAndDismissesTheNotification() throws Exception {
        saveContext();
        // The reply is trimmed to "On my way" before sending, and success cancels the
        // notification.
        tap(0, "  On my way ");
        await(() -> posted() == null);
        // The API base ends in /api/, and the request path appends notifications/quick-reply to it
        // without a doubled slash.
        assertEquals("/api/notifications/quick-reply", requests.get(0)[0]);
        assertEquals("qr-token", requests.get(0)[1]);
        JSONObject sent = new JSONObject(requests.get(0)[2]);
        assertEquals("c1", sent.getString("conversation_id"));
        assertEquals("reply", sent.getString("action"));
        assertEquals("On my way", sent.getString("body"));
    }

    @Test
    public void refusedMarkReadShowsTheFallbackNotice() throws Exception {
        saveContext();
        // A 500 answer makes the receiver show the generic fallback instead of dismissing the
        // notification.
        status = 500;
        tap(1, null);
        awaitFallback("Action could not be completed — tap to open Willow Court.");
        assertEquals("mark_read", new JSONObject(requests.get(0)[2]).getString("action"));
    }

    @Test
    public void withoutAStoredContextTheFallbackAsksToSignIn() throws Exception {
        // Without a stored context, no request is sent and the fallback asks the user to sign in.
        tap(1, null);
        awaitFallback("Open Willow Court to sign in and reply.");
        assertTrue(requests.isEmpty());
    }

    @Test
    public void anEmptyReplyOnlyDismisses() throws Exception {
        // A blank reply dismisses within the broadcast itself and sends nothing, so no polling is
        // needed.
        tap(0, "   ");
        assertNull(posted());
        assertTrue(requests.isEmpty());
    }
}
