/*
 * Host-side stand-in for the biometric sensor: a Robolectric shadow of the framework's
 * BiometricPrompt that answers each prompt at once, with success or, when a test says so, an error.
 */
package com.evvono.app.host;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host stand-in for the biometric sensor behind the framework's BiometricPrompt (androidx.biometric
 * reaches it on API 28+). Once DeviceStandIns is installed, every prompt answers at once on its
 * executor: success carrying the CryptoObject it was given, or onAuthenticationError when
 * DeviceStandIns.setPromptFails(true). Not installed, it is Robolectric's own shadow.
 * Registered through robolectric.properties (shadows=).
 */
@Implements(className = "android.hardware.biometrics.BiometricPrompt", minSdk = 28, isInAndroidSdk = false)
public class HostBiometricPrompt extends ShadowBiometricPrompt {

    @Implementation
    @Override
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        if (!DeviceStandIns.installed()) {
            super.authenticate(cancel, executor, callback);
            return;
        }
        // The CancellationSignal is never used, so canceling it does nothing, whereas the
        // framework's prompt stops the authentication when its signal is canceled.
        answer(null, executor, callback);
    }

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        if (!DeviceStandIns.installed()) {
            super.authenticate(crypto, cancel, executor, callback);
            return;
        }
        answer(crypto, executor, callback);
    }

    private static void answer(BiometricPrompt.CryptoObject crypto, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        if (DeviceStandIns.promptFails) {
            executor.execute(() -> callback.onAuthenticationError(
                    BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Authentication canceled by user"));
            return;
        }
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        executor.execute(() -> callback.onAuthenticationSucceeded(result));
    }
}
