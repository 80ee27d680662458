/*
 * Supplies a theme wrapper and a drawn placeholder photo for the internet demo UI.
 * InternetDemoTheme reads a dark-theme override from DemoMode and, only when both that override
 * and a reflected system-theme composition local exist, provides DARK or LIGHT to its content;
 * otherwise the content renders unchanged. InternetDemoPhoto picks one of six palettes by index
 * and paints stacked gradient, rectangle and oval layers on a Canvas, in an order where later
 * shapes cover earlier ones.
 */
package obrenex.lightshare.internetdemo

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import org.jetbrains.skiko.SystemTheme

@Composable
internal fun InternetDemoTheme(
    content: @Composable () -> Unit,
) {
    // A null override means the ambient theme is left as it is.
    val forceDarkAware = DemoMode.darkThemeOverride()
    val localSystemTheme = localSystemTheme
    if (forceDarkAware == null || localSystemTheme == null) {
        content()
    } else {
        CompositionLocalProvider(
            localSystemTheme provides if (forceDarkAware) SystemTheme.DARK else SystemTheme.LIGHT,
            content = content,
        )
    }
}

@Composable
internal fun InternetDemoPhoto(
    index: Int,
    modifier: Modifier = Modifier,
) {
    // floorMod keeps negative indexes in range: index -1 picks entry 5 and index 7 picks entry 1.
    val palette = photoPalettes[Math.floorMod(index, photoPalettes.size)]
    Canvas(modifier) {
        val w = size.width
        val h = size.height

        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(palette.topColor, palette.bottomColor),
                start = Offset(0f, 0f),
                end = Offset(w, h),
            ),
        )

        // The oval spans from 0.70h to 1.32h, so part of it lies below the canvas height.
        drawOval(
            color = palette.sunColor,
            topLeft = Offset(w * 0.12f, h * 0.70f),
            size = Size(w * 0.76f, h * 0.62f),
        )

        // Centred horizontally: 0.43w plus half of 0.14w lands at 0.5w.
        drawRect(
            color = palette.accentColor,
            topLeft = Offset(w * 0.43f, h * 0.52f),
            size = Size(w * 0.14f, h * 0.20f),
        )

        // Drawn before the inset accent oval, so only a rim of shade shows: 0.04w at each side and
        // 0.07h at the top.
        drawOval(
            color = palette.shadeColor,
            topLeft = Offset(w * 0.28f, h * 0.15f),
            size = Size(w * 0.44f, h * 0.46f),
        )

        drawOval(
            color = palette.accentColor,
            topLeft = Offset(w * 0.32f, h * 0.22f),
            size = Size(w * 0.36f, h * 0.40f),
        )

        if (palette.hasSecondShade) {
            // The two narrow ovals mirror each other about 0.5w: 0.26 to 0.36 and 0.64 to 0.74.
            drawOval(
                color = palette.shadeColor,
                topLeft = Offset(w * 0.26f, h * 0.30f),
                size = Size(w * 0.10f, h * 0.36f),
            )
            drawOval(
                color = palette.shadeColor,
                topLeft = Offset(w * 0.64f, h * 0.30f),
                size = Size(w * 0.10f, h * 0.36f),
            )
        }

        // Drawn last so it covers the top band of the accent oval.
        drawOval(
            color = palette.shadeColor,
            topLeft = Offset(w * 0.31f, h * 0.17f),
            size = Size(w * 0.38f, h * 0.16f),
        )
    }
}

/**
 * Lazy, so the reflective lookup runs once, on first use.
 */
private val localSystemTheme by lazy { findLocalSystemTheme() }
private val photoPalettes = listOf(
    PhotoPalette(Color(0xFF9DB7D5), Color(0xFF5B7FA8), Color(0xFFE8B98F), Color(0xFF3B2A20), Color(0xFF2F3E52), false),
    PhotoPalette(Color(0xFFF2C6A0), Color(0xFFD9826B), Color(0xFFC68A62), Color(0xFF1E1512), Color(0xFF7A2E3B), true),
    PhotoPalette(Color(0xFFB9D7C3), Color(0xFF5E9C7A), Color(0xFFEFC7A2), Color(0xFF2A211B), Color(0xFF34495E), false),
    PhotoPalette(Color(0xFFF5D9A8), Color(0xFFE09F5A), Color(0xFFE3B08A), Color(0xFF5A3420), Color(0xFF2D5D7B), true),
    PhotoPalette(Color(0xFFC9C3E6), Color(0xFF7F74B8), Color(0xFFF0CBA8), Color(0xFF151515), Color(0xFF4A4A4A), false),
    PhotoPalette(Color(0xFFA9D6E5), Color(0xFF468FAF), Color(0xFF8D5A3B), Color(0xFF120D0A), Color(0xFFE0A526), true),
)

// Resolved by reflection; null when the lookup fails.
@Suppress("UNCHECKED_CAST")
private fun findLocalSystemTheme(): ProvidableCompositionLocal<SystemTheme>? = try {
    // Any failure, such as a missing class or method, lands in the catch and yields null.
    Class.forName("androidx.compose.ui.SystemThemeKt")
        .getMethod("getLocalSystemTheme")
        .invoke(null) as ProvidableCompositionLocal<SystemTheme>
} catch (_: Throwable) {
    null
}
