/*
 * Keeps secrets on the device encrypted with AES-256-GCM keys held in AndroidKeyStore: a session
 * token sealed under a key that needs strong-biometric authentication for each use, plus a
 * quick-reply context and a push registration token under keys that need no prompt. Each stored
 * value is a Base64 ciphertext and Base64 IV pair in private SharedPreferences. The session token
 * and quick-reply pair share one file, and the push token sits in another, so wiping the vault
 * leaves the push token in place. Sealing and retrieval first initialize a Cipher and hand it to
 * BiometricPrompt as a CryptoObject. They call doFinal only on the cipher returned after a
 * successful match and deliver the outcome through a Result callback. When a new biometric
 * enrollment permanently invalidates the session key, the key and the whole vault file are
 * deleted; sealing then retries with a fresh key, while retrieval reports failure.
 */
package com.evvono.app.security

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.evvono.app.model.PortalType
import com.evvono.app.model.QuickReplyContext
import com.evvono.app.model.TrustedPortalOrigin
import com.evvono.app.model.VaultSessionRecord

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

import org.json.JSONObject

/**
 * Hardware-backed biometric vault via AndroidKeyStore + BiometricPrompt.
 */
class BiometricVaultCoordinator(private val context: Context) {

    /**
     * Shared by the sealed session token, its portal, member and timestamp metadata, and the
     * quick-reply pair; clearVault empties this whole file at once.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Holds the FCM registration token encrypted with the non-biometric device push key. */
    private val pushPrefs: SharedPreferences =
        context.getSharedPreferences(PUSH_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Creates the biometric master key up front so a later seal finds it. A failure is swallowed
     * because sealing calls ensureKeyStoreKey again, and retrieval reports a missing key through
     * its callback.
     */
    init {
        try {
            ensureKeyStoreKey()
        } catch (_: Exception) {
            // Keystore initialization failed; callers will receive explicit failure results.
        }
    }

    companion object {
        private const val KEY_ALIAS = "kahn_haus_vault_master_key"
        private const val QUICK_REPLY_KEY_ALIAS = "kahn_haus_quick_reply_key"
        private const val DEVICE_PUSH_KEY_ALIAS = "kahn_haus_device_push_key"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val PREFS_NAME = "kahn_haus_secure_vault_prefs"
        private const val PUSH_PREFS_NAME = "kahn_haus_device_push_prefs"
        private const val KEY_FCM_CIPHERTEXT = "fcm_token_ciphertext"
        private const val KEY_FCM_IV = "fcm_token_iv"
        private const val KEY_CIPHERTEXT = "vault_token_ciphertext"
        private const val KEY_IV = "vault_token_iv"
        private const val KEY_QR_CIPHERTEXT = "quick_reply_ciphertext"
        private const val KEY_QR_IV = "quick_reply_iv"
        private const val KEY_PORTAL = "vault_portal_id"
        private const val KEY_MEMBER_ID = "vault_member_id"
        private const val KEY_TIMESTAMP = "vault_timestamp"
        /**
         * GCM tag size; doFinal appends the 16-byte tag, so a 10-byte plaintext becomes 26 bytes
         * of ciphertext, and decryption must use the same length or the tag check throws.
         */
        private const val GCM_TAG_LENGTH_BITS = 128
    }

    /**
     * Generates the master key only when the alias is absent, so repeated calls keep an existing
     * key; an invalidated key still holds its alias and is not replaced here, which is why
     * resetInvalidatedKeyAndVault deletes the entry first.
     */
    private fun ensureKeyStoreKey() {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        if (keyStore.containsAlias(KEY_ALIAS)) return

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEY_STORE
        )

        // Randomized encryption forbids a caller-supplied IV, so each encryption gets a fresh
        // keystore-chosen IV that must be read back from cipher.iv and stored. Enrollment
        // invalidation makes adding a biometric permanently break this key, surfacing as
        // KeyPermanentlyInvalidatedException at cipher init.
        val builder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setRandomizedEncryptionRequired(true)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)

        // Require a strong-biometric authentication for every use of the key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A timeout of 0 means each cryptographic operation needs its own authentication,
            // which is why the cipher must be passed to BiometricPrompt as a CryptoObject; below
            // API 30 the builder keeps its default authentication parameters.
            builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
        }

        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    /**
     * Device-bound secret for encrypting FCM registration tokens (no biometric prompt).
     */
    private fun ensureDevicePushKeyStoreKey() {
        ensureNonPromptHardwareKey(DEVICE_PUSH_KEY_ALIAS)
    }

    /**
     * Device-bound secret for quick-reply material (no biometric prompt).
     */
    private fun ensureQuickReplyKeyStoreKey() {
        ensureNonPromptHardwareKey(QUICK_REPLY_KEY_ALIAS)
    }

    /**
     * Same AES-256-GCM shape as the master key but with no user authentication, so ciphers from it
     * work without a prompt; an existing alias is left untouched.
     */
    private fun ensureNonPromptHardwareKey(alias: String) {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        if (keyStore.containsAlias(alias)) return

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEY_STORE
        )

        val builder = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setRandomizedEncryptionRequired(true)
            .setUserAuthenticationRequired(false)

        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    /**
     * Throws IllegalStateException when the alias is missing, for example after generation failed
     * in init; callers turn that into a failed Result.
     */
    private fun loadHardwareSecretKey(): javax.crypto.SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        val key = keyStore.getKey(KEY_ALIAS, null)
        return key as? javax.crypto.SecretKey
            ?: throw IllegalStateException("Hardware Keystore secret key not found")
    }

    /**
     * A missing alias throws here; getFcmToken turns that into null.
     */
    private fun loadDevicePushSecretKey(): javax.crypto.SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        val key = keyStore.getKey(DEVICE_PUSH_KEY_ALIAS, null)
        return key as? javax.crypto.SecretKey
            ?: throw IllegalStateException("Device push Keystore secret key not found")
    }

    /**
     * A missing alias, as after clearQuickReplyContext, throws here and loadQuickReplyContext
     * returns null.
     */
    private fun loadQuickReplySecretKey(): javax.crypto.SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        val key = keyStore.getKey(QUICK_REPLY_KEY_ALIAS, null)
        return key as? javax.crypto.SecretKey
            ?: throw IllegalStateException("Quick-reply Keystore secret key not found")
    }

    /**
     * Blank input returns early without touching storage, so an earlier token stays readable; any
     * keystore or cipher failure likewise leaves the previous pair in place.
     */
    fun saveFcmToken(token: String) {
        val trimmed = token.trim()
        if (trimmed.isEmpty()) return
        try {
            ensureDevicePushKeyStoreKey()
            val secretKey = loadDevicePushSecretKey()
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val ciphertext = cipher.doFinal(trimmed.toByteArray(Charsets.UTF_8))
            // The keystore generated this IV during init; without it the ciphertext could never be
            // decrypted, so nothing is written.
            val iv = cipher.iv ?: return

            // Ciphertext and IV go in one edit so apply() records them together and a reader never
            // pairs a new ciphertext with an old IV.
            pushPrefs.edit()
                .putString(KEY_FCM_CIPHERTEXT, Base64.encodeToString(ciphertext, Base64.NO_WRAP))
                .putString(KEY_FCM_IV, Base64.encodeToString(iv, Base64.NO_WRAP))
                .apply()
        } catch (_: Exception) {
            // Caching the FCM token is best-effort.
        }
    }

    /**
     * Returns null when either half is missing, when decryption fails because of a deleted key or
     * altered data, or when the decrypted token is blank.
     */
    fun getFcmToken(): String? {
        val ciphertext = pushPrefs.getString(KEY_FCM_CIPHERTEXT, null)
        val iv = pushPrefs.getString(KEY_FCM_IV, null)
        if (ciphertext.isNullOrBlank() || iv.isNullOrBlank()) {
            return null
        }
        return try {
            val secretKey = loadDevicePushSecretKey()
            val ivBytes = Base64.decode(iv, Base64.NO_WRAP)
            val ciphertextBytes = Base64.decode(ciphertext, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Uses the stored IV and the same tag length as encryption; a tag mismatch throws in
            // doFinal and becomes null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_LENGTH_BITS, ivBytes))
            String(cipher.doFinal(ciphertextBytes), Charsets.UTF_8).takeIf { it.isNotBlank() }
        } catch (_: Exception) {
            null
        }
    }

    /** Stores the quick-reply context encrypted with the non-biometric quick-reply key. */
    fun saveQuickReplyContext(apiBase: String, quickReplyToken: String, portalId: String = "client"): Boolean {
        val base = apiBase.trim().trimEnd('/')
        val token = quickReplyToken.trim()
        val portal = portalId.trim().lowercase().ifEmpty { "client" }
        // True only in debuggable builds; passed to TrustedPortalOrigin.isTrustedApiBase as its
        // second argument.
        val allowLocal = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Rejection happens before any keystore work, returning false and keeping any previously
        // stored context.
        if (base.isEmpty() || token.isEmpty() || !TrustedPortalOrigin.isTrustedApiBase(base, allowLocal)) {
            return false
        }

        return try {
            ensureQuickReplyKeyStoreKey()
            val secretKey = loadQuickReplySecretKey()
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // All three fields are encrypted as one JSON object, so each save replaces them as a
            // unit.
            val payload = JSONObject().apply {
                put("apiBase", base)
                put("quickReplyToken", token)
                put("portalId", portal)
            }.toString()
            val ciphertext = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))
            val iv = cipher.iv ?: return false

            // Overwrites any earlier quick-reply pair in the shared vault file.
            prefs.edit()
                .putString(KEY_QR_CIPHERTEXT, Base64.encodeToString(ciphertext, Base64.NO_WRAP))
                .putString(KEY_QR_IV, Base64.encodeToString(iv, Base64.NO_WRAP))
                .apply()
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns null when nothing is stored, when the key is gone or the data fails the GCM tag
     * check, when the JSON cannot be parsed, or when a required field is empty.
     */
    fun loadQuickReplyContext(): QuickReplyContext? {
        val ciphertext = prefs.getString(KEY_QR_CIPHERTEXT, null)
        val iv = prefs.getString(KEY_QR_IV, null)
        if (ciphertext.isNullOrBlank() || iv.isNullOrBlank()) return null

        return try {
            val secretKey = loadQuickReplySecretKey()
            val ivBytes = Base64.decode(iv, Base64.NO_WRAP)
            val ciphertextBytes = Base64.decode(ciphertext, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_LENGTH_BITS, ivBytes))
            val plaintext = String(cipher.doFinal(ciphertextBytes), Charsets.UTF_8)
            val obj = JSONObject(plaintext)
            val base = obj.optString("apiBase", "").trim()
            val token = obj.optString("quickReplyToken", "").trim()
            // Saved ids are already lowercase; a missing or empty portalId falls back to "client",
            // matching the default on save.
            val portal = obj.optString("portalId", "client").trim().ifEmpty { "client" }
            if (base.isEmpty() || token.isEmpty()) null
            else QuickReplyContext(apiBase = base, quickReplyToken = token, portalId = portal)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The stored pair is removed first, then the key is deleted; the next save regenerates a new
     * key, and old ciphertext could not be opened with it anyway.
     */
    fun clearQuickReplyContext() {
        prefs.edit()
            .remove(KEY_QR_CIPHERTEXT)
            .remove(KEY_QR_IV)
            .apply()
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
            if (keyStore.containsAlias(QUICK_REPLY_KEY_ALIAS)) {
                keyStore.deleteEntry(QUICK_REPLY_KEY_ALIAS)
            }
        } catch (_: Exception) {
            // Best-effort wipe; prefs are already cleared.
        }
    }

    /**
     * Wipes the quick-reply pair and key, then every entry in the vault file, including the sealed
     * session token and its metadata; the push token lives in a separate file and survives.
     */
    fun clearVault() {
        clearQuickReplyContext()
        prefs.edit().clear().apply()
    }

    /**
     * With only strong biometrics allowed, PromptInfo.Builder requires negative button text, and
     * tapping it ends the prompt through onAuthenticationError.
     */
    private fun buildCryptoPromptInfo(title: String, subtitle: String): BiometricPrompt.PromptInfo {
        // Strong biometrics only, with "Cancel" as the negative button.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText("Cancel")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
    }

    /**
     * True only for BIOMETRIC_SUCCESS; no hardware, nothing enrolled or any other status returns
     * false.
     */
    fun canAuthenticate(): Boolean {
        val biometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Hardware-authenticates via biometrics, then seals [token] in encrypted storage.
     * 
     * Managed InvalidatedKey Recovery:
     * If Keystore invalidation occurs due to biometric enrollment changes, we intercept the
     * [KeyPermanentlyInvalidatedException], delete the hardware key, wipe the vault, recreate
     * the key and retry.
     */
    fun authenticateAndSealToken(
        activity: FragmentActivity,
        token: String,
        portal: PortalType = PortalType.GATE,
        memberId: String = "member",
        title: String = "Acme Private Vault",
        subtitle: String = "Authenticate to seal session credentials in hardware",
        callback: (Result<VaultSessionRecord>) -> Unit,
    ) {
        // The cipher is prepared before the prompt because the keystore authorizes that specific
        // cipher object; key or init failures reach the callback at once and no prompt is shown.
        val promptCipher = try {
            initEncryptCipherWithInvalidationRecovery()
        } catch (e: Exception) {
            callback(Result.failure(e))
            return
        }

        val promptInfo = buildCryptoPromptInfo(title, subtitle)
        val cryptoObject = BiometricPrompt.CryptoObject(promptCipher)

        val prompt = BiometricPrompt(
            activity,
            activity.mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Runs on the activity's main executor; the returned cipher is the authorized one,
                // and its single doFinal produces the sealed token.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    try {
                        val cipher = result.cryptoObject?.cipher
                            ?: throw SecurityException("Hardware-authenticated cipher missing from result")

                        // Needed later to build the GCMParameterSpec for decryption.
                        val iv = cipher.iv
                            ?: throw SecurityException("GCM initialization vector missing from hardware cipher")

                        val plaintext = token.toByteArray(Charsets.UTF_8)
                        val ciphertextBytes = cipher.doFinal(plaintext)

                        val ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP)
                        val ciphertextBase64 = Base64.encodeToString(ciphertextBytes, Base64.NO_WRAP)
                        val timestamp = System.currentTimeMillis()

                        // Persist the sealed token and its metadata in private prefs
                        prefs.edit()
                            .putString(KEY_CIPHERTEXT, ciphertextBase64)
                            .putString(KEY_IV, ivBase64)
                            .putString(KEY_PORTAL, portal.id)
                            .putString(KEY_MEMBER_ID, memberId)
                            .putLong(KEY_TIMESTAMP, timestamp)
                            .apply()

                        // The record carries the same Base64 strings that were stored, IV
                        // included.
                        callback(
                            Result.success(
                                VaultSessionRecord(
                                    memberId = memberId,
                                    portalId = portal.id,
                                    sealedAtMillis = timestamp,
                                    encryptedTokenPayload = ciphertextBase64,
                                    initializationVectorHex = ivBase64
                                )
                            )
                        )
                    } catch (e: Exception) {
                        callback(Result.failure(e))
                    }
                }

                // Covers cancel, the negative button, lockout and other terminal errors; each ends
                // the prompt with a failed Result.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback(Result.failure(SecurityException("Biometric prompt error ($errorCode): $errString")))
                }

                // A rejected biometric leaves the prompt open for another try, so nothing is
                // reported until success or a terminal error.
                override fun onAuthenticationFailed() {
                }
            }
        )
        prompt.authenticate(promptInfo, cryptoObject)
    }

    /** Opens the biometric prompt and returns the decrypted session token on success. */
    fun authenticateAndRetrieveToken(
        activity: FragmentActivity,
        title: String = "Acme Private Vault",
        subtitle: String = "Authenticate to access sealed session credentials",
        callback: (Result<String>) -> Unit,
    ) {
        val ciphertextBase64 = prefs.getString(KEY_CIPHERTEXT, null)
        val ivBase64 = prefs.getString(KEY_IV, null)

        if (ciphertextBase64.isNullOrBlank() || ivBase64.isNullOrBlank()) {
            callback(Result.failure(IllegalStateException("No sealed session token found in vault")))
            return
        }

        // Assigned inside the try; every catch branch returns, so it is set whenever the prompt is
        // built.
        val ciphertextBytes: ByteArray
        val promptCipher = try {
            val ivBytes = Base64.decode(ivBase64, Base64.NO_WRAP)
            ciphertextBytes = Base64.decode(ciphertextBase64, Base64.NO_WRAP)
            // Invalidation surfaces here at cipher init, before any prompt is shown.
            initDecryptCipher(ivBytes)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Deletes the key and wipes the vault, so isVaultSealed turns false and a new token
            // must be sealed; unlike sealing there is no retry, since the old ciphertext can no
            // longer be decrypted.
            resetInvalidatedKeyAndVault()
            callback(Result.failure(SecurityException("Biometric enrollment changed; hardware key invalidated. Please sign in again.")))
            return
        } catch (e: Exception) {
            // Base64 errors and a missing key (IllegalStateException) end here.
            callback(Result.failure(e))
            return
        }

        val promptInfo = buildCryptoPromptInfo(title, subtitle)
        val cryptoObject = BiometricPrompt.CryptoObject(promptCipher)

        val prompt = BiometricPrompt(
            activity,
            activity.mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    try {
                        val cipher = result.cryptoObject?.cipher
                            ?: throw SecurityException("Hardware-authenticated cipher missing from result")

                        // The GCM tag is checked here; altered ciphertext or IV throws into the
                        // callback, and the stored data is left as is.
                        val plaintext = cipher.doFinal(ciphertextBytes)
                        callback(Result.success(String(plaintext, Charsets.UTF_8)))
                    } catch (e: Exception) {
                        callback(Result.failure(e))
                    }
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback(Result.failure(SecurityException("Biometric prompt error ($errorCode): $errString")))
                }

                override fun onAuthenticationFailed() {
                }
            }
        )
        prompt.authenticate(promptInfo, cryptoObject)
    }

    /** Initializes an encryption Cipher, recovering automatically from biometric changes. */
    private fun initEncryptCipherWithInvalidationRecovery(): Cipher {
        // If the master key cannot be created, the exception propagates to the catch in
        // authenticateAndSealToken.
        ensureKeyStoreKey()
        try {
            val secretKey = loadHardwareSecretKey()
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            return cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Biometric enroll changed. Drop existing cryptographic entry and tokens
            resetInvalidatedKeyAndVault()
            // Rebuild clean key and attempt to initialize cipher again
            ensureKeyStoreKey()
            // This second attempt runs outside any catch, so a further failure propagates to the
            // caller; the reset has also cleared the quick-reply context along with the vault
            // file.
            val secretKey = loadHardwareSecretKey()
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            return cipher
        }
    }

    /**
     * Deleting the alias lets ensureKeyStoreKey generate a fresh key; clearing the vault drops
     * ciphertexts that only the old key could open.
     */
    private fun resetInvalidatedKeyAndVault() {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        if (keyStore.containsAlias(KEY_ALIAS)) {
            keyStore.deleteEntry(KEY_ALIAS)
        }
        clearVault()
    }

    /** Initializes a decryption Cipher matching the session details. */
    private fun initDecryptCipher(ivBytes: ByteArray): Cipher {
        // Tag length and IV must match what sealing used; the key load throws if the alias is
        // missing.
        val secretKey = loadHardwareSecretKey()
        val gcmSpec = GCMParameterSpec(GCM_TAG_LENGTH_BITS, ivBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec)
        return cipher
    }

    /** Returns the portal id and member id of the sealed session, or null when nothing is sealed. */
    fun getSealedSessionInfo(): Pair<String, String>? {
        // The defaults apply only when metadata is absent while ciphertext and IV exist, since a
        // pair is returned only when the vault counts as sealed.
        val portal = prefs.getString(KEY_PORTAL, "gate") ?: "gate"
        val memberId = prefs.getString(KEY_MEMBER_ID, "anonymous") ?: "anonymous"
        return if (isVaultSealed) {
            Pair(portal, memberId)
        } else {
            null
        }
    }

    /**
     * Checks only that both strings are present, not that they decrypt; after key invalidation
     * this still reports sealed until retrieval resets the vault.
     */
    val isVaultSealed: Boolean get() {
        val ciphertext = prefs.getString(KEY_CIPHERTEXT, null)
        val iv = prefs.getString(KEY_IV, null)
        return !ciphertext.isNullOrBlank() && !iv.isNullOrBlank()
    }
}
