/*
 * Exposes EMPTY_VALUE, a public constant whose value is null.
 */
package core.state;

import java.util.WeakHashMap;

public abstract class CacheDefaults {
    public static final Object EMPTY_VALUE = null;

    static {
        new ThreadLocal();
        new WeakHashMap(0);
    }
}
