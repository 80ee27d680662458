package app.resources.strings

import kotlin.collections.setOf
import kotlin.lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * StringResource and ResourceItem are built directly below. The library marks that API with
 * InternalResourceApi, so this opt-in is required. Without it, the compiler flags every
 * constructor call in this object.
 */
@OptIn(InternalResourceApi::class)
object StringResources {

    /**
     * Built on first read and reused after that. Kotlin's lazy uses the synchronized mode by
     * default, so two threads reading it for the first time still share one instance. The property
     * and its builder function share a name, which Kotlin allows because the call is written with
     * parentheses and the property without.
     */
    private val toastAutostartError: StringResource by lazy { toastAutostartError() }

    /**
     * Same once-only construction as the error toast. Each of these properties is private, so it
     * can only be reached from inside StringResources.
     */
    private val toastAutostartOff: StringResource by lazy { toastAutostartOff() }

    /**
     * Holds the resource for toast_autostart_on. It follows the same lazy, build-once rule as the
     * properties above.
     */
    private val toastAutostartOn: StringResource by lazy { toastAutostartOn() }

    /**
     * Holds the resource for toast_autostart_policy. It is built once, on first read, like the
     * others.
     */
    private val toastAutostartPolicy: StringResource by lazy { toastAutostartPolicy() }

    /**
     * Holds the resource for toast_autostart_unsupported. The last of the five keys is built
     * lazily as well.
     */
    private val toastAutostartUnsupported: StringResource by lazy { toastAutostartUnsupported() }

    /**
     * Each item names a .cvr file and a byte slice of it: the text for that locale is the size
     * bytes starting at offset. For the default item here, offset 90110 and size 65 cover bytes
     * 90110 through 90174. The next key in that file, toast_autostart_off, starts at 90176, one
     * byte later. The same one-byte step holds in every file, for example Arabic 126358 + 101 =
     * 126459, then 126460 for the next key. So within each file the five keys lie back to back in
     * this order: error, off, on, policy, unsupported. Changing the length of any one translation
     * shifts the offset of every later key in that same file. All those offsets must then be
     * updated together, or reads return cut-off text or text from a neighbouring key.
     */
    private fun toastAutostartError(): StringResource =
        StringResource(
            "string:toast_autostart_error",
            "toast_autostart_error",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126358L,
                    size = 101L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 103834L,
                    size = 85L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101098L,
                    size = 89L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104722L,
                    size = 93L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 185822L,
                    size = 133L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97702L,
                    size = 81L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99726L,
                    size = 85L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 123830L,
                    size = 101L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109046L,
                    size = 97L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 190822L,
                    size = 141L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 99990L,
                    size = 81L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101222L,
                    size = 97L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 100774L,
                    size = 77L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90130L,
                    size = 69L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91498L,
                    size = 69L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90110L,
                    size = 65L
                )
            )
        )

    /**
     * Every builder lists the same sixteen items: fifteen locale-qualified entries and one with an
     * empty qualifier set. The empty set is the default, used when no language entry matches.
     * Adding a locale therefore means adding an item to all five builders, each with that file's
     * own offset. Offsets here continue the chain from the error key: previous offset plus
     * previous size plus one. In Korean that is 109046 + 97 + 1 = 109144, and in the default file
     * 90110 + 65 + 1 = 90176.
     */
    private fun toastAutostartOff(): StringResource =
        StringResource(
            "string:toast_autostart_off",
            "toast_autostart_off",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126460L,
                    size = 91L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 103920L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101188L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104816L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 185956L,
                    size = 123L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97784L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99812L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 123932L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109144L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 190964L,
                    size = 95L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100072L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101320L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 100852L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90200L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91568L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90176L,
                    size = 55L
                )
            )
        )

    /**
     * The first argument is the id and the second the key. In all five builders the id is
     * "string:" followed by the key, and the two should be kept in step when a key is renamed. The
     * chain continues in this builder too: Hindi 185956 + 123 + 1 = 186080, and default 90176 + 55
     * + 1 = 90232. Sizes differ widely between languages for the same key, from 78 bytes in the
     * default file to 146 in Marathi. An offset can't be estimated from another language's
     * numbers.
     */
    private fun toastAutostartOn(): StringResource =
        StringResource(
            "string:toast_autostart_on",
            "toast_autostart_on",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126552L,
                    size = 114L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 103976L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101256L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104892L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 186080L,
                    size = 134L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97852L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99880L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 124008L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109216L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 191060L,
                    size = 146L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100144L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101388L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 100924L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90256L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91624L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90232L,
                    size = 78L
                )
            )
        )

    /**
     * Portuguese and Chinese appear only with a region qualifier, as pt with BR, zh with CN and zh
     * with TW. There is no item for those languages alone. The zh-CN and zh-TW items have equal
     * sizes for every key, 74 and 74 here, yet their offsets differ by 1368 (91703 - 90335).
     * Offsets from one file therefore can't be copied into another, even when the sizes agree. The
     * chain still holds: zh-CN 90256 + 78 + 1 = 90335.
     */
    private fun toastAutostartPolicy(): StringResource =
        StringResource(
            "string:toast_autostart_policy",
            "toast_autostart_policy",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126667L,
                    size = 114L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 104075L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101359L,
                    size = 122L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104991L,
                    size = 114L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 186215L,
                    size = 206L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97947L,
                    size = 90L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99975L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 124115L,
                    size = 130L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109315L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 191207L,
                    size = 194L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100247L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101491L,
                    size = 118L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 101007L,
                    size = 118L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90335L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91703L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90311L,
                    size = 86L
                )
            )
        )

    /**
     * This key comes last of the five in every file. In the default file it starts at 90311 + 86 +
     * 1 = 90398 and its 99 bytes end at byte 90496. Its own offsets move whenever any earlier key
     * in the same file changes length, even if this translation stays the same.
     */
    private fun toastAutostartUnsupported(): StringResource =
        StringResource(
            "string:toast_autostart_unsupported",
            "toast_autostart_unsupported",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126782L,
                    size = 175L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 104182L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101482L,
                    size = 151L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 105106L,
                    size = 143L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 186422L,
                    size = 187L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 98038L,
                    size = 107L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 100082L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 124246L,
                    size = 127L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109422L,
                    size = 127L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 191402L,
                    size = 199L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100354L,
                    size = 139L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101610L,
                    size = 143L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 101126L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90410L,
                    size = 95L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91778L,
                    size = 95L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90398L,
                    size = 99L
                )
            )
        )

}
