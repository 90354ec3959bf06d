package com.evvono.app.security;

import android.app.Activity;
import android.view.WindowManager;

import r3.B_2;
import r3.D_2;
import r3.o_2;
import r3.p_2;
import r3.t_2;

/**
 * Sets FLAG_SECURE and maps activity lifecycle to a privacy overlay state.
 */
public final class PrivacyWindowGuard {
    /**
     * Set once in the constructor, so the guard always acts on the window of that one activity.
     */
    private final Activity activity;

    private final o_2 _isPrivacyOverlayActive;
    private final B_2 isPrivacyOverlayActive;

    public PrivacyWindowGuard(Activity activity) {
        this.activity = activity;

        // The overlay state starts false, so it only becomes true after the first onAppPaused.
        this._isPrivacyOverlayActive = t_2.a(false);
        this.isPrivacyOverlayActive = new p_2((D_2) this._isPrivacyOverlayActive);

        // FLAG_SECURE is requested at construction. It is queued through runOnUiThread, so off the
        // UI thread it applies later rather than immediately.
        enableHardwareFlagSecure();
    }

    public static void runDisableHardwareFlagSecure(PrivacyWindowGuard guard) {
        guard.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void runEnableHardwareFlagSecure(PrivacyWindowGuard guard) {
        guard.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void enableHardwareFlagSecure() {
        // Window flags must be changed on the UI thread. runOnUiThread runs the change at once
        // when already there, otherwise it posts it.
        activity.runOnUiThread(new WindowFlagRunnable(this, 1));
    }

    public void disableHardwareFlagSecure() {
        activity.runOnUiThread(new WindowFlagRunnable(this, 0));
    }

    /**
     * Callers only get this wrapped value. The writable holder is private and changes only in
     * onAppPaused and onAppResumed.
     */
    public final B_2 isPrivacyOverlayActive() {
        return this.isPrivacyOverlayActive;
    }

    public void onAppPaused() {
        ((D_2) _isPrivacyOverlayActive).g(null, true);
    }

    public void onAppResumed() {
        ((D_2) _isPrivacyOverlayActive).g(null, false);
    }
}
