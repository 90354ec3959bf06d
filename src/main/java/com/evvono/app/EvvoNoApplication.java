package com.evvono.app;

import H2.a_2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import f3.h_2;

import i2.g_2;

import m2.d_2;

import q2.c_2;

public final class EvvoNoApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // If g_2.f returns null, the component setup is skipped, but the notification channels
        // below are still registered.
        g_2 container = g_2.f(this);
        if (container != null) {
            d_2 component = (d_2) container.b(d_2.class);
            h_2.d(component, "getInstance(...)");
            component.a.a();
            a_2 lock = (a_2) component.a.g.get();
            synchronized (lock) {
                // only waits until no other thread holds the lock
            }
            // This lookup runs only after the empty synchronized block above has taken and
            // released the lock once.
            component.l = (c_2) component.a.b(c_2.class);
            component.f.getClass();
        }
        NotificationManager systemService = getSystemService(NotificationManager.class);
        if (systemService != null) {
            // The service registers the same "kahn_haus_live_calls" id with fixed text, so
            // whichever call runs last sets the visible name and description.
            NotificationChannel channel = new NotificationChannel("kahn_haus_live_calls", getString(2131689507), 4);
            channel.setDescription(getString(2131689506));
            channel.setShowBadge(true);
            NotificationChannel alertChannel = new NotificationChannel("kahn_haus_priority_alerts", getString(2131689612), 4);
            alertChannel.setDescription(getString(2131689611));
            alertChannel.setShowBadge(true);
            systemService.createNotificationChannel(channel);
            systemService.createNotificationChannel(alertChannel);
        }
    }
}
