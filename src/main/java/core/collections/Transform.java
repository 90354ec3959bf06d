/*
 * Maps a value to a result, with a ValueScope available to the mapping.
 */
package core.collections;

public interface Transform {
    Object apply(ValueScope valueScope, Object obj);
}
