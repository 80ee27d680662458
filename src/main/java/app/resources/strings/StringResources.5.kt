package app.resources.strings

import kotlin.Lazy
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resource definitions, one localized variant per qualifier set.
internal object StringResources {
    /**
     * Reads go through secondResource. The StringResource is therefore built on the first read,
     * and every later read returns that same instance.
     */
    val first: StringResource get() = secondResource.value

    /**
     * This is kept as an explicit Lazy so that first can read .value. Kotlin's default lazy mode
     * is synchronized, so concurrent first reads still build a single instance.
     */
    private val secondResource: Lazy<StringResource> = lazy { createSecondResource() }

    /**
     * Built only on first access, so a string that is never shown never allocates its sixteen
     * items. icon18 holds purchase_terms.
     */
    val icon18: StringResource by lazy { createFirstResource() }

    /**
     * The inspection suppression covers the locale codes and file paths in the literals below.
     */
    @Suppress("SpellCheckingInspection")
    @OptIn(ExperimentalResourceApi::class)
    private fun createFirstResource(): StringResource {
        // Each ResourceItem pairs a qualifier set with one locale's strings file and gives the
        // byte offset and byte length of this string's entry in that file. These numbers are valid
        // only for the file contents they were read from. In the default file the entries sit back
        // to back with one byte between them. For example, purchase_refund_title starts at 84935
        // and runs 53 bytes, so it ends before 84988, and purchase_request_refund starts at 84989.
        // Changing the text of one string therefore moves every later offset in that locale's
        // file.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119395L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 98131L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95431L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 99003L, 54L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 176091L, 74L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92419L, 46L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 94195L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117551L, 38L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103359L, 38L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 181051L, 54L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94575L, 46L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95723L, 46L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95419L, 50L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85363L, 38L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86687L, 38L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85195L, 46L)
        )
        // The id is the key with a "string:" prefix, and every builder here follows that form. The
        // items are passed as a set built from the array.
        return StringResource(
            "string:purchase_terms",
            "purchase_terms",
            setOf(*rs)
        )
    }

    /**
     * icon14 holds purchase_refund_title. Like the other properties, it is built once, on first
     * read.
     */
    val icon14: StringResource by lazy { purchaseRefundTitle() }

    /**
     * This builder lists the same sixteen qualifier sets as the others, ending with the empty set.
     * The empty set is the default entry, used when no language or region set matches.
     */
    private fun purchaseRefundTitle(): StringResource {
        // The Arabic entry shows the same layout: 119051 + 61 = 119112, and
        // purchase_request_refund starts one byte later, at 119113. Any offset or length edited
        // here has to agree with the neighbouring entries in the other builders.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119051L, 61L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 97811L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95127L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98699L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 175567L, 105L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92115L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 93903L, 61L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117203L, 81L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103047L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180543L, 89L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94271L, 61L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95431L, 57L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95107L, 69L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85119L, 49L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86431L, 57L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 84935L, 53L)
        )
        // Same id and key convention as the other builders: "string:purchase_refund_title" and
        // "purchase_refund_title".
        return StringResource(
            "string:purchase_refund_title",
            "purchase_refund_title",
            setOf(*rs)
        )
    }

    /**
     * icon15 holds purchase_request_refund and is built lazily like the rest.
     */
    val icon15: StringResource by lazy { purchaseRequestRefund() }

    /**
     * In every locale file this entry follows purchase_refund_title and precedes
     * purchase_restore_none_cn.
     */
    private fun purchaseRequestRefund(): StringResource {
        // Lengths differ by locale, for example 103 for hi against 47 for zh-CN. Each item needs
        // its own measured length, and no value can be copied from another locale.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119113L, 59L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 97877L, 67L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95193L, 59L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98765L, 67L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 175673L, 103L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92181L, 63L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 93965L, 55L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117285L, 63L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103113L, 51L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180633L, 79L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94333L, 63L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95489L, 59L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95177L, 59L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85169L, 47L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86489L, 47L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 84989L, 51L)
        )
        // The id and key must name the same string. The prefix is the only difference between
        // them.
        return StringResource(
            "string:purchase_request_refund",
            "purchase_request_refund",
            setOf(*rs)
        )
    }

    /**
     * icon16 holds purchase_restore and is created once, on first access.
     */
    val icon16: StringResource by lazy { purchaseRestore() }

    /**
     * pt, zh-CN and zh-TW carry a RegionQualifier in addition to the language. The other locales
     * carry a language only.
     */
    private fun purchaseRestore(): StringResource {
        // In the default file this entry covers 85146 + 48 = 85194, which leaves one byte before
        // purchase_terms at 85195. In the Arabic file the same step gives 119334 + 60 = 119394,
        // one byte before 119395.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119334L, 60L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 98078L, 52L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95382L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98954L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 176002L, 88L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92370L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 94142L, 52L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117506L, 44L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103314L, 44L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180946L, 104L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94526L, 48L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95674L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95358L, 60L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85322L, 40L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86646L, 40L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85146L, 48L)
        )
        // The key "purchase_restore" is kept distinct from "purchase_restore_none_cn", which has
        // its own offsets in every file.
        return StringResource(
            "string:purchase_restore",
            "purchase_restore",
            setOf(*rs)
        )
    }

    /**
     * icon17 holds purchase_restore_none_cn and is built on first read.
     */
    val icon17: StringResource by lazy { purchaseRestoreNoneCn() }

    /**
     * Its entries are the largest in this object. Any change to this string's text shifts
     * purchase_restore and purchase_terms in the same locale file.
     */
    private fun purchaseRestoreNoneCn(): StringResource {
        // This string has the longest entries in this object, from 104 to 232 bytes. In every file
        // it lies between purchase_request_refund and purchase_restore, so its offsets move with
        // theirs.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119173L, 160L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 97945L, 132L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95253L, 128L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98833L, 120L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 175777L, 224L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92245L, 124L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 94021L, 120L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117349L, 156L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103165L, 148L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180713L, 232L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94397L, 128L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95549L, 124L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95237L, 120L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85217L, 104L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86537L, 108L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85041L, 104L)
        )
        // Id and key follow the shared form, "string:" plus the key.
        return StringResource(
            "string:purchase_restore_none_cn",
            "purchase_restore_none_cn",
            setOf(*rs)
        )
    }

    /**
     * icon19 follows the same pattern as the other properties. It is built on first read and then
     * cached.
     */
    val icon19: StringResource by lazy { createPurchaseUpdatesAuto() }
}
