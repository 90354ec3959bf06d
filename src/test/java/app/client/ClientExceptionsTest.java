/*
 * Checks what the client exceptions expose. ApiStatusException must hand back the exact Status it
 * was built with, and MissingFeatureException's message must name the missing feature. It runs
 * under Robolectric.
 */
package app.client;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientExceptionsTest {

    @Test
    public void apiStatusExceptionCarriesItsStatus() {
        Status status = new Status(CommonStatusCodes.TIMEOUT, "slow");

        // assertSame requires getStatus to return the very object passed in, not an equal copy.
        assertSame(status, new ApiStatusException(status).getStatus());
    }

    @Test
    public void missingFeatureMessageNamesTheFeature() {
        // Feature takes a name and a version, and only the name is checked in the message.
        String message = new MissingFeatureException(new Feature("quick_reply", 2L)).getMessage();

        // The message is also the failure text, so a failing run prints the message that was
        // actually built.
        assertTrue(message, message.startsWith("Missing ") && message.contains("quick_reply"));
    }
}
