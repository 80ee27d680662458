package app.resources.strings

import kotlin.Lazy
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * StringResource and ResourceItem are marked internal API in the resources library. This opt-in
 * lets the constructor calls below compile. Without it, every one of them is flagged.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object ClipSyncStrings {
    /**
     * Offset and size are a byte range in the file named by path. Within one file the entries sit
     * in key order with exactly one byte between them. In the default file, clip_remove covers
     * 1415 to 1441 (1415 + 27 = 1442), and clip_save_txt starts at 1443. In the ar file,
     * clip_remove ends at 1957 and clip_save_txt starts at 1959. Changing one size without moving
     * every later offset in the same file makes the later keys read the wrong bytes. Editing a
     * file for one language leaves the other files' offsets as they are.
     */
    private val clipRemove: Lazy<StringResource> = lazy {
        // The id is always "string:" followed by the key, and the key matches the property name.
        // If a key is renamed, both id and key must change together, and the key must stay in step
        // with the entry in each strings file.
        StringResource(
      id = "string:clip_remove",
      key = "clip_remove",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 1923L,
          size = 35L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1631L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1635L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1691L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 2903L,
          size = 39L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1567L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1575L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 1907L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1659L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 2891L,
          size = 35L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1563L,
          size = 35L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1655L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1623L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1411L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1451L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1415L,
          size = 27L,
        ),
      ),
    )
    }

    /**
     * The five lazy properties build their StringResource only on first read. Later reads return
     * the same instance. Kotlin's default lazy is synchronized, so a first read from two threads
     * at once still builds a single instance. Nothing here touches the files; only the offsets and
     * paths are stored.
     */
    private val clipSaveTxt: Lazy<StringResource> = lazy {
        // The item with an empty qualifier set points at the plain values folder. It is the one
        // left when the current locale matches none of the language items, so it must stay in
        // every set. The other items each name the values folder for their own qualifiers, for
        // example LanguageQualifier("pt") with RegionQualifier("BR") goes with values-pt-rBR. A
        // path that disagrees with its qualifiers serves one locale's bytes to another.
        StringResource(
      id = "string:clip_save_txt",
      key = "clip_save_txt",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 1959L,
          size = 53L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1663L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1663L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1723L,
          size = 49L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 2943L,
          size = 93L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1595L,
          size = 49L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1607L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 1935L,
          size = 49L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1687L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 2927L,
          size = 89L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1599L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1687L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1655L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1439L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1479L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1443L,
          size = 37L,
        ),
      ),
    )
    }

    /**
     * The two zh items differ only by RegionQualifier, CN against TW. Dropping the region from
     * either would leave two items with the same qualifiers and paths that no longer tell them
     * apart. The pt item also carries a region, while every other language here is matched by
     * language alone.
     */
    private val clipSaved: Lazy<StringResource> = lazy {
        // Sizes differ by language for the same key, and so do offsets, because each language file
        // holds its own text lengths. In the hi file, clip_saved runs from 3037 for 106 bytes,
        // ending at 3142, and clip_staged_link starts at 3144. The one-byte gap holds here as
        // well.
        StringResource(
      id = "string:clip_saved",
      key = "clip_saved",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 2013L,
          size = 58L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1709L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1709L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1773L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 3037L,
          size = 106L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1645L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1649L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 1985L,
          size = 62L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1729L,
          size = 50L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 3017L,
          size = 90L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1645L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1733L,
          size = 38L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1701L,
          size = 50L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1481L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1521L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1481L,
          size = 38L,
        ),
      ),
    )
    }

    /**
     * The offsets for clip_staged_link continue straight from clip_saved in every file. In the
     * default file, clip_saved ends at 1481 + 38 - 1 = 1518, and this key starts at 1520. In the
     * tr file, this key runs 1752 to 1791 and clip_staged_text starts at 1793. Adding a new key
     * that sorts between two existing ones shifts all offsets after it in every language file.
     */
    private val clipStagedLink: Lazy<StringResource> = lazy {
        // Each key carries one item per language folder, sixteen in all with the default. A
        // language folder missing from one key's set falls back to the default text for that key
        // only, while other keys still show the translated text.
        StringResource(
      id = "string:clip_staged_link",
      key = "clip_staged_link",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 2072L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1756L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1752L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1820L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 3144L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1692L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1692L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 2048L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1780L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 3108L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1692L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1772L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1752L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1524L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1564L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1520L,
          size = 32L,
        ),
      ),
    )
    }

    /**
     * clip_staged_text is the last key in each file shown here, so its offset plus size gives the
     * highest byte read from each file by this object. For example, in the default file that is
     * 1553 + 36 - 1 = 1588, and in the mr file it is 3149 + 64 - 1 = 3212.
     */
    private val clipStagedText: Lazy<StringResource> = lazy {
        // Items are held in a Set, so their listed order carries no meaning for lookup. Matching
        // goes by qualifiers, not by position.
        StringResource(
      id = "string:clip_staged_text",
      key = "clip_staged_text",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 2109L,
          size = 44L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1789L,
          size = 44L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1785L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1853L,
          size = 44L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 3185L,
          size = 64L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1725L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1725L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 2085L,
          size = 52L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1813L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 3149L,
          size = 64L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1725L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1805L,
          size = 56L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1793L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1557L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1597L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1553L,
          size = 36L,
        ),
      ),
    )
    }
}
