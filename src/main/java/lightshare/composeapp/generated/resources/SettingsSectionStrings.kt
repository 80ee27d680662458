/*
 * Declares extension properties on Res.string that hand out StringResource objects, each created
 * once by a lazy delegate the first time it is read. Five of them call a private builder in this
 * file. Each builder returns a resource with an id, a key and sixteen ResourceItems: one per
 * language or language-and-region pair, plus a default. Every item names its locale's .cvr file
 * with a byte offset and length. The builders share no state, but their offsets chain through each
 * locale file in the order shown, so their numbers must change together. The first two properties
 * take their value from StringResources instead of a builder here.
 */
@file:OptIn(InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources for the settings screen (preserve datetime, save location, and the
// account, appearance and general section titles), each listing its localized variants.

internal val Res.string.firstResource: StringResource by 
            lazy { StringResources.icon18 }
        

/**
 * As with the other entries, the resource and its item set are created once, on first access, not
 * when the file is loaded.
 */
internal val Res.string.secondResource: StringResource by 
            lazy { StringResources.first }
        

/**
 * The resource is built only on first read. Kotlin's default lazy is synchronized, so concurrent
 * first reads still create one StringResource, and every later read returns that same instance.
 */
internal val Res.string.settings_preserve_datetime: StringResource by 
            lazy { createPreserveDatetime() }
        

/**
 * Reading Res.string.settings_save_location runs createSaveLocation once through the lazy delegate
 * and caches the StringResource it returns, so later reads skip the builder. createSaveLocation is
 * private and referenced nowhere else in the file, so this property is the only way to obtain its
 * resource. Its items must begin one byte past the end of settings_preserve_datetime in the same
 * locale file. For German, the preserve entry ends at 100212 + 110 = 100322, so this one starts at
 * 100323, the offset the builder uses. If the builder throws, lazy stores no value and the next
 * read runs it again.
 */
internal val Res.string.settings_save_location: StringResource by 
            lazy { createSaveLocation() }
        

/**
 * Built once through createSectionAccount, like the properties above, and reused on every later
 * read. The account title follows the save location entry in each locale file. For Japanese, the
 * save location item sits at 119879 with 42 bytes and ends at 119921, so the account item starts
 * at 119922. The item set is therefore created a single time no matter how often the property is
 * read, and a failed first build leaves the property unset so the next read retries it.
 */
internal val Res.string.settings_section_account: StringResource by 
            lazy { createSectionAccount() }
        

/**
 * Cached by lazy and produced by createSectionAppearance, whose entries come directly after the
 * account title in every locale file. For Hindi, 179838 + 48 = 179886 ends the account entry, so
 * appearance starts at 179887. In the default file, 87126 + 44 + 1 = 87171 gives the same
 * chaining. A longer account translation in one locale therefore shifts this key's offset in that
 * locale only, and the appearance, general and later entries must be renumbered with it.
 */
internal val Res.string.settings_section_appearance: StringResource by 
            lazy { createSectionAppearance() }
        

/**
 * The last of the five settings resources built by a builder in this file, created on first read
 * through createSectionGeneral and reused after that. In each locale file its entry lies furthest
 * along of the five, so an edit to any earlier settings string in a locale moves this entry too.
 * For Marathi, the appearance entry ends at 184787 + 59 = 184846, so the general title starts at
 * 184847. In the default file it runs from 87223 for 44 bytes, ending at 87267.
 */
internal val Res.string.settings_section_general: StringResource by 
            lazy { createSectionGeneral() }

/**
 * Each item points into a .cvr file by byte offset and byte length, so these numbers must match
 * that file exactly. If the file changes without them, the wrong bytes are read. Keys sit back to
 * back with one byte between them. In the default file this entry ends at 86988 + 86 = 87074, and
 * the next key starts at 87075.
 */
private fun createPreserveDatetime(): StringResource =
        StringResource(
            id = "string:settings_preserve_datetime", key = "settings_preserve_datetime", items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 121896, 130),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100212, 110),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 97412, 90),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101092, 98),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 179584, 182),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94328, 106),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96160, 86),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 119788, 90),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 105484, 90),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 184460, 198),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 96512, 98),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 97636, 90),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 97388, 94),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87096, 82),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88436, 78),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86988, 86),
            )
        )
    

/**
 * Offsets here continue from the previous key in every locale. For Arabic, 121896 + 130 = 122026,
 * so this entry starts at 122027. Lengthening one translation shifts every later offset in that
 * locale's file, not just this key's.
 */
private fun createSaveLocation(): StringResource =
        StringResource(
            id = "string:settings_save_location", key = "settings_save_location", items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122027, 58),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100323, 46),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 97503, 62),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101191, 70),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 179767, 70),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94435, 54),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96247, 62),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 119879, 42),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 105575, 50),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 184659, 78),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 96611, 50),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 97727, 58),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 97483, 50),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87179, 46),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88515, 46),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87075, 50),
            )
        )
    

/**
 * Lengths are counted in bytes, not characters, so they differ per locale even for short titles.
 * This key spans 40 to 52 bytes across the sixteen variants. In the default file it starts at
 * 87075 + 50 + 1 = 87126.
 */
private fun createSectionAccount(): StringResource =
        StringResource(
            id = "string:settings_section_account", key = "settings_section_account", items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122086, 48),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100370, 40),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 97566, 40),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101262, 40),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 179838, 48),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94490, 40),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96310, 44),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 119922, 52),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 105626, 40),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 184738, 48),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 96662, 44),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 97786, 40),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 97534, 40),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87226, 40),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88562, 40),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87126, 44),
            )
        )
    

/**
 * The set holds one item per qualifier combination. The item with an empty qualifier set is the
 * fallback used when no language item matches the current locale. The Portuguese and both Chinese
 * entries also carry a region, so they are told apart by region as well as language.
 */
private fun createSectionAppearance(): StringResource =
        StringResource(
            id = "string:settings_section_appearance", key = "settings_section_appearance", items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122135, 51),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100411, 59),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 97607, 51),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101303, 47),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 179887, 47),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94531, 47),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96355, 47),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 119975, 43),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 105667, 43),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 184787, 59),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 96707, 47),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 97827, 51),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 97575, 51),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87267, 43),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88603, 43),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87171, 51),
            )
        )
    

/**
 * id is the key with a "string:" prefix, and key matches the property name this resource is read
 * under. The general title begins right after the appearance title: in the default file, 87171 +
 * 51 + 1 = 87223.
 */
private fun createSectionGeneral(): StringResource =
        StringResource(
            id = "string:settings_section_general", key = "settings_section_general", items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122187, 40),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100471, 44),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 97659, 44),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101351, 44),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 179935, 60),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94579, 40),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96403, 44),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120019, 40),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 105711, 40),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 184847, 72),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 96755, 44),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 97879, 40),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 97627, 40),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87311, 40),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88647, 40),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87223, 44),
            )
        )
