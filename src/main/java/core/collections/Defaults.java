package core.collections;

import A0.v_2;

public abstract class Defaults {
    /**
     * A compile-time constant, so reading it does not run the static block below.
     */
    public static final int DEFAULT_FLAGS = 0;

    static {
        // The built v_2 is discarded. Only its side effects on first class use remain.
        SecondSelector secondSelector = SecondSelector.INSTANCE;
        IdentityFunction identityFunction = IdentityFunction.INSTANCE;
        new v_2(secondSelector, 16, identityFunction);
    }
}
