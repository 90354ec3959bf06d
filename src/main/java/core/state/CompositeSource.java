/*
 * A StateSpec grouping an array of SpecSource values, stored as given without copying.
 */
package core.state;

public final class CompositeSource implements StateSpec {
    public final SpecSource[] sources;

    public CompositeSource(SpecSource[] sources) {
        this.sources = sources;
    }
}
