/*
 * Declares four drawable accessors on Res.drawable, each built once on first read through the
 * private drawable helper, which maps a name to one PNG path with no qualifiers.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Images the screens show, one PNG each under drawable/.
private fun drawable(name: String) = DrawableResource(
    "drawable:$name",
    setOf(ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/drawable/$name.png", -1, -1))
)

/**
 * The string passed in becomes both the id suffix and the file name, so it must match the PNG on
 * disk exactly.
 */
val Res.drawable.app_logo: DrawableResource by lazy { drawable("app_logo") }
val Res.drawable.loading_logo_full: DrawableResource by lazy { drawable("loading_logo_full") }
/**
 * The name is used exactly as written, so appLogo points to a different file from app_logo.
 */
val Res.drawable.appLogo: DrawableResource by lazy { drawable("appLogo") }
val Res.drawable.appIcon: DrawableResource by lazy { drawable("appIcon") }
