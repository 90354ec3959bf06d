/*
 * Stand-in for Firebase App Check, which no registry serves: the members this app calls.
 */
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

/**
 * Makes the provider that mints tokens for one Firebase app.
 */
public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
