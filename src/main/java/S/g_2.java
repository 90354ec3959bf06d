/*
 * Builds an i_2 around whatever modifier insets.a() returns.
 */
package S;

/**
 * The composed window-insets padding modifier whose insets w.M_2 picks.
 */
public final class g_2 extends i_2 {
    public g_2(w.M_2 insets) {
        super(insets.a());
    }
}
