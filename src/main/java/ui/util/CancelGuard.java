/*
 * Makes cancel take effect once. The first call sets cancelled under the lock and then cancels the
 * stored signal outside it, and later calls return at once.
 */
package ui.util;

import android.os.CancellationSignal;

public final class CancelGuard {
    public boolean cancelled;
    public Object signal;

    public void cancel() {
        CancellationSignal value = null;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            // signal is cast when read, so it must hold a CancellationSignal or null.
            value = (CancellationSignal) this.signal;
        }
        try {
            if (value != null) {
                value.cancel();
            }
        } finally {
            // Wake up threads waiting for the cancellation to finish
            synchronized (this) {
                notifyAll();
            }
        }
    }
}
