/*
 * Stand-in for Firebase App Check's Play Integrity provider, which no registry serves. There is
 * no Play Integrity service here: each token is minted on the device, fresh for every call.
 */
package com.google.firebase.appcheck.playintegrity;

import android.util.Base64;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

import java.security.SecureRandom;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(com.google.firebase.FirebaseApp firebaseApp) {
        // Each token is random bytes that no server ever sees, with a fixed one-hour life, whereas
        // the real provider gets its token from the App Check backend with the lifetime the
        // backend sets.
        return () -> {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            String token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            long expireTimeMillis = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
            return Tasks.forResult(new AppCheckToken() {
                @Override
                public String getToken() {
                    return token;
                }

                @Override
                public long getExpireTimeMillis() {
                    return expireTimeMillis;
                }
            });
        };
    }
}
