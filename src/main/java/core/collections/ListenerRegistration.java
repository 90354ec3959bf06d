/*
 * Keeps the map, key and listener of one registration so unregister can later take exactly that
 * listener out of the map's listeners table.
 */
package core.collections;

import java.util.List;

/**
 * What MultiValueMap.register returns: unregister takes the listener off its key again, and drops
 * the key when no listener is left under it.
 */
public final class ListenerRegistration implements Registration {
    private final MultiValueMap map;
    private final String key;
    private final e3.a_2 listener;

    public ListenerRegistration(MultiValueMap map, String key, e3.a_2 listener) {
        this.map = map;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void unregister() {
        // Unregistering after the key is gone does nothing. List.remove drops only the first equal
        // entry, so a listener added twice under the key needs two unregisters.
        List list = (List) this.map.listeners.remove(this.key);
        if (list != null) {
            list.remove(this.listener);
            if (!list.isEmpty()) {
                this.map.listeners.put(this.key, list);
            }
        }
    }
}
