/*
 * Holds four fixed text styles, each built once as a TextStyle and wrapped in C_2 for Java
 * callers. Sizes and spacing are in sp, so they follow the user's font scale, and properties not
 * named keep TextStyle's defaults.
 */
package app.portal

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import w0.C_2

/**
 * The portal's text styles: the brand mark, small badge labels, and the curtain's title and body.
 */
object PortalTypography {
    @JvmField val brand = C_2(TextStyle(fontFamily = FontFamily.SansSerif, fontSize = 15.sp, letterSpacing = 3.sp))
    @JvmField val label = C_2(TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.SemiBold, fontSize = 11.sp, letterSpacing = 1.5.sp))
    /**
     * The only serif style and the only bold one.
     */
    @JvmField val titleStyle = C_2(TextStyle(fontFamily = FontFamily.Serif, fontWeight = FontWeight.Bold, fontSize = 26.sp, letterSpacing = 5.sp))
    @JvmField val bodyStyle = C_2(TextStyle(fontFamily = FontFamily.SansSerif, fontSize = 13.sp, lineHeight = 18.sp, letterSpacing = 1.sp))
}
