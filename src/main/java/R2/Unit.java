package R2;

/**
 * Kotlin's Unit, as the value the function objects return.
 */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
