package app.collect;

import M.c_2;

import S2.h_2;

import java.util.Iterator;

/**
 * Keys of the wrapped map viewed as a set; start and end are stored, but only start is ever used
 * below.
 */
public final class MapKeySet extends S2.h_2
        implements J.b_2 {

    public final Object start;
    public final Object end;
    public final L.c_2 map;

    public static final MapKeySet EMPTY = new MapKeySet(N.b_2.a, N.b_2.a, L.c_2.f);

    public MapKeySet(Object start, Object end, L.c_2 map) {
        super();
        this.start = start;
        this.end = end;
        this.map = map;
    }

    @Override
    public final int a() {
        // Size is the map's e field, so it follows the map rather than the start and end bounds.
        L.c_2 c = this.map;
        return c.e;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        // Iteration begins at start and walks the map; end is never handed to the iterator.
        return new c_2(this.start, this.map);
    }
}
