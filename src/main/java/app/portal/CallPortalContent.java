package app.portal;

import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.model.PortalType;

public final class CallPortalContent implements e3.e_2 {

    public final PortalType type;
    public final ActiveCallDescriptor call;
    public final boolean enabled;
    public final e3.a_2 onAccept;
    public final e3.a_2 onDecline;
    public final int changed;

    /**
     * Keeps the arguments to repeat the same callPortal call later.
     */
    public CallPortalContent(PortalType portalType, ActiveCallDescriptor activeCallDescriptor, boolean z, e3.a_2 acceptAction, e3.a_2 declineAction, int i) {
        this.type = portalType;
        this.call = activeCallDescriptor;
        this.enabled = z;
        this.onAccept = acceptAction;
        this.onDecline = declineAction;
        this.changed = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // As elsewhere, the lowest bit is forced on before N.
        int i = G.d_2.N(this.changed | 1);
        PortalScreens.PortalStatusBar(this.type, this.call, this.enabled, this.onAccept, this.onDecline, pVar, i);
        return kotlin.Unit.INSTANCE;
    }
}
