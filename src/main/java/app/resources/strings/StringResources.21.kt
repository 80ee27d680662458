package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Toast string resources, each with its per-language resource items.
object StringResources {
  /**
   * Built on first read and then kept; Kotlin's default lazy is synchronized, so concurrent first
   * reads still construct one instance. In each item the two trailing numbers are the byte offset
   * and byte length of that entry inside its .cvr file. They stay valid only while that file's
   * layout is unchanged. Editing one translation shifts the offset of every later entry in the
   * same file, so these numbers must be regenerated with it.
   */
  public val toast_code_copied: StringResource by lazy {
    // The id is the "string:" prefix plus the key, and the key equals the property name. Lookups
    // go by these values, so renaming one without the others breaks the link to the stored text.
    // The item with an empty qualifier set is the fallback for any locale that no other item
    // matches. Portuguese and Chinese items also require a region. A Portuguese locale other than
    // BR, or Chinese with a region other than CN or TW, therefore finds no language item here and
    // gets the unqualified text.
    StringResource(
      id = "string:toast_code_copied",
      key = "toast_code_copied",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126958, 85),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104318, 73),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101634, 69),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105250, 73),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186610, 129),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98146, 61),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100218, 65),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124374, 101),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109550, 73),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191602, 121),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100494, 65),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101754, 89),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101262, 57),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90506, 61),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91874, 61),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90498, 57)
      )
    )
  }

  /**
   * Entries in each file follow on from the previous resource with a one-byte gap. The unqualified
   * entry above spans 90498 + 57, ending before 90555, and this one starts at 90556. Arabic
   * follows the same pattern: 126958 + 85 = 127043, and this entry starts at 127044.
   */
  public val toast_drop_add_first: StringResource by lazy {
    // Lengths differ widely between languages for the same message, for example 60 bytes
    // unqualified against 132 for Hindi. Sizes are therefore read per item and never derived from
    // another language.
    StringResource(
      id = "string:toast_drop_add_first",
      key = "toast_drop_add_first",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127044, 84),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104392, 92),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101704, 72),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105324, 80),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186740, 132),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98208, 88),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100284, 72),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124476, 116),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109624, 84),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191724, 140),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100560, 76),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101844, 80),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101320, 76),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90568, 64),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91936, 64),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90556, 60)
      )
    )
  }

  /**
   * The same chaining holds here. German above is 104392 + 92 = 104484, and this entry starts at
   * 104485. A mismatch anywhere in the chain would make the entry read a slice of its neighbour.
   */
  public val toast_failed_to_connect: StringResource by lazy {
    // Every resource lists the same sixteen qualifier sets. A language missing from one resource
    // would quietly fall back to the unqualified text for that message only.
    StringResource(
      id = "string:toast_failed_to_connect",
      key = "toast_failed_to_connect",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127129, 67),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104485, 67),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101777, 59),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105405, 63),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186873, 103),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98297, 55),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100357, 59),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124593, 71),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109709, 71),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191865, 115),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100637, 55),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101925, 55),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101397, 55),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90633, 51),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 92001, 51),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90617, 55)
      )
    )
  }

  /**
   * Chinese (TW) above spans 92001 + 51 = 92052, and this entry starts at 92053. The unqualified
   * file continues the same way: 90617 + 55 = 90672, then 90673 here.
   */
  public val toast_invalid_file: StringResource by lazy {
    StringResource(
      id = "string:toast_invalid_file",
      key = "toast_invalid_file",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127197, 78),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104553, 66),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101837, 70),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105469, 66),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186977, 98),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98353, 66),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100417, 62),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124665, 86),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109781, 82),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191981, 86),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100693, 66),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101981, 66),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101453, 58),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90685, 50),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 92053, 54),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90673, 54)
      )
    )
  }

  /**
   * This is the last resource in the object. Its unqualified entry covers bytes 90728 through
   * 90789 (90728 + 62 − 1). In Hindi, the previous entry ends at 186977 + 98 = 187075, and this
   * one starts at 187076.
   */
  public val toast_pick_files_first: StringResource by lazy {
    // Each item names a file under a per-locale folder, such as values-pt-rBR for language pt with
    // region BR. The qualifier set on the item must agree with that folder, because selection uses
    // the qualifiers, not the path.
    StringResource(
      id = "string:toast_pick_files_first",
      key = "toast_pick_files_first",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127276, 98),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104620, 78),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101908, 90),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105536, 82),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 187076, 142),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98420, 86),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100480, 74),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124752, 106),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109864, 82),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 192068, 138),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100760, 78),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 102048, 86),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101512, 78),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90736, 70),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 92108, 70),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90728, 62)
      )
    )
  }
}
