package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources built on first use, each pointing at its per-locale entries
// (offset and size) in the compiled strings files.
object ClipSyncStrings {
    /**
     * Built once on first read and then reused. Kotlin's default lazy is synchronized, so
     * concurrent first reads from several threads still build a single instance.
     */
    val cd_file_preview: StringResource by 
  lazy { init_cd_file_preview() }

    /**
     * Same once-only lazy initialization as the other properties.
     */
    val cd_settings: StringResource by 
  lazy { init_cd_settings() }

    /**
     * Reading this property calls init_cd_warning. Objects that are never read never allocate
     * their item sets.
     */
    val cd_warning: StringResource by 
  lazy { init_cd_warning() }

    /**
     * Each property must call the init function for its own key. Pointing it at another init
     * silently shows the wrong text in every locale.
     */
    val change_server_show_not_recommended: StringResource by 
  lazy { init_change_server_show_not_recommended() }

    /**
     * Lazy like the others, so the seventeen-entry set is only allocated when the consent text is
     * first needed.
     */
    val clip_consent: StringResource by 
  lazy { init_clip_consent() }

    /**
     * The key here must match the key inside init_clip_link_received. The lookup uses the
     * StringResource, not the property name.
     */
    val clip_link_received: StringResource by 
  lazy { init_clip_link_received() }

    /**
     * Same once-only lazy initialization as the other properties.
     */
    val clip_open_link: StringResource by 
  lazy { init_clip_open_link() }

    /**
     * Each item names one file plus a byte offset and a byte size within it. The entry spans
     * offset to offset+size−1, for example the default entry covers bytes 1158..1187. The numbers
     * must agree with the file contents byte for byte, or the wrong slice is read. The item with
     * emptySet() qualifiers is the fallback for locales with no matching entry, such as a language
     * missing from this list. Removing it leaves those locales with nothing to resolve.
     */
    private fun init_cd_warning(): StringResource = StringResource(
  id = "string:cd_warning", 
    key = "cd_warning", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1594, 34), 
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1334, 30), 
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1358, 34), 
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1386, 38), 
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2406, 46), 
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1266, 34), 
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1314, 26), 
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1550, 26), 
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1338, 26), 
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2410, 38), 
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1306, 34), 
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1362, 26), 
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1346, 26), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1162, 26), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1202, 26), 
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1158, 30)
)
)

    /**
     * Entries in one file follow each other without overlap. Here the default entry starts at
     * 1189, after cd_warning's default ends at 1187. In the same way, de starts at 1365 after
     * cd_warning's de entry ended at 1363. Changing one string's length shifts every later offset
     * in that file, so these numbers cannot be edited independently.
     */
    private fun init_change_server_show_not_recommended(): StringResource = StringResource(
  id = "string:change_server_show_not_recommended", 
    key = "change_server_show_not_recommended", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1629, 86), 
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1365, 90), 
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1393, 74), 
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1425, 94), 
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2453, 154), 
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1301, 94), 
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1341, 74), 
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1577, 86), 
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1365, 86), 
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2449, 118), 
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1341, 70), 
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1389, 78), 
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1373, 74), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1189, 66), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1229, 66), 
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1189, 70)
)
)

    /**
     * pt-BR, zh-CN and zh-TW carry both a language and a region qualifier, so they are separate
     * entries with their own offsets. The zh-CN and zh-TW texts here differ only in position, 1256
     * and 1296, and share a size of 68. Items sit in a set, so their order carries no meaning, but
     * two items with identical qualifiers would make the match ambiguous.
     */
    private fun init_clip_consent(): StringResource = StringResource(
  id = "string:clip_consent", 
    key = "clip_consent", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1716, 92),
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1456, 88),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1468, 80),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1520, 84),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2608, 168),
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1396, 84),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1416, 76),
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1664, 128),
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1452, 100),
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2568, 192),
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1412, 64),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1468, 100),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1448, 72),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1256, 68),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1296, 68),
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1260, 72)
)
)

    /**
     * Sizes differ per locale because they count encoded bytes, not characters. For instance hi
     * needs 62 bytes and de 46 for the same message.
     */
    private fun init_clip_link_received(): StringResource = StringResource(
  id = "string:clip_link_received", 
    key = "clip_link_received", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1809, 62),
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1545, 46),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1549, 46),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1605, 42),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2777, 62),
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1481, 46),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1493, 46),
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1793, 66),
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1553, 62),
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2761, 70),
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1477, 46),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1569, 46),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1521, 54),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1325, 46),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1365, 46),
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1333, 46)
)
)

    /**
     * Every locale listed for the other keys also appears here. A locale without an item for this
     * key falls back to the default entry at 1380, so it shows the default text while its other
     * strings stay translated.
     */
    private fun init_clip_open_link(): StringResource = StringResource(
  id = "string:clip_open_link", 
    key = "clip_open_link", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1872, 50),
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1592, 38),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1596, 38),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1648, 42),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2840, 62),
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1528, 38),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1540, 34),
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1860, 46),
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1616, 42),
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2832, 58),
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1524, 38),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1616, 38),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1576, 46),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1372, 38),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1412, 38),
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1380, 34)
)
)

}
