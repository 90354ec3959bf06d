/*
 * Adapts AndroidX's RequestPermission contract to untyped input and output, so launchers can
 * register it as an ActivityResultContract of Object.
 */
package f;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result contract; kind 1 asks for one runtime permission (input: its name, result:
 * whether it was granted).
 */
public final class a_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // input must be a permission name String; any other type throws ClassCastException here.
        return permission.createIntent(context, (String) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // Yields RequestPermission's Boolean, true only when the result reports the permission
        // granted.
        return permission.parseResult(resultCode, intent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // When the permission is already held, RequestPermission answers true at once and no
        // intent is launched; otherwise it gives null. The raw cast only drops the type argument.
        return (SynchronousResult) permission.getSynchronousResult(context, (String) input);
    }
}
