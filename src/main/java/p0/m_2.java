/*
 * Exposes Compose ui's check of whether a value can go into a Bundle as a one-argument function. A
 * single shared instance calls the check through a method handle and boxes the answer.
 */
package p0;

import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

/**
 * Compose ui's canBeSaved check for saveable state (whether a Bundle can hold the value), as the
 * function j whose f answers with a Boolean.
 */
public final class m_2 extends kotlin.jvm.internal.Lambda<Object> implements e3.c_2 {
    public static final m_2 j = new m_2();

    // The check is private to Compose ui; its accessor is public but synthetic, so javac
    // can't call it by name.
    private static final MethodHandle CAN_BE_SAVED = f3.MethodHandleCalls.find(lookup -> lookup.findStatic(DisposableSaveableStateRegistry_androidKt.class,
            "access$canBeSavedToBundle", MethodType.methodType(boolean.class, Object.class)));

    private m_2() {
        // Arity 1, as Kotlin's Lambda expects for a one-argument function.
        super(1);
    }

    @Override
    public final Object f(Object obj) {
        try {
            // invokeExact needs the call to match (Object)boolean exactly. The boolean cast
            // supplies that return type, and the result is boxed on return.
            return (boolean) CAN_BE_SAVED.invokeExact(obj);
        } catch (Throwable t) {
            // Any throwable, Errors included, comes back as an IllegalStateException with it as
            // cause.
            throw new IllegalStateException(t);
        }
    }
}
