package com.evvono.app.security;

/**
  Runs a window flag change of PrivacyWindowGuard: kind 0 clears FLAG_SECURE, any other kind sets it.
 */
public final class WindowFlagRunnable implements Runnable {

    /**
     * Only 0 disables. 1 and every other value enable, so an unknown kind leaves the window
     * secured.
     */
    public final int kind;

    public final PrivacyWindowGuard guard;

    public WindowFlagRunnable(PrivacyWindowGuard guard, int kind) {
        this.kind = kind;
        this.guard = guard;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> PrivacyWindowGuard.runDisableHardwareFlagSecure(guard);
            default -> PrivacyWindowGuard.runEnableHardwareFlagSecure(guard);
        }
    }

}
