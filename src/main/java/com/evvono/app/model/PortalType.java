/*
 * Describes each portal by id, display title, default web origin and bundled asset page, and
 * resolves a portal either from a stored id or from a URL. Both lookups live in the nested
 * Companion: fromId walks the cached entry list comparing ids, while fromUrl checks the lowercase
 * URL host for portal keywords. The static fromId and fromUrl only forward to the Companion. Each
 * lookup returns GATE rather than null or an exception when nothing matches or the input is bad.
 */
package com.evvono.app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.net.URI;
import java.util.Iterator;
import java.util.Locale;

public enum PortalType {
    /**
     * Only CLIENT has its own asset page; BROKER, CAPITAL and DESK reuse the gate page.
     */
    GATE("gate", "Access Gate", "https://gate.portal.example", "assets/web/gate/index.html"),
    CLIENT("client", "Private Client", "https://client.portal.example", "assets/web/client/index.html"),
    BROKER("broker", "Institutional Broker", "https://broker.portal.example", "assets/web/gate/index.html"),
    CAPITAL("capital", "Capital Syndicate", "https://capital.portal.example", "assets/web/gate/index.html"),
    DESK("desk", "Trading Desk", "https://desk.portal.example", "assets/web/gate/index.html");

    /**
     * Built once from values(), so getEntries hands out the same list instead of a fresh array
     * copy on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String assetSubPath;
    private final String defaultUrl;
    private final String id;
    private final String title;

    public static final class Companion {
        private Companion() {
        }

        // Case-insensitive match on the trimmed id; unknown ids fall back to GATE.
        public final PortalType fromId(String value) {
            String trimmed;
            Iterable entries = PortalType.getEntries();
            Iterator it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return PortalType.GATE;
                }
                PortalType portalType = (PortalType) it.next();
                String id = portalType.getId();
                // The input is trimmed and compared ignoring case, so " Broker " matches BROKER; a
                // null input stays null, fails every comparison because no declared id is null,
                // and ends at GATE.
                if (value != null) {
                    trimmed = StringsKt.trim(value).toString();
                } else {
                    trimmed = null;
                }
                if (id == null ? trimmed == null : id.equalsIgnoreCase(trimmed)) {
                    return portalType;
                }
            }
        }

        // Picks the portal whose keyword appears in the URL's host; falls back to GATE.
        public final PortalType fromUrl(String value) {
            if (value == null || StringsKt.isBlank(value)) {
                return PortalType.GATE;
            }
            try {
                // A malformed string makes the URI constructor throw, which the catch below turns
                // into GATE; a URI without a host, such as a relative path, yields an empty host
                // that matches no keyword.
                String host = new URI(value).getHost();
                String lowerCase;
                if (host != null) {
                    lowerCase = host.toLowerCase(Locale.ROOT);
                } else {
                    lowerCase = "";
                }
                // Keywords are tested as substrings in the order client, broker, capital, desk, so
                // the first hit wins: a host like desk.client.portal.example gives CLIENT, and
                // gate.portal.example contains none and gives GATE.
                return StringsKt.contains(lowerCase, "client", false) ? PortalType.CLIENT : StringsKt.contains(lowerCase, "broker", false) ? PortalType.BROKER : StringsKt.contains(lowerCase, "capital", false) ? PortalType.CAPITAL : StringsKt.contains(lowerCase, "desk", false) ? PortalType.DESK : PortalType.GATE;
            } catch (Exception e) {
                return PortalType.GATE;
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Kotlin callers reach the Companion's lookups as PortalType.fromId and PortalType.fromUrl.
     */
    public static PortalType fromId(String value) {
        return Companion.fromId(value);
    }

    public static PortalType fromUrl(String value) {
        return Companion.fromUrl(value);
    }

    public static EnumEntries<PortalType> getEntries() {
        return $ENTRIES;
    }

    PortalType(String id, String title, String defaultUrl, String assetSubPath) {
        this.id = id;
        this.title = title;
        this.defaultUrl = defaultUrl;
        this.assetSubPath = assetSubPath;
    }

    public final String getAssetSubPath() {
        return this.assetSubPath;
    }

    public final String getDefaultUrl() {
        return this.defaultUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
