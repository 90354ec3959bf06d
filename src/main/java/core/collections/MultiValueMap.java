/*
 * Keeps a list of values per string key, which take hands out one at a time, and a list of
 * listeners per key, which register fills. The constructor copies the given map into its own
 * LinkedHashMap, so later top-level changes to the argument are not seen, but the inner lists are
 * shared. register returns a ListenerRegistration built from this map, the key and the listener.
 */
package core.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import p0.m_2;

public final class MultiValueMap implements MultiValueStore {
    public final LinkedHashMap values;
    public final LinkedHashMap listeners;

    public MultiValueMap(LinkedHashMap linkedHashMap) {
        this.values = linkedHashMap != null ? new LinkedHashMap(linkedHashMap) : new LinkedHashMap();
        this.listeners = new LinkedHashMap();
    }

    // Returns the first value stored for the key and keeps the remaining ones
    @Override
    public final Object take(String key) {
        Map linkedHashMap = this.values;
        // An empty map returns null without calling remove. The key is removed first and put back
        // only when more than one value remains, so a one-element list leaves no entry.
        List list = !linkedHashMap.isEmpty() ? (List) linkedHashMap.remove(key) : null;
        if (list == null) {
            return null;
        }
        // For [a, b, c], this returns a and stores subList [b, c], which is a view backed by the
        // old list. An empty list yields null and is not stored back.
        Object obj = list.isEmpty() ^ true  ? list.get(0) : null;
        if (list.size() > 1) {
            linkedHashMap.put(key, list.subList(1, list.size()));
        }
        return obj;
    }

    @Override
    public final Registration register(String key, e3.a_2 listener) {
        // Throws when the key is empty or every character is whitespace. A single failing
        // character lets registration go ahead.
        int containsKey = key.length();
        int i = 0;
        while (true) {
            if (i < containsKey) {
                if (kotlin.text.CharsKt.isWhitespace(key.charAt(i))) {
                    i++;
                } else {
                    containsKey = 0;
                    break;
                }
            } else {
                containsKey = 1;
                break;
            }
        }
        if (containsKey != 0) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        LinkedHashMap linkedHashMap = this.listeners;
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(key, obj);
        }
        ((List) obj).add(listener);
        return new ListenerRegistration(this, key, listener);
    }

    public final boolean asBoolean(Object obj) {
        // Whatever m_2.j.f returns is cast to Boolean, so a non-Boolean result throws
        // ClassCastException and null throws on unboxing.
        return ((Boolean) m_2.j.f(obj)).booleanValue();
    }
}
