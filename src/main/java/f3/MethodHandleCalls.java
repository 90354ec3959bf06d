/*
 * Holds the two steps every method-handle wrapper needs. find resolves a handle in the public
 * lookup once, during static initialization. rethrow turns whatever a handle's invoke throws into
 * something a method without a throws clause can throw.
 */
package f3;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

/**
 * Shared by the thin classes that reach Kotlin value-class functions through method handles: a
 * handle's invoke declares Throwable, and what it throws goes on unchanged.
 */
public final class MethodHandleCalls {
    private MethodHandleCalls() {
    }

    /** A lookup in the public lookup that may fail to find its member. */
    public interface Find {
        MethodHandle in(MethodHandles.Lookup lookup) throws ReflectiveOperationException;
    }

    /** For a static field's initializer: a member that isn't found fails the class's initialization. */
    public static MethodHandle find(Find find) {
        try {
            // publicLookup finds only public members of public classes.
            return find.in(MethodHandles.publicLookup());
        } catch (ReflectiveOperationException e) {
            // The class whose static field failed stays uninitialized, and later uses of it throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Rethrows an Error; returns a RuntimeException as it is and wraps anything else, for `throw`. */
    public static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        // A thrown IOException, for example, comes back inside an IllegalStateException as its
        // cause. Callers write throw rethrow(t), so the method needs no return after it.
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new IllegalStateException(thrown);
    }
}
