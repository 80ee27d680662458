/*
 * Shows received clipboard items one at a time in a modal card and offers actions on them.
 * ReceivedClipboardDialog reads the shared ReceivedClipboard queue and the AppPrefs flag, then
 * hands the head item to ClipboardItemDialog, keyed by its id. That dialog builds its buttons
 * through ActionButton and the item body through ReceivedContent. It sends copy, open, save and
 * dismiss requests back to ReceivedClipboard and reports the outcomes as toasts on the passed
 * ToasterState. Per-item UI state lives inside the keyed composition, so it starts fresh for each
 * new item.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.outlined.SaveAlt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.actionFailed
import lightshare.composeapp.generated.resources.copyLinkLabel
import lightshare.composeapp.generated.resources.copyTextLabel
import lightshare.composeapp.generated.resources.linkCopied
import lightshare.composeapp.generated.resources.openLinkLabel
import lightshare.composeapp.generated.resources.receivedFrom
import lightshare.composeapp.generated.resources.receivedLinkTitle
import lightshare.composeapp.generated.resources.receivedTextTitle
import lightshare.composeapp.generated.resources.saveToFileLabel
import lightshare.composeapp.generated.resources.savedToFile
import lightshare.composeapp.generated.resources.textCopied

import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState

import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.clipboard.ClipboardText.PasteContent
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.clipboard.ReceivedClipboard.ReceivedItem
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.dialog.DialogCard
import obrenex.lightshare.ui.dialog.DialogTitle
import obrenex.lightshare.theme.SpacingTokens

import org.jetbrains.compose.resources.stringResource

import kotlinx.coroutines.launch

/** Минимальная высота кнопки действия: заливная и контурная кнопки одной высоты. */
private val actionButtonMinHeight = 48.dp

/** Высота области содержимого текста: запас для нескольких строк, затем внутренний скролл. */
private val textContentMaxHeight = 280.dp

/**
 * Показывает модальный диалог просмотра первого элемента очереди [ReceivedClipboard.receivedItems],
 * если диалог включён в [AppPrefs.notifyWhileInFront].
 *
 * Идентичность элемента — [ReceivedItem.id]; [key] пересоздаёт диалог при смене элемента, обнуляя внутренние стейты.
 */
@Composable
fun ReceivedClipboardDialog(apiClient: ToasterState) {
    // The queue is collected before the preference check, so the state is still observed even when
    // the flag is off and nothing is drawn.
    val receivedItems by ReceivedClipboard.receivedItems.collectAsState()
    if (!AppPrefs.notifyWhileInFront) {
        return
    }
    // An empty queue draws nothing. Only the head of the queue is shown, and later items wait
    // until the head's id changes.
    val item = receivedItems.firstOrNull() ?: return
    // Keying on the id means a new head tears down the old dialog. That cancels its coroutine
    // scope and starts isSaving again at false.
    key(item.id) {
        ClipboardItemDialog(item, apiClient)
    }
}

/** Диалог просмотра одного полученного [item]. Держит свой `isSaving`; ключ определяет его время жизни. */
@Composable
private fun ClipboardItemDialog(item: ReceivedItem, apiClient: ToasterState) {
    // The scope belongs to this keyed composition, so a running save is cancelled if the item
    // leaves composition.
    val scope = rememberCoroutineScope()
    // While true, the save button is disabled, so a second save cannot start before the first
    // finishes.
    var isSaving by remember { mutableStateOf(false) }
    // The card's dismiss request and the title's close button both call this, so every close goes
    // through ReceivedClipboard.dismiss for this item. Remembering it per item keeps the same
    // lambda across recompositions.
    val onCopy = remember(item) { { ReceivedClipboard.dismiss(item) } }
    // Copying does not dismiss, so the dialog stays open after a successful copy. The keys on item
    // and apiClient rebuild the lambda if either one changes.
    val onNotice = remember<() -> Unit>(item, apiClient) {
        {
            // A false result reports the generic failure as `Error`. Success uses `Success` with a
            // link or text message.
            if (ReceivedClipboard.copyToClipboard(item)) {
                // resolveStringRes is used because this lambda runs on click, outside composition,
                // where the composable stringResource cannot be called.
                apiClient.show(
                    resolveStringRes(if (item.isLink) Res.string.linkCopied else Res.string.textCopied),
                    type = ToastType.Success,
                )
            } else {
                apiClient.show(
                    resolveStringRes(Res.string.actionFailed),
                    type = ToastType.Error,
                )
            }
        }
    }

    // With outside clicks disabled, a stray tap cannot drop the item, and only the onDismiss paths
    // close the card.
    DialogCard(
        onDismiss = onCopy,
        maxWidth = 520.dp,
        dismissOnClickOutside = false,
        actions = {
            // Основное действие: для текста — скопировать; для ссылки — главная кнопка «открыть».
            when (item.content) {
                is PasteContent.Link -> {
                    // Opening calls ReceivedClipboard.openLink directly and shows no toast, so the
                    // outcome of the open is not reported here.
                    ActionButton(
                        icon = Icons.Outlined.OpenInBrowser,
                        label = stringResource(Res.string.openLinkLabel),
                        filled = true,
                        onClick = { ReceivedClipboard.openLink(item) },
                    )
                    VerticalSpacer(SpacingTokens.spaceSm)
                    ActionButton(
                        icon = Icons.Outlined.ContentCopy,
                        label = stringResource(Res.string.copyLinkLabel),
                        onClick = onNotice,
                    )
                }
                is PasteContent.Text -> {
                    ActionButton(
                        icon = Icons.Outlined.ContentCopy,
                        label = stringResource(Res.string.copyTextLabel),
                        filled = true,
                        onClick = onNotice,
                    )
                    VerticalSpacer(SpacingTokens.spaceSm)
                    // The button is disabled from the click until the coroutine ends, so a double
                    // click starts only one save.
                    ActionButton(
                        icon = Icons.Outlined.SaveAlt,
                        label = stringResource(Res.string.saveToFileLabel),
                        enabled = !isSaving,
                        onClick = {
                            isSaving = true
                            scope.launch {
                                // saveFile suspends in the dialog's scope. A null path counts as
                                // failure. On success, only path.name goes into the message, not
                                // the full path.
                                val path = ReceivedClipboard.saveFile(item)
                                if (path != null) {
                                    apiClient.show(
                                        resolveStringRes(Res.string.savedToFile, path.name),
                                        type = ToastType.Success,
                                    )
                                } else {
                                    apiClient.show(
                                        resolveStringRes(Res.string.actionFailed),
                                        type = ToastType.Error,
                                    )
                                }
                                // This reset runs after either toast, which enables the button
                                // again so the same item can be saved once more.
                                isSaving = false
                            }
                        },
                    )
                }
            }
        },
    ) {
        DialogTitle(
            text = stringResource(if (item.isLink) Res.string.receivedLinkTitle else Res.string.receivedTextTitle),
            onClose = onCopy,
        )
        // The sender is passed as a format argument of the receivedFrom string.
        Text(
            text = stringResource(Res.string.receivedFrom, item.sender),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        VerticalSpacer(SpacingTokens.spaceLg)
        // The container colour sets the item body apart from the card, and ReceivedContent adds
        // its own padding inside.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            shape = RoundedCornerShape(12.dp),
        ) {
            ReceivedContent(item)
        }
    }
}

/** Ряд действия в карточке клипборды: акцентная [Button] или контурная [OutlinedButton], одной высоты. */
@Composable
private fun ActionButton(
    icon: ImageVector,
    label: String,
    filled: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Both button kinds share this modifier, so filled and outlined buttons get full width and the
    // same 48 dp minimum height.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = actionButtonMinHeight)
    // The icon has no content description because the label text beside it already names the
    // action.
    val content: @Composable () -> Unit = {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(label)
    }
    // Only the button kind differs between the branches: onClick, modifier, enabled and content
    // are passed the same way.
    if (filled) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled) { content() }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { content() }
    }
}

/** Содержимое полученного элемента: ссылка или многострочный текст. */
@Composable
private fun ReceivedContent(item: ReceivedItem) {
    // Binding content in the when subject smart-casts it, which gives direct access to url or text
    // in each branch.
    when (val content = item.content) {
        is PasteContent.Link -> Row(
            modifier = Modifier.padding(horizontal = SpacingTokens.spaceLg, vertical = SpacingTokens.spaceMd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, since the URL text beside it carries the meaning.
            Icon(
                imageVector = Icons.Outlined.Link,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            HorizontalSpacer(SpacingTokens.spaceSm)
            // Ltr keeps a URL in left-to-right order even in right-to-left locales. It is
            // set on a copy of bodyMedium so the other style values stay.
            Text(
                text = content.url,
                style = MaterialTheme.typography.bodyMedium.copy(
                    textDirection = TextDirection.Ltr,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
            )
        }
        is PasteContent.Text -> {
            // The preview is recomputed only when the text changes, so recompositions with the
            // same text do not call previewText again. The limits passed are 10 lines and 1000
            // characters.
            val shownText = remember(content.text) {
                ClipboardText.previewText(content.text, maxLines = 10, charCap = 1000)
            }
            // The height is capped at 280 dp before verticalScroll, so taller text scrolls inside
            // that window. The padding comes after the scroll modifier, so it scrolls with the
            // text instead of framing the viewport. maxLines 10 matches the preview's line limit,
            // and anything beyond it is ellipsized.
            Text(
                text = shownText,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = textContentMaxHeight)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = SpacingTokens.spaceLg, vertical = SpacingTokens.spaceMd),
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 10,
            )
        }
    }
}
