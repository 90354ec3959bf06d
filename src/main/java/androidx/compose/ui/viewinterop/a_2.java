/*
 * Lets Java callers reach Compose's AndroidView with the project's factory and composer types,
 * passing modifier, update and changed through unchanged.
 */
package androidx.compose.ui.viewinterop;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * AndroidView: the view factory's view placed in the composition; a null update is the default
 * no-op.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(e3.c_2 factory, Modifier modifier, Function1 update, G.p_2 composer, int changed) {
        // 4 sets bit 2 of the defaults mask, the third parameter, update, and is used only when
        // update is null.
        AndroidView_androidKt.AndroidView((Function1) factory, modifier, update, composer.a, changed, update == null ? 4 : 0);
    }
}
