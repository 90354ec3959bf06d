package core.collections;

/**
 * A listener's place under its key in a MultiValueStore, as register returns it.
 */
public interface Registration {
    /**
     * Takes the listener off its key.
     */
    void unregister();
}
