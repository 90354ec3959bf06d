/*
 * Shares one A2.f_2 holding Compose's RectangleShape, created at class initialization.
 */
package Z;

import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * RectangleShape (a).
 */
public final class D_2 {
    public static final A2.f_2 a = new A2.f_2(RectangleShapeKt.getRectangleShape());

    private D_2() {
    }
}
