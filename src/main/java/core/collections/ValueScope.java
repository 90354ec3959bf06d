package core.collections;

import G.B0_2;

/**
 * Adds no members of its own beyond what B0_2 declares.
 */
public abstract class ValueScope implements B0_2 {
}
