/*
 * Initializes Firebase, installs the Play Integrity App Check provider, and registers the two
 * high-importance notification channels the app posts to, once per process start.
 */
package com.evvono.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class EvvoNoApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // If initializeApp returns null, the App Check setup is skipped, but the notification
        // channels below are still registered.
        FirebaseApp container = FirebaseApp.initializeApp(this);
        if (container != null) {
            // The factory is installed once at startup, so Firebase services that ask for App
            // Check tokens get them from Play Integrity.
            FirebaseAppCheck component = FirebaseAppCheck.getInstance();
            Intrinsics.checkNotNullExpressionValue(component, "getInstance(...)");
            component.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
        }
        // When no NotificationManager is returned, neither channel is registered and startup
        // continues without them.
        NotificationManager systemService = getSystemService(NotificationManager.class);
        if (systemService != null) {
            // This id is the same channel that LiveCallForegroundService posts its call
            // notification to.
            NotificationChannel channel = new NotificationChannel("kahn_haus_live_calls", getString(R.string.live_calls_channel_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.live_calls_channel_description));
            channel.setShowBadge(true);
            NotificationChannel alertChannel = new NotificationChannel("kahn_haus_priority_alerts", getString(R.string.priority_alerts_channel_name), NotificationManager.IMPORTANCE_HIGH);
            alertChannel.setDescription(getString(R.string.priority_alerts_channel_description));
            alertChannel.setShowBadge(true);
            // Re-creating a channel whose id already exists on each launch can update its name and
            // description but does not reset importance the user has changed.
            systemService.createNotificationChannel(channel);
            systemService.createNotificationChannel(alertChannel);
        }
    }
}
