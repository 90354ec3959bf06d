/*
 * Starts a service in the foreground under one fixed notification id, with the notification and
 * service-type bitmask the caller supplies.
 */
package foreground;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

/**
 * Puts a service in the foreground with its notification and service types, through
 * androidx.core's ServiceCompat.
 */
public final class ForegroundServiceCompat {
    /** The live-call service's notification id, also used below API 29. */
    public static final int NOTIFICATION_ID = 40401;

    private ForegroundServiceCompat() {
    }

    public static void start(Service service, Notification notification, int foregroundServiceTypes) {
        // Below API 29 ServiceCompat leaves the types out. Calling again with the same id replaces
        // the shown notification.
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, foregroundServiceTypes);
    }
}
