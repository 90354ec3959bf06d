package core.collections;

import androidx.compose.runtime.saveable.SaverScope;

/**
 * Adds no members of its own beyond what SaverScope declares.
 */
public abstract class ValueScope implements SaverScope {
}
