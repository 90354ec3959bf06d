/*
 * Finds the first ViewRootForTest in the activity's view tree by depth-first search, then walks
 * its unmerged semantics tree, parent before children, appending every Text entry of each node.
 * When the window holds no Compose root, the result is an empty list, so callers can print it
 * without checking.
 */
package com.evvono.app.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts the Compose screen shows, read from its semantics tree in drawing order.
 */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    public static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        ViewRootForTest root = find(activity.getWindow().getDecorView());
        if (root != null) {
            // The unmerged tree keeps each text node separate, so texts that merge into a parent's
            // semantics still appear one by one.
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /**
     * The first match wins, searching depth first: a Compose root nested under an earlier child
     * beats one in a later sibling. A view that is not a ViewGroup ends its branch.
     */
    private static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        // The null-returning default lets nodes without a Text property yield null instead of
        // failing the lookup; a node with several lines adds each one in turn.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString line : text) {
                texts.add(line.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
