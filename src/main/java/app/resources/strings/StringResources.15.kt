@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import kotlin.Lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * As an object, its fields are set up once, on first access, under the JVM class-initialization
 * lock. The lazy fields keep that step cheap, because no StringResource is built until a field's
 * value is read.
 */
object StringResources {
    /**
     * The default lazy mode is synchronized. The first read, from any thread, runs
     * createFirstResource once, and every later read returns that same instance. If the
     * initializer throws, nothing is stored and the next read runs it again.
     */
    private val firstResource: Lazy<StringResource> = lazy { createFirstResource() }

    /**
     * Same rule as firstResource: createSecondResource runs once, on the first read, under the
     * lazy lock. If it throws, it is retried on the next read.
     */
    private val secondResource: Lazy<StringResource> = lazy { createSecondResource() }

    /**
     * A lateinit property must be assigned before its first read; an earlier read throws
     * UninitializedPropertyAccessException. Its type is Lazy, so assigning it does not yet build
     * the StringResource; that happens on the first value read. Being a var, it can be assigned
     * again, and each read sees whichever Lazy is stored at that moment.
     */
    private lateinit var icon61: Lazy<StringResource>

    /**
     * Same rule as icon61: this must be assigned before any read, and the wrapped value is built
     * only when it is first read.
     */
    private lateinit var icon62: Lazy<StringResource>

    /**
     * Same rule as icon61: this must be assigned before any read, and the wrapped value is built
     * only when it is first read.
     */
    private lateinit var icon63: Lazy<StringResource>

    /**
     * Same rule as icon61: this must be assigned before any read, and the wrapped value is built
     * only when it is first read.
     */
    private lateinit var icon64: Lazy<StringResource>

    /**
     * Same rule as icon61: this must be assigned before any read, and the wrapped value is built
     * only when it is first read.
     */
    private lateinit var icon65: Lazy<StringResource>

    /**
     * Builds the entry for "share_connection_code". Each ResourceItem holds a byte range inside
     * one locale's strings .cvr file, not the text itself. The reader takes size bytes starting at
     * offset, so these numbers are only right while the file matches them byte for byte. The
     * default item has no qualifiers and is used when no language item fits. It covers bytes 88120
     * up to 88185 exclusive (88120 + 65). The next key in that file starts at 88186, one byte
     * later. Every language file shows the same one-byte gap; for example, de ends at 101585 and
     * the next de entry starts at 101586. If any stored entry changes length, every later offset
     * in that file moves, across all the functions below.
     */
    private fun shareConnectionCode(): StringResource = StringResource(
        id = "string:share_connection_code",
        key = "share_connection_code",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123480L,
                size = 89L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101520L,
                size = 65L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 98744L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102436L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 181692L,
                size = 97L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95536L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97496L,
                size = 77L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121132L,
                size = 73L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106708L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 186608L,
                size = 101L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97724L,
                size = 65L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 98944L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98596L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88136L,
                size = 57L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89508L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88120L,
                size = 65L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_drop_anywhere". In every file its entries sit right after the
     * share_connection_code entries. For example, ar 123480 + 89 = 123569 exclusive, and this ar
     * item starts at 123570. Sizes count bytes, not characters, so comparing sizes says nothing
     * about text length: hi is 179 here while the default is 67.
     */
    private fun shareDropAnywhere(): StringResource = StringResource(
        id = "string:share_drop_anywhere",
        key = "share_drop_anywhere",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123570L,
                size = 107L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101586L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 98814L,
                size = 99L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102506L,
                size = 99L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 181790L,
                size = 179L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95598L,
                size = 91L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97574L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121206L,
                size = 99L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106770L,
                size = 95L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 186710L,
                size = 171L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97790L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99014L,
                size = 95L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98658L,
                size = 103L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88194L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89570L,
                size = 79L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88186L,
                size = 67L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_enter_code_label". The id is always the key prefixed with
     * "string:", so when a key is renamed both fields must change together. The offsets continue
     * the same per-file chain. For example, es 98914 + 102 = 99016 exclusive, and the es item of
     * the next function starts at 99017. The default item runs from 88254 to 88324 exclusive, and
     * the next default entry starts at 88325.
     */
    private fun shareEnterCodeLabel(): StringResource = StringResource(
        id = "string:share_enter_code_label",
        key = "share_enter_code_label",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123678L,
                size = 82L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101670L,
                size = 82L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 98914L,
                size = 102L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102606L,
                size = 90L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 181970L,
                size = 150L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95690L,
                size = 74L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97658L,
                size = 94L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121306L,
                size = 86L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106866L,
                size = 74L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 186882L,
                size = 174L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97874L,
                size = 86L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99110L,
                size = 94L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98762L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88278L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89650L,
                size = 66L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88254L,
                size = 70L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_nearby_devices". The two zh items differ only by their region
     * qualifier, CN or TW, and each points at its own file. Removing a RegionQualifier would leave
     * two items with the same language, each with different bytes. The default item covers 88325
     * to 88373 exclusive, and the next default entry starts at 88374.
     */
    private fun shareNearbyDevices(): StringResource = StringResource(
        id = "string:share_nearby_devices",
        key = "share_nearby_devices",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123761L,
                size = 68L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101753L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99017L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102697L,
                size = 60L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182121L,
                size = 84L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95765L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97753L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121393L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106941L,
                size = 48L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187057L,
                size = 104L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97961L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99205L,
                size = 60L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98833L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88349L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89717L,
                size = 48L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88325L,
                size = 48L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_nothing_to_paste", the last in this chain. Its default item
     * covers 88374 to 88428 exclusive (88374 + 54). Each call creates a new StringResource with a
     * new set of sixteen items; nothing inside these functions keeps the result between calls.
     */
    private fun shareNothingToPaste(): StringResource = StringResource(
        id = "string:share_nothing_to_paste",
        key = "share_nothing_to_paste",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123830L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101810L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99074L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102758L,
                size = 50L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182206L,
                size = 130L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95822L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97806L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121450L,
                size = 86L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106990L,
                size = 78L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187162L,
                size = 134L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98018L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99266L,
                size = 50L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98890L,
                size = 74L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88394L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89766L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88374L,
                size = 54L,
            ),
        ),
    )

}
