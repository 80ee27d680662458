@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds one lazily built StringResource per string key. Each resource maps every supported locale
 * to a byte range inside that locale's strings.jvmMain.cvr file.
 */
object ClipSyncStrings {
    /**
     * Kotlin's default lazy is synchronized, so the resource is built once on first access, even
     * if several threads ask at the same time. Later reads reuse the same instance.
     */
    private val clipsyncAndroidHintLazy = lazy {
        buildClipsyncAndroidHint()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val cdFilePreviewLazy = lazy {
        buildCdFilePreview()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val changeServerNotRecommendedLazy = lazy {
        changeServerNotRecommendedResource()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val clipTextReceivedLazy = lazy {
        buildClipTextReceived()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val clipWhatLazy = lazy {
        buildClipWhat()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val clipsyncAskingLazy = lazy {
        buildClipsyncAsking()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val clipsyncChipLazy = lazy {
        buildClipsyncChip()
    }

    /**
     * Entries in a .cvr file sit back to back, with one byte between them. In values-de,
     * clip_text_received covers 1834 + 46 = 1880, clip_what starts at 1881, and this key starts at
     * 2133 right after clipsync_android_hint ends at 2132. So if an earlier entry in a file
     * changes length, every later offset in that file must change with it.
     */
    private fun buildClipsyncAsking(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // The id is the key with a "string:" prefix, the same pattern every builder here follows.
        // The item with an empty qualifier set is the default, used when no language-specific item
        // matches. Here it covers bytes 1825 through 1887 of values/strings.jvmMain.cvr (1825 + 63
        // = 1888).
        return StringResource(
            id = "string:clipsync_asking",
            key = "clipsync_asking",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2505,
                    size = 71,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 2133,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 2101,
                    size = 63,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 2185,
                    size = 67,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3777,
                    size = 135,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 2025,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 2017,
                    size = 63,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2545,
                    size = 75,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 2189,
                    size = 75,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3741,
                    size = 131,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 2025,
                    size = 63,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2177,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 2081,
                    size = 83,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1857,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1901,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1825,
                    size = 63,
                ),
            ),
        )
    }

    /**
     * Sizes differ a lot between locales for the same key. The default takes 149 bytes, while hi
     * and mr each take 361. Every offset and size therefore has to match its own file, never a
     * sibling locale's file.
     */
    private fun buildClipsyncAndroidHint(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // Region-specific locales carry two qualifiers, LanguageQualifier plus RegionQualifier.
        // Their folder uses the "-r" region form, as in values-pt-rBR and values-zh-rCN. zh-CN and
        // zh-TW are separate items pointing at separate files. The default item ends at 1675 + 149
        // = 1824, and clipsync_asking begins at 1825.
        return StringResource(
            id = "string:clipsync_android_hint",
            key = "clipsync_android_hint",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2259,
                    size = 245,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 1935,
                    size = 197,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 1923,
                    size = 177,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 1991,
                    size = 193,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3415,
                    size = 361,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 1851,
                    size = 173,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 1855,
                    size = 161,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2275,
                    size = 269,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 1971,
                    size = 217,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3379,
                    size = 361,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 1847,
                    size = 177,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1971,
                    size = 205,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 1907,
                    size = 173,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1679,
                    size = 177,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1719,
                    size = 181,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1675,
                    size = 149,
                ),
            ),
        )
    }

    /**
     * Short key. Its items are only 33 to 89 bytes each, but they still fix the positions of the
     * entries that follow in each file.
     */
    private fun buildClipWhat(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // In the default file this entry spans 1637 + 37 = 1674, one byte before
        // clipsync_android_hint at 1675. For pt-BR it spans 1909 + 61 = 1970, and the hint starts
        // at 1971.
        return StringResource(
            id = "string:clip_what",
            key = "clip_what",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2213,
                    size = 45,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 1881,
                    size = 53,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 1873,
                    size = 49,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 1941,
                    size = 49,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3325,
                    size = 89,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 1813,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 1809,
                    size = 45,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2209,
                    size = 65,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 1921,
                    size = 49,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3289,
                    size = 89,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 1809,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1909,
                    size = 61,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 1873,
                    size = 33,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1641,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1681,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1637,
                    size = 37,
                ),
            ),
        )
    }

    /**
     * Lowest offsets of the keys built here, so this entry comes first among them in each file.
     */
    private fun buildClipTextReceived(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // Default range: 1590 + 46 = 1636, and clip_what starts at 1637. The same one-byte step
        // holds in values-ar, where this entry ends at 2154 + 58 = 2212 and clip_what starts at
        // 2213.
        return StringResource(
            id = "string:clip_text_received",
            key = "clip_text_received",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2154,
                    size = 58,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 1834,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 1826,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 1898,
                    size = 42,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3250,
                    size = 74,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 1766,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 1762,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2138,
                    size = 70,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 1854,
                    size = 66,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3214,
                    size = 74,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 1762,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1862,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 1826,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1594,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1634,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1590,
                    size = 46,
                ),
            ),
        )
    }

    /**
     * Builds the same kind of StringResource as the other builders, with positional id and key and
     * fully qualified names. The offsets and sizes are given as Long literals, which is the type
     * the other builders' plain integer literals also become for these parameters. The path prefix
     * is written out in full in each item instead of coming from a shared local. Default range:
     * 2048 + 45 = 2093 in values/strings.jvmMain.cvr.
     */
    private fun buildClipsyncChip() = org.jetbrains.compose.resources.StringResource(
        "string:clipsync_chip",
        "clipsync_chip",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 2776L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 2352L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 2324L,
                size = 49L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 2420L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 4148L,
                size = 77L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 2240L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 2244L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 2792L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 2432L,
                size = 57L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 4112L,
                size = 77L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 2252L,
                size = 57L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 2416L,
                size = 49L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 2328L,
                size = 49L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 2064L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 2108L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 2048L,
                size = 45L,
            ),
        ),
    )

}
