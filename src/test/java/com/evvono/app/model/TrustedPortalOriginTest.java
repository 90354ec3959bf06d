/*
 * Pins the rules of the TrustedPortalOrigin singleton. Page URLs must be https on port 443 with a
 * listed host. API bases follow their own host pattern: userinfo and other ports are refused, and
 * plain-http loopback is allowed only when the second argument is true. Message deep links always
 * land on a trusted portal host. Each assertion is one example of one rule.
 */
package com.evvono.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrustedPortalOriginTest {
    private final TrustedPortalOrigin origin = TrustedPortalOrigin.INSTANCE;

    @Test
    public void trustedUrlsNeedHttpsATrustedHostAndPort443() {
        // Surrounding spaces and upper-case host letters are accepted, so the input is trimmed and
        // the host is compared without regard to case.
        assertTrue(origin.isTrustedUrl(" https://Client.Portal.Example/home "));
        // An explicit :443 counts the same as no port, and the bundled-asset host is a trusted
        // page origin.
        assertTrue(origin.isTrustedUrl("https://appassets.androidplatform.net:443/assets/web/gate/index.html"));
        assertFalse(origin.isTrustedUrl("http://client.portal.example/"));
        assertFalse(origin.isTrustedUrl("https://client.portal.example:8443/"));
        assertFalse(origin.isTrustedUrl("https://evil.example/"));
        // A raw space in the path makes the URL untrusted, even on a listed host.
        assertFalse(origin.isTrustedUrl("https://client.portal.example/a b"));
        assertFalse(origin.isTrustedUrl("mailto:x@portal.example"));
        assertFalse(origin.isTrustedUrl(" "));
        assertFalse(origin.isTrustedUrl(null));
    }

    @Test
    public void assertTrustedUrlThrowsOnlyForUntrustedOrigins() {
        origin.assertTrustedUrl("https://desk.portal.example");
        SecurityException e = assertThrows(SecurityException.class, () -> origin.assertTrustedUrl("https://evil.example"));
        // The exception message must contain the refused URL.
        assertTrue(e.getMessage().contains("https://evil.example"));
    }

    @Test
    public void apiBaseRules() {
        assertTrue(origin.isTrustedApiBase("https://api.portal.example", false));
        assertTrue(origin.isTrustedApiBase("https://eu.api.portal.example/v1", false));
        assertTrue(origin.isTrustedApiBase("https://portal-api-123.a.run.example", false));
        assertTrue(origin.isTrustedApiBase("https://portal-client.web.example", false));
        // The asset host trusted for pages is not an API base, so the page list and the API list
        // differ.
        assertFalse(origin.isTrustedApiBase("https://appassets.androidplatform.net", false));
        // "evilportal.example" ends with the trusted suffix as text but fails, so the suffix must
        // be the whole host or follow a dot.
        assertFalse(origin.isTrustedApiBase("https://evilportal.example", false));
        assertFalse(origin.isTrustedApiBase("https://user:pw@api.portal.example", false));
        assertFalse(origin.isTrustedApiBase("https://api.portal.example:8443", false));
        assertFalse(origin.isTrustedApiBase("http://api.portal.example", false));
        assertFalse(origin.isTrustedApiBase("http://127.0.0.1:8080", false));
        assertTrue(origin.isTrustedApiBase("http://127.0.0.1:8080", true));
        assertTrue(origin.isTrustedApiBase("http://localhost:1", true));
        assertFalse(origin.isTrustedApiBase("http://user@localhost:1", true));
        assertFalse(origin.isTrustedApiBase("", true));
    }

    @Test
    public void messageDeepLinks() {
        // The existing query and its panel value are kept, and cid is appended form-encoded, with
        // the space written as +.
        assertEquals("https://desk.portal.example/x?panel=a&cid=a+b",
                origin.buildMessageDeepLink("gate", "a b", "https://desk.portal.example/x?panel=a"));
        // With no path, a "/" is inserted and panel=messages is added, while the fragment stays at
        // the end.
        assertEquals("https://desk.portal.example/?panel=messages&cid=c1#top",
                origin.buildMessageDeepLink(null, "c1", "https://desk.portal.example#top"));
        // A blank conversation id returns the base URL unchanged.
        assertEquals("https://desk.portal.example/x", origin.buildMessageDeepLink(null, " ", "https://desk.portal.example/x"));
        // An untrusted base is replaced by the root of the portal named in the first argument,
        // matched without regard to case.
        assertEquals("https://broker.portal.example/?panel=messages&cid=c1",
                origin.buildMessageDeepLink("BROKER", "c1", "https://evil.example/x"));
        // With no base, a given conversation id lands on the client host; with no id either, the
        // gate root comes back with no trailing slash.
        assertEquals("https://client.portal.example/?panel=messages&cid=c1", origin.buildMessageDeepLink(null, "c1", null));
        assertEquals("https://gate.portal.example", origin.buildMessageDeepLink(null, null, null));
    }
}
