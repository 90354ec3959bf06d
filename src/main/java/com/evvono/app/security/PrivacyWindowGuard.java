/*
 * Keeps the activity window flagged FLAG_SECURE and publishes a state flow saying whether a
 * privacy overlay should show. The constructor starts the flow at false and queues the flag;
 * enable and disable post a WindowFlagRunnable with kind 1 or 0, which calls back into the static
 * run methods. onAppPaused and onAppResumed set the flow to true and false.
 */
package com.evvono.app.security;

import android.app.Activity;
import android.view.WindowManager;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Sets FLAG_SECURE and maps activity lifecycle to a privacy overlay state.
 */
public final class PrivacyWindowGuard {
    private final Activity activity;

    private final MutableStateFlow<Boolean> _isPrivacyOverlayActive;
    private final StateFlow<Boolean> isPrivacyOverlayActive;

    public PrivacyWindowGuard(Activity activity) {
        this.activity = activity;

        this._isPrivacyOverlayActive = StateFlowKt.MutableStateFlow(false);
        // Callers get this read-only view, so only the pause and resume methods can change the
        // value.
        this.isPrivacyOverlayActive = FlowKt.asStateFlow(this._isPrivacyOverlayActive);

        enableHardwareFlagSecure();
    }

    public static void runDisableHardwareFlagSecure(PrivacyWindowGuard guard) {
        guard.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void runEnableHardwareFlagSecure(PrivacyWindowGuard guard) {
        guard.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void enableHardwareFlagSecure() {
        // runOnUiThread runs the change at once on the UI thread and posts it otherwise, so window
        // flags are only touched there.
        activity.runOnUiThread(new WindowFlagRunnable(this, 1));
    }

    public void disableHardwareFlagSecure() {
        activity.runOnUiThread(new WindowFlagRunnable(this, 0));
    }

    public final StateFlow<Boolean> isPrivacyOverlayActive() {
        return this.isPrivacyOverlayActive;
    }

    public void onAppPaused() {
        _isPrivacyOverlayActive.setValue(true);
    }

    public void onAppResumed() {
        _isPrivacyOverlayActive.setValue(false);
    }
}
