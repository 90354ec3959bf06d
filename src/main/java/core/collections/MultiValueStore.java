/*
 * Contract for taking stored values by key and registering listeners under a key.
 */
package core.collections;

public interface MultiValueStore {
    Object take(String key);

    Registration register(String key, e3.a_2 listener);
}
