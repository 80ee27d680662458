@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resource entries, one item per locale variant,
// each pointing at its offset and size inside the locale's strings file.
object StringResources {
    /**
     * Built on first read through its factory rather than at object init. The default lazy
     * delegate is synchronized, so concurrent first reads still create a single instance.
     */
    private val firstResource by lazy { createFirstResource() }
    /**
     * Same deferred creation as the property above, through its own factory.
     */
    private val secondResource by lazy { createSecondResource() }
    /**
     * Within one locale file the entries sit back to back in this order, each starting one byte
     * after the previous one ends: de personalise runs from 99066 for 55 bytes, so 99066 + 55 + 1
     * = 99122 is where de sharing begins. Changing one entry's size shifts every later offset in
     * that same file.
     */
    private val settings_header_personalise by lazy {
        StringResource(
            "string:settings_header_personalise", "settings_header_personalise", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120518, 55),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99066, 55),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96314, 51),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 99966, 59),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177738, 95),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93262, 55),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95094, 59),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118578, 59),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104354, 55),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182598, 75),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95434, 55),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96542, 59),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96326, 59),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86150, 47),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87490, 47),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85990, 51),
            )
        )
    }
    /**
     * Continues directly after personalise in every file. In the default file personalise ends at
     * 85990 + 51 = 86041, and this entry starts at 86042.
     */
    private val settings_header_sharing by lazy {
        StringResource(
            "string:settings_header_sharing", "settings_header_sharing", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120574, 55),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99122, 39),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96366, 43),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100026, 43),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177834, 59),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93318, 43),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95154, 47),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118638, 39),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104410, 39),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182674, 59),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95490, 39),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96602, 55),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96386, 47),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86198, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87538, 39),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86042, 43),
            )
        )
    }
    /**
     * Follows sharing with the same one-byte step. In ar, 120574 + 55 + 1 = 120630.
     */
    private val settings_header_support by lazy {
        StringResource(
            "string:settings_header_support", "settings_header_support", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120630, 47),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99162, 43),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96410, 39),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100070, 47),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177894, 55),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93362, 43),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95202, 47),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118678, 47),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104450, 39),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182734, 43),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95530, 51),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96658, 43),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96434, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86238, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87578, 39),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86086, 43),
            )
        )
    }
    /**
     * The property name does not follow the key it holds. Lookups go by the id and key strings
     * passed to StringResource, not by this name.
     */
    private val icon33 by lazy {
        StringResource(
            "string:settings_language_desc", "settings_language_desc", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120678, 106),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99206, 90),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96450, 78),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100118, 90),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177950, 138),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93406, 82),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95250, 86),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118726, 98),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104490, 98),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182778, 130),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95582, 82),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96702, 82),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96474, 86),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86278, 78),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87618, 78),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86130, 78),
            )
        )
    }
    /**
     * Last entry of this run in each file. The default item starts at 86130 + 78 + 1 = 86209,
     * matching the offset given below.
     */
    private val icon32 by lazy {
        StringResource(
            "string:settings_language", "settings_language", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120785, 41),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99297, 37),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96529, 33),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100209, 33),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 178089, 41),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93489, 33),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95337, 33),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118825, 33),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104589, 33),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182909, 41),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95665, 33),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96785, 33),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96561, 29),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86357, 33),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87697, 33),
                ResourceItem(
                    setOf(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    86209,
                    37
                ),
            )
        )
    }
    /**
     * Defers the call to settingsLogout until the first read, then returns the cached result on
     * every read after that.
     */
    private val icon34 by lazy {
        settingsLogout()
    }
}
