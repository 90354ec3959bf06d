/*
 * Round-trips one translation value through ViewHelper: a request built with its builder carries
 * the text under a single key, and a response holding a value under that same key hands it back
 * from getTranslatedText.
 */
package ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    @Test
    public void valueSetOnARequestIsReadBackFromAResponseUnderTheSameKey() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewTranslationRequest.Builder builder = ViewHelper.newTranslationRequestBuilder(view.getAutofillId(), 3L);
        ViewHelper.setTranslationValue(builder, TranslationRequestValue.forText("hola"));
        ViewTranslationRequest request = builder.build();
        // The key is read back from the request rather than written as a literal, so the test
        // holds whatever key ViewHelper picks when setting the value.
        String key = request.getKeys().iterator().next();
        assertEquals("hola", request.getValue(key).getText());

        TranslationResponseValue translated =
                new TranslationResponseValue.Builder(TranslationResponseValue.STATUS_SUCCESS).setText("hello").build();
        ViewTranslationResponse response =
                new ViewTranslationResponse.Builder(request.getAutofillId()).setValue(key, translated).build();
        // assertSame rather than assertEquals: the very object stored in the response must come
        // back, not an equal copy.
        assertSame(translated, ViewHelper.getTranslatedText(response));
    }
}
