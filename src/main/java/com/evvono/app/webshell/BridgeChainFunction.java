package com.evvono.app.webshell;

import e3.e_2;

import androidx.fragment.app.FragmentActivity;

/**
 Single-argument function that forwards to a EvvoNoNativeBridge helper selected by kind.
 */
public final class BridgeChainFunction implements e3.c_2 {

    public final Object target;
    public final int kind;

    public BridgeChainFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object f(Object p0) {
        // kind 0 needs an e_2 target and a String argument. Any other kind needs a FragmentActivity
        // target and a function argument.
        return switch (this.kind) {
            case 0 -> EvvoNoNativeBridge.runPushTokenCallback((e_2) this.target, (String) p0);
            default -> EvvoNoNativeBridge.runWithState((FragmentActivity) this.target, (e3.c_2) p0);
        };
    }
}
