/*
 * Holds the fade part (w_2) of a transition, which v_2 reads to build the exit fade.
 */
package r;

/**
 * A transition's data; the screen only fades, so the other parts stay at their defaults.
 */
public final class x_2 {
    public final w_2 fade;

    public x_2(w_2 fade, Object slide, boolean hold, Object scale, int defaults) {
        this.fade = fade;
    }
}
