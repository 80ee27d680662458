package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources for the file preview, file type, paired badge, QR receive and selected
// labels, each loaded lazily from its per-locale entries in the generated resource files.
internal object ClipSyncStrings {
    /**
     * The value is built on first access rather than when the object loads. `by lazy` defaults to
     * synchronized mode, so concurrent first reads still build only one instance. If the
     * initializer throws, the next access runs it again.
     */
    val cd_file_preview: StringResource by lazy {
        init_cd_file_preview() }

    /**
     * Lazy like the other entries, so only resources that are actually read get built.
     */
    val cd_file_type: StringResource by lazy {
        init_cd_file_type() }

    /**
     * Lazy like the other entries. The set built for this key is the largest in this object: 16
     * items, with sizes up to 163 bytes.
     */
    val cd_paired_badge: StringResource by lazy {
        init_cd_paired_badge() }

    /**
     * Lazy like the other entries. Every access after the first returns the same StringResource
     * instance.
     */
    val cd_qr_receive: StringResource by lazy {
        init_cd_qr_receive() }

    /**
     * Lazy like the other entries. In every locale file, this key's bytes come right after the QR
     * receive bytes.
     */
    val cd_selected: StringResource by lazy {
        init_cd_selected() }

    val cd_settings: StringResource by lazy {
        init_cd_settings() }

    /**
     * The opt-in is needed because StringResource and ResourceItem are constructed here through
     * API marked InternalResourceApi. Without it, these calls fail to compile. The id is "string:"
     * followed by the key, and the key matches the property name. Keep the two in step if either
     * is renamed.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_file_preview(): StringResource = StringResource(
        id = "string:cd_file_preview",
        key = "cd_file_preview",
        items = buildCdFilePreview()
    )

    /**
     * Each item points to a byte range in one locale's .cvr file: it reads `size` bytes starting
     * at `offset`. For example, the "ar" item reads 55 bytes from 1283 through 1337. Offsets are
     * per file, so the same key sits at different positions in different locales (1075 in de and
     * es, 1111 in fr). The item with an empty qualifier set is the only unqualified one and acts
     * as the default. Chinese and Portuguese entries carry a region qualifier as well as a
     * language, and no entry has "zh" or "pt" alone.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdFilePreview(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1283,
            size = 55
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1075,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1075,
            size = 55
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1111,
            size = 47
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 1895,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1007,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1055,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1235,
            size = 63
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1079,
            size = 51
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 1927,
            size = 87
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1023,
            size = 47
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1075,
            size = 63
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1091,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 923,
            size = 39
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 967,
            size = 39
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 927,
            size = 39
        ),
    )

    /**
     * Same shape as the file preview resource: the id is "string:" plus the key, and the items
     * come from the builder below.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_file_type(): StringResource = StringResource(
        id = "string:cd_file_type",
        key = "cd_file_type",
        items = buildCdFileType()
    )

    /**
     * In every locale file, this key's range starts one byte after the file preview range ends.
     * For ar, 1283 + 55 = 1338, and this entry starts at 1339. For the default file, 927 + 39 =
     * 966, and this entry starts at 967. Changing the length of an earlier string moves every
     * later offset in that file. Offsets and sizes therefore have to be updated together with the
     * .cvr contents, or reads return shifted or cut-off bytes.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdFileType(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1339,
            size = 44
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1119,
            size = 32
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1131,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1159,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 1975,
            size = 76
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1051,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1099,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1299,
            size = 48
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1131,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2015,
            size = 64
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1071,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1139,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1135,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 963,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1007,
            size = 36
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 967,
            size = 32
        ),
    )

    /**
     * Same shape as the other resources. The id and key must stay equal apart from the "string:"
     * prefix.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_paired_badge(): StringResource = StringResource(
        id = "string:cd_paired_badge",
        key = "cd_paired_badge",
        items = buildCdPairedBadge()
    )

    /**
     * This range follows the file type range with the same one-byte step. For ar, 1339 + 44 =
     * 1383, so this entry starts at 1384. For the default file, 967 + 32 = 999, so it starts at
     * 1000. The hi and mr sizes here (163 and 151) are the largest in this object. Sizes are byte
     * counts, not character counts.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdPairedBadge(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1384,
            size = 99
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1152,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1172,
            size = 83
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1200,
            size = 75
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 2052,
            size = 163
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1088,
            size = 87
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1136,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1348,
            size = 95
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1172,
            size = 75
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2080,
            size = 151
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1108,
            size = 83
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1180,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1172,
            size = 83
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 1000,
            size = 67
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1044,
            size = 67
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 1000,
            size = 67
        ),
    )

    /**
     * Same shape as the other resources. It is built only when the QR receive property is first
     * read.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_qr_receive(): StringResource = StringResource(
        id = "string:cd_qr_receive",
        key = "cd_qr_receive",
        items = buildCdQrReceive()
    )

    /**
     * This range follows the paired badge range in each file. For the default file, 1000 + 67 =
     * 1067, so this entry starts at 1068. For hi, 2052 + 163 = 2215, so it starts at 2216. Each
     * locale keeps its own running offset, so an edit in one language's file leaves the other
     * files' numbers alone.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdQrReceive(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1484,
            size = 77
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1232,
            size = 65
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1256,
            size = 65
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1276,
            size = 69
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 2216,
            size = 137
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1176,
            size = 57
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1216,
            size = 61
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1444,
            size = 69
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1248,
            size = 57
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2232,
            size = 133
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1192,
            size = 77
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1260,
            size = 65
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1256,
            size = 57
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 1068,
            size = 61
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1112,
            size = 57
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 1068,
            size = 57
        ),
    )

    /**
     * Same shape as the other resources. The id "string:cd_selected" is the key with the shared
     * prefix.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_selected(): StringResource = StringResource(
        id = "string:cd_selected",
        key = "cd_selected",
        items = buildCdSelected()
    )

    /**
     * These are the last ranges shown for each file, following the QR receive ranges. For the
     * default file, 1068 + 57 = 1125, so this entry starts at 1126 and runs through 1156. For ar,
     * 1484 + 77 = 1561, so it starts at 1562. Because the items go into a Set, their order here
     * has no effect on which one is chosen. Selection goes by the qualifiers against the current
     * locale, with the unqualified item as the default.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdSelected(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1562,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1298,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1322,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1346,
            size = 39
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 2354,
            size = 51
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1234,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1278,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1514,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1306,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2366,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1270,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1326,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1314,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 1130,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1170,
            size = 31
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 1126,
            size = 31
        ),
    )

}
