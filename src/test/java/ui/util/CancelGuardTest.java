/*
 * Checks that CancelGuard fires at most once: the first cancel() cancels the signal held in its
 * field, and a second cancel() after a fresh signal is swapped in leaves that one uncanceled.
 */
package ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelGuardTest {

    @Test
    public void cancelsItsSignalOnceAndLaterCallsDoNothing() {
        CancelGuard guard = new CancelGuard();
        CancellationSignal first = new CancellationSignal();
        guard.signal = first;
        guard.cancel();
        assertTrue(first.isCanceled());

        CancellationSignal second = new CancellationSignal();
        guard.signal = second;
        guard.cancel();
        assertFalse(second.isCanceled());
    }
}
