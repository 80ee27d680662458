package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds one StringResource per string key. Each resource is only a table of where that key's text
 * sits in every localized string file, so nothing is read from disk here; the text is read later
 * through the path, offset and size of the chosen entry.
 */
object StringResources {

    /**
     * The by lazy delegate builds the resource on first access and returns the same instance
     * afterwards. Kotlin's default lazy mode is synchronized, so first reads from several threads
     * still build it only once.
     */
    val settings_sticky_tray_desc: StringResource by lazy { settingsStickyTrayDesc() }
    /**
     * Offsets of neighbouring keys in one file are chained, with one byte between entries. In the
     * default file, settings_updates starts at 87951 with 36 bytes and ends at 87987, and
     * share_code_empty starts at 87988. Any change in one string's length shifts every later
     * offset in that file.
     */
    val settings_updates: StringResource by lazy { settingsUpdates() }
    /**
     * In Arabic the chain holds too: settings_updates starts at 123243 and 123243 + 48 = 123291,
     * so share_code_empty starts at 123292. These numbers and the .cvr files have to be
     * regenerated together; editing one offset by hand makes the entry read the wrong bytes.
     */
    val share_code_empty: StringResource by lazy { shareCodeEmpty() }
    /**
     * The id is "string:" followed by the key, and the key is the property name. Renaming either
     * side alone breaks lookup by key.
     */
    val share_code_invalid: StringResource by lazy { shareCodeInvalid() }

    // Each entry is (qualifiers, file path, byte offset, byte size) into the localized string file.
    private fun settingsStickyTrayDesc(): StringResource = StringResource(
        id = "string:settings_sticky_tray_desc",
        key = "settings_sticky_tray_desc",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                122924,
                213,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101084,
                169,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98256,
                189,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                101948,
                185,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                180968,
                337,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95128,
                153,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                96992,
                189,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                120616,
                193,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106268,
                165,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                185876,
                341,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97324,
                153,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98484,
                177,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98176,
                169,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                87796,
                129,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89152,
                133,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                87756,
                137,
            ),
        ),
    )

    /**
     * Each of the 16 entries is valid only for its own file path. For example, de at 101323 and es
     * at 98531 point into different files, so an offset cannot be moved to another locale's entry.
     * The trailing number is a byte size, not a character count.
     */
    private fun settingsUpdates(): StringResource = StringResource(
        id = "string:settings_updates",
        key = "settings_updates",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                123243,
                48,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101323,
                36,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98531,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                102235,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                181407,
                52,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95359,
                36,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                97279,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                120907,
                48,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106499,
                40,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                186319,
                52,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97539,
                36,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98735,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98415,
                44,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                87987,
                32,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89351,
                32,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                87951,
                36,
            ),
        ),
    )

    /**
     * Sizes differ per language even for the same message because they count bytes. Here hi takes
     * 128 bytes and mr takes 136, while the default takes 68. When a translation changes, only the
     * size and the offsets after it in that file change; other locales keep their numbers.
     */
    private fun shareCodeEmpty(): StringResource = StringResource(
        id = "string:share_code_empty",
        key = "share_code_empty",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                123292,
                108,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101360,
                80,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98576,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                102280,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                181460,
                128,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95396,
                68,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                97324,
                88,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                120956,
                80,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106540,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                186372,
                136,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97576,
                72,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98780,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98460,
                60,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                88020,
                52,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89384,
                56,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                87988,
                68,
            ),
        ),
    )

    /**
     * The entry with an empty qualifier set has no language or region condition and is the
     * fallback when no qualified entry fits the current environment. The pt and zh entries carry
     * both a language and a region qualifier, so they are chosen on both. Every key here lists the
     * same 16 files, which keeps any supported locale from falling back for some strings only.
     */
    private fun shareCodeInvalid(): StringResource = StringResource(
        id = "string:share_code_invalid",
        key = "share_code_invalid",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                123401,
                78,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101441,
                78,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98661,
                82,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                102365,
                70,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                181589,
                102,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95465,
                70,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                97413,
                82,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                121037,
                94,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106625,
                82,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                186509,
                98,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97649,
                74,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98865,
                78,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98521,
                74,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                88073,
                62,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89441,
                66,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                88057,
                62,
            ),
        ),
    )
}
