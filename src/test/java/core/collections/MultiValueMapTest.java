/*
 * Robolectric tests pinning MultiValueMap's behaviour. Values restored as a list under one key
 * come back from take in order, then null. register refuses a key that is empty or only
 * whitespace, yet files a key with a leading space under that exact text. asBoolean accepts a
 * String but not a plain Object.
 */
package core.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiValueMapTest {

    @Test
    public void takeReturnsTheFirstValueAndKeepsTheRest() {
        LinkedHashMap<String, Object> restored = new LinkedHashMap<>();
        // Wrapped in an ArrayList so the stored list is resizable; the fixed-size Arrays.asList
        // view would throw if the map removed elements from it.
        restored.put("draft", new ArrayList<>(Arrays.asList("first", "second")));
        MultiValueMap map = new MultiValueMap(restored);

        assertEquals("first", map.take("draft"));
        assertEquals("second", map.take("draft"));
        assertNull(map.take("draft"));
    }

    @Test
    public void registerRefusesEmptyOrBlankKeysAndAddsTheListenerUnderItsKey() {
        MultiValueMap map = new MultiValueMap(null);

        assertThrows(IllegalArgumentException.class, () -> map.register("", NullProvider.NULL));
        assertThrows(IllegalArgumentException.class, () -> map.register(" \t", NullProvider.NULL));
        // A key is refused only when it is blank, and its surrounding whitespace is kept, so the
        // listener below is looked up under " draft" with its space.
        map.register(" draft", NullProvider.NULL);

        assertEquals(Collections.singletonList(NullProvider.NULL), map.listeners.get(" draft"));
    }

    @Test
    public void asBooleanTellsWhetherAValueCanBeSaved() {
        MultiValueMap map = new MultiValueMap(null);

        assertTrue(map.asBoolean("text"));
        assertFalse(map.asBoolean(new Object()));
    }
}
