/*
 * Static bridges from the project's wrapper types to the Compose runtime. State is created around
 * a real MutableState, node properties are written through Updater.set reached by a method handle,
 * and effects and changed flags go straight to the runtime with the composer unwrapped.
 */
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function2;

/**
 * Compose runtime helpers under the names the composable bodies call: E mutableStateOf, K
 * Updater.set, N updateChangedFlags, f LaunchedEffect with two keys.
 */
public final class d_2 {
    // Updater is a value class; Java can't spell its set-impl.
    private static final MethodHandle SET = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(Updater.class, "set-impl",
            MethodType.methodType(void.class, Composer.class, Object.class, Function2.class)));

    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static i0_2 E(Object value) {
        // With structuralEqualityPolicy, setting a value equal to the current one by equals() is
        // not a change, so it triggers no recomposition.
        return new i0_2((MutableState<Object>) SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** Sets value on the current node through setter when it differs from the remembered one. */
    public static void K(p_2 composer, o0.h_2 setter, Object value) {
        // The locals map and the measure policies come wrapped; the node takes the real ones.
        if (value instanceof m0_2) {
            value = ((m0_2) value).a;
        } else if (value instanceof m0.l_2) {
            value = ((m0.l_2) value).a;
        }
        try {
            // Updater.set writes only when the composer is inserting or the value differs from the
            // one remembered in the slot, and then schedules setter.a on the current node.
            SET.invoke(composer.a, value, setter.a);
        } catch (Throwable t) {
            throw f3.MethodHandleCalls.rethrow(t);
        }
    }

    public static int N(int changed) {
        // Hands the caller's changed bits to the runtime's updateChangedFlags and returns its
        // result unchanged.
        return RecomposeScopeImplKt.updateChangedFlags(changed);
    }

    public static void f(Object key1, Object key2, e3.e_2 block, p_2 composer) {
        // The effect cancels and relaunches the block whenever key1 or key2 changes between
        // compositions. Its own changed flags are always 0.
        EffectsKt.LaunchedEffect(key1, key2, block, composer.a, 0);
    }
}
