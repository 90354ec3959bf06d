/*
 * Replays PortalScreens.Backdrop with a given pVar, passing the stored changed value with bit 0
 * set through G.d_2.N.
 */
package app.portal;

public final class LoadingContent implements e3.e_2 {
    public final int changed;

    public LoadingContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        ((Integer) obj2).intValue();
        PortalScreens.Backdrop(pVar, G.d_2.N(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
