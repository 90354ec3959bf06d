package N0;

import androidx.core.app.NotificationCompat;

/**
 * The project's short name for NotificationCompat.BigTextStyle; j_2.d hands b to bigText.
 */
public final class h_2 extends NotificationCompat.BigTextStyle {
    /** Big text. */
    public CharSequence b;
}
