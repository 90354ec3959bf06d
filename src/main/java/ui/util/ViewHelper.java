/*
 * Static one-line wrappers around platform view, render-node and translation calls.
 * setTranslationValue and getTranslatedText both use the key "android:text".
 */
package ui.util;

import android.graphics.RenderNode;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewHelper {
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void noOp() {
    }

    public static void clearRenderEffect(RenderNode renderNode) {
        // Passing null removes any render effect from the node, and the view variant below does
        // the same for a View.
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue textValue) {
        builder.setValue("android:text", textValue);
    }
}
