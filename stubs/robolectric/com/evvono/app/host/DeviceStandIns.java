/*
 * Host-side stand-in for the devices this machine lacks (no AndroidKeyStore, no biometric sensor):
 * installs AndroidKeyStoreStandIn and HostBiometricPrompt for the tests and the start command.
 */
package com.evvono.app.host;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import java.security.Security;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * Installs the host's stand-ins for devices this machine lacks: the AndroidKeyStore
 * (AndroidKeyStoreStandIn) and an enrolled strong-biometric sensor (BiometricManager reports
 * success, HostBiometricPrompt answers every prompt). Call install() at the start of each test or
 * run (it holds for that test's application only); it starts from an empty key store and
 * prompts that succeed.
 */
public final class DeviceStandIns {
    private static volatile Object installedFor;
    static volatile boolean promptFails;

    private DeviceStandIns() {
    }

    public static void install() {
        // Keys made before this call are dropped along with the old provider's map, whereas a
        // device's AndroidKeyStore keeps its keys across app restarts.
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        // Last in line, as on a device: plain "AES" requests keep going to the JDK's providers.
        Security.addProvider(new AndroidKeyStoreStandIn());
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        promptFails = false;
        installedFor = context;
    }

    /** Installed for the running test's application; a later test starts without the stand-ins. */
    static boolean installed() {
        return installedFor != null && installedFor == RuntimeEnvironment.getApplication();
    }

    /** With true, the following prompts end in onAuthenticationError instead of success. */
    public static void setPromptFails(boolean fails) {
        promptFails = fails;
    }
}
