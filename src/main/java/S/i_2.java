/*
 * Adapts any Compose Modifier to l_2 by forwarding foldIn, foldOut, any, all, equals, hashCode and
 * toString to the wrapped b.
 */
package S;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A real modifier (b) as an l_2; a is the empty Modifier.
 */
public class i_2 implements l_2 {
    /**
     * Wraps Modifier.Companion, the empty modifier, so a chain can start from an l_2.
     */
    public static final i_2 a = new i_2(Modifier.Companion);

    public final Modifier b;

    public i_2(Modifier modifier) {
        this.b = modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return b.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return b.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return b.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return b.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Another i_2 is unwrapped first, so two wrappers around equal modifiers are equal, and a
        // wrapper equals the bare modifier it holds.
        return b.equals(other instanceof i_2 ? ((i_2) other).b : other);
    }

    @Override
    public int hashCode() {
        // Uses b's hash so hashCode stays consistent with equals.
        return b.hashCode();
    }

    @Override
    public String toString() {
        return b.toString();
    }
}
