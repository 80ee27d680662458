package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Because this marker is an opt-in annotation, putting it on the object makes every caller outside
 * it opt in as well. The object is internal, so only this module can reach it.
 */
@InternalResourceApi
internal object StringResources {

    /**
     * Builds the purchase_buy resource with one entry per locale. Each entry points at a byte
     * range in that locale's strings file. The id is always "string:" followed by the key, and the
     * key matches the property name. If one changes without the others, lookups by id or key stop
     * lining up with the accessor. At runtime the entry whose qualifiers best fit the current
     * locale is read. The entry with an empty qualifier set is the default that other locales fall
     * back to.
     */
    private fun createFirstResource(): StringResource =
        StringResource(
            id = "string:purchase_buy",
            key = "purchase_buy",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 83572,
                    size = 105
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 62320,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 59680,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 63220,
                    size = 93
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 140276,
                    size = 157
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 56790,
                    size = 77
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 58496,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 81816,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 67648,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 145122,
                    size = 137
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 58856,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 60018,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 59692,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 50126,
                    size = 69
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 50958,
                    size = 73
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 50038,
                    size = 77
                )
            )
        )

    /**
     * Offsets are byte positions in the file named by the path, and size is the byte length read
     * from there. The numbers are therefore only meaningful together with that exact file.
     * Example: the default entry reads 357 bytes starting at 83594, ending before 83951. The
     * Arabic entry covers 118036 up to 118545. The Arabic entry of purchase_free_02 begins at
     * 118546, right after it. Editing a translation shifts the ranges of everything stored after
     * it in that file, so these numbers must change together with the file.
     */
    private fun createPurchaseFree01(): StringResource =
        StringResource(
            id = "string:purchase_free_01",
            key = "purchase_free_01",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 118036,
                    size = 509
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 96780,
                    size = 357
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 94070,
                    size = 357
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 97646,
                    size = 409
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 174754,
                    size = 589
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 91054,
                    size = 297
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 92834,
                    size = 357
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 116178,
                    size = 377
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 101990,
                    size = 509
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 179706,
                    size = 621
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 93166,
                    size = 349
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 94422,
                    size = 413
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 94048,
                    size = 373
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 83758,
                    size = 261
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 85082,
                    size = 293
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 83594,
                    size = 357
                )
            )
        )

    /**
     * Kotlin's lazy defaults to synchronized mode. The set of entries is built at most once, on
     * the first read of purchase_buy, even when several threads read it at once. If building
     * threw, the value would stay uninitialized and the next read would try again.
     */
    private val firstResource: Lazy<StringResource> = lazy { createFirstResource() }

    /**
     * Reading this property goes through the Lazy above. Every read after the first returns the
     * same StringResource instance, so holding on to it or comparing instances across reads is
     * consistent.
     */
    val purchase_buy: StringResource by firstResource

    /**
     * Holds purchase_free_01 until first use. Objects the program never reads are never built,
     * which keeps loading this object cheap.
     */
    private val icon19: Lazy<StringResource> = lazy { createPurchaseFree01() }

    /**
     * Delegates to icon19, so the first read builds the resource and later reads reuse it.
     */
    val purchase_free_01: StringResource by icon19

    /**
     * Each folder suffix mirrors the entry's qualifier set. LanguageQualifier("pt") with
     * RegionQualifier("BR") is stored under values-pt-rBR, while a bare language such as "de" is
     * stored under values-de. A new locale needs both the qualifiers and the path. Example for
     * this key: the German entry spans 97284 to 97517, which is 233 bytes. The default entry spans
     * 83952 to 84209.
     */
    private fun createPurchaseFree02(): StringResource =
        StringResource(
            id = "string:purchase_free_02",
            key = "purchase_free_02",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 118546,
                    size = 305
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 97284,
                    size = 233
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 94580,
                    size = 241
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 98156,
                    size = 261
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 175356,
                    size = 377
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 91566,
                    size = 185
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 93342,
                    size = 241
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 116686,
                    size = 245
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 102498,
                    size = 317
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 178570,
                    size = 433
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 93510,
                    size = 285
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 94830,
                    size = 249
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 94422,
                    size = 301
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 84036,
                    size = 189
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 85366,
                    size = 197
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 83952,
                    size = 257
                )
            )
        )

    /**
     * Synchronized lazy holder for purchase_free_02. The factory runs once on first access.
     */
    private val icon20: Lazy<StringResource> = lazy { createPurchaseFree02() }

    /**
     * Delegates to icon20. Reads after the first return the cached instance.
     */
    val purchase_free_02: StringResource by icon20

    /**
     * Same sixteen locales as the other keys: fifteen with qualifiers plus one default. The Hindi
     * entry reads 593 bytes from 175721, ending before 176314. The default entry reads 261 bytes
     * from 83777, ending before 84038. Each offset refers only to its own locale's file, so
     * offsets from different locales cannot be compared.
     */
    private fun createPurchaseResume(): StringResource =
        StringResource(
            id = "string:purchase_resume",
            key = "purchase_resume",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 118851,
                    size = 237
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 97663,
                    size = 401
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 94931,
                    size = 325
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 98505,
                    size = 409
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 175721,
                    size = 593
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 91857,
                    size = 369
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 93651,
                    size = 373
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 115995,
                    size = 233
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 101807,
                    size = 289
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 178939,
                    size = 661
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94163,
                    size = 373
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95139,
                    size = 317
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 94751,
                    size = 381
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 83903,
                    size = 133
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 85231,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 83777,
                    size = 261
                )
            )
        )

    /**
     * Lazy holder for purchase_resume. Kotlin's default lazy mode runs the factory once even when
     * reads race.
     */
    private val icon21: Lazy<StringResource> = lazy { createPurchaseResume() }

    /**
     * Delegates to icon21, so the entry set is built only when this property is first read.
     */
    val purchase_resume: StringResource by icon21

    /**
     * The Arabic entry ends exactly where purchase_updates_auto's Arabic entry starts: 119213 +
     * 233 = 119446. The default entry spans 85149 to 85286. Keys stored next to each other in a
     * file share boundaries, so a size change here shifts the next key's offset in that same file.
     */
    private fun createPurchaseUpdates(): StringResource =
        StringResource(
            id = "string:purchase_updates",
            key = "purchase_updates",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119213,
                    size = 233
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98022,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95322,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 98892,
                    size = 165
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176044,
                    size = 245
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92322,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94086,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117446,
                    size = 177
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103286,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 180962,
                    size = 205
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94486,
                    size = 141
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95626,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95310,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85228,
                    size = 105
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86550,
                    size = 125
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85149,
                    size = 137
                )
            )
        )

    /**
     * Lazy holder for purchase_updates. Nothing is built until the property below is read.
     */
    private val icon22: Lazy<StringResource> = lazy { createPurchaseUpdates() }

    /**
     * Delegates to icon22. Every read after the first returns the same StringResource instance.
     */
    val purchase_updates: StringResource by icon22

    /**
     * The default entry covers 85242 up to 85335. The default entry of purchase_use_free begins at
     * 85336. The Arabic entry covers 119446 up to 119567, and purchase_use_free's Arabic entry
     * starts at 119568.
     */
    private fun createPurchaseUpdatesAuto(): StringResource =
        StringResource(
            id = "string:purchase_updates_auto",
            key = "purchase_updates_auto",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119446,
                    size = 121
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98182,
                    size = 117
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95482,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99058,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176166,
                    size = 205
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92466,
                    size = 97
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94246,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117590,
                    size = 121
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103398,
                    size = 125
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181106,
                    size = 169
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94622,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95770,
                    size = 109
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95470,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85402,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86726,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85242,
                    size = 93
                )
            )
        )

    /**
     * Synchronized lazy holder. createPurchaseUpdatesAuto runs at most once, on the first read of
     * purchase_updates_auto.
     */
    private val purchaseUpdatesAutoLazy: Lazy<StringResource> = lazy { createPurchaseUpdatesAuto() }

    /**
     * Delegates to the holder above. The instance is built on first access and reused afterwards.
     */
    val purchase_updates_auto: StringResource by purchaseUpdatesAutoLazy

    /**
     * These entries are small, between 45 and 113 bytes. Sizes are bytes, not characters, so a
     * translation with the same number of characters can need a different size in another script.
     * Example: the default entry spans 85336 to 85385. The Hindi entry spans 176372 to 176485.
     */
    private fun createPurchaseUseFree(): StringResource =
        StringResource(
            id = "string:purchase_use_free",
            key = "purchase_use_free",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119568,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98300,
                    size = 65
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95596,
                    size = 57
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99172,
                    size = 65
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176372,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92564,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94360,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117712,
                    size = 49
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103524,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181276,
                    size = 93
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94724,
                    size = 57
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95880,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95572,
                    size = 61
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85488,
                    size = 45
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86816,
                    size = 45
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85336,
                    size = 49
                )
            )
        )

    /**
     * Synchronized lazy holder for purchase_use_free. A failed build is not cached, so the next
     * read would retry it.
     */
    private val purchaseUseFreeLazy: Lazy<StringResource> = lazy { createPurchaseUseFree() }

    /**
     * Delegates to purchaseUseFreeLazy, so the same instance is returned on every read after the
     * first.
     */
    val purchase_use_free: StringResource by purchaseUseFreeLazy

    /**
     * The shortest key in this object, with 29 to 77 bytes per locale. The default entry covers
     * 85386 to 85415, and resume_send_unfinished_usb's default entry begins at 85416. The Japanese
     * entry covers 117762 to 117791, followed by the _usb Japanese entry at 117792.
     */
    private fun createResumeResume(): StringResource =
        StringResource(
            id = "string:resume_resume",
            key = "resume_resume",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119654,
                    size = 41
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98366,
                    size = 37
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95654,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99238,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176486,
                    size = 77
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92618,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94414,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117762,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103578,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181370,
                    size = 77
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94782,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95934,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95634,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85534,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86862,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85386,
                    size = 29
                )
            )
        )

    /**
     * Lazy holder for resume_resume. The factory runs once on first read.
     */
    private val resumeResumeLazy: Lazy<StringResource> = lazy { createResumeResume() }

    /**
     * Delegates to resumeResumeLazy. Later reads reuse the first instance.
     */
    val resume_resume: StringResource by resumeResumeLazy

    /**
     * Within each locale file this key sits after resume_send_unfinished_usb. For example, the
     * default _usb entry ends at 85538 and this key's default entry starts at 85539. The Arabic
     * entry covers 119879 up to 120041. Lookup goes by qualifiers and key, never by position in
     * the set, so the order of entries here does not affect which one is chosen.
     */
    private fun createResumeSendUnfinished(): StringResource =
        StringResource(
            id = "string:resume_send_unfinished",
            key = "resume_send_unfinished",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119879,
                    size = 162
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98567,
                    size = 142
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95823,
                    size = 118
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99419,
                    size = 130
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176843,
                    size = 258
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92791,
                    size = 118
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94595,
                    size = 126
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117951,
                    size = 138
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103795,
                    size = 166
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181747,
                    size = 262
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94955,
                    size = 126
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 96091,
                    size = 106
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95823,
                    size = 130
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85683,
                    size = 98
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 87015,
                    size = 106
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85539,
                    size = 106
                )
            )
        )

    /**
     * Synchronized lazy holder for resume_send_unfinished, initialized on first access only.
     */
    private val resumeSendUnfinishedLazy: Lazy<StringResource> = lazy { createResumeSendUnfinished() }

    /**
     * Delegates to resumeSendUnfinishedLazy, so the entry set is built once and reused.
     */
    val resume_send_unfinished: StringResource by resumeSendUnfinishedLazy

    /**
     * A separate key from resume_send_unfinished, with its own byte ranges in every locale file.
     * Changing one never updates the other. The default entry covers 85416 to 85538, which is 122
     * bytes. The Marathi entry covers 181448 to 181746, which is 298 bytes.
     */
    private fun createResumeSendUnfinishedUsb(): StringResource =
        StringResource(
            id = "string:resume_send_unfinished_usb",
            key = "resume_send_unfinished_usb",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119696,
                    size = 182
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98404,
                    size = 162
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95688,
                    size = 134
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99272,
                    size = 146
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176564,
                    size = 278
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92652,
                    size = 138
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94448,
                    size = 146
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117792,
                    size = 158
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103608,
                    size = 186
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181448,
                    size = 298
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94816,
                    size = 138
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95968,
                    size = 122
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95668,
                    size = 154
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85564,
                    size = 118
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86892,
                    size = 122
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85416,
                    size = 122
                )
            )
        )

    /**
     * Lazy holder for resume_send_unfinished_usb. The factory runs at most once, even under
     * concurrent reads.
     */
    private val resumeSendUnfinishedUsbLazy: Lazy<StringResource> = lazy { createResumeSendUnfinishedUsb() }

    /**
     * Delegates to resumeSendUnfinishedUsbLazy. The first read builds the resource, and later
     * reads return that same instance.
     */
    val resume_send_unfinished_usb: StringResource by resumeSendUnfinishedUsbLazy

}
