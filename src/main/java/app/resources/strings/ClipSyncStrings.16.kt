@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily loaded string resources, with one item per locale pointing into
// that locale's compiled strings file.
public object ClipSyncStrings {
  /**
   * Reading a lateinit property before it is assigned throws UninitializedPropertyAccessException.
   * Holding a Lazy means clipsyncTitle() only builds its StringResource when value is first read,
   * not when this object is loaded.
   */
  private lateinit var clipsyncTitleLazy: Lazy<StringResource>

  /**
   * Builds a new StringResource on every call, so repeated calls give separate objects. The offset
   * and size on each item are a byte range inside that locale's .cvr file. Entries for successive
   * keys in one file sit back to back, with one byte between them. For example, the default title
   * covers 4682 + 42 = 4724, and clipsync_too_large starts at 4725. If any string's length
   * changes, every later offset in that file moves, so these numbers only hold as a set and must
   * be regenerated together with the files.
   */
  private fun clipsyncTitle() = StringResource(
    id = "string:clipsync_title",
    key = "clipsync_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6422L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5386L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5422L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5526L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9222L,
        size = 98L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5218L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5338L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6642L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6058L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9246L,
        size = 94L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5322L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5514L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5470L,
        size = 42L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4762L,
        size = 42L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4806L,
        size = 42L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4682L,
        size = 42L,
      ),
    ),
  )

  /**
   * Same rule as the title: it must be assigned before the first read. The Lazy defers building
   * clipsyncTooLarge() until value is read.
   */
  private lateinit var clipsyncTooLargeLazy: Lazy<StringResource>

  /**
   * The id is always the key prefixed with "string:"; rename both together. Each range here
   * follows the title's range in the same file. In values-ar the title ends at 6422 + 58 = 6480,
   * so this entry starts at 6481 and takes 82 bytes. In values-hi it starts at 9222 + 98 + 1 =
   * 9321.
   */
  private fun clipsyncTooLarge() = StringResource(
    id = "string:clipsync_too_large",
    key = "clipsync_too_large",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6481L,
        size = 82L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5449L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5477L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5589L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9321L,
        size = 118L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5269L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5389L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6705L,
        size = 74L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6113L,
        size = 78L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9341L,
        size = 114L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5377L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5585L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5513L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4805L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4849L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4725L,
        size = 50L,
      ),
    ),
  )

  /**
   * It must be assigned before the first read. The Lazy defers building clipsyncTransportCloud()
   * until value is read.
   */
  private lateinit var clipsyncTransportCloudLazy: Lazy<StringResource>

  /**
   * In every file this entry starts one byte after clipsync_too_large ends. For values-ar that is
   * 6481 + 82 + 1 = 6564, and for values-mr it is 9341 + 114 + 1 = 9456. Sizes differ per locale
   * even where the strings likely match in meaning, so one locale's size cannot be copied to
   * another.
   */
  private fun clipsyncTransportCloud() = StringResource(
    id = "string:clipsync_transport_cloud",
    key = "clipsync_transport_cloud",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6564L,
        size = 52L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5516L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5548L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5660L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9440L,
        size = 56L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5340L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5456L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6780L,
        size = 48L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6192L,
        size = 48L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9456L,
        size = 56L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5444L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5652L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5580L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4860L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4904L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4776L,
        size = 40L,
      ),
    ),
  )

  /**
   * It must be assigned before the first read. The Lazy defers building clipsyncTransportDirect()
   * until value is read.
   */
  private lateinit var clipsyncTransportDirectLazy: Lazy<StringResource>

  /**
   * Each range continues the values-* chain after clipsync_transport_cloud. For the default file
   * that is 4776 + 40 + 1 = 4817; for values-zh-rTW it is 4904 + 40 + 1 = 4945. The zh items
   * always carry a region qualifier (CN or TW), and no item matches on zh alone.
   */
  private fun clipsyncTransportDirect() = StringResource(
    id = "string:clipsync_transport_direct",
    key = "clipsync_transport_direct",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6617L,
        size = 49L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5557L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5589L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5701L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9497L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5381L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5497L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6829L,
        size = 53L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6241L,
        size = 49L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9513L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5485L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5693L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5621L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4901L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4945L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4817L,
        size = 41L,
      ),
    ),
  )

  /**
   * It must be assigned before the first read. The Lazy defers building clipsyncTransportWifi()
   * until value is read.
   */
  private lateinit var clipsyncTransportWifiLazy: Lazy<StringResource>

  /**
   * The last chained key here: values-tr starts at 5621 + 45 + 1 = 5667 and runs 43 bytes, while
   * every other locale's entry is 39 bytes. The item with an empty qualifier set is the one with
   * no locale condition, the entry picked when no language or region item fits.
   */
  private fun clipsyncTransportWifi() = StringResource(
    id = "string:clipsync_transport_wifi",
    key = "clipsync_transport_wifi",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6667L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5599L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5635L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5743L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9563L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5427L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5543L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6883L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6291L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9579L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5527L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5735L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5667L,
        size = 43L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4943L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4987L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4859L,
        size = 39L,
      ),
    ),
  )

  /**
   * Like the other Lazy fields, reading this before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var cdSettings: Lazy<StringResource>

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, as with
   * cdSettings.
   */
  private lateinit var cdFilePreview: Lazy<StringResource>

}
