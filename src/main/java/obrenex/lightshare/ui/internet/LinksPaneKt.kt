/*
 * Shows the stored share links in three forms: a short preview section, a full modal list, and one
 * row per link with a state chip, a download count, a copy button and a delete menu. LinksPreview
 * renders the subset that InviteRepository.previewLinks returns. When links are left out, it
 * offers a button that sets the modal flag through ReportActions. LinksDialog hosts a file-pick
 * button and LinksPane, which starts the refresh effect and lists every entry of AppStore.links.
 * Each LinkRow joins the server-side LinkState with the LocalLink stored under the same linkId to
 * build its summary and label. The row's menu, confirm and pending flags are remembered per
 * linkId, and deletion runs in a coroutine that always clears the pending flag.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.copy
import lightshare.composeapp.generated.resources.copyright_appeal
import lightshare.composeapp.generated.resources.delete
import lightshare.composeapp.generated.resources.delete_link
import lightshare.composeapp.generated.resources.delete_link_message
import lightshare.composeapp.generated.resources.link_downloads_many
import lightshare.composeapp.generated.resources.link_downloads_one
import lightshare.composeapp.generated.resources.link_state_active
import lightshare.composeapp.generated.resources.link_state_exhausted
import lightshare.composeapp.generated.resources.link_state_expired
import lightshare.composeapp.generated.resources.link_state_revoked
import lightshare.composeapp.generated.resources.link_state_suspended
import lightshare.composeapp.generated.resources.link_state_taken_down
import lightshare.composeapp.generated.resources.link_state_uploading
import lightshare.composeapp.generated.resources.link_summary_many_files
import lightshare.composeapp.generated.resources.link_summary_one_file
import lightshare.composeapp.generated.resources.link_summary_unknown
import lightshare.composeapp.generated.resources.links_empty
import lightshare.composeapp.generated.resources.links_title
import lightshare.composeapp.generated.resources.show_all_links
import obrenex.lightshare.internet.InviteRepository
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.internet.LinkState
import obrenex.lightshare.internet.LocalLink
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.TimeProvider
import obrenex.lightshare.pickers.PictureFilePicker
import obrenex.lightshare.store.AppStore
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.openInBrowser
import obrenex.lightshare.ui.components.SectionPanel
import obrenex.lightshare.ui.dialog.DialogCard
import obrenex.lightshare.ui.dialog.DialogTitle
import obrenex.lightshare.theme.SpacingTokens
import org.jetbrains.compose.resources.stringResource

// Keeps the stored links refreshed while the caller is in composition.
@Composable
fun RefreshLinksWhileShown() {
    // The Unit key starts the effect once when the caller enters composition and does not restart
    // it on recomposition. When the caller leaves, the effect is cancelled, which ends
    // awaitCancellation, so the block handed to refreshWhile lasts exactly as long as the caller
    // stays composed.
    LaunchedEffect(Unit) {
        LinkShare.linkUpdater.refreshWhile { awaitCancellation() }
    }
}

/**
 * Compact "Links" preview: the first rows of the stored links plus a button that opens the
 * full list in a modal when more links exist.
 */
@Composable
fun LinksPreview(apiClient: ToasterState, modifier: Modifier = Modifier) {
    val storedLinks = AppStore.links
    val visible = InviteRepository.previewLinks(storedLinks)
    // Returning before SectionPanel means no empty titled section is drawn when previewLinks
    // yields nothing.
    if (visible.isEmpty()) return
    SectionPanel(
        title = stringResource(Res.string.links_title),
        icon = Icons.Outlined.Link,
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.spaceSm),
    ) {
        // Wrapping each row in key(linkId) keeps a row's remembered menu, dialog and pending state
        // attached to its link when the list reorders or shrinks.
        visible.forEach { link ->
            key(link.linkId) {
                LinkRow(link = link, apiClient = apiClient)
            }
        }
        // The button appears only when the preview dropped links. For example, with 7 stored and 3
        // visible it shows, and 7 is passed as the format argument.
        if (storedLinks.size > visible.size) {
            TextButton(onClick = { openLinksDialog() }, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(Res.string.show_all_links, storedLinks.size))
            }
        }
    }
}

@Composable
private fun LinksPane(apiClient: ToasterState, modifier: Modifier = Modifier) {
    // Only the full pane starts the refresh effect. LinksPreview reads AppStore.links without it.
    RefreshLinksWhileShown()
    val storedLinks = AppStore.links
    Column(
        modifier = modifier.fillMaxWidth().animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (storedLinks.isEmpty()) {
            LinksEmptyState()
        } else {
            storedLinks.forEachIndexed { index, link ->
                key(link.linkId) {
                    // A divider goes above every row except the first, so n links get n-1
                    // separators. Because it sits inside the key block, it moves together with its
                    // row.
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = SpacingTokens.spaceXs),
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                    }
                    LinkRow(link = link, apiClient = apiClient)
                }
            }
        }
    }
}

// Width of the links modal.
private val DialogWidth = 560.dp

/**
 * Full links modal listing every stored link.
 */
@Composable
fun LinksDialog(apiClient: ToasterState) {
    // The same lambda serves both the card's dismiss and the title's close control, so both routes
    // clear the visibility flag the same way.
    val onDismiss: () -> Unit = { closeLinksDialog() }
    DialogCard(onDismiss = onDismiss, maxWidth = DialogWidth) {
        DialogTitle(stringResource(Res.string.links_title), onDismiss)
        // A new link: the files are picked first, then the link dialog makes it.
        val scope = rememberCoroutineScope()
        // A null result from pickMultipleFiles does nothing. Otherwise each picked entry's file is
        // handed to UploadState.selectFiles. The launch uses a scope remembered with the dialog,
        // so a pick still running is cancelled if the dialog leaves composition.
        TextButton(onClick = {
            scope.launch { PictureFilePicker.pickMultipleFiles()?.let { picked -> UploadState.selectFiles(picked.map { it.file }) } }
        }, content = LinksPaneSingletons.rowTextLambda)
        VerticalSpacer(SpacingTokens.spaceMd)
        LinksPane(apiClient = apiClient)
    }
}

@Composable
private fun LinksEmptyState() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = SpacingTokens.spaceXxl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The default filled = false gives the empty state the primary-container colours.
        LinkGlyph(size = 48.dp)
        VerticalSpacer(SpacingTokens.spaceMd)
        Text(
            text = stringResource(Res.string.links_empty),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LinkRow(link: LinkState, apiClient: ToasterState) {
    // local is null when AppStore.localLinks has no entry for this linkId. The title then falls
    // back to the server's totalBytes and the unknown-count summary, and the copy button is not
    // shown.
    val local = AppStore.localLinks[link.linkId]
    val taken = InviteRepository.isTakenDown(link.state)
    val scope = rememberCoroutineScope()
    // Keying remember on linkId resets these flags if the same row slot is handed a different
    // link.
    var menuExpanded by remember(link.linkId) { mutableStateOf(false) }
    var confirmVisible by remember(link.linkId) { mutableStateOf(false) }
    // pending is true from the confirm click until deleteLink finishes, and while it is set the
    // overflow button is disabled.
    var pending by remember(link.linkId) { mutableStateOf(false) }
    // Title carries the size and file count; subtitle the optional label.
    val title = linkTitle(link, local)
    // A blank server title such as an empty or all-space string falls through to the local title,
    // and the subtitle is null only when both are missing.
    val subtitle = link.title?.takeIf { it.isNotBlank() } ?: local?.title
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = SpacingTokens.spaceXs),
        verticalAlignment = Alignment.Top,
    ) {
        // Passes filled = !taken, so live links get the primary-container glyph and ended ones the
        // muted surface-variant glyph.
        LinkGlyph(size = 40.dp, filled = !taken)
        HorizontalSpacer(SpacingTokens.spaceMd)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            // When a label exists it takes the bold line. Otherwise the size and count summary
            // does, so the summary is always shown exactly once.
            Text(
                text = subtitle ?: title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Repeat the summary line as the meta line only when a label already takes the title slot.
            if (subtitle != null) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            VerticalSpacer(2.dp)
            // FlowRow wraps the download text onto its own line under the chip when the row is too
            // narrow for both.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.spaceSm),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                LinkStateChip(link.state)
                // Download details are shown only for live links that were downloaded at least
                // once.
                if (taken && link.downloads > 0) {
                    Text(
                        text = downloadsText(link),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            if (link.state == "taken_down" && link.reason == "copyright") {
                TextButton(
                    onClick = { openDmcaPage() },
                    contentPadding = PaddingValues(horizontal = 0.dp),
                ) {
                    Text(stringResource(Res.string.copyright_appeal))
                }
            }
        }
        // Copy action for active links that are known locally.
        if (link.state == "active" && local != null) {
            HorizontalSpacer(SpacingTokens.spaceXs)
            // The linkId string itself is what gets handed on for copying.
            CopyLinkButton(text = link.linkId, apiClient = apiClient)
        }
        // The overflow menu, and so deletion, is offered only for live links.
        if (taken) {
            // The Box anchors the DropdownMenu to the icon button's position.
            Box {
                IconButton(
                    onClick = { menuExpanded = true },
                    enabled = !pending,
                ) {
                    Icon(Icons.Outlined.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                ) {
                    // The click closes the menu before raising the confirm dialog, so the two are
                    // never open together.
                    DropdownMenuItem(
                        text = { Text(stringResource(Res.string.delete_link)) },
                        onClick = {
                            menuExpanded = false
                            confirmVisible = true
                        },
                        leadingIcon = { Icon(Icons.Outlined.Delete, contentDescription = null) },
                    )
                }
            }
        }
    }

    // The dialog is drawn outside the Row but within the same composable, so it shares the row's
    // flags and coroutine scope.
    if (confirmVisible) {
        AlertDialog(
            onDismissRequest = { confirmVisible = false },
            confirmButton = {
                Button(
                    onClick = {
                        confirmVisible = false
                        pending = true
                        scope.launch {
                            // The confirm dialog is closed and pending is set before the launch.
                            // The finally block clears pending even if deleteLink throws or the
                            // row's scope is cancelled when the row leaves composition. An
                            // exception still propagates to the scope.
                            try {
                                apiClient.deleteLink(link)
                            } finally {
                                pending = false
                            }
                        }
                    },
                ) {
                    Text(stringResource(Res.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmVisible = false }) {
                    Text(stringResource(Res.string.cancel))
                }
            },
            icon = { Icon(Icons.Outlined.Delete, contentDescription = null) },
            title = { Text(stringResource(Res.string.delete_link)) },
            text = { Text(stringResource(Res.string.delete_link_message)) },
        )
    }
}

@Composable
private fun linkTitle(link: LinkState, local: LocalLink?): String {
    // The local byte count wins when present. For example, with local null the server's
    // link.totalBytes is formatted instead.
    val size = MessageFormatter.formatSize(local?.totalBytes ?: link.totalBytes)
    return when {
        local == null -> stringResource(Res.string.link_summary_unknown, size)
        // Only exactly one file picks the singular text, so a count of 0 also lands in the plural
        // branch. fileCount is a Long and is narrowed to Int for formatting.
        local.fileCount == 1L -> stringResource(Res.string.link_summary_one_file, size)
        else -> stringResource(Res.string.link_summary_many_files, local.fileCount.toInt(), size)
    }
}

@Composable
private fun downloadsText(link: LinkState): String {
    val since = MessageFormatter.formatElapsed(link.lastDownloadAt, TimeProvider.now())
    // Only exactly one download uses the singular text. The caller only reaches here with
    // downloads above 0, so 2 or more take the plural one.
    val resource = if (link.downloads == 1) {
        Res.string.link_downloads_one
    } else {
        Res.string.link_downloads_many
    }
    // The arguments go in the order maxDownloads, downloads, elapsed text, and both string
    // resources must place their arguments in that order.
    return stringResource(resource, link.maxDownloads, link.downloads, since)
}

@Composable
private fun LinkStateChip(state: String) {
    // The same isTakenDown test picks both the container colour and the matching text colour
    // below.
    val taken = InviteRepository.isTakenDown(state)
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = when {
            // Live links' chips use secondary-container colours; every other state uses
            // surface-variant.
            taken -> MaterialTheme.colorScheme.secondaryContainer
            else -> MaterialTheme.colorScheme.surfaceVariant
        },
    ) {
        // Any state string not listed, including an unexpected one from the server, is labelled as
        // expired.
        val label = when (state) {
            "active" -> Res.string.link_state_active
            "suspended" -> Res.string.link_state_suspended
            "uploading" -> Res.string.link_state_uploading
            "exhausted" -> Res.string.link_state_exhausted
            "revoked" -> Res.string.link_state_revoked
            "taken_down" -> Res.string.link_state_taken_down
            else -> Res.string.link_state_expired
        }
        Text(
            text = stringResource(label),
            color = if (taken) {
                MaterialTheme.colorScheme.onSecondaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
            modifier = Modifier.padding(
                horizontal = SpacingTokens.spaceSm,
                vertical = 2.dp,
            ),
        )
    }
}

/**
 * Button that hands [text] to [apiClient] for copying; [label] overrides the button label.
 */
@Composable
fun CopyLinkButton(text: String, apiClient: ToasterState, label: String = stringResource(Res.string.copy)) {
    // The copy coroutine runs in a scope tied to this button, so it is cancelled if the button
    // leaves composition.
    val scope = rememberCoroutineScope()
    val contentPadding = ButtonDefaults.TextButtonWithIconContentPadding
    TextButton(
        onClick = { copyToClipboard(scope, text, apiClient) },
        modifier = Modifier.heightIn(min = 40.dp),
        contentPadding = contentPadding,
    ) {
        // The icon has no content description, so the Text label is what accessibility services
        // read.
        Icon(Icons.Outlined.ContentCopy, null, Modifier.size(18.dp))
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(text = label, maxLines = 1)
    }
}

/**
 * Circular link glyph, hidden from accessibility. Uses the primary container colours by
 * default and muted surface-variant colours when [filled] is set.
 */
@Composable
fun LinkGlyph(size: Dp, filled: Boolean = false) {
    val background = when {
        filled -> MaterialTheme.colorScheme.surfaceVariant
        else -> MaterialTheme.colorScheme.primaryContainer
    }
    val iconTint = when {
        filled -> MaterialTheme.colorScheme.onSurfaceVariant
        else -> MaterialTheme.colorScheme.onPrimaryContainer
    }
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(background)
            .clearAndSetSemantics { },
        contentAlignment = Alignment.Center,
    ) {
        // The icon is half the circle's size. For example, the 40.dp row glyph gets a 20.dp icon.
        Icon(Icons.Outlined.Link, null, Modifier.size(size * 0.5f), tint = iconTint)
    }
}

private const val DmcaUrl = "https://app.example/dmca#counter-notice"

/**
 * Opening and closing the links modal both go only through ReportActions.setLinksVisible. The
 * preview opens it and the dialog closes it.
 */
private fun openLinksDialog() = ReportActions.setLinksVisible(true)
private fun closeLinksDialog() = ReportActions.setLinksVisible(false)
private fun openDmcaPage() = openInBrowser(DmcaUrl)
/**
 * copyLink runs inside the caller's scope through launch, so the click handler returns at once.
 */
private fun copyToClipboard(scope: CoroutineScope, text: String, apiClient: ToasterState) {
    scope.launch {
        apiClient.copyLink(text)
    }
}
