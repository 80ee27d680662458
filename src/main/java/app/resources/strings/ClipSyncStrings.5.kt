@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each string is held as a Lazy<StringResource>, so its sixteen ResourceItem entries are built
 * only on first access through .value and then reused. StringResource and ResourceItem are
 * constructed directly here, and their constructors are internal resource API, so the file-level
 * opt-in to InternalResourceApi must stay as long as these calls do.
 */
object ClipSyncStrings {

    /**
     * Offset and size are byte positions inside each listed .cvr file, and entries in one file sit
     * back to back with one byte between them. In the default file, cd_details_for covers 818 + 46
     * = 864, and cd_done starts at 865. In the ar file it is 1154 + 46 = 1200, and the next entry
     * starts at 1201. If a .cvr file is rebuilt, every later offset in that file moves. A stale
     * pair then reads part of a neighbouring entry or runs past this one.
     */
    private val cdDetailsFor = lazy {
        // The id is the key with a "string:" prefix, so the two must be renamed together. Every
        // item for this key points at a different language file. The item with an empty qualifier
        // set is the only one not tied to a language, so it is what remains for locales missing
        // from this list. pt and zh appear only with a region qualifier (BR, CN, TW). A locale
        // with one of those languages but another region therefore depends on how the library
        // matches region items, or it ends on the default item.
        org.jetbrains.compose.resources.StringResource(
            id = "string:cd_details_for",
            key = "cd_details_for",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 1154L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 958L,
                    size = 42L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 962L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 986L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 1698L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 890L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 942L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 1110L,
                    size = 42L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 974L,
                    size = 38L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 1730L,
                    size = 58L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 906L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 954L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 958L,
                    size = 54L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 818L,
                    size = 42L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 854L,
                    size = 50L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 818L,
                    size = 46L
                ),
            )
        )
    }

    /**
     * Sizes differ by language for the same key: 23 bytes in most files, 39 for hi, 55 for mr.
     * Each size has to be taken from its own file and cannot be copied across languages. In the
     * default file, 865 + 23 = 888, and cd_drop_files begins at 889, keeping the one-byte spacing.
     */
    private val cdDone = lazy {
        // Kotlin's lazy without a mode argument is synchronized. If threads race on first access,
        // this StringResource is still built once, and every caller gets the same instance.
        org.jetbrains.compose.resources.StringResource(
            id = "string:cd_done",
            key = "cd_done",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 1201L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 1001L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 1009L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 1033L,
                    size = 27L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 1765L,
                    size = 39L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 937L,
                    size = 27L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 989L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 1153L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 1013L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 1789L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 953L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1001L,
                    size = 31L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 1013L,
                    size = 31L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 861L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 905L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 865L,
                    size = 23L
                ),
            )
        )
    }

    /**
     * In every file shown, this entry follows cd_done at the next offset but one. For zh-rTW,
     * cd_done ends at 905 + 23 = 928, and this entry starts at 929 and runs to 929 + 37 = 966.
     * Reordering or inserting keys in the .cvr files requires regenerating all three blocks, not
     * just the edited one.
     */
    private val cdDropFiles = lazy {
        // Same layout as the other two keys: one item per language file plus an item with an empty
        // qualifier set pointing at the default values file. setOf keeps insertion order, but each
        // item is told apart by its qualifiers and path, not by its position in the list. Two
        // items with identical qualifiers would make the choice between them depend on the library
        // rather than on this table.
        org.jetbrains.compose.resources.StringResource(
            id = "string:cd_drop_files",
            key = "cd_drop_files",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 1225L,
                    size = 57L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 1025L,
                    size = 49L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 1033L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 1061L,
                    size = 49L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 1805L,
                    size = 89L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 965L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 1013L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 1177L,
                    size = 57L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 1037L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 1845L,
                    size = 81L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 977L,
                    size = 45L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1033L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 1045L,
                    size = 45L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 885L,
                    size = 37L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 929L,
                    size = 37L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 889L,
                    size = 37L
                ),
            )
        )
    }

}
