/*
 * Extends NotificationCompat.Builder with plain fields the notification code fills in; a() then
 * copies them into the builder's setters and builds. The Notification u only stores the small icon
 * and the flag bits, and a() reads only its icon and its ongoing and auto-cancel bits.
 */
package N0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The project's short name for NotificationCompat.Builder: the fields the notification code sets
 * are handed to the real builder's setters when a() builds.
 */
public final class j_2 extends NotificationCompat.Builder {
    /** Content title. */
    public CharSequence e;
    /** Content text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Number (badge count). */
    public int i;
    /** Priority. */
    public int j;
    /** Category. */
    public String n;
    /** Carries the small icon and the flags set through c. */
    public final Notification u = new Notification();
    /** The real builder's action list. */
    public final ArrayList<NotificationCompat.Action> b = mActions;

    public j_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        // Uses the builder's own length limit, so text passed through b is cut the same way the
        // builder cuts its fields.
        return limitCharSequenceLength(text);
    }

    /**
     * Sets or clears the given bits in u.flags and leaves the other bits alone. For example,
     * c(FLAG_AUTO_CANCEL, true) followed by c(FLAG_AUTO_CANCEL, false) leaves that bit cleared.
     */
    public final void c(int flag, boolean value) {
        if (value) {
            u.flags |= flag;
        } else {
            u.flags &= ~flag;
        }
    }

    public final void d(h_2 style) {
        // bigText stores b as the style's text and returns the style, which setStyle then attaches
        // to this builder.
        setStyle(style.bigText(style.b));
    }

    public final Notification a() {
        setContentTitle(e);
        setContentText(f);
        setContentIntent(g);
        setNumber(i);
        setPriority(j);
        setCategory(n);
        setSmallIcon(u.icon);
        // Only the ongoing and auto-cancel bits of u reach the builder here; any other bit set
        // through c is not passed on.
        setOngoing((u.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setAutoCancel((u.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Every call reapplies all the fields, so field changes made after one a() show up in the
        // next.
        return build();
    }
}
