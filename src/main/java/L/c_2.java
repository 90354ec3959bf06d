package L;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;

import java.util.AbstractMap;
import java.util.Set;

/**
 * A persistent hash map of the Compose runtime (its copy of kotlinx.collections.immutable), with
 * its size as e and the empty map as f. Lookups hand on to the wrapped map.
 */
public final class c_2 extends AbstractMap {
    public static final c_2 f = new c_2(ExtensionsKt.persistentHashMapOf());

    public final int e;
    private final PersistentMap map;

    public c_2(PersistentMap map) {
        this.map = map;
        this.e = map.size();
    }

    @Override
    public final int size() {
        return this.e;
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final Object get(Object key) {
        return this.map.get(key);
    }

    @Override
    public final Set entrySet() {
        return this.map.entrySet();
    }
}
