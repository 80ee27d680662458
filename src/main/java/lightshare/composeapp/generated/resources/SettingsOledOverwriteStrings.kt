/*
 * Builds four localized string resources for the keys settings_oled_dark, settings_oled_dark_desc,
 * settings_overwrite_files and settings_overwrite_files_desc. Each top-level property is lazy, so
 * the first read calls its private factory and later reads return the cached StringResource. Each
 * factory lists one ResourceItem per locale, each pointing at a byte range inside that locale's
 * strings file, and wraps them under a key. The factories share no state and can run in any order.
 * The Compose resources runtime later picks one item by matching its qualifiers against the
 * current environment, then reads that item's range.
 */
package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Calling lazy without a mode argument gives a synchronized delegate, so concurrent first reads
 * still run createOledDarkString once and all callers see the same instance.
 */
internal val settings_oled_dark: StringResource by lazy(::createOledDarkString)
/**
 * Within every locale file, the description's bytes come just before the title's. For example, in
 * values-de the description starts at 99726 and runs 159 bytes, so it covers 99726 through 99884,
 * and the title starts at 99886.
 */
internal val settings_oled_dark_desc: StringResource by lazy(::createOledDarkDescString)
/**
 * Follows the same lazy pattern, and its entries come after the overwrite description in each
 * file. In the unqualified file the description covers 86777 through 86921 (145 bytes), and this
 * title starts at 86923.
 */
internal val settings_overwrite_files: StringResource by lazy(::createOverwriteFilesString)
/**
 * Internal, like the other three properties, so StringResources can read it.
 */
internal val settings_overwrite_files_desc: StringResource by lazy(::createOverwriteFilesDescString)

// Each item maps a qualifier set to the offset and size of the entry inside the compiled strings file.
@OptIn(InternalResourceApi::class)
private fun createOledDarkString(): StringResource {
    // There are sixteen items: fifteen with a language qualifier, three of which also carry a
    // region, plus one with an empty set. Offsets are byte positions in each file, so changing the
    // text of any earlier entry in a file shifts every later offset there, and these numbers must
    // be changed together.
    val rs = arrayOf(
        ResourceItem(
            setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            121490,
            74
        ),
        ResourceItem(
            setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99886,
            54
        ),
        ResourceItem(
            setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            97102,
            50
        ),
        ResourceItem(
            setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100782,
            50
        ),
        ResourceItem(
            setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            179074,
            66
        ),
        ResourceItem(
            setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            94046,
            46
        ),
        ResourceItem(
            setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95878,
            46
        ),
        ResourceItem(
            setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            119438,
            58
        ),
        ResourceItem(
            setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            105178,
            50
        ),
        ResourceItem(
            setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183886,
            66
        ),
        ResourceItem(
            setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            96206,
            50
        ),
        ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            97334,
            50
        ),
        ResourceItem(
            setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            97106,
            46
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86842,
            50
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            88182,
            50
        ),
        ResourceItem(
            emptySet(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86730,
            46
        ),
    )
    // The first argument is the key with a "string:" prefix and the second is the bare key. The
    // spread operator passes each array element to setOf as a separate vararg argument.
    return StringResource(
        "string:settings_oled_dark", "settings_oled_dark", setOf(*rs)
    )
}

/**
 * The opt-in is needed because the ResourceItem and StringResource constructors used below are
 * marked InternalResourceApi, and calling them without it is rejected.
 */
@OptIn(InternalResourceApi::class)
private fun createOledDarkDescString(): StringResource {
    // For the same language these descriptions take more bytes than the matching titles, for
    // example 363 against 66 in values-hi and 143 against 46 in the unqualified file. Each size
    // belongs to one specific file, so a length from one locale can never be reused for another.
    val rs = arrayOf(
        ResourceItem(
            setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            121282,
            207
        ),
        ResourceItem(
            setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99726,
            159
        ),
        ResourceItem(
            setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            96954,
            147
        ),
        ResourceItem(
            setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100622,
            159
        ),
        ResourceItem(
            setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            178710,
            363
        ),
        ResourceItem(
            setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            93882,
            163
        ),
        ResourceItem(
            setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95726,
            151
        ),
        ResourceItem(
            setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            119250,
            187
        ),
        ResourceItem(
            setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            104994,
            183
        ),
        ResourceItem(
            setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183542,
            343
        ),
        ResourceItem(
            setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            96046,
            159
        ),
        ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            97194,
            139
        ),
        ResourceItem(
            setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            96946,
            159
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86706,
            135
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            88046,
            135
        ),
        ResourceItem(
            emptySet(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86586,
            143
        ),
    )
    // The bare key must match the property name's key string exactly. Otherwise, lookups that go
    // by key would not find this resource.
    return StringResource(
        "string:settings_oled_dark_desc", "settings_oled_dark_desc", setOf(*rs)
    )
}

/**
 * Builds the title resource for the overwrite setting, with the same sixteen qualifier sets as the
 * other factories. The zh entries carry both LanguageQualifier and RegionQualifier, so CN and TW
 * each get their own file and byte range.
 */
@OptIn(InternalResourceApi::class)
private fun createOverwriteFilesString(): StringResource {
    // Each range ends where its offset plus its size says. For values-mr that is 184299 plus 160,
    // giving bytes 184299 through 184458, and for the unqualified file 86923 plus 64, giving 86923
    // through 86986. The entries here sit last among the four keys in every file listed.
    val rs = arrayOf(
        ResourceItem(
            setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            121791,
            104
        ),
        ResourceItem(
            setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            100135,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            97335,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            101015,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            179451,
            132
        ),
        ResourceItem(
            setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            94259,
            68
        ),
        ResourceItem(
            setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            96087,
            72
        ),
        ResourceItem(
            setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            119711,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            105415,
            68
        ),
        ResourceItem(
            setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            184299,
            160
        ),
        ResourceItem(
            setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            96435,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            97559,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            97311,
            76
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            87039,
            56
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            88379,
            56
        ),
        ResourceItem(
            emptySet(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86923,
            64
        ),
    )
    // The key string is the one the runtime reports for this resource. It stays identical to the
    // property name so the two can be matched by eye when editing.
    return StringResource(
        "string:settings_overwrite_files", "settings_overwrite_files", setOf(*rs)
    )
}

/**
 * Builds the overwrite description. Its ranges end one byte before the overwrite title begins in
 * the same file; for example, in values-tr it covers 97153 through 97309, and the title starts at
 * 97311.
 */
@OptIn(InternalResourceApi::class)
private fun createOverwriteFilesDescString(): StringResource {
    // The es and tr items share the offset 97153 but point at different files, so they do not
    // overlap. Two items only conflict when they name the same path and their ranges intersect.
    // The empty-set item points at the unqualified values file, which is the item the runtime
    // falls back to when no language item matches.
    val rs = arrayOf(
        ResourceItem(
            setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            121565,
            225
        ),
        ResourceItem(
            setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99941,
            193
        ),
        ResourceItem(
            setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            97153,
            181
        ),
        ResourceItem(
            setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100833,
            181
        ),
        ResourceItem(
            setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            179141,
            309
        ),
        ResourceItem(
            setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            94093,
            165
        ),
        ResourceItem(
            setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95925,
            161
        ),
        ResourceItem(
            setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            119497,
            213
        ),
        ResourceItem(
            setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            105229,
            185
        ),
        ResourceItem(
            setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183953,
            345
        ),
        ResourceItem(
            setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            96257,
            177
        ),
        ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            97385,
            173
        ),
        ResourceItem(
            setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            97153,
            157
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86893,
            145
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            88233,
            145
        ),
        ResourceItem(
            emptySet(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86777,
            145
        ),
    )
    // Wraps all sixteen items under one key. If an item is removed from the array, its locale
    // falls back to whatever match the runtime finds among the rest, usually the empty-set item.
    return StringResource(
        "string:settings_overwrite_files_desc", "settings_overwrite_files_desc",
        setOf(*rs)
    )
}
