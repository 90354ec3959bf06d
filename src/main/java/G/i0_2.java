/*
 * Marks the MutableState wrapper that d_2.E creates; it adds nothing to c0_2.
 */
package G;

import androidx.compose.runtime.MutableState;

/**
 * The state mutableStateOf (d_2.E) returns.
 */
public final class i0_2 extends c0_2 {
    public i0_2(MutableState<Object> state) {
        super(state);
    }
}
