/*
 * Checks that starting the application registers the live-call and priority-alert notification
 * channels. Robolectric creates the application before the test, so the test only reads the
 * channels back from NotificationManager. Names and descriptions are compared with the string
 * resources, so the check follows whatever text those hold.
 */
package com.evvono.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvvoNoApplicationTest {
    @Test
    public void startCreatesTheLiveCallAndPriorityAlertChannels() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // getNotificationChannel returns null for an id it doesn't know, so a missing channel
        // fails on the next line with a NullPointerException rather than an assertion message.
        NotificationChannel calls = manager.getNotificationChannel("kahn_haus_live_calls");
        assertEquals(app.getString(R.string.live_calls_channel_name), calls.getName().toString());
        assertEquals(app.getString(R.string.live_calls_channel_description), calls.getDescription());
        // Only the call channel's importance is pinned to IMPORTANCE_HIGH.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, calls.getImportance());
        // The channel ids are spelled out here just as the call service test expects on its
        // notification.
        NotificationChannel alerts = manager.getNotificationChannel("kahn_haus_priority_alerts");
        assertEquals(app.getString(R.string.priority_alerts_channel_name), alerts.getName().toString());
        assertEquals(app.getString(R.string.priority_alerts_channel_description), alerts.getDescription());
    }
}
