/*
 * Previews a clipboard snapshot that has been staged as a file, in two layouts: a full-width card
 * and a compact tray panel. Both layouts load the file through rememberStagedClipboard and check
 * whether the result is a Link. That check picks the title string and the leading icon, and
 * StagedClipboardText draws the body. Each close button passes the same File to
 * FileStaging.unstageFile. While the file is loading, or if it fails to read or parse, the content
 * is null, so the text title and paste icon show above an empty body.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.clipboard.ClipboardText.PasteContent
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.theme.SpacingTokens
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.VerticalSpacer
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.stagedLinkTitle
import lightshare.composeapp.generated.resources.stagedTextTitle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.stringResource

// Reads and parses the staged file off the main thread; null while loading or when it cannot be read.
@Composable
private fun rememberStagedClipboard(file: File): PasteContent? = produceState<PasteContent?>(null, file) {
        // The file is the only key, so a different File relaunches the read. The state holder
        // itself is not keyed, so the previous content stays on screen until the new read assigns
        // its result.
        value = withContext(Dispatchers.IO) {
            // runCatching turns any read, decode or parse failure into null, so a missing or
            // malformed file leaves the preview in its empty state rather than throwing. The BOM
            // is stripped before parseContent sees the text.
            runCatching { ClipboardText.parseContent(ClipboardText.decodeUtf8WithoutBom(file.readBytes())) }.getOrNull()
        }
    }.value

/**
 * Card layout: a header row with the title and a close button, then an icon beside a body of up to
 * four lines.
 */
@Composable
fun ClipboardPreviewCard(
    file: File,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    val content = rememberStagedClipboard(file)
    // A null result counts as not a link, so the text title and paste icon are shown while
    // loading.
    val linkContent = content is PasteContent.Link
    OutlinedMaterialCard(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the close button leaves, which keeps
                // the button at the row's end.
                Text(
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    text =
                    stringResource(
                        if (linkContent) Res.string.stagedLinkTitle else Res.string.stagedTextTitle,
                    ),
                )

                // The card keeps no dismissed flag of its own, so it stays on screen until its
                // caller stops composing it.
                FilledTonalIconButton(
                    onClick = {
                        FileStaging.unstageFile(file)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
            VerticalSpacer(SpacingTokens.spaceLg)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This row aligns to Top, so the 1dp top padding lines the 18dp icon up with the
                // first line of body text.
                Icon(
                    imageVector = if (linkContent) Icons.Outlined.Link else Icons.Outlined.ContentPaste,
                    contentDescription = null,
                    modifier = Modifier.padding(top = 1.dp).size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.width(8.dp))
                // The value 4 caps both the previewLines trimming and the Text's own line limit.
                StagedClipboardText(content, maxLines = 4)
            }
        }
    }
}

/**
 * Tray layout: the icon moves into the header row, the title uses titleSmall, and the body below
 * allows six lines in the small style.
 */
@Composable
fun TrayClipboardPreview(file: File) {
    val content = rememberStagedClipboard(file)
    val linkContent = content is PasteContent.Link
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = if (linkContent) Icons.Outlined.Link else Icons.Outlined.ContentPaste,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                text = stringResource(
                    if (linkContent) Res.string.stagedLinkTitle else Res.string.stagedTextTitle,
                ),
            )

            FilledTonalIconButton(
                onClick = {
                    FileStaging.unstageFile(file)
                },
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        StagedClipboardText(content, maxLines = 6, small = true)
    }
}

/**
 * Renders the body for either layout; small switches bodyMedium to bodySmall.
 */
@Composable
private fun StagedClipboardText(
    content: PasteContent?,
    maxLines: Int,
    small: Boolean = false,
) {
    val bodyStyle =
        if (small) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium
    // A link always gets 2 lines whatever maxLines is. LTR is forced so that a URL is not
    // reordered in a right-to-left locale.
    when (content) {
        is PasteContent.Link ->
            Text(
                text = content.url,
                style = bodyStyle.copy(textDirection = TextDirection.Ltr),
                color = MaterialTheme.colorScheme.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        is PasteContent.Text -> {
            // The result is remembered per text and maxLines, so recomposition reuses it. For the
            // same text, the card (4) and the tray (6) each compute their own preview.
            val body = remember(content.text, maxLines) { ClipboardText.previewLines(content.text, maxLines) }
            Text(
                text = body,
                style = bodyStyle.copy(textDirection = TextDirection.Content),
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
        // An empty one-line Text keeps one line of body height while loading or after a failure.
        null -> Text(text = "", style = bodyStyle, maxLines = 1)
    }
}
