/*
 * Forwards BackHandler and Spacer to Compose with the composer unwrapped.
 */
package a;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/**
 * a is BackHandler, d is Spacer.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(boolean enabled, e3.a_2 onBack, G.p_2 composer, int changed) {
        // onBack is cast to Function0, so it must implement that interface or the call throws
        // ClassCastException.
        BackHandlerKt.BackHandler(enabled, (kotlin.jvm.functions.Function0) onBack, composer.a, changed, 0);
    }

    public static void d(G.p_2 composer, Modifier modifier) {
        // Spacer always gets changed flags 0.
        SpacerKt.Spacer(modifier, composer.a, 0);
    }
}
