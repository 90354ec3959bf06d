/*
 * Wraps one real Composer and forwards group, node, remember and change-detection calls to it.
 * Every call that starts or ends a group or node refreshes the cached M and N fields; read-only
 * queries such as y, f, g, h, k and H do not. Restart groups pair R with s: s registers an r0_2,
 * and the caller then fills its d with the block that recomposes the group.
 */
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The composer as the project's composable bodies call it, handing each call on to the real
 * Composer. M (inserting) and N (compound key hash) are read as fields, so they are taken again
 * after every call that can move the composer.
 */
public final class p_2 {
    /** The real composer. */
    public final Composer a;
    /**
     * Value of getInserting as of the last sync; it is stale if the real composer is moved without
     * going through this wrapper.
     */
    public boolean M;
    /**
     * Value of getCompoundKeyHash as of the last sync.
     */
    public int N;

    public p_2(Composer composer) {
        this.a = composer;
        // Runs at once so M and N are valid before any group call.
        sync();
    }

    private void sync() {
        M = a.getInserting();
        N = a.getCompoundKeyHash();
    }

    public boolean y() {
        return a.getSkipping();
    }

    public void L() {
        a.skipToGroupEnd();
        sync();
    }

    /** The remembered value, with the composer's empty marker given as l_2.a. */
    public Object H() {
        Object value = a.rememberedValue();
        // Compared by identity with Composer's empty object. Any other value, null included, is
        // returned as stored.
        return value == Composer.Companion.getEmpty() ? l_2.a : value;
    }

    public void Y(Object value) {
        // Stores value in the current slot, replacing what H would have returned.
        a.updateRememberedValue(value);
    }

    public void P(int key) {
        a.startReplaceGroup(key);
        sync();
    }

    /** Ends a node when node is true, otherwise a replace group. */
    public void q(boolean node) {
        // Must match what was opened: pass true to close a node started through S, l or b0, and
        // false to close a group started with P.
        if (node) {
            a.endNode();
        } else {
            a.endReplaceGroup();
        }
        sync();
    }

    public void S() {
        a.startReusableNode();
        sync();
    }

    public void l(o0.n_2 factory) {
        a.createNode(factory.a);
        sync();
    }

    public void b0() {
        a.useNode();
        sync();
    }

    public p_2 R(int key) {
        a.startRestartGroup(key);
        sync();
        // Returns this so the caller keeps using the same wrapper for the group body.
        return this;
    }

    /**
     * Ends the restart group. The scope returned is registered with the real one, which calls
     * whatever block its d holds when the group recomposes.
     */
    public r0_2 s() {
        ScopeUpdateScope scope = a.endRestartGroup();
        sync();
        if (scope == null) {
            // The real composer returns no scope when the group needs none. Then nothing is
            // registered, and callers must handle the null.
            return null;
        }
        r0_2 restart = new r0_2();
        // The r0_2 is registered before its d is set. The caller fills d afterwards, and until
        // then a recompose of this scope does nothing.
        scope.updateScope(restart);
        return restart;
    }

    public boolean f(Object value) {
        return a.changed(value);
    }

    public boolean g(boolean value) {
        return a.changed(value);
    }

    public boolean h(Object value) {
        return a.changedInstance(value);
    }

    public Object k(CompositionLocal local) {
        return a.consume(local);
    }

    public m0_2 m() {
        // Makes a new m0_2 on each call, holding the map the composer reports at that moment.
        return new m0_2(a.getCurrentCompositionLocalMap());
    }
}
