/*
 * Renders the body of an incoming transfer consent card: the sender's avatar and title, a summary
 * of picked files, folders and total size, a trust toggle, a countdown bar and decline/accept
 * buttons. Two effects run beside composition. One tallies the prompt's metadata on
 * Dispatchers.Default and publishes a ConsentCounts. The other moves a progress fraction toward
 * zero against ConsentManager.TIMEOUT. The toggle writes straight back into the prompt's
 * isTrusted, and the buttons answer the prompt by completing its deferred, which is how the user's
 * decision leaves this code.
 */
package obrenex.lightshare.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.consent_clipboard_title
import lightshare.composeapp.generated.resources.consent_file_count
import lightshare.composeapp.generated.resources.consent_files_title
import lightshare.composeapp.generated.resources.consent_folder_count
import lightshare.composeapp.generated.resources.consent_trust_device

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import obrenex.lightshare.DeviceIconAvatar
import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.client.FileType
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.pickers.MimeTypes
import obrenex.lightshare.theme.ConsentButtons

import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ConsentCardContent(consent: ConsentPrompt) {
    val info = consent.deviceInfo
    // Local mirror of consent.isTrusted so the checkbox recomposes on toggle. It is keyed on
    // consent, so a new prompt starts from its own stored value instead of the previous card's
    // choice.
    val isTrusted = remember(consent) { mutableStateOf(consent.isTrusted) }

    // Stays null until the background tally finishes. While it is null, the wavy placeholder is
    // shown instead of the counts row.
    val counts = remember(consent) { mutableStateOf<ConsentCounts?>(null) }
    LaunchedEffect(consent) {
        // The tally runs on Dispatchers.Default so a long metadata list is walked off the main
        // thread. The effect is cancelled and restarted whenever consent changes.
        counts.value = withContext(Dispatchers.Default) {
            var files = 0L; var folders = 0L; var bytes = 0L
            for (meta in consent.files.metaData) {
                // A picked FILE increments files and falls through to add its fileSize. A picked
                // FOLDER is counted but adds no bytes, and picked entries of any other type are
                // skipped entirely. For example, two picked files of 100 and 200 bytes plus one
                // picked folder, with no other entries, give files=2, folders=1, bytes=300.
                if (meta.isPicked) {
                    when (meta.type) {
                        FileType.FILE -> files++
                        FileType.FOLDER -> {
                            folders++
                            continue
                        }
                        else -> continue
                    }
                }
                bytes += meta.fileSize
            }
            ConsentCounts(files = files, folders = folders, bytes = bytes)
        }
    }

    // Starts at 1f so the bar is full before the first tick runs.
    val progress = remember(consent) { mutableFloatStateOf(1f) }
    // Restarts if the timestamp changes. About every 16 ms it recomputes remaining divided by
    // TIMEOUT, clamped to 0..1, and the loop stops once the value reaches 0. For example, when
    // elapsed is a quarter of TIMEOUT the bar shows 0.75. Past TIMEOUT the negative ratio clamps
    // to 0 and the loop ends.
    LaunchedEffect(consent.timestamp) {
        while (true) {
            val elapsed = consent.timestamp.elapsedNow()
            val remaining = ConsentManager.TIMEOUT - elapsed
            progress.floatValue =
                (remaining.inWholeMilliseconds.toFloat() / ConsentManager.TIMEOUT.inWholeMilliseconds).coerceIn(0f, 1f)
            if (progress.floatValue <= 0f) break
            delay(16.milliseconds)
        }
    }

    // Clipboard transfers get their own title and skip the size and count row below.
    val isClipboardFile = remember(consent) { ClipboardText.isClipboardFileMetaList(consent.files.metaData) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DeviceIconAvatar(info, 48.dp)
            HorizontalSpacer(12.dp)

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The device name is passed through isolateEllipsized before being substituted
                // into whichever title format applies. The title may wrap to two lines and is then
                // ellipsized.
                Text(
                    text = stringResource(
                        if (isClipboardFile) Res.string.consent_clipboard_title
                        else Res.string.consent_files_title,
                        MessageFormatter.isolateEllipsized(info.deviceName)
                    ),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                if (!isClipboardFile) {
                    VerticalSpacer(2.dp)
                    val c = counts.value
                    if (c == null) {
                        LinearWavyProgressIndicator(modifier = Modifier.Companion
                            .padding(vertical = 6.dp)
                            .width(64.dp))
                    } else {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                MessageFormatter.isolateLtr(MimeTypes.formatFileSize(c.bytes)),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontFamily = FontFamily.Monospace,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // The file badge is always shown, even when the count is zero, while
                            // the folder badge appears only for a positive folder count.
                            ConsentCount(
                                Icons.Outlined.FileCopy,
                                stringResource(Res.string.consent_file_count),
                                c.files
                            )
                            if (c.folders > 0L) {
                                ConsentCount(
                                    Icons.Outlined.Folder,
                                    stringResource(Res.string.consent_folder_count),
                                    c.folders
                                )
                            }
                        }
                    }
                }
            }
        }
        VerticalSpacer(4.dp)
        // The whole row is the toggle target with the Checkbox role, so tapping the label also
        // flips trust. Each change is written both to the local state, which redraws the checkbox,
        // and to consent.isTrusted, which carries the choice back to the prompt's owner.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .toggleable(
                    value = isTrusted.value,
                    role = Role.Companion.Checkbox,
                    onValueChange = { trusted ->
                        isTrusted.value = trusted
                        consent.isTrusted = trusted
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Purely visual here. Without the null handler it would take the click itself, and the
            // row's toggleable would not update consent.isTrusted.
            Checkbox(
                checked = isTrusted.value,
                onCheckedChange = null, // handled by the row
                modifier = Modifier.padding(12.dp)
            )
            Text(
                stringResource(Res.string.consent_trust_device),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Progress is read inside the lambda rather than at composition, so each 16 ms tick
        // updates the bar without rebuilding the rest of the card.
        LinearProgressIndicator(
            progress = { progress.floatValue },
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            drawStopIndicator = { /* No stop indicator */ }
        )

        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decline completes the prompt's deferred with false and accept with true. Whoever
            // awaits consent.deferred receives that answer.
            ConsentButtons.DeclineButton(modifier = Modifier.Companion.weight(1f)) { consent.deferred.complete(false) }
            ConsentButtons.AcceptButton(modifier = Modifier.Companion.weight(1f)) { consent.deferred.complete(true) }
        }
    }
}

/**
 * Draws one badge: a divider followed by an icon and a number. The inner row merges its children
 * into a single semantics node labelled with the given description followed by the count. The icon
 * has a null description, so a screen reader announces the pair once instead of reading the icon
 * and the number separately.
 */
@Composable
private fun ConsentCount(icon: ImageVector, contentDescription: String, count: Long) {
    // The spacers and divider sit before the badge, separating it from the size text or from the
    // previous badge in the same row.
    HorizontalSpacer(8.dp)
    VerticalDivider(modifier = Modifier.Companion.height(16.dp))
    HorizontalSpacer(8.dp)
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {
            this.contentDescription =
                "$contentDescription $count"
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.Companion.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        HorizontalSpacer(4.dp)
        Text(
            text = count.toString(),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
