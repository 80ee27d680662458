/*
 * Declares five string resources visible only inside this module, each a StringResource listing
 * one ResourceItem per supported locale, plus two public ones taken from ClipSyncStrings. On the
 * first read of a Res.string property, its lazy delegate calls a private builder that assembles
 * the id, the key and the item set, and caches the result for every later read. Each ResourceItem
 * pairs a qualifier set with a path to a per-locale strings file and a byte range given by offset
 * and size. The properties share no state besides the files they point into, so they can be read
 * in any order.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources, each listing its per-language resource files
// together with the offset and size of the entry inside that file.
@OptIn(ExperimentalResourceApi::class)
val Res.string.cd_file_preview: StringResource by lazy {
      // Reads ClipSyncStrings.cd_file_preview the first time this property is accessed. The
      // default lazy delegate is synchronized and keeps that reference, so later reads return it
      // without running this body again. Unlike the clipsync_ properties below, this one has no
      // visibility modifier and so is public.
      ClipSyncStrings.cd_file_preview
    }

/**
 * Built the same way as cd_file_preview. No locale items are listed in this file for this key, so
 * the whole value comes from ClipSyncStrings.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.cd_settings: StringResource by lazy {
      // If reading ClipSyncStrings.cd_settings throws, lazy stores nothing, and the next access
      // runs this body again instead of rethrowing a cached failure.
      ClipSyncStrings.cd_settings
    }

/**
 * Internal, so this property and the four below can be read from anywhere in this module.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.clipsync_chip_needs_permission: StringResource by lazy {
      // clipSyncChipNeedsPermission is private to this file and is called only here, so only one
      // StringResource instance is ever made for this key.
      clipSyncChipNeedsPermission()
    }

/**
 * Each property carries its own ExperimentalResourceApi opt-in, while the opt-in to the internal
 * API at the top covers the whole file.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.clipsync_chip_not_sending: StringResource by lazy {
      // The lazy body defers building the sixteen-item set until the first read, so chip strings
      // that are never shown are never assembled.
      clipSyncChipNotSending()
    }

/**
 * The Kotlin property name matches the key string passed in clipSyncChipWaiting, but nothing ties
 * the two together. Renaming one leaves the other unchanged.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.clipsync_chip_waiting: StringResource by lazy {
      // Like each lazy property here, every read returns the same cached StringResource, so
      // comparing two reads by identity holds.
      clipSyncChipWaiting()
    }

/**
 * Entry sizes for this key range from 60 bytes in the default and pt-BR files to 124 bytes in the
 * hi and mr files. Each size is measured in its own locale file.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.clipsync_code_client: StringResource by lazy {
      clipSyncCodeClient()
    }

/**
 * Builds the last of the five internal resources. Its byte range comes straight after
 * clipsync_code_client in every file listed.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.clipsync_code_server: StringResource by lazy {
      clipSyncCodeServer()
    }

/**
 * Passes an id prefixed with string: and the bare key, then sixteen items: twelve with only a
 * language qualifier, pt with region BR, zh with regions CN and TW, and one with an empty
 * qualifier set. The empty set asks for no language or region, so that item serves when the locale
 * matches none of the others. There is no plain pt or zh item, only region-qualified ones.
 * Example: in the default file this text spans bytes 1889 to 1950, since 1889 + 62 - 1 = 1950.
 */
private fun clipSyncChipNeedsPermission(): StringResource = StringResource("string:clipsync_chip_needs_permission", "clipsync_chip_needs_permission", setOf(
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ar"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 2577L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("de"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 2193L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("es"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 2165L,
      size = 62L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("fr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 2253L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("hi"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 3913L,
      size = 86L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("id"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 2085L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("it"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 2081L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ja"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 2621L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ko"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 2265L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("mr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 3873L,
      size = 94L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("nl"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 2089L,
      size = 62L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 2237L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("tr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 2165L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 1917L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 1961L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 1889L,
      size = 62L,
    ),
))

/**
 * Uses the same sixteen qualifier sets and paths, in the same order, as
 * clipSyncChipNeedsPermission; only the offsets and sizes differ. In each file this entry starts
 * one byte after the previous resource's range ends. In the default file 1889 + 62 = 1951 and this
 * entry starts at 1952; in the ar file 2577 + 70 = 2647 and it starts at 2648. The offsets and
 * sizes have to match the bytes actually stored in each file, so they change whenever that file
 * changes.
 */
private fun clipSyncChipNotSending(): StringResource = StringResource("string:clipsync_chip_not_sending", "clipsync_chip_not_sending", setOf(
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ar"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 2648L,
      size = 57L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("de"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 2260L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("es"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 2228L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("fr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 2320L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("hi"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 4000L,
      size = 77L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("id"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 2140L,
      size = 53L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("it"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 2152L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ja"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 2680L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ko"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 2324L,
      size = 57L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("mr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 3968L,
      size = 73L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("nl"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 2152L,
      size = 53L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 2304L,
      size = 61L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("tr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 2224L,
      size = 53L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 1972L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 2016L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 1952L,
      size = 49L,
    ),
))

/**
 * The same one-byte step follows the previous range here. In the default file 1952 + 49 = 2001 and
 * this entry starts at 2002; in the de file 2260 + 49 = 2309 and it starts at 2310. Sizes differ
 * by locale, from 41 bytes in de to 69 in ar, hi and mr, because each entry's length is measured
 * within its own file.
 */
private fun clipSyncChipWaiting(): StringResource = StringResource("string:clipsync_chip_waiting", "clipsync_chip_waiting", setOf(
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ar"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 2706L,
      size = 69L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("de"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 2310L,
      size = 41L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("es"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 2278L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("fr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 2370L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("hi"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 4078L,
      size = 69L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("id"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 2194L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("it"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 2198L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ja"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 2746L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ko"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 2382L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("mr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 4042L,
      size = 69L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("nl"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 2206L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 2366L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("tr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 2278L,
      size = 49L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 2018L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 2062L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 2002L,
      size = 45L,
    ),
))

/**
 * Unlike the three chip strings, this entry does not follow clipsync_chip_waiting directly. In the
 * default file waiting ends at byte 2046 (2002 + 45 - 1), yet this entry starts at 2094, so bytes
 * 2047 to 2093 belong to none of the five resources here. In the ar file waiting ends at 2774 and
 * this entry starts at 2830. Its hi and mr items, at 124 bytes, are the largest in this file.
 */
private fun clipSyncCodeClient(): StringResource = StringResource("string:clipsync_code_client", "clipsync_code_client", setOf(
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ar"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 2830L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("de"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 2398L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("es"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 2374L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("fr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 2474L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("hi"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 4226L,
      size = 124L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("id"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 2294L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("it"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 2298L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ja"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 2838L,
      size = 116L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ko"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 2490L,
      size = 112L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("mr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 4190L,
      size = 124L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("nl"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 2310L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 2466L,
      size = 60L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("tr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 2378L,
      size = 84L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 2110L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 2154L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 2094L,
      size = 60L,
    ),
))

/**
 * Sits right after clipsync_code_client in every file, with the usual one-byte step. In the
 * default file 2094 + 60 = 2154 and this entry starts at 2155; in the tr file 2378 + 84 = 2462 and
 * it starts at 2463. In each file it has the highest offset of the five, for example bytes 4351 to
 * 4470 in the hi file (4351 + 120 - 1).
 */
private fun clipSyncCodeServer(): StringResource = StringResource("string:clipsync_code_server", "clipsync_code_server", setOf(
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ar"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 2907L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("de"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 2475L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("es"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 2439L,
      size = 72L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("fr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 2543L,
      size = 72L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("hi"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 4351L,
      size = 120L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("id"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 2375L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("it"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 2363L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ja"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 2955L,
      size = 116L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("ko"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 2603L,
      size = 100L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("mr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 4315L,
      size = 120L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("nl"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 2379L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 2527L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("tr"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 2463L,
      size = 96L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 2175L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW"),
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 2219L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 2155L,
      size = 64L,
    ),
))
