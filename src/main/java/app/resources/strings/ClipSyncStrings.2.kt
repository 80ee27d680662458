package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources, each pointing at its per-locale entry (offset and size) in the .cvr files.
object ClipSyncStrings {
    /**
     * Built on first read, not when the object loads. Kotlin's default lazy is synchronized, so
     * two threads reading at once still build one shared StringResource. Reading the getter
     * directly would build a new one on every call.
     */
    private val aboutResource: Lazy<StringResource> = lazy { getAbout() }

    /**
     * Same lazy pattern as aboutResource. Declaration order here has no link to where the string
     * sits in the .cvr files.
     */
    private val aboutVersionResource: Lazy<StringResource> = lazy { getAboutVersion() }

    /**
     * Same lazy pattern. Keep one Lazy per key so every caller shares one StringResource instance.
     */
    private val aboutWebsiteResource: Lazy<StringResource> = lazy { getAboutWebsite() }

    /**
     * Every ResourceItem names a byte range (offset, size) inside one locale's .cvr file. Each
     * file packs its entries one after another with a single byte between them, so the next entry
     * starts at offset + size + 1. In values-de, about spans 94..114 (94 + 21 = 115) and
     * account_signin_body_cn starts at 116. If any string before it in a file changes length,
     * every later offset in that file must move by the same amount. The ranges of the other keys
     * must stay in step with this one. In every file shown, about is the third entry, after
     * about_version and about_website.
     */
    @OptIn(InternalResourceApi::class)
    private fun getAbout(): StringResource = StringResource(
        id = "string:about",
        key = "about",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 114,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 94,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 102,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 98,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 146,
                size = 33,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 94,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 98,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 110,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 98,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 158,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 94,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 90,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 102,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 86,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 86,
                size = 21,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 90,
                size = 21,
            ),
        ),
    )

    /**
     * about_version is the first entry in every file shown and always starts at offset 10. Only
     * its size varies by locale: 37 for the default, 49 for ar and ja, 57 for hi and mr. Since it
     * comes first, a length change here shifts the offsets of every other key in that locale's
     * file.
     */
    @OptIn(InternalResourceApi::class)
    private fun getAboutVersion(): StringResource = StringResource(
        id = "string:about_version",
        key = "about_version",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 10,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 10,
                size = 41,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 10,
                size = 57,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 10,
                size = 41,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 10,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 10,
                size = 57,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
        ),
    )

    /**
     * about_website always follows about_version, so its offset is 10 + about_version's size + 1.
     * For de that is 10 + 37 + 1 = 48, for ar 10 + 49 + 1 = 60, and for hi 10 + 57 + 1 = 68. Its
     * own end then sets where about begins. In the default file it ends at 48 + 41 = 89, and about
     * starts at 90.
     */
    @OptIn(InternalResourceApi::class)
    private fun getAboutWebsite(): StringResource = StringResource(
        id = "string:about_website",
        key = "about_website",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 60,
                size = 53,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 48,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 52,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 48,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 68,
                size = 77,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 48,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 52,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 60,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 48,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 68,
                size = 89,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 48,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 48,
                size = 41,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 48,
                size = 53,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 48,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 48,
                size = 37,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 48,
                size = 41,
            ),
        ),
    )

    /**
     * Lazy so the longest string's range record is only built if this key is read.
     */
    private val accountSigninBodyCnResource: Lazy<StringResource> =
        lazy { getAccountSigninBodyCn() }

    /**
     * This is the largest entry in each file. hi and mr use the most bytes, at 526 and 578. It
     * follows about in every file shown. For ar, about ends at 114 + 21 = 135, and this range runs
     * from 136 to 469. The mr range ends at 196 + 578 = 773, so the next key there starts at 775.
     * Because it is so large, any edit to this text shifts the title's offset by a lot in that
     * locale.
     */
    @OptIn(InternalResourceApi::class)
    private fun getAccountSigninBodyCn(): StringResource = StringResource(
        id = "string:account_signin_body_cn",
        key = "account_signin_body_cn",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 136,
                size = 334,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 116,
                size = 258,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 128,
                size = 234,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 124,
                size = 250,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 180,
                size = 526,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 120,
                size = 230,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 120,
                size = 242,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 132,
                size = 334,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 120,
                size = 266,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 196,
                size = 578,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 116,
                size = 230,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 112,
                size = 234,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 128,
                size = 250,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 108,
                size = 214,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 108,
                size = 222,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 112,
                size = 190,
            ),
        ),
    )

    /**
     * Lazy like the others. The title sits right after the body in each file, so both keys must be
     * updated together when either text changes.
     */
    private val accountSigninTitleCnResource: Lazy<StringResource> =
        lazy { getAccountSigninTitleCn() }

    /**
     * This entry is last in every file shown. Its offset is the body's offset + size + 1. In the
     * default file that is 112 + 190 + 1 = 303, and for hi it is 180 + 526 + 1 = 707. zh-rCN and
     * zh-rTW differ here only because the two bodies differ in size (214 vs 222). That puts the
     * titles at 323 and 331, even though both titles are 55 bytes.
     */
    @OptIn(InternalResourceApi::class)
    private fun getAccountSigninTitleCn(): StringResource = StringResource(
        id = "string:account_signin_title_cn",
        key = "account_signin_title_cn",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 471,
                size = 83,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 375,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 363,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 375,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 707,
                size = 131,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 351,
                size = 55,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 363,
                size = 59,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 467,
                size = 75,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 387,
                size = 59,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 775,
                size = 131,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 347,
                size = 59,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 347,
                size = 55,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 379,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 323,
                size = 55,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 331,
                size = 55,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 303,
                size = 63,
            ),
        ),
    )

    /**
     * Built on first read, like the other lazies. It stays unbuilt, and its builder is never
     * called, until something reads it.
     */
    private val appClosingLazy: Lazy<StringResource> = lazy { appClosingResource() }

}
