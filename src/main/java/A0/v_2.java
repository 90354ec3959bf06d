package A0;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Compose Saver built from its save and restore functions. kind tells the callers' forms of it
 * apart and changes nothing here.
 */
public final class v_2 {
    public final Saver saver;

    public v_2(Function2 save, int kind, Function1 restore) {
        this.saver = SaverKt.Saver(save, restore);
    }
}
