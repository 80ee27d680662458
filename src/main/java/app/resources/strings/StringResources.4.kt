package app.resources.strings

import kotlin.collections.setOf
import kotlin.Lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the per-locale resource entries for the purchase strings (privacy, product by,
// reason optional, refund body and refund processing) and holds their lazy holders.
// Members used here, declared elsewhere in this object:
//   fun createFirstResource(): StringResource
//   fun createSecondResource(): StringResource
@OptIn(InternalResourceApi::class)
internal object StringResources {

  /**
   * By default, lazy synchronizes first access and caches the result. The StringResource and its
   * sixteen items are built once, and every caller shares that one instance. If the builder
   * throws, nothing is cached, and the next access runs the builder again.
   */
  private val purchasePrivacyLazy: Lazy<StringResource> = lazy { purchasePrivacy() }

  /**
   * The builder call is deferred to the first read of value, and its result is reused after that,
   * the same way as for the purchase strings.
   */
  private val firstResourceLazy: Lazy<StringResource> = lazy { createFirstResource() }

  /**
   * The same holds here: the builder runs once on first access, and the cached StringResource is
   * returned from then on.
   */
  private val secondResourceLazy: Lazy<StringResource> = lazy { createSecondResource() }

  /**
   * Each item selects the bytes from offset up to offset + size - 1 in its path. In each file, the
   * five purchase entries here sit back to back with a one-byte step between them. In the default
   * file, purchase_privacy runs from 84453 to 84453 + 44 - 1 = 84496, and purchase_product_by
   * starts at 84453 + 44 + 1 = 84498. If a size changes, every later offset in that same file has
   * to move too. Otherwise the later strings read the wrong bytes. The id is always "string:"
   * followed by the key, and every builder here keeps that pattern.
   */
  private fun purchasePrivacy(): StringResource = StringResource(
      id = "string:purchase_privacy",
      key = "purchase_privacy",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118429,
              size = 60,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97265,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94609,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98169,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174521,
              size = 88,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91613,
              size = 48,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93357,
              size = 60,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116673,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102521,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179509,
              size = 76,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93749,
              size = 44,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 94889,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94593,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84701,
              size = 40,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86013,
              size = 44,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84453,
              size = 44,
          ),
      ),
  )

  /**
   * Only the lambda is stored when the object initializes. purchaseProductBy runs on first access,
   * so the order of the property and the function in this file has no effect.
   */
  private val purchaseProductByLazy: Lazy<StringResource> = lazy { purchaseProductBy() }

  /**
   * The same chaining holds here. In the ar file, 118429 + 60 + 1 = 118490, which is this key's
   * offset. Each language has its own file, so offsets in different files are unrelated. This key
   * starts at 97318 in de and at 118490 in ar, and moving one has no effect on the other.
   */
  private fun purchaseProductBy(): StringResource = StringResource(
      id = "string:purchase_product_by",
      key = "purchase_product_by",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118490,
              size = 51,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97318,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94666,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98234,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174610,
              size = 99,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91662,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93418,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116738,
              size = 39,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102578,
              size = 35,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179586,
              size = 79,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93794,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 94946,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94646,
              size = 51,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84742,
              size = 31,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86058,
              size = 31,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84498,
              size = 43,
          ),
      ),
  )

  /**
   * Nothing is built until value is read. A string that is never shown never allocates its item
   * set.
   */
  private val purchaseReasonOptionalLazy: Lazy<StringResource> = lazy { purchaseReasonOptional() }

  /**
   * Every key here has sixteen items: fifteen with qualifiers and one with an empty qualifier set
   * that points at the plain values directory. The empty set is the default the resource library
   * falls back to when no language item matches. Without it, other locales have nothing to resolve
   * to. The two zh items differ only in their RegionQualifier, CN or TW, so the region is what
   * tells them apart. pt appears only together with region BR.
   */
  private fun purchaseReasonOptional(): StringResource = StringResource(
      id = "string:purchase_reason_optional",
      key = "purchase_reason_optional",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118542,
              size = 68,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97362,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94710,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98278,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174710,
              size = 84,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91706,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93462,
              size = 60,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116778,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102614,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179666,
              size = 76,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93838,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 94990,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94698,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84774,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86090,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84542,
              size = 56,
          ),
      ),
  )

  /**
   * This is the same one-time, synchronized construction as the other holders. The refund body has
   * the largest byte ranges here, but it is still read only through this cached instance.
   */
  private val purchaseRefundBodyLazy: Lazy<StringResource> = lazy { purchaseRefundBody() }

  /**
   * Byte sizes for one key vary widely between languages. Here hi takes 504 and zh-CN takes 180.
   * Each size therefore has to come from its own file and can't be copied from another language.
   * The chain still holds: in hi, reason optional ends where 174710 + 84 + 1 = 174795 begins this
   * entry.
   */
  private fun purchaseRefundBody(): StringResource = StringResource(
      id = "string:purchase_refund_body",
      key = "purchase_refund_body",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118611,
              size = 268,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97419,
              size = 256,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94767,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98335,
              size = 236,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174795,
              size = 504,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91763,
              size = 212,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93523,
              size = 244,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116831,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102679,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179743,
              size = 508,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93895,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 95047,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94763,
              size = 212,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84827,
              size = 180,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86143,
              size = 180,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84599,
              size = 212,
          ),
      ),
  )

  /**
   * This cached holder for purchase_refund_processing is built on first access. Like the others,
   * it lives as long as this object.
   */
  private val purchaseRefundProcessingLazy: Lazy<StringResource> = lazy { purchaseRefundProcessing() }

  /**
   * This key follows the refund body in every file shown. In the default file, 84599 + 212 + 1 =
   * 84812 is its offset, and in ar, 118611 + 268 + 1 = 118880. So a change to the refund body's
   * size shifts this entry in that same file.
   */
  private fun purchaseRefundProcessing(): StringResource = StringResource(
      id = "string:purchase_refund_processing",
      key = "purchase_refund_processing",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118880,
              size = 170,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97676,
              size = 134,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 95000,
              size = 126,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98572,
              size = 126,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 175300,
              size = 266,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91976,
              size = 138,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93768,
              size = 134,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 117064,
              size = 138,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102912,
              size = 134,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 180252,
              size = 290,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 94128,
              size = 142,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 95280,
              size = 150,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94976,
              size = 130,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 85008,
              size = 110,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86324,
              size = 106,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84812,
              size = 122,
          ),
      ),
  )
}
