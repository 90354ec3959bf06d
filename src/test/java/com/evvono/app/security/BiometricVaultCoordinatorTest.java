/*
 * Tests BiometricVaultCoordinator on a FragmentActivity after DeviceStandIns.install(). It covers
 * sealing a token behind the biometric prompt, reading it back, clearing it, the path where the
 * prompt fails, storage of the quick-reply context and the FCM token. The vault's seal and
 * retrieve calls report through a Kotlin callback that receives a Result. await passes such a
 * callback in, idles the main looper and returns what the callback stored.
 */
package com.evvono.app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evvono.app.host.DeviceStandIns;
import com.evvono.app.model.PortalType;
import com.evvono.app.model.QuickReplyContext;
import com.evvono.app.model.VaultSessionRecord;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import R2.j_2;
import R2.k_2;

@RunWith(RobolectricTestRunner.class)
public class BiometricVaultCoordinatorTest {
    private FragmentActivity activity;
    private BiometricVaultCoordinator vault;

    @Before
    public void setUp() {
        DeviceStandIns.install();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        vault = new BiometricVaultCoordinator(activity);
    }

    /** Runs a vault call and returns its Result's value, or the j_2 failure. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object await(Consumer<Function1> call) {
        // A one-slot array lets the lambda write its outcome; it stays null if the callback has
        // not run by the time idling ends.
        Object[] out = new Object[1];
        call.accept(result -> {
            out[0] = new k_2((kotlin.Result) result).d;
            return Unit.INSTANCE;
        });
        // Idling runs main-thread work queued by the call, so the callback fires before out[0] is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    private Object seal(String token) {
        // Every seal uses PortalType.CLIENT and "member", which getSealedSessionInfo later returns
        // as a pair.
        return await(cb -> vault.authenticateAndSealToken(activity, token, PortalType.CLIENT, "member", "t", "s", cb));
    }

    private Object retrieve() {
        return await(cb -> vault.authenticateAndRetrieveToken(activity, "t", "s", cb));
    }

    @Test
    public void sealsBehindThePromptAndRetrieves() {
        assertTrue(vault.canAuthenticate());
        VaultSessionRecord record = (VaultSessionRecord) seal("tok-1");
        assertEquals("client", record.getPortalId());
        assertTrue(vault.isVaultSealed());
        assertEquals(new kotlin.Pair<>("client", "member"), vault.getSealedSessionInfo());
        assertEquals("tok-1", retrieve());
        // clearVault removes both the sealed token and the session info, so the next retrieve
        // fails with a fixed message.
        vault.clearVault();
        assertFalse(vault.isVaultSealed());
        assertNull(vault.getSealedSessionInfo());
        assertEquals("No sealed session token found in vault", ((j_2) retrieve()).a.getMessage());
    }

    @Test
    public void aFailedPromptReportsFailure() {
        // The failing prompt reports error code 10, and nothing is sealed.
        DeviceStandIns.setPromptFails(true);
        assertTrue(((j_2) seal("tok-1")).a.getMessage().startsWith("Biometric prompt error (10)"));
        assertFalse(vault.isVaultSealed());
    }

    @Test
    public void quickReplyContextFollowsTheApiBaseRules() {
        // An untrusted host, a blank token, and http localhost on an app not marked debuggable are
        // each refused.
        assertFalse(vault.saveQuickReplyContext("https://evil.example", "t", "client"));
        assertFalse(vault.saveQuickReplyContext("https://api.portal.example", " ", "client"));
        assertFalse(vault.saveQuickReplyContext("http://localhost", "t", "client"));
        // Trailing slashes are stripped from the base, the token is trimmed, and the portal is
        // trimmed and lower-cased.
        assertTrue(vault.saveQuickReplyContext("https://api.portal.example//", " t ", " Desk "));
        // A fresh coordinator reads the same context, so it is persisted rather than held in the
        // instance.
        QuickReplyContext saved = new BiometricVaultCoordinator(activity).loadQuickReplyContext();
        assertEquals(new QuickReplyContext("https://api.portal.example", "t", "desk"), saved);
        vault.clearQuickReplyContext();
        assertNull(vault.loadQuickReplyContext());
    }

    @Test
    public void fcmTokenIsSavedAndReadBack() {
        assertNull(vault.getFcmToken());
        vault.saveFcmToken(" fcm-1 ");
        // clearVault leaves the FCM token alone, and the token was trimmed when saved.
        vault.clearVault();
        assertEquals("fcm-1", new BiometricVaultCoordinator(activity).getFcmToken());
    }
}
