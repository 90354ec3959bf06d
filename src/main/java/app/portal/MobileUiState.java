/*
 * Holds one immutable snapshot of the portal screen: portal, starting URL, vault sealed and locked
 * flags, active call, loading flag, page title, privacy curtain flag and error message. The
 * constructor rejects null for the portal, URL and title. That lets hashCode call hashCode on
 * those three directly, while it guards the two fields that may be null. copy builds a new
 * instance in which a bit mask decides, for four fields, whether the caller's value or the
 * source's value is used; every other field is carried over unchanged. equals covers all nine
 * fields, so two snapshots are equal only when every field matches.
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.model.PortalType;

/**
 * UI state of the portal screen.
 */
public final class MobileUiState {
    /**
     * currentPortal, initialUrl and pageTitle are passed by name to checkNotNullParameter.
     * activeCall and errorMessage may be null; equals and hashCode handle that.
     */
    public final PortalType portal;
    /**
     * Never null once constructed, so hashCode can call initialUrl.hashCode() without a guard.
     */
    public final String initialUrl;
    public final boolean vaultSealed;
    public final boolean vaultLocked;
    public final ActiveCallDescriptor activeCall;
    public final boolean isLoading;
    public final String pageTitle;
    public final boolean privacyCurtainActive;
    public final String errorMessage;

    /**
     * Each of the three non-null arguments is copied into a local and checked before any field is
     * assigned, so a null there makes the constructor throw and no instance is built.
     */
    public MobileUiState(PortalType currentPortal, String initialUrl, boolean vaultSealed, boolean vaultLocked, ActiveCallDescriptor activeCall, boolean isLoading, String pageTitle, boolean privacyCurtainActive, String errorMessage) {
        PortalType portalType = currentPortal;
        String url = initialUrl;
        String title = pageTitle;
        Intrinsics.checkNotNullParameter(portalType, "currentPortal");
        Intrinsics.checkNotNullParameter(url, "initialUrl");
        Intrinsics.checkNotNullParameter(title, "pageTitle");
        this.portal = portalType;
        this.initialUrl = url;
        this.vaultSealed = vaultSealed;
        this.vaultLocked = vaultLocked;
        this.activeCall = activeCall;
        this.isLoading = isLoading;
        this.pageTitle = title;
        this.privacyCurtainActive = privacyCurtainActive;
        this.errorMessage = errorMessage;
    }

    /**
     * Copies the state; bits 1, 2, 4 and 0x80 of the mask keep the portal, URL, sealed flag and
     * privacy curtain flag of the source instead of the given values.
     */
    public static MobileUiState copy(MobileUiState state, PortalType portalType, String url, boolean vaultSealed, boolean privacyCurtainActive, int mask) {
        // Worked mask 6: bit 1 is clear, so the portal comes from portalType. Bits 2 and 4 are
        // set, so the URL and sealed flag come from state. Bit 128 is clear, so the curtain flag
        // comes from privacyCurtainActive.
        PortalType currentPortal = (mask & 1) != 0 ? state.portal : portalType;
        String initialUrl = (mask & 2) != 0 ? state.initialUrl : url;
        boolean isVaultSealed = (mask & 4) != 0 ? state.vaultSealed : vaultSealed;
        // The locked flag, active call, loading flag, page title and error message ignore the mask
        // and are always taken from state.
        boolean isVaultLocked = state.vaultLocked;
        ActiveCallDescriptor activeCall = state.activeCall;
        boolean isLoading = state.isLoading;
        String pageTitle = state.pageTitle;
        boolean isPrivacyCurtainActive = (mask & 128) != 0 ? state.privacyCurtainActive : privacyCurtainActive;
        String errorMessage = state.errorMessage;
        // When mask bit 1 or 2 is clear, a null portalType or url reaches these checks and throws
        // before any instance is made; the constructor then repeats all three checks.
        Intrinsics.checkNotNullParameter(currentPortal, "currentPortal");
        Intrinsics.checkNotNullParameter(initialUrl, "initialUrl");
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        return new MobileUiState(currentPortal, initialUrl, isVaultSealed, isVaultLocked, activeCall, isLoading, pageTitle, isPrivacyCurtainActive, errorMessage);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual lets activeCall and errorMessage be compared when either side is
        // null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileUiState)) {
            return false;
        }
        MobileUiState other2 = (MobileUiState) other;
        // portal is compared by reference with !=, not through equals.
        if (this.portal != other2.portal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialUrl, other2.initialUrl)) {
            return false;
        }
        if (this.vaultSealed != other2.vaultSealed) {
            return false;
        }
        if (this.vaultLocked != other2.vaultLocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeCall, other2.activeCall)) {
            return false;
        }
        if (this.isLoading != other2.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageTitle, other2.pageTitle)) {
            return false;
        }
        if (this.privacyCurtainActive != other2.privacyCurtainActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other2.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The portal, URL and title are hashed directly because the constructor guarantees they
        // are non-null, while a null activeCall or errorMessage contributes 0.
        int result = this.portal.hashCode() * 31;
        int withFlags = A1.c_2.c(A1.c_2.c((this.initialUrl.hashCode() + result) * 31, 31, this.vaultSealed), 31, this.vaultLocked);
        ActiveCallDescriptor call = this.activeCall;
        int withLoading = A1.c_2.c((withFlags + (call == null ? 0 : call.hashCode())) * 31, 31, this.isLoading);
        int withCurtain = A1.c_2.c((this.pageTitle.hashCode() + withLoading) * 31, 31, this.privacyCurtainActive);
        String error = this.errorMessage;
        return withCurtain + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all nine fields in declaration order; errorMessage and the closing parenthesis go
        // to A1.c_2.g together with the builder rather than being appended here.
        return A1.c_2.g(new StringBuilder("EvvoNoMobileUiState(currentPortal=").append(this.portal).append(", initialUrl=")
                .append(this.initialUrl).append(", isVaultSealed=").append(this.vaultSealed).append(", isVaultLocked=").append(this.vaultLocked)
                .append(", activeCall=").append(this.activeCall).append(", isLoading=").append(this.isLoading).append(", pageTitle=").append(this.pageTitle)
                .append(", isPrivacyCurtainActive=").append(this.privacyCurtainActive).append(", errorMessage="), this.errorMessage, ")");
    }
}
