/*
 * Gathers three unrelated one-argument callbacks in one class; kind decides how target and
 * argument are cast. Kind 0 forwards a boolean to a bridge helper, kind 1 cancels a pending
 * Handler post and any other kind releases a Mutex.
 */
package com.evvono.app.webshell;

import kotlin.Unit;

import e3.e_2;

/**
 Shared single-argument function whose behaviour is selected by kind.
 */
public final class NativeBridgeFunction implements e3.c_2 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public NativeBridgeFunction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object f(Object obj) {
        switch (kind) {
            // A null obj fails when unboxed to boolean; the helper's result is returned unchanged.
            case 0: return EvvoNoNativeBridge.runBooleanCallback((e_2)this.target, (EvvoNoNativeBridge)this.argument, (boolean)obj);
            case 1: {

                // The Throwable is not used, but the cast still throws ClassCastException for a
                // non-null value of another type.
                Throwable ignored = (Throwable) obj;

                final Runnable thisPendingRunnable = (Runnable) this.argument;
                final android.os.Handler handlerHolder = (android.os.Handler) this.target;
                // Removes only queued posts of this exact Runnable; one already running is not
                // stopped.
                handlerHolder.removeCallbacks(thisPendingRunnable);

                return Unit.INSTANCE;
            }
            default: {

                // Again the Throwable is unused. Only the argument, the lock's owner, is passed on to
                // the target's unlock.
                Throwable ignored = (Throwable) obj;

                final kotlinx.coroutines.sync.Mutex me = ((kotlinx.coroutines.sync.Mutex) this.target);
                final Object DoNotSpin = this.argument;
                // Mutex.unlock throws IllegalStateException if the mutex is not locked or is held
                // by a different owner.
                me.unlock(DoNotSpin);
                return Unit.INSTANCE;
            }
        }
    }
}
