package com.evvono.app.webshell;

import R2.k_2;

/**
 Single-argument bridge callback whose target is selected by kind.
 */
public final class BridgeUnaryFunction implements e3.c_2 {

    public final EvvoNoNativeBridge bridge;
    public final String text;
    public final int kind;

    public BridgeUnaryFunction(EvvoNoNativeBridge bridge, String text, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public Object f(Object p0) {
        // The expected type of p0 depends on kind: String for 0 and 3, k_2 for 1, 2, 4 and 5,
        // AppCheckToken for any other value. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: return EvvoNoNativeBridge.runPushRegistrationResult(this.bridge, this.text, (String)p0);
            case 1: return EvvoNoNativeBridge.runSealSessionTokenResult(this.bridge, this.text, (k_2)p0);
            case 2: return EvvoNoNativeBridge.runPromiseUnlockVault(this.bridge, this.text, (k_2)p0);
            case 3: return EvvoNoNativeBridge.runPromiseGetPushRegistration(this.bridge, this.text, (String)p0);
            case 4: return EvvoNoNativeBridge.runBiometricUnlockResult(this.bridge, this.text, (k_2)p0);
            case 5: return EvvoNoNativeBridge.runPromiseSealVault(this.bridge, this.text, (k_2)p0);
            default: return EvvoNoNativeBridge.runPlayIntegritySuccess(this.bridge, this.text, (com.google.firebase.appcheck.AppCheckToken)p0);
        }
    }
}
