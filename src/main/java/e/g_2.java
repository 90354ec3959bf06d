package e;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

/**
 * An activity-result launcher (M launches it with its input). The statics are helpers under the
 * names the project's classes call: p is Modifier.clip, L Kotlin's Char.isWhitespace.
 */
public final class g_2 {
    public final ActivityResultLauncher<Object> launcher;

    public g_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void M(Object input) {
        launcher.launch(input);
    }

    public static S.l_2 p(Modifier modifier, A2.f_2 shape) {
        return new S.i_2(ClipKt.clip(modifier, shape.a));
    }

    /**
     * Kotlin's Char.isWhitespace.
     */
    public static boolean L(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
