/*
 * Wraps a bridge and a string as a two-argument callback; e forwards them with its boolean and
 * string arguments to one of two static helpers and returns that helper's result.
 */
package com.evvono.app.webshell;

import e3.e_2;

/**
 Two-argument bridge callback (boolean, string) whose target is selected by kind.
 */
public final class BridgeBinaryFunction implements e_2 {

    public final EvvoNoNativeBridge bridge;
    public final String text;
    public final int kind;

    public BridgeBinaryFunction(EvvoNoNativeBridge bridge, String text, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public Object e(Object p0, Object p1) {
        // A null p0 fails when unboxed to boolean.
        switch (this.kind) {
            case 0: return EvvoNoNativeBridge.runPromisePushPermission(this.bridge, this.text, (boolean)p0, (String)p1);
            default: return EvvoNoNativeBridge.runPushPermissionGranted(this.bridge, this.text, (boolean)p0, (String)p1);
        }
    }
}
