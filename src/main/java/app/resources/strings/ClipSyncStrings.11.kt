package app.resources.strings

import kotlin.Lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources: each one lists its per-language variants and builds the matching StringResource.
@OptIn(InternalResourceApi::class)
public object ClipSyncStrings {
    /**
     * This uses the default synchronized lazy, unlike the failed_ entries.
     * changeServerNotRecommendedResource() runs at most once per successful read, on the first
     * read of cdSettings. If it throws, nothing is stored and the next read calls it again.
     */
    public val cdSettings: StringResource by lazy {
        changeServerNotRecommendedResource()
    }

    /**
     * This is the same synchronized lazy as cdSettings. buildCdFilePreview() runs on the first
     * read of cdFilePreview, not when this object is initialized. A failure is retried on the next
     * read.
     */
    public val cdFilePreview: StringResource by lazy { buildCdFilePreview() }

    /**
     * PUBLICATION mode lets several threads that race on the first access each run this block.
     * Every caller then gets the single value that was stored first. The block only calls
     * constructors with constant arguments, and no value is stored until it returns.
     */
    private val failedPausedLazy: Lazy<StringResource> = lazy(
        mode = LazyThreadSafetyMode.PUBLICATION
    ) {
        // Each ResourceItem names a byte range in one per-locale strings file: offset is where the
        // value starts and size is its length. In the default file the ranges of this object lie
        // one byte apart. failed_offline covers 2504 to 2554, failed_paused covers 2556 to 2617
        // (2556 + 62 - 1), and failed_unreachable starts at 2619. If a value in a file changes
        // length, every later value in that file moves, so the offsets here must change along with
        // the file.
        StringResource(
            id = "string:clipsync_failed_paused",
            key = "clipsync_failed_paused",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3380L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2920L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2908L,
                    size = 86L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2992L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5116L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2812L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2796L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3588L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3164L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5076L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2828L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2984L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2936L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2588L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2624L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2556L,
                    size = 62L
                ),
            )
        )
    }

    /**
     * The property name drops the clipsync_ prefix that key keeps. Renaming the property changes
     * only Kotlin call sites, not which bytes are read. The backticks are not required for this
     * name.
     */
    public val `failed_paused`: StringResource by failedPausedLazy

    /**
     * Holding the Lazy in its own private val keeps isInitialized() available inside this object
     * without forcing the build. The public property only forwards to it.
     */
    private val failedVerifyLazy: Lazy<StringResource> = lazy(mode =
            LazyThreadSafetyMode.PUBLICATION) {
        // pt and zh carry a RegionQualifier beside the language, so pt-BR, zh-CN and zh-TW each
        // read their own file. zh has no entry without a region. The item with an empty qualifier
        // set reads the plain values file and covers any locale that no other entry matches.
        StringResource(
            id = "string:clipsync_failed_verify",
            key = "clipsync_failed_verify",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3639L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3111L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3131L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3199L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5443L,
                    size = 110L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3015L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3027L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3859L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3407L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5423L,
                    size = 122L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3043L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3207L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3159L,
                    size = 58L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2771L,
                    size = 54L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2811L,
                    size = 54L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2735L,
                    size = 58L
                ),
            )
        )
    }

    /**
     * Reading failed_verify forwards to failedVerifyLazy.value. The first read builds the
     * resource, and later reads return the stored one.
     */
    public val `failed_verify`: StringResource by failedVerifyLazy

    /**
     * This uses the same PUBLICATION lazy as failedPausedLazy. A repeated run on a racing first
     * access builds an equal StringResource from the same constants.
     */
    private val failedOfflineLazy: Lazy<StringResource> = lazy(mode =
            LazyThreadSafetyMode.PUBLICATION) {
        // id is always "string:" followed by key, as in the other entries of this object. The
        // default entry sits at 2504 with 51 bytes and is the first of the four ranges in the
        // plain values file.
        StringResource(
            id = "string:clipsync_failed_offline",
            key = "clipsync_failed_offline",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3320L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2864L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2844L,
                    size = 63L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2932L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5040L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2752L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2744L,
                    size = 51L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3516L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3084L,
                    size = 79L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5000L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2776L,
                    size = 51L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2928L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2876L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2524L,
                    size = 63L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2568L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2504L,
                    size = 51L
                ),
            )
        )
    }

    /**
     * Reading failed_offline forwards to failedOfflineLazy.value, so the set of items is built
     * only when a caller first asks for this string.
     */
    public val `failed_offline`: StringResource by failedOfflineLazy

    /**
     * failed_unreachable has the largest sizes of the four in every locale: 115 bytes in the
     * default file against 51 to 62 for the others, and 239 in mr. A shift in its length moves
     * more of the following offsets than a change to a shorter value before it would.
     */
    private val failedUnreachableLazy: Lazy<StringResource> = lazy(mode =
            LazyThreadSafetyMode.PUBLICATION) {
        // An offset counts only within its own path. The id and it entries below both start at
        // 2879, but they read from different files. The shared number does not tie them together.
        StringResource(
            id = "string:clipsync_failed_unreachable",
            key = "clipsync_failed_unreachable",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3483L,
                    size = 155L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2987L,
                    size = 123L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2995L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3067L,
                    size = 131L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5219L,
                    size = 223L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2879L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2879L,
                    size = 147L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3683L,
                    size = 175L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3263L,
                    size = 143L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5183L,
                    size = 239L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2907L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3067L,
                    size = 139L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3019L,
                    size = 139L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2655L,
                    size = 115L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2691L,
                    size = 119L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2619L,
                    size = 115L
                ),
            )
        )
    }

    /**
     * Reading failed_unreachable forwards to failedUnreachableLazy.value. Until something reads
     * it, none of its sixteen items are constructed.
     */
    public val `failed_unreachable`: StringResource by failedUnreachableLazy
}
