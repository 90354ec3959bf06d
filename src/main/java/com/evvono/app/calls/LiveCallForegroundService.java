/*
 * Runs a live call as a foreground service, driven only by START_CALL and STOP_CALL intents. On
 * START it posts a call notification that reopens MainActivity and goes foreground with the types
 * the API level allows. It then puts audio into communication mode and requests voice focus. The
 * audioManager and audioFocusRequest fields are shared by start, stop and onDestroy, so each
 * cleanup path abandons the stored request and restores normal mode. Binding is not offered, and
 * any other action is ignored.
 */
package com.evvono.app.calls;

import N0.j_2;

import foreground.ForegroundServiceCompat;
import foreground.AudioFocusChangeListenerImpl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import com.evvono.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCallForegroundService extends Service {
    /**
     * The field is null when the AUDIO_SERVICE lookup does not yield an AudioManager, and every
     * audio step below is then skipped.
     */
    public AudioManager audioManager;
    /**
     * Holds the latest focus request; it stays null until a START_CALL runs with an audio manager
     * present.
     */
    public AudioFocusRequest audioFocusRequest;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is controlled only through start intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Object systemService = getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        // This id matches the channel the application registers at launch, so both post to the
        // same channel.
        NotificationChannel channel = new NotificationChannel("kahn_haus_live_calls", "Larkmont Live Calls", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Foreground status for active Larkmont voice and video consultations");
        channel.setShowBadge(true);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public final void onDestroy() {
        // The same cleanup as STOP_CALL runs here, so a service destroyed without a stop action
        // still gives up focus and leaves communication mode.
        AudioManager manager = this.audioManager;
        if (manager != null) {
            AudioFocusRequest request = this.audioFocusRequest;
            if (request != null) {
                manager.abandonAudioFocusRequest(request);
            }
            manager.setMode(AudioManager.MODE_NORMAL);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // A null intent or a missing action does nothing and falls through to the return.
        if (action != null) {
            // string switch on the action
            int hashCode = action.hashCode();
            boolean isApi30 = false;
            if (hashCode != 1986727536) {
                if (hashCode == 1080322982 && action.equals("com.evvono.app.action.STOP_CALL")) {
                    AudioManager manager = this.audioManager;
                    if (manager != null) {
                        AudioFocusRequest request = this.audioFocusRequest;
                        if (request != null) {
                            manager.abandonAudioFocusRequest(request);
                        }
                        manager.setMode(AudioManager.MODE_NORMAL);
                    }
                    // Removing the notification and calling stopSelf leads to onDestroy, which
                    // repeats the abandon and mode reset using the same fields.
                    stopForeground(Service.STOP_FOREGROUND_REMOVE);
                    stopSelf();
                }
            } else if (action.equals("com.evvono.app.action.START_CALL")) {
                // A missing room label falls back to a fixed name, so the text reads "Active call
                // in Private Consultation".
                String stringExtra = intent.getStringExtra("extra_room_label");
                if (stringExtra == null) {
                    stringExtra = "Private Consultation";
                }
                Intent launchIntent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity on top is reused and
                // gets the intent through onNewIntent instead of a new instance.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_IMMUTABLE is required for PendingIntents on API 31 and up, and
                // UPDATE_CURRENT replaces the extras of a matching intent already pending.
                PendingIntent activity = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                j_2 builder = new j_2(this, "kahn_haus_live_calls");
                builder.e = j_2.b("Larkmont Live Consultation");
                builder.f = j_2.b("Active call in ".concat(stringExtra));
                builder.u.icon = android.R.drawable.stat_notify_call_mute;
                builder.c(2, true);
                builder.n = "call";
                builder.j = 1;
                builder.g = activity;
                Notification notification = builder.a();
                Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                // On API 33, both checks pass and the type is media playback plus microphone. On
                // API 29, only the outer check passes and only microphone is used. On API 28,
                // neither check passes and the plain startForeground is called.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    if (sdkInt >= Build.VERSION_CODES.R) {
                        isApi30 = true;
                    }
                    // On API 30 and up the types are media playback and microphone; on API 29
                    // only microphone is passed.
                    ForegroundServiceCompat.start(this, notification,
                            (isApi30 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0) | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    // Below API 29 the service goes foreground with the fixed id and no types.
                    startForeground(ForegroundServiceCompat.NOTIFICATION_ID, notification);
                }
                AudioManager callAudioManager = this.audioManager;
                if (callAudioManager != null) {
                    // Communication mode with the speaker off sends call audio to the earpiece by
                    // default.
                    callAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    callAudioManager.setSpeakerphoneOn(false);
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build();
                    // The request is kept in a field so STOP_CALL and onDestroy can abandon it; a
                    // second START abandons the earlier request before replacing it.
                    if (this.audioFocusRequest != null) {
                        callAudioManager.abandonAudioFocusRequest(this.audioFocusRequest);
                    }
                    // With delayed gain accepted, the request can be granted later instead of
                    // failing, and the grant reaches the listener passed here.
                    this.audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(attributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(new AudioFocusChangeListenerImpl())
                            .build();
                    callAudioManager.requestAudioFocus(this.audioFocusRequest);
                }
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it until a
        // new start command arrives.
        return Service.START_NOT_STICKY;
    }
}
