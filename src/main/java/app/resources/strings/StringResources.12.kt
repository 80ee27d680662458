@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.resources.strings

import kotlin.Lazy
import org.jetbrains.compose.resources.StringResource

// This excerpt of StringResources covers the lazily built settings string resources,
// each one listing its per-language resource items. It uses these members declared elsewhere:
// private fun createFirstResource(): StringResource
// private fun createSecondResource(): StringResource
object StringResources {
  /**
   * lazy with its default mode synchronizes the first read, so createFirstResource runs once even
   * when several threads read the value at the same moment. Every later read returns that same
   * StringResource instance. If the create function throws, nothing is stored, and the next read
   * calls it again.
   */
  private val firstResource: Lazy<StringResource> = lazy(::createFirstResource)

  /**
   * Same lazy pattern as firstResource, built by createSecondResource on the first read of value.
   */
  private val secondResource: Lazy<StringResource> = lazy(::createSecondResource)

  /**
   * Built by createSettingsSectionSecurity only when value is first read. Until then, none of the
   * ResourceItem sets below are allocated. The property and its create function are linked only by
   * this function reference, so renaming the function means updating this line.
   */
  private val icon48: Lazy<StringResource> = lazy(::createSettingsSectionSecurity)

  /**
   * Built by createSettingsSectionTransfers on the first read of value and cached afterwards.
   */
  private val icon49: Lazy<StringResource> = lazy(::createSettingsSectionTransfers)

  /**
   * Built by createSettingsSecureLine on the first read of value and cached afterwards.
   */
  private val icon50: Lazy<StringResource> = lazy(::createSettingsSecureLine)

  /**
   * Built by createSettingsSecureLineDesc on the first read of value and cached afterwards. This
   * resource carries the largest slices in this object, up to 381 bytes in the hi file.
   */
  private val icon51: Lazy<StringResource> = lazy(::createSettingsSecureLineDesc)

  /**
   * Built by createSettingsShowIp on the first read of value and cached afterwards.
   */
  private val icon52: Lazy<StringResource> = lazy(::createSettingsShowIp)

  /**
   * Builds the resource for key settings_section_security. It has one ResourceItem per language
   * file plus one item with no qualifiers. Each item points at a byte slice of its
   * strings.jvmMain.cvr: offset is where the slice starts and size is how many bytes it spans. In
   * the default values file this slice starts at 87268 and runs 45 bytes, ending at 87312. The
   * next entry in that file, settings_section_transfers, starts at 87314, so slices sit back to
   * back with one byte between them. In the ar file the pattern is the same: 122228 + 49 = 122277,
   * and the next entry starts at 122278. If one value's length changes, every later offset in that
   * file moves. These numbers must then be rewritten together with the file, or lookups will read
   * bytes belonging to a neighbouring string.
   */
  private fun createSettingsSectionSecurity(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_section_security",
    key = "settings_section_security",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122228L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100516L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97704L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101396L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 179996L,
        size = 61L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94620L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96448L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120060L,
        size = 57L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105752L,
        size = 41L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 184920L,
        size = 61L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 96800L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 97920L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97668L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87352L,
        size = 41L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88688L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87268L,
        size = 45L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_section_transfers. Its slices directly follow
   * settings_section_security in every file. In de, for example, 100516 + 49 = 100565, and this
   * entry starts one byte later at 100566. The item with an empty qualifier set is the fallback.
   * Compose resources uses it when none of the language items matches the current locale, so it
   * must stay in the set for every key.
   */
  private fun createSettingsSectionTransfers(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_section_transfers",
    key = "settings_section_transfers",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122278L,
        size = 66L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100566L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97750L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101446L,
        size = 50L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180058L,
        size = 66L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94666L,
        size = 46L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96494L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120118L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105794L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 184982L,
        size = 70L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 96850L,
        size = 50L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 97970L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97714L,
        size = 50L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87394L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88734L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87314L,
        size = 46L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_secure_line. In every resource here the id is "string:"
   * followed by the key, so the two must be changed together. In the default file this slice
   * starts at 87491, right after settings_secure_line_desc: 87361 + 129 = 87490, plus one byte. So
   * the order of slices inside a file does not follow the order of the create functions in this
   * object. Find neighbours by offset, not by where a function sits in the source.
   */
  private fun createSettingsSecureLine(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_secure_line",
    key = "settings_secure_line",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122551L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100787L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97967L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101655L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180507L,
        size = 76L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94851L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96711L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120327L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105999L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 185395L,
        size = 80L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 97051L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 98199L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97915L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87551L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88891L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87491L,
        size = 44L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_secure_line_desc. Sizes here vary widely by file: 129
   * bytes in the default file, 381 for hi, 341 for mr and 113 for both zh files. A size belongs to
   * its own file and cannot be copied from another language's item. The zh-CN and zh-TW items
   * share the same LanguageQualifier and are told apart only by their RegionQualifier. If the
   * region were dropped from either item, the two would carry the same qualifiers.
   */
  private fun createSettingsSecureLineDesc(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_secure_line_desc",
    key = "settings_secure_line_desc",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122345L,
        size = 205L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100621L,
        size = 165L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97805L,
        size = 161L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101497L,
        size = 157L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180125L,
        size = 381L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94713L,
        size = 137L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96549L,
        size = 161L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120161L,
        size = 165L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105837L,
        size = 161L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 185053L,
        size = 341L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 96901L,
        size = 149L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 98025L,
        size = 173L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97765L,
        size = 149L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87437L,
        size = 113L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88777L,
        size = 113L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87361L,
        size = 129L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_show_ip. In the default file it begins at 87536, one byte
   * past the end of settings_secure_line: 87491 + 44 = 87535. In the ko file it follows the same
   * rule: 105999 + 48 = 106047, then 106048. pt is listed only with region BR, and zh only with
   * regions CN and TW. Any other language or region combination matches none of these items beyond
   * what the qualifiers shown allow.
   */
  private fun createSettingsShowIp(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_show_ip",
    key = "settings_show_ip",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122608L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100840L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 98016L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101708L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180584L,
        size = 68L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94896L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96756L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120384L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 106048L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 185476L,
        size = 84L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 97100L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 98244L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97960L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87596L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88936L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87536L,
        size = 44L,
      ),
    ),
  )
}
