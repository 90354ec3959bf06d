package G;

import androidx.compose.runtime.saveable.SaverScope;

/**
 * Compose's SaverScope: the scope a Saver's save function gets along with the value.
 */
public interface B0_2 extends SaverScope {
}
