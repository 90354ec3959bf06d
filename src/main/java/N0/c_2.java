/*
 * Collects an action's icon, title, intent, remote inputs and generated-replies flag, then a()
 * builds a NotificationCompat.Action from them in one step. Fields f and d may be changed until
 * a() is called. Each a() call creates a new real builder, so it can be called more than once with
 * the current field values.
 */
package N0;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;

/**
 * The project's short name for NotificationCompat.Action.Builder: a() hands the icon, title,
 * intent, remote inputs and generated-replies flag to the real builder.
 */
public final class c_2 {
    private final int icon;
    private final CharSequence title;
    private final PendingIntent intent;
    /** Remote inputs, null until one is added. */
    public ArrayList<RemoteInput> f;
    /** Allow generated replies (the real builder's default is true). */
    public boolean d = true;

    public c_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    public final NotificationCompat.Action a() {
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, title, intent);
        // A null list means no remote inputs. Inputs are added in list order, duplicates included.
        if (f != null) {
            for (RemoteInput remoteInput : f) {
                builder.addRemoteInput(remoteInput);
            }
        }
        // Always called, so d's default of true is applied even when d was never changed.
        builder.setAllowGeneratedReplies(d);
        return builder.build();
    }
}
