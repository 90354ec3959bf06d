/*
 * Drives EvvoNoMessagingService.onMessageReceived with RemoteMessages built from flat key/value
 * bundles and reads back what NotificationManager holds. A conversation message posts under tag
 * "conv:<id>" and id 4100, so a later message for the same conversation replaces the earlier one
 * instead of stacking. A message with no conversation posts untagged. A badge_sync message cancels
 * notifications instead of posting, and onNewToken must store the push token so that it reads back
 * only through BiometricVaultCoordinator.
 */
package com.evvono.app.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.evvono.app.host.DeviceStandIns;
import com.evvono.app.model.TrustedPortalOrigin;
import com.evvono.app.security.BiometricVaultCoordinator;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvvoNoMessagingServiceTest {
    private final EvvoNoMessagingService service = Robolectric.setupService(EvvoNoMessagingService.class);
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    /**
     * Arguments must come as key, value pairs; RemoteMessage reads keys prefixed gcm.n. as its
     * notification part and treats the rest as data.
     */
    static RemoteMessage message(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * Sorting with nulls first puts an untagged notification at index 0, so tests can compare
     * against fixed arrays.
     */
    private String[] tags() {
        return Arrays.stream(manager.getActiveNotifications()).map(StatusBarNotification::getTag)
                .sorted(Comparator.nullsFirst(Comparator.naturalOrder())).toArray(String[]::new);
    }

    @Test
    public void conversationMessagePostsOneTaggedNotificationThatTheNextReplaces() {
        // The notification title and body win over the data "title", the conversation id is
        // trimmed to c1, and "+3" parses to a count of 3.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "Deal room", "gcm.n.body", "New term sheet",
                "title", "unused", "conversation_id", " c1 ", "portal", "client", "badge_count", "+3"));
        Notification first = shadowOf(manager).getNotification("conv:c1", 4100);
        assertEquals("Deal room", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New term sheet", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, first.number);
        // The tap target must be the same deep link TrustedPortalOrigin builds for portal client
        // and conversation c1.
        assertEquals(TrustedPortalOrigin.INSTANCE.buildMessageDeepLink("client", "c1", null),
                shadowOf(first.contentIntent).getSavedIntent().getDataString());
        assertEquals("Reply", first.actions[0].title);
        RemoteInput input = NotificationCompat.getAction(first, 0).getRemoteInputs()[0];
        assertEquals(QuickReplyReceiver.KEY_TEXT_REPLY, input.getResultKey());
        assertEquals("Reply", input.getLabel());
        assertEquals("Mark as Read", first.actions[1].title);

        // "cid" works as another key for the conversation. With no body, the text falls back to a
        // fixed notice, and with no badge the number is 0; one active notification proves the
        // first was replaced.
        service.onMessageReceived(message("cid", "c1", "title", "Data title"));
        Notification second = shadowOf(manager).getNotification("conv:c1", 4100);
        assertEquals(1, manager.getActiveNotifications().length);
        assertEquals("Data title", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Confidential message received.", second.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(0, second.number);
    }

    @Test
    public void withoutConversationAnUntrustedLinkIsDroppedAndNothingIsTagged() {
        // With no conversation id, the post is untagged, has the default title and no actions, and
        // the untrusted url is dropped, so the content intent carries no data.
        service.onMessageReceived(message("url", "https://evil.example/x"));
        StatusBarNotification posted = manager.getActiveNotifications()[0];
        assertNull(posted.getTag());
        assertEquals("Atlas Partners Priority Alert", posted.getNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, posted.getNotification().actions == null ? 0 : posted.getNotification().actions.length);
        assertNull(shadowOf(posted.getNotification().contentIntent).getSavedIntent().getData());
    }

    @Test
    public void badgeSyncClearsTheConversationAndWithNoBadgeLeftEveryConversation() {
        service.onMessageReceived(message("conversation_id", "a"));
        service.onMessageReceived(message("conversation_id", "b"));
        service.onMessageReceived(message("conversation_id", "c"));
        // An untagged notification the service never posted must survive both syncs, which shows
        // that only conv: tags are cancelled.
        manager.notify(7, new Notification());
        // The type is trimmed, and with a conversation id given, only that conversation's
        // notification goes.
        service.onMessageReceived(message("type", " badge_sync ", "conversation_id", "a"));
        assertArrayEquals(new String[] {null, "conv:b", "conv:c"}, tags());
        // A badge of -2, with no conversation id, clears every conversation notification at once.
        service.onMessageReceived(message("type", "badge_sync", "badge", "-2"));
        assertArrayEquals(new String[] {null}, tags());
    }

    @Test
    public void badgeParseTakesSignedIntsAndRefusesOverflowSpacesAndLetters() {
        // "+3" and the int maximum parse, while "2147483648" overflows and gives 0, as do a
        // leading space and letters. Each post replaces conv:p, so the number read is always the
        // latest.
        String[] badges = {"+3", "2147483647", "2147483648", " 3", "x"};
        int[] expected = {3, Integer.MAX_VALUE, 0, 0, 0};
        for (int i = 0; i < badges.length; i++) {
            service.onMessageReceived(message("conversation_id", "p", "badge_count", badges[i]));
            assertEquals(badges[i], expected[i], shadowOf(manager).getNotification("conv:p", 4100).number);
        }
    }

    @Test
    public void newTokenIsStoredEncryptedAndABlankOneIsNot() {
        DeviceStandIns.install();
        service.onNewToken("fcm-token-1");
        // A blank token is ignored and leaves the earlier one in place.
        service.onNewToken("  ");
        assertEquals("fcm-token-1", new BiometricVaultCoordinator(service).getFcmToken());
        // Searching the raw preference dump shows the token is not stored there as plain text,
        // although the coordinator reads it back.
        String stored = service.getSharedPreferences("kahn_haus_device_push_prefs", 0).getAll().toString();
        assertEquals(-1, stored.indexOf("fcm-token-1"));
    }
}
