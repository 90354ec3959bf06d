/*
 * Holds the node constructor, fixed at construction; only o0 can create one.
 */
package o0;

import kotlin.jvm.functions.Function0;

/**
 * ComposeUiNode's constructor (a), as the composer creates nodes with it.
 */
public final class n_2 {
    public final Function0 a;

    n_2(Function0 factory) {
        this.a = factory;
    }
}
