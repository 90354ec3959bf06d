/*
 * Drives LiveCallForegroundService through its start and stop actions under Robolectric. It checks
 * the foreground notification, the audio mode switch, and that the exact focus request taken at
 * start is handed back on stop or destroy.
 */
package com.evvono.app.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class LiveCallForegroundServiceTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created service.
     */
    private final ServiceController<LiveCallForegroundService> controller = Robolectric.buildService(LiveCallForegroundService.class).create();
    private final LiveCallForegroundService service = controller.get();
    private final AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    private final ShadowAudioManager shadowAudio = shadowOf(audio);

    /**
     * Sends START_CALL with the room label under start id 1, then returns the focus request the
     * service registered.
     */
    private AudioFocusRequest start(String roomLabel) {
        Intent intent = new Intent("com.evvono.app.action.START_CALL").putExtra("extra_room_label", roomLabel);
        controller.withIntent(intent).startCommand(0, 1);
        return shadowAudio.getLastAudioFocusRequest().audioFocusRequest;
    }

    @Test
    public void startCallGoesForegroundInCallModeAndStopGivesFocusBack() {
        AudioFocusRequest request = start("Room 4");
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification uses the live-call channel that the application registers at start-up,
        // and it is marked as ongoing.
        assertEquals(40401, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Active call in Room 4", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("kahn_haus_live_calls", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // During the call, audio runs in communication mode, and the focus request carries a
        // listener.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertNotNull(request.getOnAudioFocusChangeListener());

        // STOP_CALL under start id 2 hands back the same request object, restores normal mode and
        // stops the service.
        controller.withIntent(new Intent("com.evvono.app.action.STOP_CALL")).startCommand(0, 2);
        assertSame(request, shadowAudio.getLastAbandonedAudioFocusRequest());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void destroyGivesFocusBackAndTheDefaultRoomIsNamed() {
        // A null room label falls back to a default room name in the notification text.
        AudioFocusRequest request = start(null);
        assertEquals("Active call in Private Consultation",
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        // Destroying the service without STOP_CALL still gives focus back and restores normal
        // mode.
        controller.destroy();
        assertSame(request, shadowAudio.getLastAbandonedAudioFocusRequest());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
