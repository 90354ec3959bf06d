/*
 * Serves two call shapes, chosen by mode. Mode 0 replays PortalScreens.ActiveCallBanner with the
 * payload as an ActiveCallDescriptor, and any other value replays PortalTheme.Theme with the
 * payload as an O.a_2. The payload must match the mode, or the cast in e throws
 * ClassCastException.
 */
package app.portal;

import com.evvono.app.model.ActiveCallDescriptor;

public final class SwitchContent implements e3.e_2 {
    public final  int mode;

    public final  Object payload;

    public final  int changed;

    public SwitchContent(int changed, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        Integer integer = (Integer) obj2;
        // Both branches pass changed with bit 0 set through G.d_2.N, so 2 becomes 3.
        switch (mode) {
            case 0:
                {
                    integer.intValue();
                    int i = G.d_2.N(this.changed | 1);
                    PortalScreens.ActiveCallBanner((ActiveCallDescriptor) this.payload, pVar, i);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int i = G.d_2.N(this.changed | 1);
                    PortalTheme.Theme((O.a_2) this.payload, pVar, i);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
