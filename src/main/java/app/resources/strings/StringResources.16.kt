@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources of the app, each built lazily from its per-locale resource items.
object StringResources {

    /**
     * Kotlin's lazy() defaults to synchronized mode, so createFirstResource runs at most once even
     * if several threads read the value at the same time. If the factory throws, nothing is cached
     * and the next read calls it again.
     */
    private val firstResource: Lazy<StringResource> = lazy(::createFirstResource)

    /**
     * Same lazy() contract as firstResource: at most one successful call to createSecondResource,
     * and a failed call is retried on the next read.
     */
    private val secondResource: Lazy<StringResource> = lazy(::createSecondResource)

    private val sharePasteResource: Lazy<StringResource>
    /**
     * Builds share_paste with the id "string:share_paste" and the plain key "share_paste". There
     * is one item per locale folder, and the item with an empty qualifier set points at values/,
     * which is the entry with no language or region attached. Every offset and size is a byte
     * range inside that locale's own .cvr file, so none of these numbers can be copied from one
     * locale to another. In values/, this entry covers bytes 88479 to 88505 (27 bytes). It starts
     * one byte after share_paste_clipboard ends (88429 + 49 = 88478), so in that file the
     * clipboard string sits before this one.
     */
    private fun buildSharePaste(): StringResource = StringResource(
        "string:share_paste", "share_paste", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123959L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101931L,
                size = 31L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99187L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102871L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182447L,
                size = 59L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95947L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97915L,
                size = 31L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121615L,
                size = 35L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107135L,
                size = 35L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187403L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98131L,
                size = 31L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99387L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99019L,
                size = 35L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88507L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89879L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88479L,
                size = 27L,
            ),
        )
    )

    private val sharePasteClipboardResource: Lazy<StringResource>
    /**
     * Builds share_paste_clipboard. Its ranges sit just ahead of share_paste in every locale file
     * shown. In values-ar, 123901 + 57 = 123958, and share_paste starts at 123959. In values-de,
     * 101869 + 61 = 101930, and share_paste starts at 101931. Because the offsets are absolute
     * positions, any change in length to an entry earlier in a .cvr file shifts every later offset
     * in that file. In that case these numbers and the ones in the other builders have to be
     * brought back in line with the file together.
     */
    private fun buildSharePasteClipboard(): StringResource = StringResource(
        "string:share_paste_clipboard", "share_paste_clipboard", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123901L,
                size = 57L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101869L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99133L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102809L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182337L,
                size = 109L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95893L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97865L,
                size = 49L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121537L,
                size = 77L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107069L,
                size = 65L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187297L,
                size = 105L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98077L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99317L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98965L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88457L,
                size = 49L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89829L,
                size = 49L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88429L,
                size = 49L,
            ),
        )
    )

    private val shareProcessingFilesResource: Lazy<StringResource>
    /**
     * Builds share_processing_files. Sizes differ widely by locale for the same key: 58 bytes in
     * values/, 130 in values-hi and 134 in values-mr. Each size therefore belongs to its own file
     * and locale. In values/, the range 88507 to 88564 begins one byte after share_paste ends
     * (88479 + 27 = 88506). The zh-rCN and zh-rTW items share the language qualifier "zh" and
     * differ only in region. Each points at its own values-zh-r.. file with its own offsets (88535
     * versus 89907), so both qualifiers are needed to tell them apart.
     */
    private fun buildShareProcessingFiles(): StringResource = StringResource(
        "string:share_processing_files", "share_processing_files", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123987L,
                size = 82L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101963L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99215L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102899L,
                size = 66L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182507L,
                size = 130L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95975L,
                size = 54L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97947L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121651L,
                size = 66L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107171L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187459L,
                size = 134L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98163L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99415L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99055L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88535L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89907L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88507L,
                size = 58L,
            ),
        )
    )

    private val shareReceiveFilesResource: Lazy<StringResource>
    /**
     * Builds share_receive_files. The pt item carries both LanguageQualifier("pt") and
     * RegionQualifier("BR"), and its path uses the matching values-pt-rBR folder. The qualifier
     * set and the folder name must agree, or the lookup would read bytes from a different locale's
     * file. In values-pt-rBR this entry starts at 99478, right after share_processing_files (99415
     * + 62 = 99477). In values/, it covers 88566 to 88612, following 88507 + 58 = 88565.
     */
    private fun buildShareReceiveFiles(): StringResource = StringResource(
        "string:share_receive_files", "share_receive_files", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 124070L,
                size = 63L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 102034L,
                size = 51L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99278L,
                size = 51L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102966L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182638L,
                size = 103L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 96030L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 98006L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121718L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107230L,
                size = 47L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187594L,
                size = 95L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98226L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99478L,
                size = 51L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99118L,
                size = 39L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88594L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89966L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88566L,
                size = 47L,
            ),
        )
    )

    private val shareSendFilesResource: Lazy<StringResource>
    /**
     * Builds share_send_files, the last key here. Its ranges continue the same one-byte-gap chain.
     * In values/, 88566 + 47 = 88613 and this entry starts at 88614. In values-tr, 99118 + 39 =
     * 99157 and it starts at 99158. In values-fr, 102966 + 55 = 103021 and it starts at 103022.
     * Each builder lists the same sixteen targets: fifteen qualified locales plus the unqualified
     * values/ item. A key with no item for a locale would have only the values/ range left to read
     * for it.
     */
    private fun buildShareSendFiles(): StringResource = StringResource(
        "string:share_send_files", "share_send_files", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 124134L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 102086L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99330L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 103022L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182742L,
                size = 76L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 96074L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 98050L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121774L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107278L,
                size = 48L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187690L,
                size = 72L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98282L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99530L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99158L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88638L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 90010L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88614L,
                size = 40L,
            ),
        )
    )
}
