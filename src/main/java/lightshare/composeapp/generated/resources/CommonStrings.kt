/*
 * Describes where five localized labels live inside per-locale resource files, so the Compose
 * resources runtime can read each label for the current language and region. Each private create
 * function builds one StringResource from an id, a key and a set of ResourceItems. Each item names
 * one locale's file by its qualifiers and gives the byte range of the string through offset and
 * size. Four of these resources are wrapped in lazy fields, so a StringResource is built on first
 * access and the same instance is reused afterwards. The file-level opt-in is needed because the
 * ResourceItem and qualifier constructors used here are marked with InternalResourceApi.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import kotlin.Lazy
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources for the common labels (folder, got it, later, next, no). Each item points at
// the string's bytes (offset and size) inside the strings file of one locale.
object CommonStrings {
    /**
     * Builds a new StringResource on every call; only the lazy field below keeps one instance. The
     * id is the key with a "string:" prefix, the pattern every create function here follows. The
     * item with an empty qualifier set points at the plain values file and is the fallback for
     * locales with no item of their own. Offsets count from the start of each locale's own file,
     * so the same label sits at different offsets in different files: 7533 in the Arabic file and
     * 5537 in the default file. Sizes also differ per locale, for example 49 bytes in the Hindi
     * file against 29 in the default file.
     */
    private fun createCommonFolder() = StringResource(
        id = "string:common_folder",
        key = "common_folder",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 7533,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 6349,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 6373,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 6465,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 10805,
                size = 49
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 6133,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 6277,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 7749,
                size = 37
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 7057,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 10897,
                size = 45
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 6289,
                size = 25
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 6445,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 6405,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 5609,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 5661,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 5537,
                size = 29
            ),
        )
    )

    /**
     * Offsets here start where the folder entries end in the same file. In the Arabic file, the
     * folder entry covers 7533 + 33 = 7566, and got-it begins at 7567. In the default file, 5537 +
     * 29 = 5566, and got-it begins at 5567. Entries follow one another in each file, so if one
     * string's stored bytes change length, every later offset in that file moves. An offset must
     * then be changed together with its file, or the read will cut into a neighbouring entry.
     */
    private fun createCommonGotIt() = StringResource(
        id = "string:common_got_it",
        key = "common_got_it",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 7567,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 6379,
                size = 37
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 6407,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 6499,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 10855,
                size = 49
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 6163,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 6311,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 7787,
                size = 45
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 7087,
                size = 37
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 10943,
                size = 41
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 6315,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 6475,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 6439,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 5643,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 5695,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 5567,
                size = 29
            ),
        )
    )

    /**
     * The pt and zh items each carry both a LanguageQualifier and a RegionQualifier, so their
     * files are tied to a language plus a region. The two Chinese items differ only in region, CN
     * against TW, and each points at its own file with its own offsets: 5677 and 5725. Item order
     * in the set does not pick the match, because the qualifiers do. Every locale appears at most
     * once per resource, which keeps the choice unambiguous. In the default file, got-it ends at
     * 5567 + 29 = 5596, and later begins at 5597.
     */
    private fun createCommonLater() = StringResource(
        id = "string:common_later",
        key = "common_later",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 7601,
                size = 36
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 6417,
                size = 32
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 6441,
                size = 36
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 6533,
                size = 32
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 10905,
                size = 48
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 6197,
                size = 28
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 6341,
                size = 36
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 7833,
                size = 28
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 7125,
                size = 32
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 10985,
                size = 36
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 6349,
                size = 28
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 6509,
                size = 36
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 6473,
                size = 28
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 5677,
                size = 28
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 5725,
                size = 28
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 5597,
                size = 28
            ),
        )
    )

    /**
     * The entries follow the same per-file sequence as the ones above: in the Arabic file, 7601 +
     * 36 = 7637, and next begins at 7638. In the default file, 5597 + 28 = 5625, and next begins
     * at 5626. Each item's size is the exact byte count to read from its offset. The Japanese,
     * Korean, German, Italian, Turkish and default entries all use 27 bytes, while the Arabic,
     * Indonesian and Marathi entries use 35.
     */
    private fun createCommonNext() = StringResource(
        id = "string:common_next",
        key = "common_next",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 7638,
                size = 35
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 6450,
                size = 27
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 6478,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 6566,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 10954,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 6226,
                size = 35
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 6378,
                size = 27
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 7862,
                size = 27
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 7158,
                size = 27
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 11022,
                size = 35
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 6378,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 6546,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 6502,
                size = 27
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 5706,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 5754,
                size = 31
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 5626,
                size = 27
            ),
        )
    )

    /**
     * Unlike the four functions above, this one has no lazy field in this object, so nothing here
     * caches its result. Its offsets do not follow on directly from the next entries. In the
     * default file, next ends at 5626 + 27 = 5653, yet this entry starts at 5690, and the Arabic
     * file shows the same kind of gap: 7638 + 35 = 7673 against 7722. Other data sits in those
     * ranges, so no offset here may be moved to close the space. Sizes are the smallest in this
     * object, 21 bytes for several locales.
     */
    private fun createCommonNo() = StringResource(
        id = "string:common_no",
        key = "common_no",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 7722,
                size = 25
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 6526,
                size = 25
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 6554,
                size = 21
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 6634,
                size = 21
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 11050,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 6302,
                size = 25
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 6450,
                size = 21
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 7934,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 7238,
                size = 29
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 11126,
                size = 33
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 6450,
                size = 21
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 6626,
                size = 25
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 6574,
                size = 25
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 5774,
                size = 21
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 5822,
                size = 21
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 5690,
                size = 21
            ),
        )
    )

    /**
     * A Lazy computes its value on the first access to value and hands back that same
     * instance afterwards. Callers going through these fields therefore share one StringResource,
     * instead of getting a fresh one from each create call.
     */
    internal val commonFolderLazy: Lazy<StringResource> = lazy { createCommonFolder() }
    /**
     * Same as the field above.
     */
    internal val commonGotItLazy: Lazy<StringResource> = lazy { createCommonGotIt() }
    /**
     * Same as the field above.
     */
    internal val commonLaterLazy: Lazy<StringResource> = lazy { createCommonLater() }
    /**
     * Same as the field above.
     */
    internal val commonNextLazy: Lazy<StringResource> = lazy { createCommonNext() }

    /**
     * Same as the fields above.
     */
    private val cdFilePreview: Lazy<StringResource> = lazy { ClipSyncStrings.cd_file_preview }

    /**
     * Same as the fields above.
     */
    private val changeServerNotRecommendedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.change_server_show_not_recommended }
}
