package core.state;

/**
 * One of the sources a CompositeSource holds.
 */
public interface SpecSource {
}
