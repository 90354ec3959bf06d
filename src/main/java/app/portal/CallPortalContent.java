/*
 * Stores the arguments of one PortalStatusBar call, so e can replay it with whatever pVar it
 * receives.
 */
package app.portal;

import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.model.PortalType;

public final class CallPortalContent implements e3.e_2 {

    public final PortalType portal;
    public final ActiveCallDescriptor activeCall;
    public final boolean vaultSealed;
    public final e3.a_2 onLockVault;
    public final e3.a_2 onUnlockVault;
    public final int changed;

    /**
     * Keeps the arguments to repeat the same PortalStatusBar call later.
     */
    public CallPortalContent(PortalType portal, ActiveCallDescriptor activeCall, boolean vaultSealed, e3.a_2 onLockVault, e3.a_2 onUnlockVault, int changed) {
        this.portal = portal;
        this.activeCall = activeCall;
        this.vaultSealed = vaultSealed;
        this.onLockVault = onLockVault;
        this.onUnlockVault = onUnlockVault;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // OR with 1 forces the lowest bit on and keeps the rest, so 0 becomes 1 and 6 becomes 7,
        // before the value goes through G.d_2.N.
        int i = G.d_2.N(this.changed | 1);
        PortalScreens.PortalStatusBar(this.portal, this.activeCall, this.vaultSealed, this.onLockVault, this.onUnlockVault, pVar, i);
        return kotlin.Unit.INSTANCE;
    }
}
