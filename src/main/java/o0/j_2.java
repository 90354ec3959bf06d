/*
 * Keeps ComposeUiNode.Companion in one static field for Java callers.
 */
package o0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode: b is its Companion.
 */
public final class j_2 {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private j_2() {
    }
}
