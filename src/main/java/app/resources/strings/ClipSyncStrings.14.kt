@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources for the clipboard-sync screens, with their per-language file paths and
// byte offsets.
public object ClipSyncStrings {
  /**
   * The private Lazy is kept apart from the public property so both refer to one Lazy object. Its
   * builder runs on the first read of pause and never again, and the default lazy mode locks, so
   * threads reading it at the same moment still get one shared StringResource.
   */
  private val pauseDelegate: Lazy<StringResource> = lazy { pause() }

  /**
   * Reads go through pauseDelegate, so nothing below runs until this property is first used.
   */
  public val pause: StringResource by pauseDelegate

  /**
   * Same pattern as pauseDelegate: partnerUpdate() runs once, on first read.
   */
  private val partnerUpdateDelegate: Lazy<StringResource> = lazy { partnerUpdate() }

  public val partnerUpdate: StringResource by partnerUpdateDelegate

  /**
   * Same pattern as pauseDelegate: pasteGuidance() runs once, on first read.
   */
  private val pasteGuidanceDelegate: Lazy<StringResource> = lazy { pasteGuidance() }

  public val pasteGuidance: StringResource by pasteGuidanceDelegate

  /**
   * Same pattern as pauseDelegate: openSettings() runs once, on first read.
   */
  private val openSettingsDelegate: Lazy<StringResource> = lazy { openSettings() }

  public val openSettings: StringResource by openSettingsDelegate

  /**
   * Same pattern as pauseDelegate: noBackgroundRead() runs once, on first read.
   */
  private val noBackgroundReadDelegate: Lazy<StringResource> = lazy { noBackgroundRead() }

  public val noBackgroundRead: StringResource by noBackgroundReadDelegate

  /**
   * Builds clipsync_pause with one entry per language file plus the unqualified file. Each entry
   * gives a path, a byte offset and a byte length in that file. For the unqualified file, offset
   * 4247 and length 30 cover bytes 4247 to 4276.
   */
  private fun pause(): StringResource {
    // These offsets must match the bytes actually stored in the named file. Changing the length of
    // any string in one file moves every later offset in that same file, so the numbers here and
    // in the sibling builders have to change with it.
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5783L, 50L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4855L, 34L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4875L, 30L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4971L, 30L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 8359L, 42L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4683L, 30L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4751L, 30L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 6051L, 38L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 5435L, 38L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 8371L, 46L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4755L, 34L)
    // Only pt, and zh further down, carry a RegionQualifier as well as a LanguageQualifier. The
    // folder names use the matching -rBR, -rCN and -rTW suffixes.
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4979L, 30L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4967L, 34L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 4291L, 30L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 4335L, 30L)
    // An empty qualifier set matches any environment. This is the entry used when no language
    // entry above fits, so removing it leaves other locales with nothing to show.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 4247L, 30L)
    // The first argument is the name with a "string:" prefix, and the two must stay in step. All
    // sixteen entries are spread into one set that backs this single key.
    return StringResource("string:clipsync_pause", "clipsync_pause", setOf(*arrayOf<ResourceItem>(environment, environment_1,
        environment_2, environment_3, environment_4, environment_5, environment_6, environment_7, environment_8,
        environment_9, environment_10, environment_11, environment_12, environment_13, environment_14, environment_15)))
  }

  /**
   * Builds clipsync_partner_update in the same layout as pause(). The offsets here and in the
   * other builders show how the unqualified file is packed. noBackgroundRead covers 3636 to 3798,
   * openSettings starts at 3800, partnerUpdate at 3851 and pasteGuidance at 3927. Each string
   * therefore ends one byte before the next one begins.
   */
  private fun partnerUpdate(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5163L, 87L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4403L, 79L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4411L, 83L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4495L, 79L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7695L, 119L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4275L, 79L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4299L, 75L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5443L, 107L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4883L, 103L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7663L, 127L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4311L, 75L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4511L, 79L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4463L, 75L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3879L, 71L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3923L, 71L)
    // Offset 3851 plus length 75 ends at 3925. The byte at 3926 is the one-byte gap before
    // pasteGuidance at 3927.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3851L, 75L)
    return StringResource("string:clipsync_partner_update", "clipsync_partner_update", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

  /**
   * Builds clipsync_paste_guidance. These are the longest strings in the set, so a change to their
   * length shifts more bytes after them than the short labels do.
   */
  private fun pasteGuidance(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5251L, 291L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4483L, 211L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4495L, 195L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4575L, 223L)
    // Lengths differ widely per language for the same key. For example, hi is 283 and id is 179
    // here, so a length from one language cannot be reused for another.
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7815L, 283L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4355L, 179L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4375L, 199L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5551L, 299L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4987L, 255L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7791L, 311L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4387L, 199L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4591L, 195L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4539L, 247L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3951L, 187L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3995L, 187L)
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3927L, 179L)
    return StringResource("string:clipsync_paste_guidance", "clipsync_paste_guidance", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

  /**
   * Builds clipsync_open_settings in the same layout as pause().
   */
  private fun openSettings(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5096L, 66L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4344L, 58L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4360L, 50L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4436L, 58L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7608L, 86L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4224L, 50L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4244L, 54L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5392L, 50L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4832L, 50L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7580L, 82L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4252L, 58L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4460L, 50L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4412L, 50L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3832L, 46L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3876L, 46L)
    // Offset 3800 is 3636 plus 163 plus the one-byte gap, placing this string right after
    // noBackgroundRead in the unqualified file.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3800L, 50L)
    return StringResource("string:clipsync_open_settings", "clipsync_open_settings", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

  /**
   * Builds clipsync_no_background_read. In every language file shown, this key has the lowest
   * offset of the five.
   */
  private fun noBackgroundRead(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 4852L, 243L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4156L, 187L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4164L, 195L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4240L, 195L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7200L, 407L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4044L, 179L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4052L, 191L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5136L, 255L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4588L, 243L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7180L, 399L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4068L, 183L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4256L, 203L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4208L, 203L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3672L, 159L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3716L, 159L)
    // Offset 3636 with length 163 covers bytes 3636 to 3798 of the unqualified file.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3636L, 163L)
    // As in the other builders, the first argument is the name with a "string:" prefix, and the
    // two must stay in step.
    return StringResource("string:clipsync_no_background_read", "clipsync_no_background_read", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }
}
