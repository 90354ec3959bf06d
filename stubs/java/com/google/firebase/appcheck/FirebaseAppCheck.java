/*
 * Stand-in for Firebase App Check, which no registry serves: the members this app calls.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

/**
 * App Check for one Firebase app: the installed provider mints the tokens, and a token is reused
 * until it expires unless a refresh is forced.
 */
public class FirebaseAppCheck {
    private static final Map<String, FirebaseAppCheck> INSTANCES = new HashMap<>();

    private final FirebaseApp firebaseApp;
    private AppCheckProvider provider;
    private AppCheckToken cachedToken;

    private FirebaseAppCheck(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    /** Throws IllegalStateException, as Firebase does, while no default app is initialized. */
    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAppCheck getInstance(FirebaseApp firebaseApp) {
        return INSTANCES.computeIfAbsent(firebaseApp.getName(), name -> new FirebaseAppCheck(firebaseApp));
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create(firebaseApp);
        cachedToken = null;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (provider == null) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        if (!forceRefresh && cachedToken != null && cachedToken.getExpireTimeMillis() > System.currentTimeMillis()) {
            return Tasks.forResult(cachedToken);
        }
        return provider.getToken().onSuccessTask(token -> {
            synchronized (this) {
                cachedToken = token;
            }
            return Tasks.forResult(token);
        });
    }
}
