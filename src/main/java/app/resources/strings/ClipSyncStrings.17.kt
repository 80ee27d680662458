@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each item points at a byte range (offset, size) inside one locale's strings file.
object ClipSyncStrings {
    /**
     * lazy defers building the StringResource until the first read and then returns that same
     * instance. Its default mode is synchronized, so concurrent first reads still build it once.
     */
    val clipsync_week by lazy { createWeek() }

    val clipsync_will_send by lazy { createWillSend() }

    val clipsync_waiting_for by lazy { createWaitingFor() }

    val clipsync_unreachable_row by lazy { createUnreachableRow() }

    val clipsync_upgrade by lazy { createUpgrade() }

}

/**
 * Private, so callers reach it only through clipsync_week. That property runs it at most once.
 * Calling it directly would build a separate instance each time.
 */
private fun createWeek(): StringResource {
    // The first argument is the key with a "string:" prefix, and the second is the bare key. The
    // item with an empty qualifier set points at the unqualified values file and is the one used
    // when no language-specific item matches.
    return StringResource(
  "string:clipsync_week", "clipsync_week",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6986, 93),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5870, 69),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5914, 85),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6022, 69),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10018, 137),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5694, 73),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5826, 73),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7234, 81),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6582, 81),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10038, 161),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5802, 61),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5998, 69),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5942, 81),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5190, 61),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5238, 61),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5118, 65),
  )
)
}

private fun createWillSend(): StringResource {
    // The zh-CN and zh-TW items share the language qualifier and differ only by RegionQualifier,
    // so both qualifiers are needed to tell them apart. pt carries a region as well and is listed
    // only for BR.
    return StringResource(
  "string:clipsync_will_send", "clipsync_will_send",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7080, 70),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5940, 78),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6000, 66),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6092, 66),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10156, 122),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5768, 66),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5900, 70),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7316, 74),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6664, 78),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10200, 118),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5864, 74),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6068, 70),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6024, 78),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5252, 54),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5300, 54),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5184, 62),
  )
)
}

/**
 * The same chain holds per locale. In values-ar, waiting_for covers 6921 + 64 = 6985, and
 * clipsync_week begins at 6986. In values-de, 5817 + 52 = 5869, and week begins at 5870.
 */
private fun createWaitingFor(): StringResource {
    return StringResource(
  "string:clipsync_waiting_for", "clipsync_waiting_for",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6921, 64),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5817, 52),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5857, 56),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 5965, 56),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 9933, 84),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5641, 52),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5769, 56),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7165, 68),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6521, 60),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 9945, 92),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5749, 52),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5945, 52),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5889, 52),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5133, 56),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5181, 56),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5061, 56),
  )
)
}

/**
 * In every locale file the five keys' byte ranges sit back to back in the order unreachable_row,
 * upgrade, waiting_for, week, will_send. Each range starts one byte after the previous one ends.
 * In the default file, 4899 + 124 = 5023, so clipsync_upgrade begins at 5024. Changing any
 * string's text shifts every later offset in that file, so these numbers hold only for the exact
 * .cvr files they were written against.
 */
private fun createUnreachableRow(): StringResource {
    // Every item here for a given locale names the same .cvr path as the other four functions. All
    // five keys share one file per locale and are told apart only by offset and size.
    return StringResource(
  "string:clipsync_unreachable_row", "clipsync_unreachable_row",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6707, 172),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5639, 140),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5675, 140),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 5783, 136),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 9603, 256),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5467, 136),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5583, 144),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 6923, 188),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6331, 144),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 9619, 256),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5567, 144),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5775, 124),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5711, 140),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 4983, 116),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5027, 120),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 4899, 124),
  )
)
}

/**
 * Sizes differ between translations, so one key sits at a different offset in each file. This key
 * is at 5024 in the default file but at 6880 in values-ar and 9860 in values-hi. An offset taken
 * from one locale cannot be reused for another.
 */
private fun createUpgrade(): StringResource {
    // Sixteen items per key: fifteen qualified locales plus the unqualified default. A locale with
    // no item of its own here is served from the default entry rather than from a neighbouring
    // translation.
    return StringResource(
  "string:clipsync_upgrade", "clipsync_upgrade",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6880, 40),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5780, 36),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5816, 40),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 5920, 44),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 9860, 72),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5604, 36),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5728, 40),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7112, 52),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6476, 44),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 9876, 68),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5712, 36),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5900, 44),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5852, 36),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5100, 32),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5148, 32),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5024, 36),
  )
)
}
