/*
 * Holds the single shared empty-slot marker that p_2.H returns.
 */
package G;

/**
 * Composer.Empty: what p_2.H returns for a slot that holds nothing yet.
 */
public final class l_2 {
    public static final X_2 a = new X_2();

    private l_2() {
    }
}
