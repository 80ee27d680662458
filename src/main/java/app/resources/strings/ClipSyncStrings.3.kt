package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources, each backed by per-locale entries (offset and size) in the
// strings.jvmMain.cvr files.
@OptIn(InternalResourceApi::class)
object ClipSyncStrings {
    /**
     * The default lazy mode is synchronized, so two threads reading app_closing for the first time
     * still build only one StringResource. Nothing is allocated until the property is first read.
     */
    private val appClosingLazy: Lazy<StringResource> = lazy {
        // Only this lazy block calls the builder. Each direct call would allocate a new
        // StringResource with sixteen ResourceItems.
        init_app_closing()
    }

    /**
     * The property delegates to the Lazy, so every read after the first returns the same instance
     * and never rebuilds the item set.
     */
    val app_closing: StringResource by appClosingLazy

    /**
     * Each ResourceItem holds a qualifier set, a per-locale file path, a byte offset into that
     * file and a byte size. Within one file, the entries for keys in this object sit back to back
     * with exactly one byte between them. For example, values-ar app_closing covers bytes 555 to
     * 653 (555 + 99 = 654), and app_window_title in the same file starts at 655. Because of this
     * layout, changing one size means shifting every later offset in that file. The item with an
     * empty qualifier set is the default entry, used when no language or region entry matches.
     */
    private fun init_app_closing(): StringResource =
            StringResource(
                "string:app_closing",
                "app_closing",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        555,
                        99,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        443,
                        63,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        431,
                        79,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        443,
                        67,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        839,
                        167,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        407,
                        75,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        423,
                        71,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        543,
                        107,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        447,
                        95,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        907,
                        147,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        407,
                        59,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        403,
                        71,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        447,
                        79,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        379,
                        59,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        387,
                        59,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        367,
                        63,
)

                    )
                )
            

    /**
     * This follows the same pattern as app_closing. Reading app_window_title builds only its own
     * resource and leaves the other lazies untouched.
     */
    private val appWindowTitleLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_app_window_title.
        init_app_window_title()
    }

    /**
     * The same instance is returned on every read once the Lazy has been initialized.
     */
    val app_window_title: StringResource by appWindowTitleLazy

    /**
     * These offsets continue from app_closing in each file. In the default file, 367 + 63 = 430,
     * so this entry starts at 431 and its 64 bytes run to 494. The hi file has different numbers
     * because its earlier entry is longer: 839 + 167 = 1006, so this entry starts at 1007.
     */
    private fun init_app_window_title(): StringResource =
            StringResource(
                "string:app_window_title",
                "app_window_title",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        655,
                        96,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        507,
                        80,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        511,
                        64,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        511,
                        88,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1007,
                        104,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        483,
                        72,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        495,
                        76,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        651,
                        80,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        543,
                        68,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1055,
                        108,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        467,
                        76,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        475,
                        92,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        527,
                        80,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        439,
                        68,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        447,
                        76,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        431,
                        64,
)

                    )
                )
            

    /**
     * This is lazy like the others, so content descriptions cost nothing until a screen reads one.
     */
    private val cdCancelSelectionLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_cd_cancel_selection.
        init_cd_cancel_selection()
    }

    /**
     * Repeated reads return the same StringResource instance.
     */
    val cd_cancel_selection: StringResource by cdCancelSelectionLazy

    /**
     * pt, zh-CN and zh-TW items carry both a LanguageQualifier and a RegionQualifier, and this set
     * has no language-only pt or zh item. Offsets again follow the previous key. For example,
     * values-ar 655 + 96 = 751 means this entry starts at 752, and default 431 + 64 = 495 gives
     * 496. Equal numbers in different files are unrelated, since each offset counts from the start
     * of its own file.
     */
    private fun init_cd_cancel_selection(): StringResource =
            StringResource(
                "string:cd_cancel_selection",
                "cd_cancel_selection",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        752,
                        63,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        588,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        576,
                        55,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        600,
                        55,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1112,
                        75,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        556,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        572,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        732,
                        47,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        612,
                        47,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1164,
                        75,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        544,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        568,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        608,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        508,
                        43,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        524,
                        43,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        496,
                        51,
)

                    )
                )

    /**
     * This is initialized on first read under the same synchronized lazy as the other resources.
     */
    private val cdChangeModeLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_cd_change_mode.
        init_cd_change_mode()
    }

    /**
     * The same instance is returned for every read.
     */
    val cd_change_mode: StringResource by cdChangeModeLazy

    /**
     * Each start sits one byte past the previous key's end in the same file. In values-ar, 752 +
     * 63 = 815, so this entry starts at 816. In the default file, 496 + 51 = 547, so it starts at
     * 548. Keeping the id prefixed with "string:" and the key equal to the property name matches
     * every other resource in this object.
     */
    private fun init_cd_change_mode(): StringResource =
            StringResource(
                "string:cd_change_mode",
                "cd_change_mode",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        816,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        640,
                        58,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        632,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        656,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1188,
                        90,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        608,
                        46,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        624,
                        66,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        780,
                        54,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        660,
                        50,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1240,
                        90,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        596,
                        58,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        620,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        660,
                        58,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        552,
                        46,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        568,
                        46,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        548,
                        50,
)

                    )
                )
            

    /**
     * This is built on first access only, like every other resource here.
     */
    private val cdClearAllLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_cd_clear_all.
        init_cd_clear_all()
    }

    /**
     * Reads share one StringResource instance.
     */
    val cd_clear_all: StringResource by cdClearAllLazy

    /**
     * This key comes last here, so its offsets are the largest in each file. In values-ar, 816 +
     * 62 = 878 places this entry at 879, ending at 918 after 40 bytes. In the default file, 548 +
     * 50 = 598 places it at 599. The zh-CN entry also starts at 599, but it is in a different
     * file, so the match is coincidental. Any new key added after this one would need an offset
     * one byte past each of these ends, such as 920 in values-ar.
     */
    private fun init_cd_clear_all(): StringResource =
            StringResource(
                "string:cd_clear_all",
                "cd_clear_all",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        879,
                        40,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        699,
                        40,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        695,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        719,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1279,
                        64,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        655,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        691,
                        40,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        835,
                        44,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        711,
                        44,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1331,
                        64,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        655,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        683,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        719,
                        44,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        599,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        615,
                        36,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        599,
                        32,
)

                    )
                )
            
}
