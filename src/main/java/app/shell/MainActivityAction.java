/*
 * Runs one of MainActivity's two vault actions as a no-argument function returning Unit. Both go
 * through the activity's vaultCoordinator, so neither may run before that field is set.
 */
package app.shell;

import kotlin.Unit;

import app.portal.MobileUiState;

import com.evvono.app.MainActivity;
import com.evvono.app.security.BiometricVaultCoordinator;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen's vault actions: kind 0 locks the vault (onLockVault), any other kind asks for the
 * biometric unlock, whose result MainActivityCallback's default kind applies.
 */
public final class MainActivityAction implements e3.a_2 {
    public final MainActivity activity;
    public final int kind;

    public MainActivityAction(MainActivity a, int k) {
        activity = a;
        kind = k;
    }

    @Override
    public final Object a() {
        MainActivity a = activity;
        BiometricVaultCoordinator coordinator = a.vaultCoordinator;
        // This is Kotlin's lateinit check: the call throws UninitializedPropertyAccessException
        // naming vaultCoordinator, and the throw after it is never reached.
        if (coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaultCoordinator");
            throw null;
        }
        switch (kind) {
            case 0: {
                // Clears the sealed token and shows the vault as no longer sealed
                coordinator.clearVault();
                // 507 is 111111011 in binary. Only bit 2 is clear, so only the third given value,
                // false, replaces a field and the rest of the state is kept.
                a.setPortalState(MobileUiState.copy(a.getPortalState(), null, null, false, false, 507));
                return Unit.INSTANCE;
            }
            default: {
                coordinator.authenticateAndRetrieveToken(a, "Acme Private Vault", "Authenticate to access sealed session credentials",
                        (kotlin.jvm.functions.Function1) new MainActivityCallback(a, 3));
                return Unit.INSTANCE;
            }
        }
    }
}
