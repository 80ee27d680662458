/*
 * Builds the app's Material 3 color schemes and the LightShareTheme composable that applies them.
 * A light scheme, a dark scheme and a pure-black copy of the dark one are created once as
 * top-level values, and pickColorScheme chooses among them from a dark flag, an allow flag and
 * AppPrefs.isOledDark. LightShareTheme passes the chosen scheme to MaterialExpressiveTheme, sets
 * the layout direction from the JVM default locale and paints the scheme background behind its
 * content. The helper getters read MaterialTheme.colorScheme back, infer dark or light from
 * surface luminance and pick container colors, so they only give themed results inside
 * LightShareTheme.
 */
package obrenex.lightshare.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.awt.ComponentOrientation
import java.util.Locale
import obrenex.lightshare.network.SettingsStore.AppPrefs

/**
 * The only public color value here; it is the light scheme's primary role directly, while the dark
 * scheme takes its primary from darkPrimary instead.
 */
public val primarySeed: Color = Color(4279923688)

private val lightOnPrimary: Color = Color(4294967295)

private val lightPrimaryContainer: Color = Color(4292602622)

private val lightOnPrimaryContainer: Color = Color(4279988966)

private val lightSecondary: Color = Color(4283719042)

private val lightOnSecondary: Color = Color(4294967295)

private val lightSecondaryContainer: Color = Color(4292602622)

private val lightOnSecondaryContainer: Color = Color(4279988966)

private val lightTertiary: Color = Color(4287318125)

private val lightOnTertiary: Color = Color(4294967295)

private val lightTertiaryContainer: Color = Color(4290763774)

private val lightOnTertiaryContainer: Color = Color(4278792511)

private val lightError: Color = Color(4290707493)

private val lightOnError: Color = Color(4294967295)

private val lightErrorContainer: Color = Color(4294957781)

private val lightOnErrorContainer: Color = Color(4282319872)

private val lightBackground: Color = Color(4294967295)

private val lightOnBackground: Color = Color(4279900962)

private val lightSurface: Color = Color(4294507260)

private val lightOnSurface: Color = Color(4279900962)

private val lightSurfaceVariant: Color = Color(4293060848)

private val lightOnSurfaceVariant: Color = Color(4279051323)

private val lightSurfaceDim: Color = Color(4292468968)

private val lightSurfaceBright: Color = Color(4294507260)

private val lightSurfaceContainerLowest: Color = Color(4294967295)

private val lightSurfaceContainerLow: Color = Color(4294047225)

private val lightSurfaceContainer: Color = Color(4294507260)

private val lightSurfaceContainerHigh: Color = Color(4293586933)

private val lightSurfaceContainerHighest: Color = Color(4293060848)

private val lightOutline: Color = Color(4284773515)

private val lightOutlineVariant: Color = Color(4291548641)

private val lightInverseSurface: Color = Color(4280166715)

private val lightInverseOnSurface: Color = Color(4294047225)

private val lightInversePrimary: Color = Color(4290233599)

private val lightSurfaceTint: Color = Color(4284773515)

private val lightScrim: Color = Color(4278190080)

/**
 * Every role, including each surface container tier, is passed explicitly, so none falls back to a
 * lightColorScheme default; the scheme is built once at file load and the same instance is
 * returned on every light pick.
 */
private val lightColors: ColorScheme = lightColorScheme(
    primary = primarySeed,
    onPrimary = lightOnPrimary,
    primaryContainer = lightPrimaryContainer,
    onPrimaryContainer = lightOnPrimaryContainer,
    inversePrimary = lightInversePrimary,
    secondary = lightSecondary,
    onSecondary = lightOnSecondary,
    secondaryContainer = lightSecondaryContainer,
    onSecondaryContainer = lightOnSecondaryContainer,
    tertiary = lightTertiary,
    onTertiary = lightOnTertiary,
    tertiaryContainer = lightTertiaryContainer,
    onTertiaryContainer = lightOnTertiaryContainer,
    background = lightBackground,
    onBackground = lightOnBackground,
    surface = lightSurface,
    onSurface = lightOnSurface,
    surfaceVariant = lightSurfaceVariant,
    onSurfaceVariant = lightOnSurfaceVariant,
    surfaceTint = lightSurfaceTint,
    inverseSurface = lightInverseSurface,
    inverseOnSurface = lightInverseOnSurface,
    error = lightError,
    onError = lightOnError,
    errorContainer = lightErrorContainer,
    onErrorContainer = lightOnErrorContainer,
    outline = lightOutline,
    outlineVariant = lightOutlineVariant,
    scrim = lightScrim,
    surfaceBright = lightSurfaceBright,
    surfaceContainer = lightSurfaceContainer,
    surfaceContainerHigh = lightSurfaceContainerHigh,
    surfaceContainerHighest = lightSurfaceContainerHighest,
    surfaceContainerLow = lightSurfaceContainerLow,
    surfaceContainerLowest = lightSurfaceContainerLowest,
    surfaceDim = lightSurfaceDim
)

private val darkPrimary: Color = Color(4289910522)

private val darkOnPrimary: Color = Color(4278199367)

private val darkPrimaryContainer: Color = Color(4293062909)

private val darkOnPrimaryContainer: Color = Color(4278202465)

private val darkSecondary: Color = Color(4290626799)

private val darkOnSecondary: Color = Color(4280561488)

private val darkSecondaryContainer: Color = Color(4279902507)

private val darkOnSecondaryContainer: Color = Color(4287090426)

private val darkTertiary: Color = Color(4290898923)

private val darkOnTertiary: Color = Color(4284392869)

private val darkTertiaryContainer: Color = Color(4280498032)

private val darkOnTertiaryContainer: Color = Color(4293455096)

private val darkError: Color = Color(4293098877)

private val darkOnError: Color = Color(4282321161)

private val darkErrorContainer: Color = Color(4287823898)

private val darkOnErrorContainer: Color = Color(4294957781)

private val darkBackground: Color = Color(4279374618)

private val darkOnBackground: Color = Color(4292993771)

private val darkSurface: Color = Color(4279374618)

private val darkOnSurface: Color = Color(4292993771)

private val darkSurfaceVariant: Color = Color(4282664532)

private val darkOnSurfaceVariant: Color = Color(4291020502)

private val darkSurfaceDim: Color = Color(4279374618)

private val darkSurfaceBright: Color = Color(4281874752)

private val darkSurfaceContainerLowest: Color = Color(4278980118)

private val darkSurfaceContainerLow: Color = Color(4279900962)

private val darkSurfaceContainer: Color = Color(4280164134)

private val darkSurfaceContainerHigh: Color = Color(4280822321)

private val darkSurfaceContainerHighest: Color = Color(4281545788)

private val darkOutline: Color = Color(4287533216)

private val darkOutlineVariant: Color = Color(4282664532)

private val darkInverseSurface: Color = Color(4292993771)

private val darkInverseOnSurface: Color = Color(4281282615)

private val darkInversePrimary: Color = Color(4278213566)

private val darkSurfaceTint: Color = Color(4290233599)

private val darkScrim: Color = Color(4278190080)

/**
 * Also the base that amoledDarkColors copies, so a change to any dark role that copy does not
 * override, such as primary, error or outline, appears in the pure-black variant too.
 */
private val darkColors: ColorScheme = darkColorScheme(
    primary = darkPrimary,
    onPrimary = darkOnPrimary,
    primaryContainer = darkPrimaryContainer,
    onPrimaryContainer = darkOnPrimaryContainer,
    inversePrimary = darkInversePrimary,
    secondary = darkSecondary,
    onSecondary = darkOnSecondary,
    secondaryContainer = darkSecondaryContainer,
    onSecondaryContainer = darkOnSecondaryContainer,
    tertiary = darkTertiary,
    onTertiary = darkOnTertiary,
    tertiaryContainer = darkTertiaryContainer,
    onTertiaryContainer = darkOnTertiaryContainer,
    background = darkBackground,
    onBackground = darkOnBackground,
    surface = darkSurface,
    onSurface = darkOnSurface,
    surfaceVariant = darkSurfaceVariant,
    onSurfaceVariant = darkOnSurfaceVariant,
    surfaceTint = darkSurfaceTint,
    inverseSurface = darkInverseSurface,
    inverseOnSurface = darkInverseOnSurface,
    error = darkError,
    onError = darkOnError,
    errorContainer = darkErrorContainer,
    onErrorContainer = darkOnErrorContainer,
    outline = darkOutline,
    outlineVariant = darkOutlineVariant,
    scrim = darkScrim,
    surfaceBright = darkSurfaceBright,
    surfaceContainer = darkSurfaceContainer,
    surfaceContainerHigh = darkSurfaceContainerHigh,
    surfaceContainerHighest = darkSurfaceContainerHighest,
    surfaceContainerLow = darkSurfaceContainerLow,
    surfaceContainerLowest = darkSurfaceContainerLowest,
    surfaceDim = darkSurfaceDim
)

// Dark scheme with pure black backgrounds and near-black surface containers
private val amoledDarkColors: ColorScheme = darkColors.copy(
    background = Color.Black,
    surface = Color.Black,
    surfaceBright = Color(4281085236),
    surfaceDim = Color.Black,
    surfaceContainer = Color(4279440409),
    surfaceContainerHigh = Color(4279966754),
    surfaceContainerHighest = Color(4280558892),
    surfaceContainerLow = Color(4278979857),
    surfaceContainerLowest = Color.Black
)

// The pure black variant is only used when allowed and enabled in the preferences
private fun pickColorScheme(darkTheme: Boolean, oledDark: Boolean): ColorScheme {
    // Light mode ignores both the oledDark argument and the preference; there is no pure-black
    // light variant.
    if (!darkTheme) {
        return lightColors
    } else if (oledDark && AppPrefs.isOledDark) {
        return amoledDarkColors
    } else {
        return darkColors
    }
}

/**
 * Usable outside composition; it always allows the pure-black variant, so for darkTheme true the
 * result depends only on AppPrefs.isOledDark.
 */
public fun colorScheme(darkTheme: Boolean): ColorScheme {
    return pickColorScheme(darkTheme, true)
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
public fun LightShareTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // LocalInspectionMode is true in previews and inspection tools, which makes oledDark false
    // there, so previews never read AppPrefs and show plain darkColors in dark mode.
    val colorScheme = pickColorScheme(darkTheme, !LocalInspectionMode.current)
    // Computed from the JVM default Locale through java.awt.ComponentOrientation on each
    // composition, not remembered; an Arabic locale gives Rtl, an English one gives Ltr.
    val direction = if (ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight()) {
        LayoutDirection.Ltr
    } else {
        LayoutDirection.Rtl
    }
    val expressiveTypography = appTypography()
    // The scheme passed here is what isAppInDarkTheme and the container getters read back through
    // MaterialTheme.colorScheme.
    MaterialExpressiveTheme(colorScheme = colorScheme, shapes = Shapes(), typography = expressiveTypography) {
        // Providing LocalLayoutDirection inside the theme makes every descendant use the
        // locale-derived direction, whatever the enclosing composition supplied.
        CompositionLocalProvider(LocalLayoutDirection provides direction, { ->
            Surface(color = colorScheme.background, content = content)
        })
    }
}

@Composable
public fun isAppInDarkTheme(): Boolean {
    // Decides from the scheme actually in effect, not the system setting, so a forced darkTheme
    // argument is reflected. The pure-black surface is Color.Black with luminance 0, which is
    // below 0.5 and gives true.
    return if (MaterialTheme.colorScheme.surface.luminance() < 0.5f) {
        true
    } else {
        false
    }
}

public val sheetContainerColor: Color
    @Composable
    get() {
        // In amoledDarkColors surfaceContainerLowest is Color.Black, the same as the background,
        // while surfaceContainerLow has its own value; the dark branch uses Low.
        return if (isAppInDarkTheme()) {
            MaterialTheme.colorScheme.surfaceContainerLow
        } else {
            MaterialTheme.colorScheme.surfaceContainerLowest
        }
    }

public val dialogContainerColor: Color
    @Composable
    get() {
        // Dark mode takes the High tier, which amoledDarkColors also overrides; light mode takes
        // Lowest here as sheetContainerColor does, so in light mode both getters return the same
        // color.
        return if (isAppInDarkTheme()) {
            MaterialTheme.colorScheme.surfaceContainerHigh
        } else {
            MaterialTheme.colorScheme.surfaceContainerLowest
        }
    }

/**
 * Returns [size] unless [text] contains a letter that has no case, in which case 0.sp is returned.
 */
public fun sizeIfAlphabetic(text: String, size: TextUnit): TextUnit {
    // Non-letters such as digits, spaces and punctuation always pass; a letter passes only if it
    // has case. Example: "Hi 5!" keeps size, while a string containing '中', a letter that is
    // neither upper, lower nor title case, gives 0.sp. An empty string passes because all holds on
    // no elements. Surrogate halves are not letters, so letters outside the Basic Multilingual
    // Plane are never tested.
    val allCased = text.all { !it.isLetter() || it.isUpperCase() || it.isLowerCase() || it.isTitleCase() }
    // 0.sp is an explicit zero size, not TextUnit.Unspecified, so the inherited font size is not
    // used.
    return if (allCased) size else 0.sp
}
