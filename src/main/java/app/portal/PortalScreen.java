package app.portal;

import com.evvono.app.webshell.BundledPortalAssetLoader;

public final class PortalScreen implements e3.e_2 {
    public final MobileUiState config;
    public final BundledPortalAssetLoader assetLoader;
    public final e3.c_2 createView;
    public final e3.a_2 onBack;
    public final e3.a_2 onReload;
    public final e3.c_2 factory;
    public final int changed;
    public final S.l_2 modifier;

    /**
     * Captures every argument so a later call can repeat the same portalScreen call.
     */
    public PortalScreen(MobileUiState portalUiState, BundledPortalAssetLoader bundledPortalAssetLoader, e3.c_2 function1, e3.a_2 backAction, e3.a_2 reloadAction, e3.c_2 function12, S.l_2 l_2Var, int i) {
        this.config = portalUiState;
        this.assetLoader = bundledPortalAssetLoader;
        this.createView = function1;
        this.onBack = backAction;
        this.onReload = reloadAction;
        this.factory = function12;
        this.modifier = l_2Var;
        this.changed = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the stored value is set before N on every call.
        int i = G.d_2.N(this.changed | 1);
        MobileUiState portalUiState = this.config;
        e3.c_2 function12 = this.factory;
        S.l_2 l_2Var = this.modifier;
        PortalScreens.Content(portalUiState, this.assetLoader, this.createView, this.onBack, this.onReload, function12, l_2Var, pVar, i);
        return kotlin.Unit.INSTANCE;
    }
}
