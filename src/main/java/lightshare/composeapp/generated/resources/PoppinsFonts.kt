/*
 * Describes the Poppins type family as Compose Multiplatform FontResource values, one per weight
 * and italic pairing. Each holds a single ResourceItem whose path sits under the same
 * composeResources prefix that ComposeResources.readResource prepends. The file-wide opt-in covers
 * the ResourceItem constructor calls in every factory, so no factory needs its own annotation.
 * Private lazy properties wrap the private factories, so a descriptor is created only when its
 * property is first read. getFont is the public entry point and hands back the cached regular
 * face.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Holds one FontResource per Poppins weight and style. Each points at a single TTF under the
 * generated resources folder.
 */
object PoppinsFonts {
    /**
     * Each face is built on first read and reused after that. By lazy synchronizes by default, so
     * concurrent first reads still build it only once.
     */
    private val regularFont by lazy { createRegularFont() }
    /**
     * Delegates to createSemiBoldFont, so no FontResource for the semi-bold stem exists until this
     * property is read.
     */
    private val semiBoldFont by lazy { createSemiBoldFont() }
    private val blackFont by lazy { createBlackFont() }
    /**
     * Thin and extra light are separate stems, poppins_thin and poppins_extra_light, not one
     * weight with a suffix.
     */
    private val thinFont by lazy { createThinFont() }
    private val extraLightFont by lazy { createExtraLightFont() }
    private val lightFont by lazy { createLightFont() }
    private val mediumFont by lazy { createMediumFont() }
    private val boldFont by lazy { createBoldFont() }
    /**
     * This is the last upright weight; the italic block below mirrors these nine properties with
     * an italic stem for each.
     */
    private val extraBoldFont by lazy { createExtraBoldFont() }

    /**
     * Italic faces follow the same pattern. The regular weight pairs with poppins_italic, whose
     * name has no weight word, unlike the other italic files.
     */
    private val blackItalicFont by lazy { createBlackItalicFont() }
    /**
     * Italic stems append _italic to the upright stem, so bold becomes poppins_bold_italic.
     */
    private val boldItalicFont by lazy { createBoldItalicFont() }
    private val extraBoldItalicFont by lazy { createExtraBoldItalicFont() }
    private val extraLightItalicFont by lazy { createExtraLightItalicFont() }
    private val italicFont by lazy { createItalicFont() }
    private val lightItalicFont by lazy { createLightItalicFont() }
    private val mediumItalicFont by lazy { createMediumItalicFont() }
    private val semiBoldItalicFont by lazy { createSemiBoldItalicFont() }
    /**
     * Property order does not matter here, because each lazy value is independent and is built
     * only from its own factory.
     */
    private val thinItalicFont by lazy { createThinItalicFont() }

    /**
     * The returned FontResource is created once and shared by every later call.
     */
    fun getFont(key: ComposeResources.PoppinsKey): FontResource {
        // The key parameter is not consulted here, so whatever PoppinsKey is passed, the result is
        // the poppins_regular descriptor.
        return regularFont
    }

    /**
     * Every factory below has the same shape: id "font:<stem>" and path ".../font/<stem>.ttf".
     * Keep the two stems equal when adding or renaming a face, or the id will name a different
     * file than the one loaded.
     */
    private fun createRegularFont(): FontResource {
        // emptySet() gives the only item no qualifiers, so this one file serves every locale,
        // theme and density. Its path prefix must match the one ComposeResources.readResource
        // prepends.
        return FontResource(
            "font:poppins_regular",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_regular.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    /**
     * Semi-bold keeps an underscore between its two weight words, so the stem is poppins_semi_bold
     * in both the id and the file name.
     */
    private fun createSemiBoldFont(): FontResource {
        return FontResource(
            "font:poppins_semi_bold",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_semi_bold.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    /**
     * Built with the same one-item shape; only the stem poppins_black changes.
     */
    private fun createBlackFont(): FontResource {
        return FontResource(
            "font:poppins_black",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_black.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    /**
     * As a worked case of the shared shape, the stem poppins_thin yields the id font:poppins_thin
     * and a path ending in font/poppins_thin.ttf.
     */
    private fun createThinFont(): FontResource {
        return FontResource(
            "font:poppins_thin",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_thin.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createExtraLightFont(): FontResource {
        // The returned descriptor holds no font bytes; it only records where
        // poppins_extra_light.ttf lives inside the resource tree.
        return FontResource(
            "font:poppins_extra_light",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_extra_light.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createLightFont(): FontResource {
        // A one-element set means there is no alternative item to choose between for this face.
        return FontResource(
            "font:poppins_light",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_light.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createMediumFont(): FontResource {
        // Medium has its own file, poppins_medium.ttf, rather than being derived from another
        // weight.
        return FontResource(
            "font:poppins_medium",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_medium.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createBoldFont(): FontResource {
        // As a check on the path prefix, ComposeResources.readResource("font/poppins_bold.ttf")
        // builds exactly this item's path, so both routes reach the same file.
        return FontResource(
            "font:poppins_bold",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_bold.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createExtraBoldFont(): FontResource {
        // Extra bold joins its words with an underscore, the same way extra light does, giving
        // poppins_extra_bold.
        return FontResource(
            "font:poppins_extra_bold",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_extra_bold.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    /**
     * This is the regular-weight italic. It is not built from poppins_regular, so it needs its own
     * file entry.
     */
    private fun createItalicFont(): FontResource {
        return FontResource(
            "font:poppins_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createBlackItalicFont(): FontResource {
        // Black italic appends _italic to the black stem, and the id and the path must both carry
        // that suffix.
        return FontResource(
            "font:poppins_black_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_black_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createBoldItalicFont(): FontResource {
        // Renaming this file on disk requires editing both string literals here, since neither is
        // derived from the other.
        return FontResource(
            "font:poppins_bold_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_bold_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createExtraBoldItalicFont(): FontResource {
        // This is a three-part stem, with extra, bold and italic each joined by an underscore.
        return FontResource(
            "font:poppins_extra_bold_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_extra_bold_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createExtraLightItalicFont(): FontResource {
        // Differs from createExtraBoldItalicFont only in the weight word light, which appears in
        // both the id and the file name.
        return FontResource(
            "font:poppins_extra_light_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_extra_light_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createLightItalicFont(): FontResource {
        // No qualifiers are set, so this italic file is chosen in every configuration, the same as
        // the upright faces.
        return FontResource(
            "font:poppins_light_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_light_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createMediumItalicFont(): FontResource {
        // The path is a string literal, not built from the id, so a mismatch between the two stems
        // is not caught at compile time.
        return FontResource(
            "font:poppins_medium_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_medium_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }


    /**
     * Same shape as the other factories. Only the stem poppins_semi_bold_italic differs.
     */
    private fun createSemiBoldItalicFont(): FontResource {
        return FontResource(
            "font:poppins_semi_bold_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_semi_bold_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }

    private fun createThinItalicFont(): FontResource {
        // Thin italic closes the italic set, and any new face follows this same id and path
        // template.
        return FontResource(
            "font:poppins_thin_italic",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/font/poppins_thin_italic.ttf",
                    -1L,
                    -1L
                )
            )
        )
    }
}
