package f3;

/**
 * Shared by the thin classes that reach Kotlin value-class functions through method handles: a
 * handle's invoke declares Throwable, and what it throws goes on unchanged.
 */
public final class MethodHandleCalls {
    private MethodHandleCalls() {
    }

    /** Rethrows an Error; returns a RuntimeException as it is and wraps anything else, for `throw`. */
    public static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new IllegalStateException(thrown);
    }
}
