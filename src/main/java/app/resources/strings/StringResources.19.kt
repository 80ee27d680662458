@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resources, one entry per language/region variant of strings.jvmMain.cvr.
public object StringResources {
    /**
     * Kotlin's default `lazy` is synchronized, so the first read from any thread runs
     * createFirstResource() once and every later read gets that same instance.
     */
    private val firstResource: StringResource by lazy { createFirstResource() }

    /**
     * Same lazy, synchronized, create-once rule as above, applied to createSecondResource().
     */
    private val secondResource: StringResource by lazy { createSecondResource() }

    /**
     * Each entry is built only on first access, so a wrong path or offset here shows up when this
     * string is first read, not when the object is loaded.
     */
    private val tab_share: StringResource by lazy {
        // The id is "string:" followed by the key passed next. Every ResourceItem gives
        // qualifiers, the values file path, then the byte offset and byte size of this key's entry
        // in that file. The item with an empty qualifier set points at the unqualified values file
        // and is the fallback when no qualified item matches. The pt, zh-CN and zh-TW items carry
        // both a language and a region qualifier.
        StringResource(
            "string:tab_share",
            "tab_share",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126005, 33),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103553, 25),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100793, 29),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104433, 29),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185393, 33),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97421, 29),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99453, 29),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123513, 25),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108757, 25),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190365, 33),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99697, 25),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 100957, 33),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100473, 29),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89881, 25),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91245, 25),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89857, 25),
            )
        )
    }

    /**
     * Within one file, entries sit back to back with one byte between them: next offset = previous
     * offset + previous size + 1. In the default file tab_share starts at 89857 with size 25, so
     * this key starts at 89857 + 25 + 1 = 89883. Entries follow key order: tab_share, time_hr_ago,
     * time_just_now, time_min_ago, toast_autostart_blocked.
     */
    private val time_hr_ago: StringResource by lazy {
        // Sizes differ per language because each file stores its own translation. Here the default
        // entry is 35 bytes, ar is 47 and mr is 71. Lengthening any one translation shifts every
        // later offset in that same file, so all items pointing at that file must change together.
        StringResource(
            "string:time_hr_ago",
            "time_hr_ago",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126039, 47),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103579, 39),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100823, 35),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104463, 39),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185427, 59),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97451, 39),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99483, 31),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123539, 39),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108783, 39),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190399, 71),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99723, 43),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 100991, 35),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100503, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89907, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91271, 39),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89883, 35),
            )
        )
    }

    /**
     * The same spacing rule holds in every language file. In the ar file time_hr_ago starts at
     * 126039 with size 47, so this entry starts at 126039 + 47 + 1 = 126087. In zh-rCN it is 89907
     * + 39 + 1 = 89947.
     */
    private val time_just_now: StringResource by lazy {
        // The offsets are only meaningful for the exact generated file named in each path. Pairing
        // an offset from one language with the path of another would read the wrong span of bytes.
        StringResource(
            "string:time_just_now",
            "time_just_now",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126087, 33),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103619, 37),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100859, 37),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104503, 37),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185487, 49),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97491, 33),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99515, 37),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123579, 37),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108823, 37),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190471, 45),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99767, 33),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101027, 37),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100543, 33),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89947, 29),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91311, 29),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89919, 33),
            )
        )
    }

    /**
     * In the de file time_just_now starts at 103619 with size 37, so this entry starts at 103619 +
     * 37 + 1 = 103657. In the default file it is 89919 + 33 + 1 = 89953.
     */
    private val time_min_ago: StringResource by lazy {
        // Sixteen items per key: fifteen qualified variants plus the unqualified fallback. Every
        // key in this object lists the same set of qualifier combinations, so a locale that
        // resolves for one key resolves the same way for the others.
        StringResource(
            "string:time_min_ago",
            "time_min_ago",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126121, 52),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103657, 40),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100897, 40),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104541, 40),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185537, 60),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97525, 40),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99553, 36),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123617, 36),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108861, 36),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190517, 80),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99801, 44),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101065, 36),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100577, 44),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89977, 40),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91341, 40),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89953, 36),
            )
        )
    }

    /**
     * This is the last key listed, and its offsets follow time_min_ago in every file. In hi,
     * 185537 + 60 + 1 = 185598. In the default file, 89953 + 36 + 1 = 89990. Because it is last
     * here, its size does not push any offset listed in this object.
     */
    private val toast_autostart_blocked: StringResource by lazy {
        // These sizes are much larger than the other keys' sizes, for example 119 bytes in the
        // default file and 223 in hi and mr. The span read is exactly offset to offset + size, so
        // a size that is too small truncates the text and one that is too large runs into the next
        // entry.
        StringResource(
            "string:toast_autostart_blocked",
            "toast_autostart_blocked",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126174, 183),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103698, 135),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100938, 159),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104582, 139),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185598, 223),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97566, 135),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99590, 135),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123654, 175),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108898, 147),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190598, 223),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99846, 143),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101102, 119),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100622, 151),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90018, 111),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91382, 115),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89990, 119),
            )
        )
    }

}
