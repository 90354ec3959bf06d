/*
 * Wraps content in MaterialTheme with PortalColors.scheme, skipping when content's lambda is
 * unchanged and registering a restart that reruns with the original changed.
 */
package app.portal;

import androidx.compose.material3.MaterialThemeKt;

import kotlin.jvm.functions.Function2;

/**
 * The portal's theme: MaterialTheme with the dark palette around the content.
 */
public abstract class PortalTheme {
    public static final void Theme(final O.a_2 content, G.p_2 composer, final int changed) {
        composer.R(-1529404383);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(content.a) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            // 6: shapes and typography keep Material's defaults; the texts carry PortalTypography.
            MaterialThemeKt.MaterialTheme(PortalColors.scheme, null, null, (Function2) content.a, composer.a, (dirty << 9) & 7168, 6);
        }
        G.r0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new SwitchContent(changed, 1, content);
        }
    }
}
