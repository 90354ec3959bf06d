/*
 * Checks PortalType's two lookups. fromId trims its input and ignores case. fromUrl picks a type
 * from the URL's host, and GATE comes back for unknown ids, null, non-web URLs, a host with a
 * space and empty input.
 */
package com.evvono.app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PortalTypeTest {
    @Test
    public void fromIdMatchesTrimmedIdsIgnoringCase() {
        assertEquals(PortalType.CAPITAL, PortalType.Companion.fromId(" Capital "));
        assertEquals(PortalType.GATE, PortalType.Companion.fromId("unknown"));
        assertEquals(PortalType.GATE, PortalType.Companion.fromId(null));
    }

    @Test
    public void fromUrlPicksTheFirstKeywordInTheHost() {
        assertEquals(PortalType.CLIENT, PortalType.Companion.fromUrl("https://client-desk.example/"));
        // The host "desktop.example" gives DESK although the path holds "client", so only the host
        // is searched, and "desk" matches inside a longer word.
        assertEquals(PortalType.DESK, PortalType.Companion.fromUrl("https://desktop.example/client"));
        assertEquals(PortalType.BROKER, PortalType.Companion.fromUrl("https://BROKER.portal.example"));
        assertEquals(PortalType.GATE, PortalType.Companion.fromUrl("mailto:client@x"));
        // The space in the host gives GATE even though "client" is in it.
        assertEquals(PortalType.GATE, PortalType.Companion.fromUrl("https://client .example/"));
        assertEquals(PortalType.GATE, PortalType.Companion.fromUrl(""));
    }
}
