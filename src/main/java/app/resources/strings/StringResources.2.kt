package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Purchase platform strings for Android and Apple, each built lazily on first access.
@OptIn(InternalResourceApi::class)
internal object StringResources {
  /**
   * Each holder uses the default lazy mode, which is synchronized. Its builder runs at most once,
   * even when several threads read it first at the same time, so every caller shares one
   * StringResource instead of each call building a new one. The holders are independent: reading
   * one never builds another.
   */
  private val androidDescHolder = lazy(::purchasePlatformAndroidDesc)

  /**
   * The order of these holders does not matter, because nothing reads them while the object is
   * being set up. Each builder runs only on its first read.
   */
  private val leadingHolder = lazy(::loadLeadingStringResource)

  private val followingHolder = lazy(::loadFollowingStringResource)

  private val androidNameHolder = lazy(::purchasePlatformAndroidName)

  private val appleDescHolder = lazy(::purchasePlatformAppleDesc)

  private val appleNameHolder = lazy(::purchasePlatformAppleName)

  private val linuxDescHolder = lazy(::loadPurchasePlatformLinuxDesc)

  /**
   * Builds the resource for key purchase_platform_android_desc. The id must stay "string:"
   * followed by the key, so change both together. Each item points at a byte range (offset and
   * size) inside one per-locale .cvr file. Together the ranges must match that file exactly, so
   * these numbers change only along with the file. The item with an empty qualifier set is the one
   * chosen when no language qualifier fits. The pt, zh-CN and zh-TW items need both their language
   * and region qualifiers. Without the region, the two zh items would carry the same qualifier set
   * and could not be told apart. Within each file this entry comes first of the four in this
   * object, and each later entry starts one byte after the previous one ends. In the default file
   * this entry covers 83853 to 83958 (106 bytes), and the next one begins at 83853 + 106 + 1 =
   * 83960. If a string here grows or shrinks, every later offset in that same file shifts by the
   * same amount.
   */
  private fun purchasePlatformAndroidDesc(): StringResource = StringResource(
    id = "string:purchase_platform_android_desc",
    key = "purchase_platform_android_desc",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 117749,
        size = 118,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96629,
        size = 110,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 93973,
        size = 110,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97513,
        size = 118,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 173681,
        size = 162,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91025,
        size = 102,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 92657,
        size = 138,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116037,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 101933,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 178653,
        size = 174,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93133,
        size = 106,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "pt",
          ),
          RegionQualifier(
            region = "BR",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 94249,
        size = 114,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 93973,
        size = 106,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "CN",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 84049,
        size = 122,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "TW",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 85389,
        size = 114,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 83853,
        size = 106,
      ),
    ),
  )

  /**
   * Builds the resource for key purchase_platform_android_name. Every locale uses 50 bytes, unlike
   * the description, whose size varies from 98 to 174. Each offset is the android description's
   * offset plus its size plus one. For ar that is 117749 + 118 + 1 = 117868, and for pt-rBR it is
   * 94249 + 114 + 1 = 94364. Matching offsets in different files, such as es and tr both starting
   * the description at 93973, are unrelated, because every offset is relative to its own file.
   */
  private fun purchasePlatformAndroidName(): StringResource = StringResource(
    id = "string:purchase_platform_android_name",
    key = "purchase_platform_android_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 117868,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96740,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 94084,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97632,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 173844,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91128,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 92796,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116136,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 102032,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 178828,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93240,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "pt",
          ),
          RegionQualifier(
            region = "BR",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 94364,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 94080,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "CN",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 84172,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "TW",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 85504,
        size = 50,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 83960,
        size = 50,
      ),
    ),
  )

  /**
   * Builds the resource for key purchase_platform_apple_desc. It starts one byte after the android
   * name in the same file. In the default file that is 83960 + 50 + 1 = 84011, and for hi it is
   * 173844 + 50 + 1 = 173895. Sizes run from 112 (ja) to 228 (mr), so the apple name that follows
   * is placed by this size, not by a fixed step.
   */
  private fun purchasePlatformAppleDesc(): StringResource = StringResource(
    id = "string:purchase_platform_apple_desc",
    key = "purchase_platform_apple_desc",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 117919,
        size = 144,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96791,
        size = 132,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 94135,
        size = 132,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97683,
        size = 144,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 173895,
        size = 208,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91179,
        size = 120,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 92847,
        size = 176,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116187,
        size = 112,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 102083,
        size = 116,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 178879,
        size = 228,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93291,
        size = 124,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "pt",
          ),
          RegionQualifier(
            region = "BR",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 94415,
        size = 136,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 94131,
        size = 128,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "CN",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 84223,
        size = 152,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "TW",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 85555,
        size = 140,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 84011,
        size = 128,
      ),
    ),
  )

  /**
   * Builds the resource for key purchase_platform_apple_name. Every locale uses 44 bytes. It is
   * the last of the four entries here in each file. Its offset is the apple description's offset
   * plus that entry's size plus one. For mr that is 178879 + 228 + 1 = 179108, and for zh-rTW it
   * is 85555 + 140 + 1 = 85696. So in the default file it ends at 84140 + 44 - 1 = 84183.
   */
  private fun purchasePlatformAppleName(): StringResource = StringResource(
    id = "string:purchase_platform_apple_name",
    key = "purchase_platform_apple_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 118064,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96924,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 94268,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97828,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 174104,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91300,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 93024,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116300,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 102200,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 179108,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93416,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "pt",
          ),
          RegionQualifier(
            region = "BR",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 94552,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 94260,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "CN",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 84376,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "zh",
          ),
          RegionQualifier(
            region = "TW",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 85696,
        size = 44,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 84140,
        size = 44,
      ),
    ),
  )
}
