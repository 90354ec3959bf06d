package c;

import android.view.ViewGroup;

/**
 * The layout params a Compose activity's content view is added with (a): wrap content both ways.
 */
public final class e_2 {
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private e_2() {
    }
}
