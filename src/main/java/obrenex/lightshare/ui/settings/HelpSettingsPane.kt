/*
 * Renders the help pane as a vertical stack: a section header, the app card, a card of expandable
 * FAQ rows, and a contact card that opens a mailto link when tapped. The FAQ question and answer
 * resources come from getFaqItems and are resolved to strings row by row inside FaqList. Each row
 * keeps its own expanded flag, so opening one answer leaves the others unchanged. The contact
 * card's content is taken from HelpSettingsSingletons rather than built here.
 */
package obrenex.lightshare.ui.settings

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Pair
import obrenex.lightshare.ui.GetAppCard
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.openInBrowser
import obrenex.lightshare.ui.getFaqItems
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.help_faq_title
import lightshare.composeapp.generated.resources.help_title
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun HelpSettingsPane() {
  settingsSectionHeader(title = stringResource(Res.string.help_title))
  GetAppCard()
  VerticalSpacer(height = 16.dp)
  // Each pair is a question resource and an answer resource; they stay unresolved until FaqList
  // composes each row.
  val faqItems = getFaqItems()
  // Zero content padding leaves spacing to the rows, which pad themselves by 16 dp, so dividers
  // meet the card's edges.
  OutlinedMaterialCard(modifier = Modifier.fillMaxWidth(), contentPadding = 0.dp) {
    FaqList(faqItems = faqItems)
  }
  VerticalSpacer(height = 16.dp)
  // The click target covers the whole card, so a tap anywhere on it starts the email action.
  val contactModifier = Modifier.fillMaxWidth().clickable { openSupportEmail() }
  // The content lambda is one shared object instance, so every recomposition passes the same
  // value.
  OutlinedMaterialCard(modifier = contactModifier, content = HelpSettingsSingletons.columnContent)
}

@Composable
private fun FaqList(faqItems: List<Pair<StringResource, StringResource>>) {
  Column(modifier = Modifier.fillMaxWidth()) {
    VerticalSpacer(height = 16.dp)
    val faqSectionTitle = stringResource(Res.string.help_faq_title)
    Text(
          text = faqSectionTitle,
          modifier = Modifier.fillMaxWidth(),
          color = MaterialTheme.colorScheme.onBackground,
          fontSize = 12.sp,
          fontWeight = FontWeight.Bold,
          letterSpacing = 2.sp,
          textAlign = TextAlign.Center,
    )
    // A divider goes only between rows: with three items, indices 0 and 1 get one and index 2, the
    // last, does not; an empty list shows just the title.
    faqItems.forEachIndexed { index, (questionId, answerId) ->
      HelpFaqRow(question = stringResource(questionId), answer = stringResource(answerId))
      if (index != faqItems.lastIndex) HorizontalDivider()
    }
  }
}

@Composable
internal fun HelpFaqRow(question: String, answer: String, modifier: Modifier = Modifier) {
  // The flag is remembered by position in the composition, so it survives recomposition but resets
  // when the row leaves it.
  var expanded by remember { mutableStateOf(false) }
  // Modifier order matters: clickable before padding makes the padded area tappable, and
  // animateContentSize last animates the height change when the answer appears or disappears.
  Column(modifier = modifier
        .fillMaxWidth()
        .clickable { expanded = !expanded }
        .padding(16.dp)
        .animateContentSize()
  ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                  text = question,
                  style = MaterialTheme.typography.titleMedium,
                  modifier = Modifier.weight(1f),
            )
            Icon(
                  imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                  contentDescription = null,
            )
      }
      // The answer is composed only while expanded, so a collapsed row holds no answer text at
      // all.
      if (expanded) {
        Spacer(Modifier.height(8.dp))
        Text(
              text = answer,
              style = MaterialTheme.typography.bodyMedium,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
  }
}

/**
 * The mailto address goes through the browser helper; which app handles it depends on the
 * platform.
 */
private fun openSupportEmail() {
  openInBrowser(url = "mailto:support@contact.example")
}
