package app.portal;

/**
 * Forwards a call to the wrapped action as part of a UI callback chain.
 */
public final class ForwardingUnitAction implements e3.a_2 {
    public final e3.a_2 action;

    public ForwardingUnitAction(e3.a_2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }
    public final int mode;

    @Override
    public final Object a() {
        // Both modes call the wrapped action and return Unit; PortalPanelContent passes 0 for the
        // seal badge and 1 for sync.
        switch (mode) {
            case 0:
            {
                action.a();
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                action.a();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
