package app.resources.strings

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources for the clipsync send-failed, stop, stop-title, subtitle and
// synced-via messages, each listing its per-locale variants.
@ExperimentalResourceApi
internal object ClipSyncStrings{
  /**
   * Built on first read rather than when the object loads. Kotlin's default lazy is synchronized,
   * so concurrent first reads still run init_clipsync_send_failed once and share the result. The
   * OptIn lets this file call the StringResource and ResourceItem constructors marked
   * InternalResourceApi.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_send_failed: StringResource by
      lazy { init_clipsync_send_failed() }

  /**
   * Each ResourceItem names a qualifier set, a .cvr file path, a byte offset and a byte length
   * into that file, and the text is read from that slice. The offset and length must change
   * whenever the file's contents shift. For example, the de entry reads 112 bytes starting at
   * 5029, ending before byte 5141. Offsets only mean something together with their path: it and nl
   * both start at 4941 here but point into different files. The emptySet entry has no qualifiers,
   * so a locale that matches none of the others falls back to it. Without it, such locales would
   * have no value.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_send_failed(): StringResource = StringResource(
    id = "string:clipsync_send_failed",
    key = "clipsync_send_failed",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6001,
        92,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5029,
        112,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5049,
        92,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5145,
        100,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8657,
        124,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        4865,
        84,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        4941,
        96,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6237,
        112,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5633,
        120,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8669,
        136,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        4941,
        92,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5149,
        100,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5141,
        60,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4453,
        76,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4493,
        76,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4397,
        64,
      )
    )
  )

  /**
   * Same lazy, once-only construction as clipsync_send_failed, so reads after the first return the
   * already built StringResource.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_stop: StringResource by lazy {
    init_clipsync_stop()
  }

  /**
   * Regional entries carry both a LanguageQualifier and a RegionQualifier, so pt-rBR, zh-rCN and
   * zh-rTW each point at their own file. zh-rCN and zh-rTW have different offsets here (4598 and
   * 4638), so their entries are not interchangeable.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_stop(): StringResource = StringResource(
    id = "string:clipsync_stop",
    key = "clipsync_stop",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6174,
        57,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5202,
        37,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5214,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5318,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8890,
        69,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        5026,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5122,
        57,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6434,
        41,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5838,
        45,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8914,
        65,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5110,
        53,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5318,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5278,
        45,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4598,
        37,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4638,
        37,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4522,
        37,
      )
    )
  )

  /**
   * Built lazily like the other accessors. The property name, the key and the part of the id after
   * the "string:" prefix are the same text.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_stop_title: StringResource by
      lazy { init_clipsync_stop_title() }

  /**
   * The offsets show the layout inside each file. In values-de, the send-failed slice ends at 5141
   * and stop_title runs from 5142 to 5201. Stop then runs from 5202 to 5239, subtitle starts at
   * 5240, and synced_via starts at 5334. Each slice begins one byte after the previous one ends.
   * Inserting or resizing any of these strings moves every later offset in that file, so all
   * affected entries must change together.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_stop_title(): StringResource = StringResource(
    id = "string:clipsync_stop_title",
    key = "clipsync_stop_title",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6094,
        79,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5142,
        59,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5142,
        71,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5246,
        71,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8782,
        107,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        4950,
        75,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5038,
        83,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6350,
        83,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5754,
        83,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8806,
        107,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5034,
        75,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5250,
        67,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5202,
        75,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4530,
        67,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4570,
        67,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4462,
        59,
      )
    )
  )

  /**
   * Built lazily on first read, like the other four properties. Until then, init_clipsync_subtitle
   * is never run.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_subtitle: StringResource by lazy {
    init_clipsync_subtitle()
  }

  /**
   * Lengths vary widely per locale for the same key. They run from 73 bytes in values and zh-rCN
   * up to 197 in hi and mr, so nothing reading these slices can rely on a fixed size.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_subtitle(): StringResource = StringResource(
    id = "string:clipsync_subtitle",
    key = "clipsync_subtitle",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6232,
        129,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5240,
        93,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5264,
        101,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5368,
        101,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8960,
        197,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        5076,
        89,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5180,
        101,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6476,
        113,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5884,
        117,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8980,
        197,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5164,
        97,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5368,
        89,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5324,
        93,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4636,
        73,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4676,
        77,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4560,
        73,
      )
    )
  )

  /**
   * Built lazily on first read. The enclosing object is ExperimentalResourceApi, so code reading
   * any of these properties must opt in to that API.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_synced_via: StringResource by
      lazy { init_clipsync_synced_via() }

  /**
   * Sixteen entries, one per locale folder plus the unqualified default, the same set of folders
   * the other four builders list. Adding a locale means adding an entry with its own path, offset
   * and length here and in each sibling builder.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_synced_via(): StringResource = StringResource(
    id = "string:clipsync_synced_via",
    key = "clipsync_synced_via",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6362,
        59,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5334,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5366,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5470,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        9158,
        63,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        5166,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5282,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6590,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        6002,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        9178,
        67,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5262,
        59,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5458,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5418,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4710,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4754,
        51,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4634,
        47,
      )
    )
  )
}
