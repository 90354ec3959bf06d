/*
 * Holds the Throwable from a failed Result in a, set once.
 */
package R2;

/**
 * A failed Result's value: the exception it carries.
 */
public final class j_2 {
    public final Throwable a;

    public j_2(Throwable exception) {
        this.a = exception;
    }
}
