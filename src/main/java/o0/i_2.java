/*
 * Fetches ComposeUiNode's node constructor and four setters once, at class initialization, and
 * wraps them for Java callers.
 */
package o0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode.Companion's node constructor (b) and setters: c modifier, d resolved composition
 * locals, e measure policy, f compound key hash.
 */
public final class i_2 {
    /**
     * Every node PortalScreens emits reuses these same five wrappers, with the setters applied
     * there in the order policy, locals, key, modifier.
     */
    public static final n_2 b = new n_2(ComposeUiNode.Companion.getConstructor());
    public static final h_2 c = new h_2(ComposeUiNode.Companion.getSetModifier());
    public static final h_2 d = new h_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final h_2 e = new h_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final h_2 f = new h_2(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private i_2() {
    }
}
