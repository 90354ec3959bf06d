/*
 * Presents a persistent ordered set as a read-only view over a PersistentMap plus start and end
 * bounds. Membership and size both come from the map's keys. Iteration hands start and the map to
 * PersistentOrderedSetIterator, which begins its walk at start.
 */
package app.collect;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

import java.util.Iterator;

public final class MapKeySet extends kotlin.collections.AbstractSet
        implements androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet {

    public final Object start;
    public final Object end;
    public final PersistentMap map;

    /**
     * EMPTY uses EndOfChain for both bounds and an empty map, so its size is 0 and contains is
     * false for every element.
     */
    public static final MapKeySet EMPTY = new MapKeySet(EndOfChain.INSTANCE, EndOfChain.INSTANCE, ExtensionsKt.persistentHashMapOf());

    public MapKeySet(Object start, Object end, PersistentMap map) {
        super();
        this.start = start;
        this.end = end;
        this.map = map;
    }

    @Override
    public final int getSize() {
        // Size is the map's, so it follows the map rather than the start and end bounds.
        return this.map.size();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh iterator from the current start and map, so separate iterations
        // do not share position.
        return new PersistentOrderedSetIterator(this.start, this.map);
    }
}
