package com.evvono.app.model

import java.net.URI
import java.net.URLEncoder
import java.util.Locale

/**
 * Allowlist of trusted portal origins with helpers to validate URLs against it.
 */
object TrustedPortalOrigin {
    const val VIRTUAL_ASSET_HOST = "appassets.androidplatform.net"

    // Web app hosts
    const val GATE_HOST = "portal-gate.web.example"
    const val CLIENT_HOST = "portal-client.web.example"
    const val BROKER_HOST = "portal-broker.web.example"
    const val CAPITAL_HOST = "portal-capital.web.example"
    const val DESK_HOST = "portal-desk.web.example"
    const val MARKETING_HOST = "www.portal.example"
    const val APEX_HOST = "portal.example"
    
    // Firebase default domains
    const val FB_GATE_HOST = "portal-gate.firebaseapp.example"
    const val FB_CLIENT_HOST = "portal-client.firebaseapp.example"
    const val FB_BROKER_HOST = "portal-broker.firebaseapp.example"
    const val FB_CAPITAL_HOST = "portal-capital.firebaseapp.example"
    const val FB_DESK_HOST = "portal-desk.firebaseapp.example"

    // Custom domains
    const val CUSTOM_GATE_HOST = "gate.portal.example"
    const val CUSTOM_CLIENT_HOST = "client.portal.example"
    const val CUSTOM_BROKER_HOST = "broker.portal.example"
    const val CUSTOM_CAPITAL_HOST = "capital.portal.example"
    const val CUSTOM_DESK_HOST = "desk.portal.example"

    /**
     * Hosts must be stored in lowercase, because both checks lowercase the parsed host before
     * looking it up.
     */
    val TRUSTED_HOSTS: Set<String> = linkedSetOf(
        VIRTUAL_ASSET_HOST,
        GATE_HOST, CLIENT_HOST, BROKER_HOST, CAPITAL_HOST, DESK_HOST,
        MARKETING_HOST, APEX_HOST,
        CUSTOM_GATE_HOST, CUSTOM_CLIENT_HOST, CUSTOM_DESK_HOST, CUSTOM_BROKER_HOST, CUSTOM_CAPITAL_HOST,
        FB_GATE_HOST, FB_CLIENT_HOST, FB_BROKER_HOST, FB_CAPITAL_HOST, FB_DESK_HOST
    )

    /**
     * Assert that a URL or origin string is trusted. Throws SecurityException on violation.
     */
    fun assertTrustedUrl(urlOrOrigin: String?) {
        if (!isTrustedUrl(urlOrOrigin)) {
            throw SecurityException(
                "Access denied: Untrusted origin '$urlOrOrigin' is not authorized to invoke Example Portal native bridge."
            )
        }
    }

    /**
     * No-throw check of a URL or origin string: HTTPS, a trusted host and no port other than 443.
     */
    fun isTrustedUrl(urlOrOrigin: String?): Boolean {
        if (urlOrOrigin.isNullOrBlank()) return false
        return try {
            // A malformed string makes URI throw, and the catch below turns that into false.
            // Opaque or host-less strings give a null host.
            val uri = URI(urlOrOrigin.trim())
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            val host = uri.host?.lowercase(Locale.ROOT)

            if (scheme != "https") return false
            if (host != null && TRUSTED_HOSTS.contains(host)) {
                val port = uri.port
                if (port != -1 && port != 443) return false
                true
            } else {
                false
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Validation for API base URLs:
     * HTTPS, no embedded credentials, no explicit port other than 443,
     * and a host that is either a trusted host other than the virtual asset host, or one of:
     *   - the api subdomain or any other subdomain of the apex domain
     *   - Cloud Run style services with the expected api prefix
     *
     * When [allowLoopback] is true, local emulator roots are permitted over http
     * (localhost, 127.0.0.1, and 10.0.2.2 from the Android emulator).
     * Loopback is never permitted by default.
     */
    fun isTrustedApiBase(apiBase: String?, allowLoopback: Boolean = false): Boolean {
        if (apiBase.isNullOrBlank()) return false
        return try {
            val uri = URI(apiBase.trim())
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            val host = uri.host?.lowercase(Locale.ROOT)

            if (scheme == null) return false
            if (host == null) return false
            // This runs before the loopback branch, so credentials are refused even for emulator
            // roots.
            if (!uri.userInfo.isNullOrEmpty()) return false // no embedded credentials

            // Local emulator roots for development
            if (allowLoopback && scheme == "http" && (host == "localhost" || host == "127.0.0.1" || host == "10.0.2.2")) {
                return true
            }

            if (scheme != "https") return false

            val port = uri.port
            if (port != -1 && port != 443) return false // reject custom ports

            // The virtual asset host serves local content and must never back an API base.
            if (host in TRUSTED_HOSTS && host != VIRTUAL_ASSET_HOST) return true

            // The leading dot in the suffix rejects look-alikes such as "evilportal.example". Any
            // subdomain depth matches.
            val isPortalDomain = host == "api.portal.example" || host.endsWith(".portal.example")
            val isCloudRun = host.startsWith("portal-api-") && host.endsWith(".a.run.example")

            isPortalDomain || isCloudRun
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Build a portal deep-link to the messages panel, preferring a trusted URL when one is given.
     */
    fun buildMessageDeepLink(portalId: String?, cid: String?, trustedUrl: String? = null): String {
        val safeCid = cid?.trim().orEmpty()
        val encodedCid = if (safeCid.isNotEmpty()) {
            URLEncoder.encode(safeCid, Charsets.UTF_8.name())
        } else {
            ""
        }

        // A trusted URL that fails validation is ignored, and the portal default link is built
        // instead.
        if (!trustedUrl.isNullOrBlank() && isTrustedUrl(trustedUrl)) {
            val cleanUrl = trustedUrl.trim()
            // Without a cid, the trusted URL is returned as given, with no panel parameter added.
            if (encodedCid.isEmpty()) return cleanUrl

            // This cannot throw, because isTrustedUrl already parsed the same trimmed string.
            val uri = URI(cleanUrl)
            val queryStr = uri.rawQuery ?: ""
            val queryParts = queryStr.split("&").filter { it.isNotBlank() }.toMutableList()
            
            // Existing panel or cid values are kept, not replaced. "…/x?panel=a" with cid "a b"
            // becomes "…/x?panel=a&cid=a+b".
            val hasPanel = queryParts.any { it.startsWith("panel=") }
            val hasCid = queryParts.any { it.startsWith("cid=") }
            
            if (!hasPanel) queryParts.add("panel=messages")
            if (!hasCid) queryParts.add("cid=$encodedCid")
            
            val cleanPath = if (uri.rawPath.isNullOrEmpty()) "/" else uri.rawPath
            val cleanFragment = if (uri.rawFragment.isNullOrEmpty()) "" else "#" + uri.rawFragment
            
            return "${uri.scheme}://${uri.authority}$cleanPath?${queryParts.joinToString("&")}$cleanFragment"
        }

        // portalId takes priority. A cid alone selects CLIENT, and neither selects GATE.
        val portal = if (!portalId.isNullOrBlank()) {
            PortalType.fromId(portalId)
        } else if (encodedCid.isNotEmpty()) {
            PortalType.CLIENT
        } else {
            PortalType.GATE
        }
        
        return if (encodedCid.isNotEmpty()) {
            "${portal.defaultUrl}/?panel=messages&cid=$encodedCid"
        } else {
            portal.defaultUrl
        }
    }
}
