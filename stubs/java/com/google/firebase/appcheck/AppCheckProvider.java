/*
 * Stand-in for Firebase App Check, which no registry serves: the members this app calls.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

/**
 * Mints App Check tokens by attesting the device.
 */
public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
