/*
 * Captures every argument of PortalScreens.Content, including the UI state, the asset loader and
 * the portal-switch, vault and bridge callbacks, so e can repeat that call with a fresh pVar. The
 * second argument of e is only cast to Integer, so a non-Integer throws. The flags actually passed
 * are built from the stored changed value.
 */
package app.portal;

import com.evvono.app.webshell.BundledPortalAssetLoader;

public final class PortalScreen implements e3.e_2 {
    public final MobileUiState state;
    public final BundledPortalAssetLoader assetLoader;
    public final e3.c_2 onPortalSwitch;
    public final e3.a_2 onLockVault;
    public final e3.a_2 onUnlockVaultRequested;
    public final e3.c_2 onBridgeConfigured;
    public final int changed;
    public final S.l_2 modifier;

    public PortalScreen(MobileUiState state, BundledPortalAssetLoader assetLoader, e3.c_2 onPortalSwitch, e3.a_2 onLockVault, e3.a_2 onUnlockVaultRequested, e3.c_2 onBridgeConfigured, S.l_2 modifier, int changed) {
        this.state = state;
        this.assetLoader = assetLoader;
        this.onPortalSwitch = onPortalSwitch;
        this.onLockVault = onLockVault;
        this.onUnlockVaultRequested = onUnlockVaultRequested;
        this.onBridgeConfigured = onBridgeConfigured;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        ((Integer) obj2).getClass();
        // changed is passed with bit 0 forced on and its other bits kept, so 8 gives 9, and the
        // result then goes through G.d_2.N.
        int i = G.d_2.N(this.changed | 1);
        PortalScreens.Content(this.state, this.assetLoader, this.onPortalSwitch, this.onLockVault, this.onUnlockVaultRequested, this.onBridgeConfigured, this.modifier, pVar, i);
        return kotlin.Unit.INSTANCE;
    }
}
