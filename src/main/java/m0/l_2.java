/*
 * Carries one MeasurePolicy, fixed at construction, to the code that puts it on a layout node.
 */
package m0;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A MeasurePolicy (a); G.d_2.K sets the real one on the node.
 */
public class l_2 {
    public final MeasurePolicy a;

    public l_2(MeasurePolicy policy) {
        this.a = policy;
    }
}
