/*
 * Static helpers that share no state. c folds one Boolean into a running hash, g finishes a
 * StringBuilder, and l stores a key hash in the composer's slot and applies it to the node being
 * built.
 */
package A1;

/**
 * Small outlined helpers: c folds a Boolean into a data-class hash, g ends a toString, l sets a
 * node's compound key hash.
 */
public final class c_2 {
    private c_2() {
    }

    /** (hash + Boolean.hashCode(value)) * factor. */
    public static int c(int hash, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So hash 7, factor 31 and true
        // give (7 + 1231) * 31 = 38378, and int overflow wraps silently.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String g(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Remembers the hash and applies it to the current node through setter. */
    public static void l(int remembered, G.p_2 composer, int hash, o0.h_2 setter) {
        composer.Y(Integer.valueOf(remembered));
        // Composer.apply queues setter.a to run on the current node with the hash; it does not
        // call it now.
        composer.a.apply(Integer.valueOf(hash), setter.a);
    }
}
