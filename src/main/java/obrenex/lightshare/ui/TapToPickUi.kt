/*
 * Renders the dialog for choosing what to send to the device behind the current pairing prompt,
 * plus a standalone button that pastes clipboard files. TapToPickDialog reads
 * PairingPrompt.current and draws nothing without it. When files are already staged, it shows a
 * single Send action. Otherwise the file, folder and clipboard choices each pass the entry and a
 * suspend source of files to PairingPrompt.prompt. pickFiles and pickFolder reshape picker results
 * into nullable File lists for that call, and pickAndImport stages clipboard files directly
 * instead.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.clipsyncTitle
import lightshare.composeapp.generated.resources.paste_from_clipboard
import lightshare.composeapp.generated.resources.paste_nothing_found
import lightshare.composeapp.generated.resources.pick_files
import lightshare.composeapp.generated.resources.pick_folder
import lightshare.composeapp.generated.resources.pick_hint
import lightshare.composeapp.generated.resources.send

import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState

import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.clipsync.PairTarget
import obrenex.lightshare.clipboard.rememberClipboardHasContent
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.pickers.PictureFilePicker
import obrenex.lightshare.AppState
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.dialog.DialogTitle
import obrenex.lightshare.ui.dialog.DialogCard
import obrenex.lightshare.theme.SpacingTokens

import org.jetbrains.compose.resources.stringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * Maps each picked entry to its File and keeps only regular files, so picking two files and a
 * directory yields two Files; a null picker result stays null.
 */
suspend fun pickFiles(): List<File>? =
    PictureFilePicker.pickMultipleFiles()?.map { it.file }?.filter { it.isFile }

/**
 * Wraps the chosen directory in a one-element list so it has the same nullable-list shape as
 * pickFiles and fits the same prompt parameter.
 */
suspend fun pickFolder(): List<File>? =
    PictureFilePicker.pickDirectory()?.file?.let { listOf(it) }

/**
 * Runs in a new Main-dispatcher scope that nothing cancels, so the call returns at once. A null
 * and an empty paste result both lead to the info toast.
 */
fun pickAndImport(notifier: ToasterState) {
    CoroutineScope(Dispatchers.Main).launch {
        val files = ClipboardPaste.pasteFromClipboard()
        if (files.isNullOrEmpty()) {
            notifier.show(resolveStringRes(Res.string.paste_nothing_found), type = ToastType.Info)
        } else {
            FileStaging.stageFiles(files, false)
        }
    }
}

@Composable
fun TapToPickDialog(notifier: ToasterState) {
    // An early return inside a composable means no dialog is drawn until a prompt becomes current.
    val entry = PairingPrompt.current ?: return
    val clipboardHasContent = rememberClipboardHasContent()
    // Shown when pasting from the clipboard yields no files
    val onNothingPasted: () -> Unit = {
        notifier.show(resolveStringRes(Res.string.paste_nothing_found), type = ToastType.Info)
    }

    DialogCard(onDismiss = PairingPrompt::dismiss, maxWidth = 420.dp) {
        DialogTitle(entry.message, PairingPrompt::dismiss)

        // Staged files switch the dialog between send mode and pick mode, and the spacer below
        // leaves more room after the hint, which only pick mode shows.
        val hasMessages = AppState.stagedFiles().isNotEmpty()

        if (!hasMessages) {
            Text(
                text = stringResource(Res.string.pick_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        VerticalSpacer(
            if (hasMessages) SpacingTokens.spaceMd
            else SpacingTokens.spaceXxl
        )

        if (hasMessages) {
            // The button is disabled whenever entry.condition() is false. The dialog is dismissed
            // before onConfirm runs.
            PickChoice(
                icon = Icons.AutoMirrored.Outlined.Send,
                label = stringResource(Res.string.send),
                primary = true,
                enabled = entry.condition()
            ) { PairingPrompt.dismiss(); entry.onConfirm() }
        } else {
            // Passing the function reference hands a deferred source of files to
            // PairingPrompt.prompt rather than files picked now.
            PickChoice(
                icon = Icons.Outlined.FileCopy,
                label = stringResource(Res.string.pick_files),
                primary = true
            ) { PairingPrompt.prompt(entry, ::pickFiles) }
            VerticalSpacer(SpacingTokens.spaceSm)
            PickChoice(
                icon = Icons.Outlined.Folder,
                label = stringResource(Res.string.pick_folder),
                primary = false
            ) { PairingPrompt.prompt(entry, ::pickFolder) }

            // The clipboard choice appears only when the clipboard reports content. It also passes
            // onNothingPasted so an empty paste can raise the toast.
            if (clipboardHasContent) {
                VerticalSpacer(SpacingTokens.spaceSm)
                PickChoice(
                    icon = Icons.Outlined.ContentPaste,
                    label = stringResource(Res.string.paste_from_clipboard),
                    primary = false
                ) {
                    PairingPrompt.prompt(entry,
                        { ClipboardPaste.pasteFromClipboard() }, onNothingPasted)
                }
            }
        }

        // The clip-sync row is drawn only for a prompt that carries a candidate.
        entry.candidate?.let {
            VerticalSpacer(SpacingTokens.spaceLg)
            syncClipboardRow(it)
        }
    }
}

/** Offers clip sync with the prompt's device, unless it is already the partner. */
@Composable
private fun syncClipboardRow(candidate: SyncCandidate) {
    // Returns before drawing anything, so a device that is already the current peer gets no row.
    if (ClipSyncController.isCurrentPeer(candidate.fp)) return
    Prompt(candidate.name) {
        // Builds the pairing target from the candidate's fingerprint, name and addresses, with
        // false as the final argument.
        TextButton(onClick = { ClipSyncController.pairWith(PairTarget(candidate.fp, candidate.name, candidate.addresses, false)) }) {
            Text(stringResource(Res.string.clipsyncTitle))
        }
    }
}

/**
 * Draws a full-width button at least 48dp tall. Primary choices use a filled Button and the others
 * an OutlinedButton, and both share the same modifier and content.
 */
@Composable
private fun PickChoice(
    icon: ImageVector,
    label: String,
    primary: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp)

    // The icon has no content description because the label text beside it already names the
    // action.
    val content: @Composable () -> Unit = {
        Icon(imageVector = icon, contentDescription = null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(text = label)
    }

    if (primary) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
        ) { content() }
    } else {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
        ) { content() }
    }
}

/**
 * Draws nothing when the clipboard has no content. Unlike the dialog's paste choice, a click
 * stages the pasted files straight away through pickAndImport, without going through
 * PairingPrompt.
 */
@Composable
fun PasteClipboardButton(notifier: ToasterState) {
    if (!rememberClipboardHasContent()) return
    OutlinedButton(
        onClick = { pickAndImport(notifier) },
        contentPadding = ButtonDefaults.MediumContentPadding
    ) {
        Icon(imageVector = Icons.Outlined.ContentPaste, contentDescription = null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(text = stringResource(Res.string.paste_from_clipboard))
    }
}
