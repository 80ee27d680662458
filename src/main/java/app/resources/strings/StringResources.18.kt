package app.resources.strings

import kotlin.Lazy
import kotlin.collections.setOf
import kotlin.collections.emptySet
import kotlin.lazy

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource entries: the signin methods title, the speedtest texts and the tab labels.
// The factories of the first two entries are declared elsewhere in this object.
@OptIn(InternalResourceApi::class)
object StringResources {

    /**
     * Each entry is built on its first read and then reused. The default lazy mode locks that
     * first build, so two threads reading at once still share one StringResource.
     */
    private val firstStringResource: Lazy<StringResource> = lazy { createFirstStringResource() }
    private val secondStringResource: Lazy<StringResource> = lazy { createSecondStringResource() }
    /**
     * The entries below are listed in the same order as their offsets rise in every strings file.
     * Keeping that order makes a shift in one locale's offsets easy to follow down the list.
     */
    private val signin_methods_title: Lazy<StringResource> = lazy { createSigninMethodsTitle() }
    private val speedtest_intro: Lazy<StringResource> = lazy { createSpeedtestIntro() }
    private val speedtest_raw_step: Lazy<StringResource> = lazy { createSpeedtestRawStep() }
    private val tab_license: Lazy<StringResource> = lazy { createTabLicense() }
    private val tab_settings: Lazy<StringResource> = lazy { createTabSettings() }

    /**
     * The first argument is the id, which is the key with a "string:" prefix. The second is the
     * bare key, and the two must stay in step. Each item gives a qualifier set, the strings file
     * for that locale, an offset and a size in that file. Within one file, each entry starts one
     * byte after the previous one ends. In the unqualified file, for example, 89252 + 48 + 1 =
     * 89301, which is where speedtest_intro starts. Changing this text's length in any locale
     * shifts the offsets of every later entry in that same file.
     */
    private fun createSigninMethodsTitle(): StringResource = StringResource(
        "string:signin_methods_title", "signin_methods_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125076, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                102852, 48
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100068, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                103736, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                184088, 84
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                96752, 44
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                98768, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                122776, 56
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108084, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                189052, 80
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99008, 48
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100236, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                99832, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89292, 44
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                90664, 44
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89252, 48
            ),
        )
    )

    /**
     * This is the longest entry in every locale, so a change here moves later offsets the most. In
     * the hi file, 184173 + 1059 + 1 = 185233, which is the offset of speedtest_raw_step there. In
     * the unqualified file, 89301 + 451 + 1 = 89753. Sizes differ widely by locale (435 to 1071),
     * so no offset can be carried over from one language file to another.
     */
    private fun createSpeedtestIntro(): StringResource = StringResource(
        "string:speedtest_intro", "speedtest_intro",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125145, 715
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                102901, 531
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100137, 543
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                103797, 527
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                184173, 1059
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                96797, 503
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                98821, 511
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                122833, 567
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108137, 507
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                189133, 1071
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99057, 523
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100289, 543
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                99885, 487
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89337, 439
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                90709, 435
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89301, 451
            ),
        )
    )

    /**
     * The offsets here follow speedtest_intro in each file and lead into tab_license. In the tr
     * file, 100373 + 38 + 1 = 100412, the tab_license offset there. In the unqualified file, 89753
     * + 38 + 1 = 89792. If a locale's item is removed, the other files keep their offsets. Only
     * the file whose content changed needs new numbers.
     */
    private fun createSpeedtestRawStep(): StringResource = StringResource(
        "string:speedtest_raw_step", "speedtest_raw_step",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125861, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                103433, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100681, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                104325, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                185233, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                97301, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                99333, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                123401, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108645, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                190205, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99581, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100833, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                100373, 38
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89777, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                91145, 42
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89753, 38
            ),
        )
    )

    /**
     * Same sixteen locales as the other entries: fifteen qualified items and one unqualified
     * fallback. In the zh-TW file, 91188 + 27 + 1 = 91216, which is where tab_settings begins. In
     * the ar file, 125920 + 39 + 1 = 125960 does the same. A wrong offset or size here would make
     * the read land inside a neighbouring entry's bytes rather than fail outright.
     */
    private fun createTabLicense(): StringResource = StringResource(
        "string:tab_license", "tab_license",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125920, 39
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                103484, 27
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100728, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                104368, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                185292, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                97352, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                99384, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                123444, 39
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108692, 35
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                190264, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99628, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100884, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                100412, 27
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89820, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                91188, 27
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89792, 31
            ),
        )
    )

    /**
     * This is the last entry shown in each file's run. Its range ends at offset + size, for
     * example 89824 + 32 = 89856 in the unqualified file. Any entry that follows in that file is
     * expected to start one byte later. Adding a locale means adding one more item here that
     * points at that locale's file with its own offset and size. The same must be done in each
     * factory above, or those strings fall back to the unqualified text for that locale.
     */
    private fun createTabSettings(): StringResource = StringResource(
        "string:tab_settings", "tab_settings",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125960, 44
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                103512, 40
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100760, 32
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                104400, 32
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                185340, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                97384, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                99416, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                123484, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108728, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                190312, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99660, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100916, 40
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                100440, 32
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89852, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                91216, 28
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89824, 32
            ),
        )
    )
}
