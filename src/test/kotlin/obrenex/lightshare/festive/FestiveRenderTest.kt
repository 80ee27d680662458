/*
 * Renders festive composables off screen and counts the clearly coloured pixels each one draws, as
 * a smoke check that drawing produces visible output. Each composable must pass a pixel-count
 * threshold: every kandil stitch style, both rangoli and diya, the hero card and the premium
 * frame.
 */
package obrenex.lightshare.festive

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FestiveRenderTest {
    // Number of clearly coloured (not grey, not transparent) pixels the content draws.
    private fun colouredPixels(width: Int, height: Int, content: @Composable () -> Unit): Int {
        // Density 1 makes one dp one pixel, so a size in dp equals the scene size in pixels.
        val scene = ImageComposeScene(width, height, Density(1f)) { MaterialTheme { content() } }
        try {
            val pixels = scene.render().toComposeImageBitmap().toPixelMap()
            var count = 0
            for (x in 0 until width) for (y in 0 until height) {
                val c = pixels[x, y]
                // A pixel counts if its alpha is over 0.2 and its largest channel difference is
                // over 0.15. Pure red (1, 0, 0) differs by 1 and counts, while grey (0.5, 0.5,
                // 0.5) differs by 0 and does not.
                if (c.alpha > 0.2f && maxOf(abs(c.red - c.green), abs(c.green - c.blue), abs(c.red - c.blue)) > 0.15f) count++
            }
            return count
        } finally {
            // The scene is closed even when rendering throws.
            scene.close()
        }
    }

    @Test
    fun `kandils of every style hang from the string`() {
        // Every StitchStyle entry is drawn in turn, and a style that draws too little is named in
        // the failure message.
        for (style in StitchStyle.entries) {
            val items = listOf(KandilSlot(0.5f, 12f, 44f, Palette.peacock, style, 0.8, 0.4))
            val drawn = colouredPixels(200, 150) {
                KandilString(items, FestiveWind(1.0, 0.7), true, Modifier.fillMaxSize(), phase = { 12.0 })
            }
            assertTrue(drawn > 400, "$style drew $drawn coloured pixels")
        }
    }

    @Test
    fun `rangolis, diya, card and premium frame draw`() {
        val rangoli = colouredPixels(120, 120) { PowderRangoli(CollarSpec.standard, Palette.rose, { 1.0 }, Modifier.size(120.dp)) }
        assertTrue(rangoli > 2000, "rangoli drew $rangoli")
        assertTrue(colouredPixels(60, 60) { PowderDiya(Modifier.size(60.dp), { 3.0 }) } > 200)
        val card = colouredPixels(420, 260) {
            PowderHeroCard(FestiveCardText("Diwali", "Headline", "Message", "Send"), FestiveCardArt(), { 10.0 })
        }
        assertTrue(card > 5000, "card drew $card")
        val frame = colouredPixels(300, 160) {
            FestivePremium.premiumFrame(RoundedCornerShape(16.dp), {}, Modifier.fillMaxSize()) {}
        }
        assertTrue(frame > 2000, "frame drew $frame")
    }
}
