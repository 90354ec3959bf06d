/*
 * Pairs a target alpha with the spring (K_2) that animates toward it, and v_2 reads both.
 */
package r;

/**
 * A fade: the alpha to reach and its animation.
 */
public final class w_2 {
    public final float alpha;
    public final s.K_2 spec;

    public w_2(float alpha, s.K_2 spec) {
        this.alpha = alpha;
        this.spec = spec;
    }
}
