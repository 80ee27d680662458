@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Accessors for string resources, one property per key. Each entry points at a byte range inside a
 * generated .cvr file, so the offsets and sizes are valid only for the files generated alongside
 * this object. Editing a strings file without regenerating both makes these reads return the wrong
 * bytes. The file-level opt-in is there because ResourceItem and this StringResource constructor
 * belong to the internal resource API.
 */
public object ClipSyncStrings {

    /**
     * Built on first access through lazy, so the sixteen ResourceItem objects are allocated only
     * if this string is used. After that, every later read reuses the same instance. Lazy's
     * default mode is synchronized, so concurrent first reads still create only one.
     */
    public val commonClose: StringResource by lazy {
        // Each item is a candidate, and a lookup reads the one whose qualifiers best fit the
        // current locale. The pt and zh items also carry a region, so zh-CN and zh-TW resolve to
        // different texts. The item with an empty qualifier set is the default for any language
        // not listed, such as Swedish. Dropping it leaves those locales with nothing to read.
        StringResource(
            id = "string:common_close",
            key = "common_close",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7221, 36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6085, 36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6129, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6221, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10373, 52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5897, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6037, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7461, 32
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6801, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10409, 48
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 6001, 32
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6201, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6161, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5365, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5417, 28
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5305, 28
                )
            )
        )
    }

    /**
     * In the default file this entry covers bytes 5275 to 5303 (offset 5275, size 29).
     * common_close starts at 5305, one byte later. Within each file the entries sit in key order
     * with a one-byte gap, so one entry cannot grow without shifting every later offset in that
     * file. The ar file shows the same pattern: 7183 + 37 = 7220, and common_close starts at 7221.
     */
    public val commonCancel: StringResource by lazy {
        // The id is the key prefixed with "string:". The key is the name the string has in the
        // strings files, so renaming it here alone breaks the link to those files.
        StringResource(
            id = "string:common_cancel",
            key = "common_cancel",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7183, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6051, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6095, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6187, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10315, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5867, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6003, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7419, 41
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6771, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10355, 53
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5967, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6167, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6131, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5335, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5387, 29
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5275, 29
                )
            )
        )
    }

    /**
     * Sizes differ by locale because translations differ in length. For this key the default entry
     * is 29 bytes, while hi is 61 and mr is 57. Offsets therefore drift apart between files, and a
     * value from one locale's file never applies to another. The default entry starts at 5334,
     * right after common_close ends at 5332 (5305 + 28 - 1) plus the one-byte gap.
     */
    public val commonCopied: StringResource by lazy {
        StringResource(
            id = "string:common_copied",
            key = "common_copied",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7258, 41
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6122, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6158, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6250, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10426, 61
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5926, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6066, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7494, 49
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6830, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10458, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 6034, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6230, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6190, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5394, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5446, 33
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5334, 29
                )
            )
        )
    }

    /**
     * common_copy is a separate key from common_copied and sorts after it, so in every file it has
     * the highest offset of these five keys. In the default file it starts at 5364, which is 5334
     * + 29 + 1. It ends at 5390 (5364 + 27 - 1).
     */
    public val commonCopy: StringResource by lazy {
        StringResource(
            id = "string:common_copy",
            key = "common_copy",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7300, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6156, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6192, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6280, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10488, 55
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5960, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6100, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7544, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6864, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10516, 51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 6072, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6264, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6228, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5428, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5480, 27
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5364, 27
                )
            )
        )
    }

    /**
     * common_back sorts first of these keys, so it has the lowest offset of the five in each file,
     * for example 5247 in the default file. After its 27 bytes and the one-byte gap, common_cancel
     * starts at 5275 (5247 + 27 + 1). In the hi file the same step gives 10279 + 35 + 1 = 10315.
     */
    public val commonBack: StringResource by lazy {
        StringResource(
            id = "string:common_back",
            key = "common_back",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7151, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6019, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6067, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6159, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10279, 35
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5835, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5971, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7391, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6743, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10319, 35
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5939, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6139, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6103, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5307, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5355, 31
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5247, 27
                )
            )
        )
    }
}
