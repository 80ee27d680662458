/*
 * Describes the feature lists of the purchase screen as top-level lists, each holding a single
 * group: a label resource followed by its PainterResource entries. primaryIcons holds four entries
 * and secondaryIcons only the first two, built again as separate objects with their own lambdas.
 * Both lists are created once, when the file's values are first used, but no painter exists until
 * an entry's factory runs.
 */
package obrenex.lightshare.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AllInclusive
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.devicesFeatureText
import lightshare.composeapp.generated.resources.link_mode_subtitle
import lightshare.composeapp.generated.resources.lockFeatureText
import lightshare.composeapp.generated.resources.peopleLabel
import lightshare.composeapp.generated.resources.premium_feature_devices
import lightshare.composeapp.generated.resources.premium_feature_unlimited
import lightshare.composeapp.generated.resources.premium_subtitle
import lightshare.composeapp.generated.resources.premium_title
import lightshare.composeapp.generated.resources.searchFeatureText
import org.jetbrains.compose.resources.StringResource

class PainterResource(
    val resource: StringResource,
    val darkResource: StringResource,
    val painterFactory: @Composable () -> Painter,
)

/** The purchase list with the internet mode on: each group's label, then its features. */
val primaryIcons: List<Pair<StringResource, List<PainterResource>>> = listOf(
    Res.string.premium_title to listOf(
        PainterResource(Res.string.premium_feature_unlimited, Res.string.premium_subtitle) { rememberVectorPainter(Icons.Outlined.AllInclusive) },
        PainterResource(Res.string.premium_feature_devices, Res.string.devicesFeatureText) { rememberVectorPainter(Icons.Outlined.Devices) },
        PainterResource(Res.string.peopleLabel, Res.string.searchFeatureText) { rememberVectorPainter(Icons.Outlined.Search) },
        PainterResource(Res.string.link_mode_subtitle, Res.string.lockFeatureText) { rememberVectorPainter(Icons.Outlined.Lock) },
    ),
)

/** The purchase list without the internet mode: the features that need no account. */
val secondaryIcons: List<Pair<StringResource, List<PainterResource>>> = listOf(
    Res.string.premium_title to listOf(
        PainterResource(Res.string.premium_feature_unlimited, Res.string.premium_subtitle) { rememberVectorPainter(Icons.Outlined.AllInclusive) },
        PainterResource(Res.string.premium_feature_devices, Res.string.devicesFeatureText) { rememberVectorPainter(Icons.Outlined.Devices) },
    ),
)
