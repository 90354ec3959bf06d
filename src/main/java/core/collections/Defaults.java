package core.collections;

import androidx.compose.runtime.saveable.SaverKt;

public abstract class Defaults {
    /**
     * A compile-time constant, so reading it does not run the static block below.
     */
    public static final int DEFAULT_FLAGS = 0;

    static {
        // The built Saver is discarded. Only its side effects on first class use remain.
        SecondSelector secondSelector = SecondSelector.INSTANCE;
        IdentityFunction identityFunction = IdentityFunction.INSTANCE;
        SaverKt.Saver(secondSelector, identityFunction);
    }
}
