package N0;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * NotificationManagerCompat for a context (a).
 */
public final class m_2 {
    public final NotificationManagerCompat a;

    public m_2(Context context) {
        this.a = NotificationManagerCompat.from(context);
    }
}
