/*
 * Turns incoming push messages into Android notifications. onMessageReceived normalises the data
 * payload's type, conversation id and badge count, then either hands a badge_sync message to
 * handleBadgeSync or resolves title, body and a checked deep link and calls showPushNotification.
 * Conversation notifications share the tag conv:<id> and the id MESSAGE_NOTIFICATION_ID, so a new
 * push replaces the old one, handleBadgeSync can cancel it, and its Reply and Mark as Read
 * broadcasts to QuickReplyReceiver carry that tag and id. onNewToken stores each non-blank
 * registration token through BiometricVaultCoordinator.
 */
package com.evvono.app.push;

import N0.c_2;
import N0.h_2;
import N0.j_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evvono.app.MainActivity;
import com.evvono.app.model.QuickReplyContext;
import com.evvono.app.model.TrustedPortalOrigin;
import com.evvono.app.security.BiometricVaultCoordinator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Map;

public final class EvvoNoMessagingService extends FirebaseMessagingService {
    /**
     * Posted notifications name the channel by this id, so it must stay equal to the id of the
     * channel created in createNotificationChannelIfNeeded.
     */
    public static final String CHANNEL_ID = "kahn_haus_priority_alerts";
    public static final Companion Companion = new Companion(null);
    /**
     * Every conversation notification uses this id together with the tag conv:<conversation id>,
     * and both values go into the reply and mark-read intents so the same pair identifies the
     * notification later.
     */
    public static final int MESSAGE_NOTIFICATION_ID = 4100;
    public static final int $stable = 0;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Runs before every post; registering a channel whose id already exists changes only its name
     * and description, so repeated calls keep the user's settings for the channel.
     */
    private final void createNotificationChannelIfNeeded() {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Atlas Partners Priority Alerts", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("Secure priority notifications for portfolio, mandate, and deal room updates");
        notificationChannel.setShowBadge(true);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Clears notifications for one conversation and, when the badge count is zero or below, for
     * all conversations. An empty conversationId, which onMessageReceived passes when the payload
     * has none, skips the per-conversation step.
     */
    private final void handleBadgeSync(String conversationId, Integer badgeCount) {
        StatusBarNotification[] activeNotifications;
        Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        if (notificationManager == null) {
            return;
        }
        if (conversationId.length() > 0) {
            String tagForConversation = "conv:".concat(conversationId);
            // Cancels the tag under id 0 as well as under MESSAGE_NOTIFICATION_ID, the id
            // showPushNotification posts with.
            notificationManager.cancel(tagForConversation, 0);
            notificationManager.cancel(tagForConversation, MESSAGE_NOTIFICATION_ID);
            // The scan of active notifications then cancels any remaining one carrying this tag,
            // whatever its id.
            StatusBarNotification[] conversationNotifications = notificationManager.getActiveNotifications();
            if (conversationNotifications != null) {
                ArrayList<StatusBarNotification> matching = new ArrayList<>();
                for (StatusBarNotification notification : conversationNotifications) {
                    if (Intrinsics.areEqual(notification.getTag(), tagForConversation)) {
                        matching.add(notification);
                    }
                }
                for (StatusBarNotification notification : matching) {
                    notificationManager.cancel(notification.getTag(), notification.getId());
                }
            }
        }
        // A zero badge clears every conversation notification.
        if (badgeCount != null && badgeCount.intValue() <= 0 && (activeNotifications = notificationManager.getActiveNotifications()) != null) {
            ArrayList<StatusBarNotification> remaining = new ArrayList<>();
            for (StatusBarNotification notification : activeNotifications) {
                String tag = notification.getTag();
                if (tag != null && tag.startsWith("conv:")) {
                    remaining.add(notification);
                }
            }
            for (StatusBarNotification notification : remaining) {
                notificationManager.cancel(notification.getTag(), notification.getId());
            }
        }
    }

    /**
     * A null deepLink leaves the intent without data, and a null conversationId posts an untagged
     * notification without reply actions; only a conversation id produces the tag shared with
     * handleBadgeSync.
     */
    private final void showPushNotification(String title, String body, String deepLink, String conversationId, Integer badgeCount) {
        createNotificationChannelIfNeeded();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // A running MainActivity receives the intent instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (deepLink != null && !StringsKt.isBlank(deepLink)) {
            intent.setData(Uri.parse(deepLink));
        }
        // One request code per conversation keeps their PendingIntents apart; with no
        // conversation, the clock gives a fresh code each time. With FLAG_UPDATE_CURRENT a later
        // push for the same conversation replaces the stored deep link.
        PendingIntent activity = PendingIntent.getActivity(this, (conversationId == null ? String.valueOf(System.currentTimeMillis()) : conversationId).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        j_2 builder = new j_2(this, CHANNEL_ID);
        builder.e = j_2.b(title);
        builder.f = j_2.b(body);
        h_2 bigTextStyle = new h_2();
        bigTextStyle.b = j_2.b(body);
        builder.d(bigTextStyle);
        builder.u.icon = android.R.drawable.ic_dialog_info;
        builder.c(16, true);
        builder.n = "msg";
        builder.j = 1;
        builder.g = activity;
        // A null or negative count is not handed to the builder; zero and positive counts are.
        if (badgeCount != null && badgeCount.intValue() >= 0) {
            builder.i = badgeCount;
        }
        Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        if (notificationManager == null) {
            return;
        }
        if (conversationId != null && !StringsKt.isBlank(conversationId)) {
            String tagForConversation = "conv:".concat(conversationId);
            Bundle bundle = new Bundle();
            // The text typed into the notification is attached to the reply broadcast under the
            // key QuickReplyReceiver.KEY_TEXT_REPLY.
            RemoteInput remoteInput = new RemoteInput.Builder(QuickReplyReceiver.KEY_TEXT_REPLY).setLabel("Reply").addExtras(bundle).build();
            Intent replyIntent = new Intent(this, QuickReplyReceiver.class);
            replyIntent.setAction("com.evvono.app.action.QUICK_REPLY");
            replyIntent.putExtra("conversation_id", conversationId);
            replyIntent.putExtra("notification_tag", tagForConversation);
            replyIntent.putExtra("notification_id", MESSAGE_NOTIFICATION_ID);
            // The reply intent must be mutable on Android 12+ so the entered text can be attached.
            int replyFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            // The reply: and mark_read: prefixes give the two broadcasts for one conversation
            // their own request codes, and FLAG_UPDATE_CURRENT refreshes the extras of an existing
            // PendingIntent when another push for that conversation arrives.
            int replyRequestCode = ("reply:" + conversationId).hashCode();
            Context context = this;
            PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context, replyRequestCode, replyIntent, replyFlags);
            c_2 replyActionBuilder = new c_2(android.R.drawable.ic_menu_send, "Reply", replyPendingIntent);
            if (replyActionBuilder.f == null) {
                replyActionBuilder.f = new ArrayList<>();
            }
            replyActionBuilder.f.add(remoteInput);
            replyActionBuilder.d = false;
            NotificationCompat.Action replyAction = replyActionBuilder.a();
            Intent markReadIntent = new Intent(this, QuickReplyReceiver.class);
            markReadIntent.setAction("com.evvono.app.action.MARK_READ");
            markReadIntent.putExtra("conversation_id", conversationId);
            markReadIntent.putExtra("notification_tag", tagForConversation);
            markReadIntent.putExtra("notification_id", MESSAGE_NOTIFICATION_ID);
            // Mark as Read carries no typed input, so its PendingIntent can stay immutable.
            PendingIntent markReadPendingIntent = PendingIntent.getBroadcast(context, ("mark_read:" + conversationId).hashCode(), markReadIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Action markReadAction = new c_2(android.R.drawable.ic_menu_view, "Mark as Read", markReadPendingIntent).a();
            builder.b.add(replyAction);
            builder.b.add(markReadAction);
            // Posting again with the same tag and id replaces the conversation's earlier
            // notification rather than stacking a new one.
            notificationManager.notify(tagForConversation, MESSAGE_NOTIFICATION_ID, builder.a());
            return;
        }
        // Untagged notifications take the current time, cast down to int, as their id, so each one
        // posts separately instead of replacing the last.
        notificationManager.notify((int) System.currentTimeMillis(), builder.a());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The string payload entries, without the reserved transport keys.
        Map<String, String> data = remoteMessage.getData();
        // A missing type becomes the empty string, so it matches no special type.
        String type = (String) data.get("type");
        if (type != null) {
            type = StringsKt.trim(type).toString();
        }
        if (type == null) {
            type = "";
        }
        // conversation_id is preferred over cid; the value is trimmed, and an empty result means
        // the message belongs to no conversation.
        String conversationId = (String) data.get("conversation_id");
        if (conversationId == null) {
            conversationId = (String) data.get("cid");
        }
        if (conversationId != null) {
            conversationId = StringsKt.trim(conversationId).toString();
        }
        if (conversationId == null) {
            conversationId = "";
        }
        // badge_count is preferred over badge.
        String badgeRaw = (String) data.get("badge_count");
        if (badgeRaw == null) {
            badgeRaw = (String) data.get("badge");
        }
        // Base-10 parse of the badge count; null when missing, malformed or out of int range.
        Integer badgeCount;
        parsed: {
            if (badgeRaw != null) {
                CharsKt.checkRadix(10);
                int length = badgeRaw.length();
                malformed: {
                    if (length != 0) {
                        char firstChar = badgeRaw.charAt(0);
                        // Digits are accumulated as a negative number against this limit, because
                        // the negative range reaches Integer.MIN_VALUE, which has no positive
                        // counterpart; a leading minus widens the limit to that value.
                        int limit = -Integer.MAX_VALUE;
                        int start;
                        boolean negative;
                        // Any first character below '0' must be a sign: a lone sign, or anything
                        // else such as a leading space, makes the input malformed, so " 5" gives
                        // null.
                        if (firstChar < '0') {
                            start = 1;
                            if (length == 1) {
                                break malformed;
                            }
                            if (firstChar != '+') {
                                if (firstChar != '-') {
                                    break malformed;
                                }
                                limit = Integer.MIN_VALUE;
                                negative = true;
                            } else {
                                negative = false;
                            }
                        } else {
                            negative = false;
                            start = 0;
                        }
                        // (-Integer.MAX_VALUE) / 36
                        int limitForMaxRadix = -59652323;
                        int limitBeforeMul = limitForMaxRadix;
                        int result = 0;
                        for (int index = start; index < length; index++) {
                            int digit = Character.digit((int) badgeRaw.charAt(index), 10);
                            if (digit < 0) {
                                break malformed;
                            }
                            // The first time result passes the coarse bound it is swapped for the
                            // exact limit / 10; passing that too means the next multiply
                            // overflows. For "2147483647", ten digits land exactly on -2147483647
                            // and give Integer.MAX_VALUE, while "2147483648" fails the check below
                            // and gives null.
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != limitForMaxRadix) {
                                    break malformed;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break malformed;
                                }
                            }
                            result *= 10;
                            // Rejects a digit that would push result past limit after the
                            // multiply.
                            if (result < limit + digit) {
                                break malformed;
                            }
                            result -= digit;
                        }
                        // result holds minus the magnitude, so it is negated back unless the input
                        // began with '-'.
                        badgeCount = negative ? result : -result;
                        break parsed;
                    }
                }
                badgeCount = null;
            } else {
                badgeCount = null;
            }
        }
        // badge_sync messages only clear notifications and never post one.
        if (Intrinsics.areEqual(type, "badge_sync")) {
            handleBadgeSync(conversationId, badgeCount);
            return;
        }
        // The notification payload from the message bundle, or null without one.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title;
        // Title and body each prefer the notification block, then the data entries title and body,
        // then fixed fallback text.
        if (notification == null || (title = notification.getTitle()) == null) {
            title = (String) data.get("title");
            if (title == null) {
                title = "Atlas Partners Priority Alert";
            }
        }
        RemoteMessage.Notification notification2 = remoteMessage.getNotification();
        String body;
        if (notification2 == null || (body = notification2.getBody()) == null) {
            body = (String) data.get("body");
            if (body == null) {
                body = "Confidential message received.";
            }
        }
        // url is preferred over deep_link.
        String linkCandidate = (String) data.get("url");
        if (linkCandidate == null) {
            linkCandidate = (String) data.get("deep_link");
        }
        // Without a portal entry, the portal id of the stored quick-reply context is used; it
        // stays null when none is stored.
        String portalId = (String) data.get("portal");
        if (portalId == null) {
            Context applicationContext = getApplicationContext();
            QuickReplyContext quickReplyContext = new BiometricVaultCoordinator(applicationContext).loadQuickReplyContext();
            portalId = quickReplyContext != null ? quickReplyContext.getPortalId() : null;
        }
        // With a conversation, the link is rebuilt by buildMessageDeepLink from portal,
        // conversation and candidate; without one, the candidate is kept only when isTrustedUrl
        // accepts it, otherwise the notification opens MainActivity with no data.
        if (conversationId.length() > 0) {
            linkCandidate = TrustedPortalOrigin.INSTANCE.buildMessageDeepLink(portalId, conversationId, linkCandidate);
        } else if (linkCandidate == null || !TrustedPortalOrigin.INSTANCE.isTrustedUrl(linkCandidate)) {
            linkCandidate = null;
        }
        // An empty conversation id is passed as null, which selects the untagged path in
        // showPushNotification.
        showPushNotification(title, body, linkCandidate, conversationId.length() > 0 ? conversationId : null, badgeCount);
    }

    @Override
    public void onNewToken(String token) {
        // Blank tokens are not stored.
        if (!StringsKt.isBlank(token)) {
            Context applicationContext = getApplicationContext();
            new BiometricVaultCoordinator(applicationContext).saveFcmToken(token);
        }
    }
}
