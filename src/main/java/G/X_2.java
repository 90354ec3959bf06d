/*
 * Marker type with a package-private constructor, so only package G can create instances.
 */
package G;

/**
 * The type of the composer's empty-slot marker (l_2.a).
 */
public final class X_2 {
    X_2() {
    }
}
