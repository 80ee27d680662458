/*
 * Holds pieces shared by the settings screen: the panes it can show, each titled by a string
 * resource; two helpers that set a Boolean state to true or false to mark work in progress; and
 * the header drawn above each group of settings.
 */
package obrenex.lightshare.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.help_title
import lightshare.composeapp.generated.resources.settings_section_account
import lightshare.composeapp.generated.resources.settings_section_general
import org.jetbrains.compose.resources.StringResource

/** The panes of the settings screen. */
enum class SettingsTab(val title: StringResource) {
    /**
     * Entry order is the tab order, because the screen uses each entry's ordinal as the selected
     * tab index, so reordering entries moves both the tabs and the panes they select.
     */
    General(Res.string.settings_section_general),
    Account(Res.string.settings_section_account),
    Help(Res.string.help_title),
}

fun MutableState<Boolean>.showProgress() {
    value = true
}

fun MutableState<Boolean>.hideProgress() {
    value = false
}

/** The title above a group of settings. */
@Composable
fun settingsSectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
}
