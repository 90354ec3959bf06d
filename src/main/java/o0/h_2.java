/*
 * Holds one node setter, fixed at construction; only o0 can create them.
 */
package o0;

import kotlin.jvm.functions.Function2;

/**
 * One of ComposeUiNode's setters (a), as G.d_2.K and A1.c_2.l apply it.
 */
public final class h_2 {
    public final Function2 a;

    h_2(Function2 setter) {
        this.a = setter;
    }
}
