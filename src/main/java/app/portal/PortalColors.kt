/*
 * Declares each colour once as a private Color and derives everything else from those twelve
 * values. The public Long fields hand packed colours to Java composables, and scheme gives
 * Material components the same colours by role. Several public fields share one colour, so editing
 * a private value recolours every field and role built from it.
 */
package app.portal

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The portal's dark palette, as the packed colour values the composables pass on, and the
 * Material colour scheme built from it.
 */
object PortalColors {
    private val Ink = Color(0xFF0B1016)
    private val Panel = Color(0xFF121A23)
    private val PanelRaised = Color(0xFF1B2631)
    private val Line = Color(0xFF2A3644)
    private val Gold = Color(0xFFD4AF6A)
    private val GoldDeep = Color(0xFF3A3020)
    private val Snow = Color(0xFFE8EDF2)
    private val Mist = Color(0xFF9AA8B6)
    private val Slate = Color(0xFF6B7A89)
    private val Live = Color(0xFFFF5A5F)
    private val LiveDeep = Color(0xFF2A1518)
    private val Curtain = Color(0xFF05080C)

    @JvmField val background: Long = Ink.packed()
    @JvmField val surface: Long = Panel.packed()
    @JvmField val surfaceVariant: Long = PanelRaised.packed()
    @JvmField val border: Long = Line.packed()
    @JvmField val accent: Long = Gold.packed()
    @JvmField val accentContainer: Long = GoldDeep.packed()
    @JvmField val textPrimary: Long = Snow.packed()
    @JvmField val textSecondary: Long = Mist.packed()
    @JvmField val liveAccent: Long = Live.packed()
    /**
     * Same Mist as textSecondary and subtitleColor.
     */
    @JvmField val secondaryText: Long = Mist.packed()
    @JvmField val callBanner: Long = LiveDeep.packed()
    @JvmField val backgroundColor: Long = Curtain.packed()
    @JvmField val titleColor: Long = Gold.packed()
    @JvmField val subtitleColor: Long = Mist.packed()
    @JvmField val footerColor: Long = Slate.packed()

    /**
     * Roles not named here keep darkColorScheme's defaults, and Curtain, Live, LiveDeep and Slate
     * reach callers only as packed fields.
     */
    @JvmField val scheme: ColorScheme = darkColorScheme(
        primary = Gold,
        onPrimary = Ink,
        primaryContainer = GoldDeep,
        onPrimaryContainer = Snow,
        background = Ink,
        onBackground = Snow,
        surface = Panel,
        onSurface = Snow,
        surfaceVariant = PanelRaised,
        onSurfaceVariant = Mist,
        outline = Line,
    )

    /**
     * Color's value is a ULong, and toLong keeps all 64 bits, so the Long turns back into the same
     * Color.
     */
    private fun Color.packed(): Long = value.toLong()
}
