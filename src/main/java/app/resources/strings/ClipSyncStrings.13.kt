package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources; each one lists its per-locale entries in the generated .cvr files.
object ClipSyncStrings {

    /**
     * Built on the first read of cd_file_preview instead of when the object loads, so a key that
     * is never shown never has its item list allocated. Kotlin's lazy uses synchronized mode by
     * default. Concurrent first reads therefore still build the StringResource only once, and
     * every caller gets the same instance.
     */
    private val cdFilePreview: Lazy<StringResource> = lazy { buildCdFilePreview() }

    /**
     * Each read after the first returns the cached StringResource without running the builder
     * again.
     */
    val cd_file_preview: StringResource
        get() = cdFilePreview.value

    /**
     * Same lazy pattern: the builder runs at most once, on the first read of cd_settings. If the
     * builder throws, lazy caches nothing and the next read calls the builder again, so a failure
     * here is not remembered.
     */
    private val cdSettings: Lazy<StringResource> = lazy { changeServerNotRecommendedResource() }

    /**
     * Exposes whatever the builder above returns under the name cd_settings. The builder's name is
     * not checked against this property.
     */
    val cd_settings: StringResource
        get() = cdSettings.value

    /**
     * Each public key pairs a private Lazy field with a getter of the same snake_case name. A new
     * key needs both, plus a builder function below.
     */
    private val clipsyncKeep: Lazy<StringResource> = lazy { keepItem() }

    /**
     * The returned resource's key is "clipsync_keep", matching this property's name.
     */
    val clipsync_keep: StringResource
        get() = clipsyncKeep.value

    /**
     * Builds the entry list for "clipsync_linux_quit" only when it is first read.
     */
    private val clipsyncLinuxQuit: Lazy<StringResource> = lazy { linuxQuitItem() }

    val clipsync_linux_quit: StringResource
        get() = clipsyncLinuxQuit.value

    /**
     * Builds the entry list for "clipsync_menu_status" only when it is first read.
     */
    private val clipsyncMenuStatus: Lazy<StringResource> = lazy { menuStatusItem() }

    val clipsync_menu_status: StringResource
        get() = clipsyncMenuStatus.value

    /**
     * Builds the entry list for "clipsync_needs_pro" only when it is first read.
     */
    private val clipsyncNeedsPro: Lazy<StringResource> = lazy { needsProItem() }

    val clipsync_needs_pro: StringResource
        get() = clipsyncNeedsPro.value

    /**
     * Builds the entry list for "clipsync_needs_update_row" only when it is first read. Its
     * default entry is the last of the default-file ranges listed here.
     */
    private val clipsyncNeedsUpdateRow: Lazy<StringResource> = lazy { needsUpdateRowItem() }

    val clipsync_needs_update_row: StringResource
        get() = clipsyncNeedsUpdateRow.value
}

/**
 * Each ResourceItem names one byte range of a .cvr file, starting at offset and running for size
 * bytes. For the default file here, 3180 + 29 = 3209, so the entry covers bytes 3180 through 3208.
 * Offsets count from the start of the file named in path. That is why "hi" and "mr" can both use
 * offset 6276 without clashing: they read two different files. If a .cvr file is rebuilt and its
 * entries move, these offsets and sizes must be rebuilt with it, or the lookup reads bytes that
 * belong to a neighbouring entry. The entry with an empty qualifier set is the fallback when no
 * language or region entry matches. The OptIn is required because these constructors are marked as
 * internal resource API.
 */
@OptIn(InternalResourceApi::class)
private fun keepItem(): StringResource =
    StringResource(
        id = "string:clipsync_keep",
        key = "clipsync_keep",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4216L,
                    size = 37L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3604L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3628L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3700L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6276L,
                    size = 37L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3504L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3508L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4476L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3976L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6276L,
                    size = 37L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3532L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3720L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3664L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3204L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3244L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3180L,
                    size = 29L,
                ),
            ),
    )

/**
 * Within each file, an entry starts one byte past the end of the previous key's entry. The default
 * "clipsync_keep" range ends at 3180 + 29 = 3209, and this key's default entry begins at 3210. The
 * same holds per locale, for example "de": 3604 + 33 + 1 = 3638. Changing the length of one entry
 * therefore moves the offset of every later entry in that file, across all the builders below.
 * Editing a single size by hand leaves the later offsets wrong.
 */
@OptIn(InternalResourceApi::class)
private fun linuxQuitItem(): StringResource =
    StringResource(
        id = "string:clipsync_linux_quit",
        key = "clipsync_linux_quit",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4254L,
                    size = 179L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3638L,
                    size = 163L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3662L,
                    size = 167L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3730L,
                    size = 155L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6314L,
                    size = 279L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3534L,
                    size = 159L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3542L,
                    size = 159L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4506L,
                    size = 171L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4006L,
                    size = 151L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6314L,
                    size = 263L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3566L,
                    size = 155L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3750L,
                    size = 147L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3694L,
                    size = 155L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3234L,
                    size = 131L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3274L,
                    size = 131L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3210L,
                    size = 131L,
                ),
            ),
    )

/**
 * Offsets continue from the previous key in every file, for example "ar": 4254 + 179 + 1 = 4434,
 * and "hi": 6314 + 279 + 1 = 6594. Each locale has its own size because each translation has its
 * own byte length. A size cannot be copied from one locale to another or from the default entry.
 */
@OptIn(InternalResourceApi::class)
private fun menuStatusItem(): StringResource =
    StringResource(
        id = "string:clipsync_menu_status",
        key = "clipsync_menu_status",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4434L,
                    size = 72L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3802L,
                    size = 64L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3830L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3886L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6594L,
                    size = 96L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3694L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3702L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4678L,
                    size = 64L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4158L,
                    size = 72L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6578L,
                    size = 92L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3722L,
                    size = 72L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3898L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3850L,
                    size = 64L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3366L,
                    size = 60L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3406L,
                    size = 60L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3342L,
                    size = 60L,
                ),
            ),
    )

/**
 * Entries such as "zh" with "CN" and "zh" with "TW" carry both a language and a region qualifier,
 * so each points at its own file. Each can hold different text under the same key. The "pt" entry
 * here also carries the "BR" region. As before, the "ar" offset 4507 is the previous key's 4434 +
 * 72 + 1.
 */
@OptIn(InternalResourceApi::class)
private fun needsProItem(): StringResource =
    StringResource(
        id = "string:clipsync_needs_pro",
        key = "clipsync_needs_pro",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4507L,
                    size = 214L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3867L,
                    size = 154L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3899L,
                    size = 142L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3955L,
                    size = 150L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6691L,
                    size = 286L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3763L,
                    size = 158L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3771L,
                    size = 162L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4743L,
                    size = 222L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4231L,
                    size = 202L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6671L,
                    size = 278L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3795L,
                    size = 154L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3967L,
                    size = 146L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3915L,
                    size = 166L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3427L,
                    size = 142L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3467L,
                    size = 146L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3403L,
                    size = 130L,
                ),
            ),
    )

/**
 * The default entry at 3534 follows the previous key's default range, 3403 + 130 = 3533, plus the
 * one-byte step. Here the id is the key with a "string:" prefix, the same pattern used by every
 * builder in this file. If a key is renamed, the id, the key and the public property name are all
 * changed together so they keep matching.
 */
@OptIn(InternalResourceApi::class)
private fun needsUpdateRowItem(): StringResource =
    StringResource(
        id = "string:clipsync_needs_update_row",
        key = "clipsync_needs_update_row",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4722L,
                    size = 129L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 4022L,
                    size = 133L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 4042L,
                    size = 121L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 4106L,
                    size = 133L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6978L,
                    size = 221L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3922L,
                    size = 121L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3934L,
                    size = 117L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4966L,
                    size = 169L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4434L,
                    size = 153L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6950L,
                    size = 229L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3950L,
                    size = 117L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 4114L,
                    size = 141L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 4082L,
                    size = 125L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3570L,
                    size = 101L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3614L,
                    size = 101L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3534L,
                    size = 101L,
                ),
            ),
    )
