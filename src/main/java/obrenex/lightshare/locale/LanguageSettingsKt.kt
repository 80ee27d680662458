/*
 * Resolves Compose Multiplatform string resources from non-composable code and offers a language
 * dropdown. resolveStringRes blocks on getString, passing a ResourceEnvironment that
 * buildResourceEnvironment assembles reflectively from the JVM default locale through the
 * ResourceEnvironment constructor with the most parameters, which is looked up once and cached. If
 * that environment can't be built, the library's own overloads without an environment are used
 * instead. LanguagePicker reads the current choice from AppLocale and hands the picked
 * LanguageOption back to AppLocale.applyLocale, and LanguageSettingCard places the picker in a
 * full-width card.
 */
package obrenex.lightshare.locale

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SelectableDropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.followSystemLanguage
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.RowCenter
import java.lang.reflect.Constructor
import java.util.Locale
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ThemeQualifier
import org.jetbrains.compose.resources.stringResource

/**
 * Computed on first access only; if the lookup yields null, every later buildResourceEnvironment
 * call returns null and strings fall back to the library's default environment.
 */
private val widestConstructor by lazy(::findWidestConstructor)

fun resolveStringRes(resource: StringResource, vararg args: Any): String {
    // runBlocking holds the calling thread until the string is loaded, so this can be called from
    // plain, non-suspend code.
    return runBlocking {
        val env = buildResourceEnvironment()
        // A null environment means reflection failed or met an unknown parameter type, so the
        // overloads without an environment are used.
        if (env == null) {
            if (args.isEmpty()) {
                org.jetbrains.compose.resources.getString(resource)
            } else {
                org.jetbrains.compose.resources.getString(resource, *args)
            }
        } else {
            if (args.isEmpty()) {
                org.jetbrains.compose.resources.getString(env, resource)
            } else {
                org.jetbrains.compose.resources.getString(env, resource, *args)
            }
        }
    }
}

// Builds the resource environment reflectively so that it follows the current default locale.
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun buildResourceEnvironment(): ResourceEnvironment? {
    val ctor = widestConstructor ?: return null
    val platformLocale = Locale.getDefault()

    // Parameter types are mapped in declared order, so the resulting list lines up positionally
    // with the constructor's arguments; because map is inline, each return null exits
    // buildResourceEnvironment itself.
    val qualifiers = ctor.parameterTypes.map { qualifierType ->
        when {
            qualifierType == LanguageQualifier::class.java ->
                LanguageQualifier(platformLocale.language)

            // ScriptQualifier is matched by class name and built through its String constructor,
            // so this code names no such type; Locale.script is an empty string when the locale
            // has no script.
            qualifierType.name == "org.jetbrains.compose.resources.ScriptQualifier" ->
                runCatching { qualifierType.getConstructor(String::class.java).newInstance(platformLocale.script) }
                    .getOrElse { return null }

            qualifierType == RegionQualifier::class.java ->
                RegionQualifier(platformLocale.country)

            // Theme and density are fixed to DARK and HDPI whatever the device reports.
            qualifierType == ThemeQualifier::class.java -> ThemeQualifier.DARK

            qualifierType == DensityQualifier::class.java -> DensityQualifier.HDPI

            else -> return null
        }
    }
    // Any exception from construction or the cast yields null, triggering the fallback in
    // resolveStringRes.
    return runCatching { ctor.newInstance(*qualifiers.toTypedArray()) as ResourceEnvironment }.getOrNull()
}

private fun findWidestConstructor(): Constructor<*>? = runCatching {
    // maxByOrNull keeps the first constructor with the highest parameter count and gives null when
    // there are no public constructors.
    ResourceEnvironment::class.java.constructors.maxByOrNull(Constructor<*>::getParameterCount)
}.getOrNull()

@Composable
fun LanguagePicker(modifier: Modifier = Modifier) {
    var expanded by remember { mutableStateOf(false) }

    val selectedValue = AppLocale.getCurrentLocale()
    val systemLabel = stringResource(Res.string.followSystemLanguage)

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        RowCenter(
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true)
        ) {
            // The System option shows the localized follow-system label instead of its
            // displayName, both here and in the menu items.
            Text(
                text = if (selectedValue == LanguageOption.System)
                    systemLabel
                else selectedValue.displayName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            ExposedDropdownMenuDefaults.TrailingIcon(expanded)
        }
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(260.dp)
        ) {
            val options = LanguageOption.entries
            options.forEachIndexed { index, option ->
                val shape = MenuDefaults.itemShape(index, options.size)
                SelectableDropdownMenuItem(
                    selected = option == selectedValue,
                    shapes = shape,
                    onClick = {
                        AppLocale.applyLocale(option)
                        expanded = false
                    },
                    text = {
                        Text(if (option == LanguageOption.System)
                            systemLabel
                        else option.displayName)
                    },
                )
            }
        }
    }
}

@Composable
fun LanguageSettingCard() {
    var expanded by remember { mutableStateOf(false) }
    OutlinedMaterialCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded = !expanded },
        content = {
            LanguagePicker()
        }
    )
}
