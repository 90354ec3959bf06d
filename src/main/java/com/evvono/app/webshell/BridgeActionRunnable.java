/*
 * Holds a bridge, one string and a kind code so a bridge call can be handed to code that takes a
 * Runnable; run passes the bridge and string to one of six static helpers.
 */
package com.evvono.app.webshell;

/**
 Runs the EvvoNoNativeBridge action selected by kind with one string argument.
 */
public final class BridgeActionRunnable implements Runnable {

    public final EvvoNoNativeBridge bridge;
    public final String text;
    public final int kind;

    public BridgeActionRunnable(EvvoNoNativeBridge bridge, String text, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public void run() {
        // Kinds 0 to 4 each have their own helper; every other value, negatives included, runs the
        // biometric unlock helper.
        switch (this.kind) {
            case 0: EvvoNoNativeBridge.runRequestNativePushPermission(this.bridge, this.text); return;
            case 1: EvvoNoNativeBridge.runTriggerHaptic(this.bridge, this.text); return;
            case 2: EvvoNoNativeBridge.runGetNativePushRegistration(this.bridge, this.text); return;
            case 3: EvvoNoNativeBridge.runMintPlayIntegrityToken(this.bridge, this.text); return;
            case 4: EvvoNoNativeBridge.runClearSessionToken(this.bridge, this.text); return;
            default: { EvvoNoNativeBridge.runRequestBiometricUnlock(this.bridge, this.text); return; }
        }
    }
}
