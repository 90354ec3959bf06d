package com.evvono.app.model

/**
 * Native bridge capabilities descriptor.
 */
data class NativeBridgeCapabilities(
    val platform: String = "android",
    val containerVersion: String = "1.0.0",
    val biometricAvailable: Boolean,
    val playIntegrityAvailable: Boolean,
    val appLinksEnabled: Boolean = true,
    val virtualAssetsSupported: Boolean = true,
    val activePortal: String = "gate"
)
