package com.evvono.app.webshell;

import K1.m_2;

import R2.Unit;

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
            // obj is unboxed to boolean, so a null or non-Boolean argument throws.
            case 0: return EvvoNoNativeBridge.runBooleanCallback((e_2)this.target, (EvvoNoNativeBridge)this.argument, (boolean)obj);
            case 1: {

                // The Throwable is only cast, never used. The call just removes the pending
                // runnable from the target's callbacks.
                Throwable ignored = (Throwable) obj;

                final m_2 thisPendingRunnable = (m_2) this.argument;
                final p3.c_2 handlerHolder = (p3.c_2) this.target;
                handlerHolder.f.removeCallbacks(thisPendingRunnable);

                return Unit.a;
            }
            default: {

                // Again the Throwable is unused. Only the argument's e value is passed on to the
                // target's d.
                Throwable ignored = (Throwable) obj;

                final w3.c_2 me = ((w3.c_2) this.target);
                final Object DoNotSpin = ((w3.b_2) this.argument).e;
                me.d(DoNotSpin);
                return Unit.a;
            }
        }
    }
}
