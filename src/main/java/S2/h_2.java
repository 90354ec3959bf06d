package S2;

/**
 * Kotlin's AbstractSet, with its size under the name the project's sets implement.
 */
public abstract class h_2 extends kotlin.collections.AbstractSet {
    public abstract int a();

    @Override
    public int getSize() {
        return a();
    }
}
