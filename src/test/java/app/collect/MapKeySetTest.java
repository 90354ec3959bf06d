/*
 * Checks that MapKeySet, built from the first element, the last element and the backing map of a
 * Compose runtime ordered persistent set, reports size, membership and iteration order as that set
 * does. It also checks that the shared EMPTY instance behaves as empty.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MapKeySetTest {

    @Test
    public void sizeContainsAndOrderComeFromTheWrappedMap() {
        // persistentSetOf is declared to return a PersistentSet, so the cast relies on it building
        // the ordered implementation, whose parts the $runtime_release accessors expose.
        PersistentOrderedSet ordered = (PersistentOrderedSet) ExtensionsKt.persistentSetOf("c", "a", "b");
        // The three parts go into MapKeySet as they are, so iteration has to start at "c" and end
        // at "b".
        MapKeySet keys = new MapKeySet(ordered.getFirstElement$runtime_release(),
                ordered.getLastElement$runtime_release(), ordered.getHashMap$runtime_release());

        assertEquals(3, keys.size());
        assertTrue(keys.contains("a"));
        assertFalse(keys.contains("d"));
        // Iteration follows insertion order (c, a, b), not sorted order, which would be a, b, c.
        assertEquals(Arrays.asList("c", "a", "b"), new ArrayList<>(keys));
    }

    @Test
    public void emptyIsEmpty() {
        // EMPTY has to look empty both through its size check and through an iterator that yields
        // nothing.
        assertTrue(MapKeySet.EMPTY.isEmpty());
        assertFalse(MapKeySet.EMPTY.iterator().hasNext());
    }
}
