package core.state;

/**
 * One state specification: a bounded spec or a composite of sources.
 */
public interface StateSpec {
}
