package app.resources.strings

import kotlin.Lazy
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource descriptors for the settings screen, each listing
// its per-locale resource file together with the entry's byte offset and size.
public object Res {
    /**
     * Each descriptor is created lazily on first read. Every one lists the same sixteen locale
     * variants. Each variant's offset and size must stay in step with the bytes of the strings
     * file it names.
     */
    public object string {
        /**
         * Built by createFirstResource on first access. Kotlin's default lazy is synchronized, so
         * concurrent first reads still build the descriptor only once.
         */
        private val firstResource: Lazy<StringResource> = lazy { createFirstResource() }

        /**
         * Despite the name, this holds the descriptor for the settings_autostart key.
         */
        private val secondResource: Lazy<StringResource> = lazy { createSecondResource() }

        /**
         * Each ResourceItem pairs a qualifier set with a file path, a byte offset into that file
         * and a byte length. In the default file, settings_autostart takes 46 bytes from offset
         * 85862, so its last byte is 85907. The next entry there, settings_get_pro, starts at
         * 85909, one byte later.
         */
        private fun createSecondResource(): StringResource {
            // Brazilian Portuguese is chosen by language and region together. A language-only pt
            // qualifier would match more broadly.
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            // The two Chinese variants share the language zh and differ only in region. The region
            // qualifier is the only thing that tells them apart.
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // Sixteen variants: eleven keyed by language alone, three by language plus region, and
            // one with an empty qualifier set. The empty one points at the unqualified values file
            // and acts as the fallback when no locale entry matches.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120334,
                    82
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98934,
                    54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96174,
                    58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99818,
                    62
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177542,
                    90
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93130,
                    50
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    94958,
                    50
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118422,
                    58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104218,
                    54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182402,
                    94
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95298,
                    54
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96406,
                    58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96198,
                    50
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    86022,
                    46
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87362,
                    46
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85862,
                    46
                )
            )
            // The id carries a "string:" prefix ahead of the same key that is passed as the second
            // argument.
            return StringResource("string:settings_autostart", "settings_autostart", setOf(*rs))
        }

        /**
         * Descriptor for settings_autostart_desc, built on first read.
         */
        private val settingsAutostartDesc: Lazy<StringResource> = lazy { settingsAutostartDescString() }

        /**
         * These ranges sit one byte before the settings_autostart_mac_desc entries in the same
         * file. In the default file this entry covers offsets 85646 to 85744 (99 bytes), and the
         * next one starts at 85746. In the Arabic file it spans 120042 plus 123 bytes, ending just
         * before 120166.
         */
        private fun settingsAutostartDescString(): StringResource {
            // These are the same three regional qualifier sets as for settings_autostart. Each
            // builder creates its own copies.
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // Offsets differ per file because each locale's file holds its own translations. The
            // same key sits at a different position in each file, and its byte length varies with
            // the translated text.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120042,
                    123
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98710,
                    95
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    95942,
                    103
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99550,
                    119
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177102,
                    199
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    92910,
                    99
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    94722,
                    103
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118090,
                    151
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    103962,
                    115
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182010,
                    175
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95082,
                    99
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96198,
                    91
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    95954,
                    107
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    85782,
                    107
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87122,
                    107
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85646,
                    99
                )
            )
            // The prefixed id and the plain key must name this same settings_autostart_desc entry.
            return StringResource(
                "string:settings_autostart_desc",
                "settings_autostart_desc",
                setOf(*rs)
            )
        }

        /**
         * Descriptor for settings_autostart_mac_desc, built on first read.
         */
        private val settingsAutostartMacDesc: Lazy<StringResource> = lazy { settingsAutostartMacDescString() }

        /**
         * These ranges are followed one byte later by the settings_autostart entries. In the
         * default file: 85746 plus 115 bytes ends at 85860, and settings_autostart starts at
         * 85862. In the Hindi file: 177302 plus 239 ends at 177540, and the next entry starts at
         * 177542.
         */
        private fun settingsAutostartMacDescString(): StringResource {
            // The regional qualifier sets are rebuilt here rather than shared with the other
            // builders.
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // This key has the longest byte lengths of the five shown, from 115 to 239 bytes
            // depending on locale.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120166,
                    167
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98806,
                    127
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96046,
                    127
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99670,
                    147
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177302,
                    239
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93010,
                    119
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    94826,
                    131
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118242,
                    179
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104078,
                    139
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182186,
                    215
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95182,
                    115
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96290,
                    115
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96062,
                    135
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    85890,
                    131
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87230,
                    131
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85746,
                    115
                )
            )
            // The prefixed id and the plain key both name settings_autostart_mac_desc.
            return StringResource(
                "string:settings_autostart_mac_desc",
                "settings_autostart_mac_desc",
                setOf(*rs)
            )
        }

        /**
         * Descriptor for settings_get_pro, built on first read.
         */
        private val settingsGetPro: Lazy<StringResource> = lazy { settingsGetProString() }

        /**
         * Each range here starts one byte after the settings_autostart range in the same file. In
         * German, settings_autostart covers 98934 plus 54 bytes, ending at 98987, and this entry
         * starts at 98989 with 36 bytes.
         */
        private fun settingsGetProString(): StringResource {
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // Lengths here run from 36 to 52 bytes. A change to the text in one locale's file
            // shifts every later offset in that file only, not in the other locales.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120417,
                    52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98989,
                    36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96233,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99881,
                    44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177633,
                    48
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93181,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    95009,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118481,
                    44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104273,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182497,
                    52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95353,
                    36
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96465,
                    36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96249,
                    36
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    86069,
                    40
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87409,
                    40
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85909,
                    36
                )
            )
            // The prefixed id and the plain key both name settings_get_pro.
            return StringResource(
                "string:settings_get_pro",
                "settings_get_pro",
                setOf(*rs)
            )
        }

        /**
         * Descriptor for settings_header_account, built on first read.
         */
        private val settingsHeaderAccount: Lazy<StringResource> = lazy { settingsHeaderAccountString() }

        /**
         * Each range follows settings_get_pro one byte later. In the default file,
         * settings_get_pro ends at 85944 (85909 plus 36), and this entry begins at 85946 with 43
         * bytes.
         */
        private fun settingsHeaderAccountString(): StringResource {
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // The zh-CN and zh-TW entries here have equal lengths (39 bytes) but sit at different
            // offsets, 86110 and 87450. Each points into its own file.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120470,
                    47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    99026,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96274,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99926,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177682,
                    55
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93222,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    95050,
                    43
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118526,
                    51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104314,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182550,
                    47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95390,
                    43
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96502,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96286,
                    39
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    86110,
                    39
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87450,
                    39
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85946,
                    43
                )
            )
            // The prefixed id and the plain key both name settings_header_account.
            return StringResource(
                "string:settings_header_account",
                "settings_header_account",
                setOf(*rs)
            )
        }

        /**
         * Built by buildHeaderPersonalise on first access, and synchronized like the other lazy
         * descriptors.
         */
        private val headerPersonalise: Lazy<StringResource> = lazy { buildHeaderPersonalise() }
    }
}
