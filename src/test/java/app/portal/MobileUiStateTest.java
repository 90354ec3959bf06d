/*
 * Checks MobileUiState's value behaviour on one fixed state. copy takes a bit mask in which a set
 * bit keeps the state's own value for that field and a clear bit takes the argument. Fields that
 * copy has no parameter for always come from the source state. equals and hashCode compare all
 * nine fields, and toString lists them in constructor order.
 */
package app.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.model.PortalType;

import org.junit.Test;

public class MobileUiStateTest {
    private final ActiveCallDescriptor call = new ActiveCallDescriptor(true, "Room A", 5L);
    private final MobileUiState state = new MobileUiState(PortalType.DESK, "https://desk.portal.example", true, true, call, true, "Desk", true, "oops");

    @Test
    public void copyKeepsTheMaskedFieldsAndAlwaysTheRest() {
        // 0x87 sets bits 0, 1, 2 and 7, which line up with portal, initialUrl, vaultSealed and
        // privacyCurtainActive in constructor order. Every argument is therefore ignored, and the
        // copy equals state.
        MobileUiState kept = MobileUiState.copy(state, PortalType.GATE, "https://x", false, false, 0x87);
        assertEquals(state, kept);
        // Mask 0 takes all four arguments, while vaultLocked, activeCall, isLoading, pageTitle and
        // errorMessage still come from state.
        MobileUiState taken = MobileUiState.copy(state, PortalType.GATE, "https://x", false, false, 0);
        assertEquals(PortalType.GATE, taken.portal);
        assertEquals("https://x", taken.initialUrl);
        assertFalse(taken.vaultSealed);
        assertFalse(taken.privacyCurtainActive);
        assertTrue(taken.vaultLocked);
        assertEquals(call, taken.activeCall);
        assertTrue(taken.isLoading);
        assertEquals("Desk", taken.pageTitle);
        assertEquals("oops", taken.errorMessage);
    }

    @Test
    public void equalsAndHashCodeCoverEveryField() {
        // The descriptor here is a separate instance with the same content, so equality must
        // compare activeCall by value, not by identity.
        MobileUiState same = new MobileUiState(PortalType.DESK, "https://desk.portal.example", true, true,
                new ActiveCallDescriptor(true, "Room A", 5L), true, "Desk", true, "oops");
        assertEquals(state, same);
        assertEquals(state.hashCode(), same.hashCode());
        // This state differs from state only in activeCall and errorMessage, both null, so equals
        // and hashCode have to cope with null fields.
        MobileUiState noCall = new MobileUiState(PortalType.DESK, "https://desk.portal.example", true, true, null, true, "Desk", true, null);
        assertNotEquals(state, noCall);
        assertNotEquals(state.hashCode(), noCall.hashCode());
        // 0xFB clears only bit 2, so the nulls given for portal and initialUrl are ignored. Only
        // vaultSealed changes, from true to false, and equals has to notice that one field.
        assertNotEquals(state, MobileUiState.copy(state, null, null, false, true, 0xFB));
    }

    @Test
    public void toStringNamesEveryField() {
        // The labels use is-prefixed names such as isVaultSealed instead of the Java field names,
        // and the nested descriptor prints through its own toString.
        assertEquals("EvvoNoMobileUiState(currentPortal=DESK, initialUrl=https://desk.portal.example, isVaultSealed=true, "
                + "isVaultLocked=true, activeCall=ActiveCallDescriptor(active=true, roomLabel=Room A, startedAtMillis=5), "
                + "isLoading=true, pageTitle=Desk, isPrivacyCurtainActive=true, errorMessage=oops)", state.toString());
    }
}
