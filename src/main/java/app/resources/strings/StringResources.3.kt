package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built purchase-platform string resources, one entry per locale file.
@OptIn(InternalResourceApi::class)
internal object StringResources {

  /**
   * Built on first read through a lazy delegate, so no entry is created until a caller touches
   * this property. Kotlin's default lazy is synchronized, so concurrent first reads still share
   * one instance. Each item names one per-locale file and a byte range inside it: offset is where
   * the entry starts and size is how many bytes to read. In the default file this range covers
   * 84185 through 84264 (84185 plus 80). The next property starts at 84266, leaving one byte
   * between neighbours. The same one-byte spacing holds in every locale file for all four
   * properties.
   */
  public val purchase_platform_linux_desc: StringResource by lazy {
  // The offsets, not the id or key, decide which bytes are read. Renaming the key therefore does
  // not move anything in the files, and editing a string's text without regenerating the offsets
  // makes every later entry in that file read the wrong range. The id is the key with a "string:"
  // prefix, and the key equals the property name. The item with an empty qualifier set is the
  // default, used when no language item matches the current locale.
  StringResource(
    id = "string:purchase_platform_linux_desc", 
    key = "purchase_platform_linux_desc", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118109,
                          size = 124
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 96969,
                          size = 100
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94313,
                          size = 100
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 97873,
                          size = 100
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174149,
                          size = 156
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91345,
                          size = 84
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93069,
                          size = 92
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116345,
                          size = 108
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102245,
                          size = 88
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179153,
                          size = 144
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93461,
                          size = 96
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94597,
                          size = 96
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94305,
                          size = 92
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84421,
                          size = 92
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85741,
                          size = 84
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84185,
                          size = 80
                      )
           )
        )
  }

  /**
   * Sizes differ by locale because the stored bytes differ in length. For this key, hi takes 84
   * bytes and id takes 52. A change in one locale's size shifts every offset after it in that file
   * only. Other files keep their offsets. The Arabic file shows the chaining: the previous entry
   * ends at 118233 (118109 plus 124), the one-byte gap follows, and this one starts at 118234.
   */
  public val purchase_platform_linux_name: StringResource by lazy {
  // This range must end before the next property's range begins. In the default file it runs from
  // 84266 for 56 bytes, through 84321. Byte 84322 is the gap, and the Windows description starts
  // at 84323. Chinese needs two region-qualified items here because CN and TW text live in
  // separate files. Portuguese is present only with the BR region.
  StringResource(
    id = "string:purchase_platform_linux_name", 
    key = "purchase_platform_linux_name", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118234,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 97070,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94414,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 97974,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174306,
                          size = 84
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91430,
                          size = 52
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93162,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116454,
                          size = 88
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102334,
                          size = 56
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179298,
                          size = 80
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93558,
                          size = 60
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94694,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94398,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84514,
                          size = 56
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85826,
                          size = 56
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84266,
                          size = 56
                      )
           )
        )
  }

  /**
   * Every locale item for this key has the same size, 78, so whichever locale matches, the same
   * number of bytes is read. The offsets still differ per file because the entries before it in
   * each file have different lengths. For example, de starts at 97135 and fr at 98039. In Turkish
   * the previous entry ends at 94462 (94398 plus 64), so this one begins at 94463.
   */
  public val purchase_platform_windows_desc: StringResource by lazy {
  // Fifteen qualified items plus one default make sixteen, the same set of locale files listed for
  // the other three properties. Keeping the lists identical means a locale resolves to the same
  // file for every purchase-platform string. The ranges here must keep the same relative order as
  // in the other files: in zh-rCN the previous entry ends at 84569, and this one starts at 84571.
  StringResource(
    id = "string:purchase_platform_windows_desc", 
    key = "purchase_platform_windows_desc", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118299,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 97135,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94479,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 98039,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174391,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91483,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93227,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116543,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102391,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179379,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93619,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94759,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94463,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84571,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85883,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84323,
                          size = 78
                      )
           )
        )
  }

  /**
   * Last of the four properties in each file, with a size of 50 in every locale. In the default
   * file it spans 84402 through 84451. In Marathi it starts at 179458, one byte after the Windows
   * description ends at 179456 (179379 plus 78). Adding a new key between these entries would
   * change every offset after it in each affected file.
   */
  public val purchase_platform_windows_name: StringResource by lazy {
  // Items are held in a set, so their order here has no effect on which one is picked; the
  // qualifiers alone decide. An item carrying both a language and a region qualifier is tied to
  // that region, which is why zh-rCN and zh-rTW point at different files with different offsets,
  // 84650 and 85962.
  StringResource(
    id = "string:purchase_platform_windows_name", 
    key = "purchase_platform_windows_name", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118378,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 97214,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94558,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 98118,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174470,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91562,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93306,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116622,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102470,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179458,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93698,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94838,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94542,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84650,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85962,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84402,
                          size = 50
                      )
           )
        )
  }
}
