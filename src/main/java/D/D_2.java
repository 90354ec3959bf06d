/*
 * Calls material3 Text through a method handle resolved at class initialization and passes every
 * argument through in order. The only changes are three unwrappings: the G0.f_2 to its TextAlign,
 * the w0.C_2 to its TextStyle and the G.p_2 to its real Composer. The caller's defaults mask
 * decides which slots Text fills itself, so values passed for masked slots are ignored.
 */
package D;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function1;

/**
 * material3 Text. The last three ints are Compose's changed flags and the mask of parameters
 * left at their defaults.
 */
public final class D_2 {
    /**
     * Compose value classes such as colours and text units appear as long in the compiled
     * signature, in the order Text declares its parameters.
     */
    private static final MethodHandle TEXT = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(TextKt.class, "Text--4IGK_g",
            MethodType.methodType(void.class, String.class, Modifier.class, long.class, long.class, FontStyle.class,
                    FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class,
                    int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class,
                    int.class, int.class, int.class)));

    private D_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, G0.f_2 textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, w0.C_2 style, G.p_2 composer,
            int changed, int changed1, int defaults) {
        try {
            // A null textAlign or style is passed on as null and is not dereferenced. Whether Text
            // then uses its own value depends on the defaults bits the caller sets.
            TEXT.invoke(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                    textAlign != null ? textAlign.a : null, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
                    style != null ? style.a : null, composer.a, changed, changed1, defaults);
        } catch (Throwable t) {
            // Any Throwable from Text, including one from its layout callback, goes to
            // f3.MethodHandleCalls.rethrow.
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }
}
