/*
 * Checks that the merged Res resolves strings under English, German and Japanese default locales.
 * Keys with a translation must differ from the English text outside English, while the rest must
 * fall back to it. In every locale, a formatted string and the app logo's PNG bytes are also
 * checked. The default locale is restored afterwards.
 */
package lightshare.composeapp.generated.resources

import kotlinx.coroutines.runBlocking
import java.util.Locale
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class ResTest {
    @Test
    fun readsOneKeyOfEachFormerPackageInDefaultGermanAndJapanese() = runBlocking {
        // One key the callers imported from each package that now is the one Res, and two holders.
        val texts = mapOf(
            Res.string.account_title to "Account",
            Res.string.common_back to "Back",
            Res.string.accept to "Accept",
            Res.string.festive_card_title to "Festive card",
            Res.string.enableInternet to "Turn on internet",
            Res.string.dismissLabel to "Dismiss",
            Res.string.choose_plan to "Choose a plan",
            Res.string.copyLinkLabel to "Copy link",
            Res.string.speed_test_tile_desc to "Measure how fast files move between devices.",
            Res.string.transferResetTitle to "Transfer reset",
            Res.string.clipsyncTitle to "Clipboard sync",
            StringResources.getIcon32(ComposeResources.StringKey) to "Language",
        )
        // Saved because Locale.setDefault changes the whole JVM.
        val before = Locale.getDefault()
        try {
            // The library picks the language from the default locale. Keys with a text of each language read it
            // there; the others fall back to the default text.
            val translated = setOf(Res.string.common_back, Res.string.clipsyncTitle, StringResources.getIcon32(ComposeResources.StringKey),
                Res.string.account_title, Res.string.dismissLabel)
            for (language in listOf("en", "de", "ja")) {
                Locale.setDefault(Locale.forLanguageTag(language))
                for ((resource, text) in texts) {
                    // For example, under "de", common_back must differ from "Back", while accept
                    // must still read "Accept".
                    if (language != "en" && resource in translated) assertNotEquals(text, getString(resource))
                    else assertEquals(text, getString(resource))
                }
                // The argument is formatted in, and the text is the same in all three locales.
                assertEquals("Send to Ana", getString(Res.string.peer_prompt_title, "Ana"))
                val png = getDrawableResourceBytes(getSystemResourceEnvironment(), Res.drawable.appLogo)
                // These are the first four bytes of the standard PNG signature.
                assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))
            }
        } finally {
            // Restored even when an assertion fails, so later tests see the original locale.
            Locale.setDefault(before)
        }
    }
}
