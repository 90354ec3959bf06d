/*
 * Holds a bridge, three strings and a kind code so a three-argument bridge call can run as a
 * Runnable; run passes the strings in the same order to one of three static helpers.
 */
package com.evvono.app.webshell;

/**
 Runs the EvvoNoNativeBridge action selected by kind with three string arguments.
 */
public final class BridgeTripleActionRunnable implements Runnable {

    public final EvvoNoNativeBridge bridge;
    public final String first;
    public final String second;
    public final String third;
    public final int kind;

    public BridgeTripleActionRunnable(EvvoNoNativeBridge bridge, String first, String second, String third, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // Kind 0 invokes a promise action and 1 delivers a promise result; any other value,
        // negatives included, seals the session token.
        switch (this.kind) {
            case 0: EvvoNoNativeBridge.runInvokePromiseAction(this.bridge, this.first, this.second, this.third); return;
            case 1: EvvoNoNativeBridge.runDeliverPromiseResult(this.bridge, this.first, this.second, this.third); return;
            default: EvvoNoNativeBridge.runSealSessionToken(this.bridge, this.first, this.second, this.third); return;
        }
    }
}
