@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Holds the lazy string resources and their builders for the common_delete,
// common_dismiss, common_edit, common_faq and common_files keys. Each builder lists
// where the value sits in every locale's strings file (offset and size in bytes).
object ClipSyncStrings {

        /**
         * The StringResource is built on first read and cached for every later read. Kotlin's
         * default lazy is synchronized, so concurrent first reads still run commonDeleteItem only
         * once. The sixteen ResourceItem objects are not allocated until this property is read.
         */
        val common_delete: StringResource by lazy { commonDeleteItem() }

        /**
         * Backed by commonDismissItem, whose entries sit directly after common_delete's in each
         * strings file. Reading this property does not build any of the other four resources.
         */
        val common_dismiss: StringResource by lazy { commonDismissItem() }

        /**
         * Backed by commonEditItem. Each of the five properties has its own lazy holder, so the
         * first read of one leaves the others untouched.
         */
        val common_edit: StringResource by lazy { commonEditItem() }

        /**
         * Backed by commonFaqItem. The property name, the key and the part of the id after
         * "string:" are identical, as for every resource here.
         */
        val common_faq: StringResource by lazy { commonFaqItem() }

        /**
         * Backed by commonFilesItem, the last key by offset in each of the sixteen strings files.
         */
        val common_files: StringResource by lazy { commonFilesItem() }

        /**
         * Builds the common_delete resource from sixteen entries, one per strings file: fifteen
         * locales plus the entry with an empty qualifier set, which serves as the default when no
         * locale entry matches. Within one file, the five keys in this object sit in consecutive
         * byte ranges with exactly one byte between them. So each offset equals the previous key's
         * offset plus its size plus one. In the default file, common_delete covers bytes 5392 to
         * 5420 (29 bytes), byte 5421 is the gap, and common_dismiss starts at 5422. If a size here
         * changes but the later offsets in the same file stay put, those later keys read the wrong
         * bytes. Only the pt and zh entries carry a RegionQualifier, and neither language has a
         * language-only entry here.
         */
        private fun commonDeleteItem(): StringResource = StringResource(
  id = "string:common_delete",
  key = "common_delete",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7328,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6188,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6220,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6308,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10544,
  size = 41
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 5988,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6128,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7576,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6892,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10568,
  size = 37
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6104,
  size = 37
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6292,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6260,
  size = 25
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5456,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5508,
  size = 29
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5392,
  size = 29
    )
    )
)

        /**
         * Each common_dismiss offset is the common_delete offset plus its size plus one, taken
         * from the same file. In the ar file that is 7328 + 29 + 1 = 7358. Sizes vary by locale,
         * for example 62 in hi against 30 in it, so an offset from one file never applies to
         * another. Every builder lists the same sixteen paths in the same order, which makes
         * comparing one locale across keys a matter of lining up the entries.
         */
        private fun commonDismissItem(): StringResource = StringResource(
  id = "string:common_dismiss",
  key = "common_dismiss",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7358,
  size = 38
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6222,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6254,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6342,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10586,
  size = 62
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6018,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6162,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7606,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6922,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10606,
  size = 54
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6142,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6326,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6286,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5486,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5538,
  size = 30
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5422,
  size = 34
    )
    )
)

        /**
         * common_edit follows common_dismiss in every file by the same rule. In the hi file that
         * is 10586 + 62 + 1 = 10649. The id is the key with a "string:" prefix, and the key
         * matches the property name. All three agree for every resource in this object, so a
         * rename has to change them together.
         */
        private fun commonEditItem(): StringResource = StringResource(
  id = "string:common_edit",
  key = "common_edit",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7397,
  size = 35
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6257,
  size = 35
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6289,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6377,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10649,
  size = 39
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6053,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6193,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7641,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6953,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10661,
  size = 63
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6177,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6361,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6317,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5517,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5569,
  size = 27
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5457,
  size = 27
    )
    )
)

        /**
         * common_faq has the widest spread of sizes among the five keys. Its values take 22 bytes
         * in de, es, fr, id, it, pt-BR, tr and the default file, and 126 bytes in mr. The offset
         * rule still holds: in mr, 10661 + 63 + 1 = 10725. A longer value in one locale moves only
         * the offsets that come after it in that locale's file.
         */
        private fun commonFaqItem(): StringResource = StringResource(
  id = "string:common_faq",
  key = "common_faq",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7433,
  size = 58
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6293,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6317,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6409,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10689,
  size = 66
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6081,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6225,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7669,
  size = 42
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6981,
  size = 46
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10725,
  size = 126
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6209,
  size = 46
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6389,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6349,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5545,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5597,
  size = 34
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5485,
  size = 22
    )
    )
)

        /**
         * common_files is the last of the five keys by offset in every file. No other entry here
         * starts after it, so a size change on this key shifts nothing else in this object. In the
         * default file its range is 5508 + 28, ending just before byte 5536.
         */
        private fun commonFilesItem(): StringResource = StringResource(
  id = "string:common_files",
  key = "common_files",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7492,
  size = 40
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6316,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6340,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6432,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10756,
  size = 48
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6104,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6248,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7712,
  size = 36
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 7028,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10852,
  size = 44
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6256,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6412,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6372,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5580,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5632,
  size = 28
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5508,
  size = 28
    )
    )
)

}
