/*
 * Builds the help page's FAQ. A fixed list of question and answer string-resource pairs is
 * resolved to text during composition, and each pair is shown through HelpFaqRow, followed by a
 * divider.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.faq_devices_answer
import lightshare.composeapp.generated.resources.faq_devices_question
import lightshare.composeapp.generated.resources.faq_folder_answer
import lightshare.composeapp.generated.resources.faq_folder_question
import lightshare.composeapp.generated.resources.faq_text_answer
import lightshare.composeapp.generated.resources.faq_text_question
import obrenex.lightshare.ui.settings.HelpFaqRow
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Holds resolved text, not resource ids, so the row needs no resource lookup of its own.
 */
data class FaqItem(val question: String, val answer: String)

/** The questions of the help page, each with its answer. */
fun getFaqItems(): List<Pair<StringResource, StringResource>> = listOf(
    Res.string.faq_devices_question to Res.string.faq_devices_answer,
    Res.string.faq_folder_question to Res.string.faq_folder_answer,
    Res.string.faq_text_question to Res.string.faq_text_answer,
)

/** A question that shows its answer when tapped. */
@Composable
fun FaqRow(item: FaqItem) = HelpFaqRow(item.question, item.answer)

/** Every question of [getFaqItems], divided by lines. */
@Composable
fun FaqList() {
    /**
     * Fills the width its parent gives; the column itself adds no scrolling.
     */
    Column(Modifier.fillMaxWidth()) {
        // The order of the pairs in getFaqItems is the display order, and a divider follows every
        // row, the last included.
        getFaqItems().forEach { (question, answer) ->
            FaqRow(FaqItem(stringResource(question), stringResource(answer)))
            HorizontalDivider()
        }
    }
}
