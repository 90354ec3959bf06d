/*
 * Stand-in for Firebase App Check, which no registry serves: the members this app calls.
 */
package com.google.firebase.appcheck;

/**
 * A minted App Check token and the time it expires.
 */
public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
