package app.resources.strings

import kotlin.collections.setOf
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources. Each resource lists one entry per locale file, given by offset and size.
internal object ClipSyncStrings {
    /**
     * Built on first read and reused after that. Kotlin's lazy is synchronized by default, so
     * concurrent first reads build the resource only once.
     */
    private val cd_clear_selections: StringResource by lazy { clearSelectionsResource() }

    /**
     * Each ResourceItem names one locale file and the span inside it that holds this key's value.
     * Within one file the spans of successive keys follow each other with one position between
     * them: the next key starts at the previous offset plus its size plus one. For example, in the
     * Arabic file this key spans 920 + 67 = 987, and cd_clipsync_badge starts at 988. Changing an
     * offset or size here without the file changing to match would read part of a neighbouring key
     * or cut this value short.
     */
    private fun clearSelectionsResource(): StringResource = StringResource(
  id = "string:cd_clear_selections",
  key = "cd_clear_selections",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 920,
      size = 67,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 740,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 732,
      size = 67,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 756,
      size = 67,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1344,
      size = 87,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 692,
      size = 55,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 732,
      size = 63,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 880,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 756,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1396,
      size = 91,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 692,
      size = 55,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 720,
      size = 63,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 764,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 636,
      size = 51,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 652,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 632,
      size = 55,
    ),
  ),
)

    /**
     * An offset only has meaning together with its path. This key sits at 988 in the Arabic file
     * but at 800 in the German one, and sizes also differ per locale, such as 49 in the default
     * file against 93 in Hindi.
     */
    private val cd_clipsync_badge: StringResource by lazy { clipsyncBadgeResource() }

    /**
     * The pt-BR, zh-CN and zh-TW entries carry both a language and a region qualifier. zh-CN and
     * zh-TW point at separate files with different spans, so the two never share a value.
     */
    private fun clipsyncBadgeResource(): StringResource = StringResource(
  id = "string:cd_clipsync_badge",
  key = "cd_clipsync_badge",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 988,
      size = 65,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 800,
      size = 65,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 800,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 824,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1432,
      size = 93,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 748,
      size = 53,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 796,
      size = 53,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 940,
      size = 65,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 816,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1488,
      size = 97,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 748,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 784,
      size = 73,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 824,
      size = 45,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 688,
      size = 49,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 712,
      size = 49,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 688,
      size = 49,
    ),
  ),
)

    private val cd_copy_code: StringResource by lazy { copyCodeResource() }

    /**
     * The id is "string:" followed by the key, and the key matches the property name. A rename has
     * to change all three together.
     */
    private fun copyCodeResource(): StringResource = StringResource(
  id = "string:cd_copy_code",
  key = "cd_copy_code",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 1054,
      size = 44,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 866,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 862,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 886,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1526,
      size = 68,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 802,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 850,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 1006,
      size = 48,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 878,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1586,
      size = 64,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 810,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 858,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 870,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 738,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 762,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 738,
      size = 32,
    ),
  ),
)

    /**
     * Worked example of the spacing rule in the default file: cd_copy_code sits at 738 with size
     * 32, giving 738 + 32 = 770. So this key begins one further on, at 771.
     */
    private val cd_delete_selected: StringResource by lazy { deleteSelectedResource() }

    /**
     * The entry with an empty qualifier set points at the plain values file and is the fallback
     * when no listed locale matches. Removing it leaves no match for any locale not listed here.
     */
    private fun deleteSelectedResource(): StringResource = StringResource(
  id = "string:cd_delete_selected",
  key = "cd_delete_selected",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 1099,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 907,
      size = 50,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 903,
      size = 58,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 927,
      size = 58,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1595,
      size = 102,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 839,
      size = 50,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 887,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 1055,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 919,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1651,
      size = 78,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 851,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 899,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 907,
      size = 50,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 775,
      size = 42,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 799,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 771,
      size = 46,
    ),
  ),
)

    private val cdDetailsFor: StringResource by lazy { createCdDetailsFor() }

    private val cdFilePreview: StringResource by lazy { buildCdFilePreview() }

    private val cdSettings: StringResource by lazy { changeServerNotRecommendedResource() }

}
