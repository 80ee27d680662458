package app.resources.strings

import kotlin.lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources; each item points at the entry's offset and size
// in the compiled strings file for one locale.
@OptIn(InternalResourceApi::class)
internal object StringResources {
  /**
   * Built on first read, not when the object loads. Kotlin's default lazy mode locks, so threads
   * that read at the same moment get the same instance.
   */
  private val firstResource by lazy { createFirstResource() }
  /**
   * Same lazy rule as above; the two values are built independently, each on its own first read.
   */
  private val secondResource by lazy { createSecondResource() }

    /**
     * Each item pairs a locale qualifier set with one per-locale strings file, plus the entry's
     * byte offset and size inside that file. The item with an empty qualifier set reads from the
     * unqualified values folder and is the fallback when no locale item matches.
     */
    private val settings_speed_mbps: StringResource by lazy {
      // The id is always "string:" followed by the key, here and in every other entry.
      StringResource(
  			id = "string:settings_speed_mbps", 
  			key = "settings_speed_mbps", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122665, 95), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100893, 67), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98069, 63), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101761, 67), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 180653, 119), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94949, 63), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96809, 63), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120441, 63), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106097, 59), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 185561, 119), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97145, 63), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98297, 63), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98013, 59), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87645, 51), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88985, 59), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87581, 63)
    		)
    	)
    }

    /**
     * In the files shown, this entry starts one byte past the end of the previous key's entry. For
     * the default file, 87581 + 63 + 1 = 87645, and for "ar", 122665 + 95 + 1 = 122761. Any change
     * to the file contents shifts these offsets, so they must be regenerated together with the
     * file.
     */
    private val settings_speed_mbs: StringResource by lazy {
      // Sizes differ per locale for the same key, for example 106 bytes for "ar" and 54 for
      // "zh-rCN". One locale's size can never be reused for another.
      StringResource(
  			id = "string:settings_speed_mbs", 
  			key = "settings_speed_mbs", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122761, 106), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100961, 62), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98133, 66), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101829, 66), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 180773, 122), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 95013, 62), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96873, 62), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120505, 62), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106157, 62), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 185681, 122), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97209, 62), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98361, 66), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98073, 58), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87697, 54), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 89045, 62), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87645, 66)
    		)
    	)
    }

    /**
     * This entry follows the same one-byte spacing. In the default file, 87645 + 66 + 1 = 87712,
     * and in "hi", 180773 + 122 + 1 = 180896.
     */
    private val settings_speed_unit: StringResource by lazy {
      // Only the "pt" and "zh" items carry a RegionQualifier next to the language. Because of
      // this, "zh" has two separate items, CN and TW, and each points at its own file.
      StringResource(
  			id = "string:settings_speed_unit", 
  			key = "settings_speed_unit", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122868, 55), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 101024, 59), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98200, 55), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101896, 51), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 180896, 71), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 95076, 51), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96936, 55), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120568, 47), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106220, 47), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 185804, 71), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97272, 51), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98428, 55), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98132, 43), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87752, 43), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 89108, 43), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87712, 43)
    		)
    	)
    }

    /**
     * This key does not follow settings_speed_unit directly in the files. In the default file,
     * 87712 + 43 + 1 = 87756, but this entry starts at 87894. Other entries sit in between, so
     * offsets cannot be worked out from neighbouring keys.
     */
    private val settings_sticky_tray: StringResource by lazy {
      // Every item here names a different file, so the set holds one entry per locale plus the
      // default. Dropping the empty-qualifier item would leave locales outside this list with
      // nothing to fall back to.
      StringResource(
  			id = "string:settings_sticky_tray", 
  			key = "settings_sticky_tray", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 123138, 104), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 101254, 68), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98446, 84), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 102134, 100), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 181306, 100), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 95282, 76), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 97182, 96), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120810, 96), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106434, 64), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 186218, 100), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97478, 60), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98662, 72), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98346, 68), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87926, 60), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 89286, 64), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87894, 56)
    		)
    	)
    }

    /**
     * Unlike the keys above, this one is not built from an inline item list. It gets its value
     * from buildSettingsStickyTrayDescResource, called once on first read.
     */
    private val settings_sticky_tray_desc: StringResource by lazy { buildSettingsStickyTrayDescResource() }

}
