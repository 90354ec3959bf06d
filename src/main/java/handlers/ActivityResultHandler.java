/*
 * Hands one activity result to the callbacks MainActivity has queued.
 */
package handlers;

import androidx.activity.result.ActivityResultCallback;

import com.evvono.app.MainActivity;

import java.util.ArrayList;

/**
 * The activity-result callback of MainActivity's permission launcher (kind 4, target the
 * activity): the result reaches every callback queued in pendingItems once, and the queue is
 * emptied.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // target must be a MainActivity, or this cast throws ClassCastException.
        ArrayList pending = ((MainActivity) target).pendingItems;
        // Taken out before delivery, so a callback that asks again starts a new request.
        ArrayList queued = new ArrayList(pending);
        pending.clear();
        // f is called directly, so the result skips invoke's Result rewrapping. A callback that
        // throws stops the loop, and the ones after it never see this result because the queue is
        // already cleared.
        for (Object callback : queued) {
            ((e3.c_2) callback).f(result);
        }
    }
}
