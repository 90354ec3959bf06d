package androidx.lifecycle;

import android.view.View;

/**
 * ViewTreeLifecycleOwner: e finds a view's owner, g sets it.
 */
public final class N_2 {
    private N_2() {
    }

    public static LifecycleOwner e(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void g(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
