/*
 * Shows a tappable entry for getting the app and, when it is tapped, a dialog with a QR code and a
 * copyable download link. GetAppCard owns a showDialog flag. Its click handler sets the flag, the
 * dialog is composed only while the flag is true, and the dialog's dismiss callback clears it.
 * GetAppDialog keeps its own copied flag: the button's clipboard write sets it and a keyed effect
 * clears it two seconds later. The dialog leaves composition on dismiss, so its remembered QR
 * bitmap and copied flag are dropped and rebuilt each time it opens.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.QrCode2
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.label_app
import lightshare.composeapp.generated.resources.label_copied
import lightshare.composeapp.generated.resources.label_copy_link
import lightshare.composeapp.generated.resources.label_get
import obrenex.lightshare.ui.components.ColumnCenter
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.RowCenter
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.dialog.DialogTitle
import obrenex.lightshare.ui.dialog.DialogCard
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

/**
 * Clickable card that opens [GetAppDialog].
 * @param outlined when true, shows the content in a plain clipped clickable box instead of a card
 */
@Composable
fun GetAppCard(
    modifier: Modifier = Modifier,
    label: String = stringResource(Res.string.label_get),
    outlined: Boolean = false,
) {
    // This flag survives recomposition but not removal of the card, and while it is true the
    // dialog is composed alongside the card content.
    var showDialog by remember { mutableStateOf(false) }

    // This is a local composable, so both layout branches share one row and capture label without
    // passing it. Exactly one branch calls it per composition.
    @Composable
    fun cardContent() {
        RowCenter(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Outlined.QrCode2, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
            }
            HorizontalSpacer(12.dp)
            // weight(1f) gives the text column the width left after the 44dp circle, the 12dp
            // spacer and the arrow icon. That keeps the arrow at the trailing edge and makes long
            // labels wrap instead of pushing the arrow out.
            Column(modifier = Modifier.weight(1f)) {
                Text(label, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                Text(
                    "iPhone · Android · Mac · Windows · Linux",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Icon(
                Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

    // One lambda serves both branches, so either style opens the same dialog.
    val onCardClick: (() -> Unit) = { showDialog = true }

    if (outlined) {
        // clip comes before clickable, so the press indication stays inside the 12dp rounded
        // corners. padding comes after clickable, so the 6dp vertical margin is part of the
        // clickable area.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
                .clickable(role = Role.Button, onClick = onCardClick)
                .padding(vertical = 6.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            cardContent()
        }
    } else {
        OutlinedMaterialCard(
            modifier = modifier
                .fillMaxWidth()
                .clickable(role = Role.Button, onClick = onCardClick),
        ) {
            cardContent()
        }
    }

    // Dismissing the dialog removes GetAppDialog from composition, which discards its remembered
    // bitmap and copied flag.
    if (showDialog) {
        GetAppDialog(onDismiss = { showDialog = false })
    }
}

/**
 * Install prompt: title, platform row, a QR code for the download page and a button
 * that reports its result through the copied state.
 */
@Composable
private fun GetAppDialog(onDismiss: () -> Unit) {
    var copied by remember { mutableStateOf(false) }
    // Restore the copy label after a short confirmation window.
    LaunchedEffect(copied) {
        // The effect is keyed on copied, so a second click while copied is already true changes
        // nothing and does not restart the timer. For example, clicks at 0 s and 1 s still revert
        // at 2 s. Dismissing the dialog cancels any pending delay.
        if (copied) {
            delay(2000)
            copied = false
        }
    }
    // remember has no keys, so the load runs once per dialog opening, synchronously during its
    // first composition. Any exception from loading or converting becomes null instead of failing
    // the dialog.
    val qrBitmap = remember {
        runCatching {
            // The same URL literal appears four times in this dialog (QR source, clipboard copy
            // and two visible labels); change all of them together so the QR code and the
            // text never disagree.
            obrenex.lightshare.utils.ImageLoader.load("https://getapp.example/download").toComposeImageBitmap()
        }.getOrNull()
    }

    // copied turns true only when the link reached the clipboard; otherwise the click leaves the
    // button unchanged.
    val onDownloadClick: () -> Unit = {
        if (runCatching { Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection("https://getapp.example/download"), null) }.isSuccess) {
            // setContents is given a null owner, so nothing here is told when another application
            // later replaces the clipboard contents.
            copied = true
        }
    }

    // maxWidth caps the dialog at 420dp. Inside it, title, platform line, QR panel, link text and
    // copy button stack in that order.
    DialogCard(
        onDismiss = onDismiss,
        maxWidth = 420.dp,
    ) {
        DialogTitle(stringResource(Res.string.label_get), onDismiss)
        Text(
            "iPhone · Android · Mac · Windows · Linux",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        VerticalSpacer(20.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The white background with 12dp padding keeps a light margin around the QR image
            // whatever the theme colors are. With no bitmap the box collapses to a 24dp white
            // square.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The image is fixed at 200dp, so with a bitmap present the white box measures
                // 224dp across (200 plus 12 on each side).
                qrBitmap?.let {
                    Image(it, null, modifier = Modifier.size(200.dp))
                }
            }
            VerticalSpacer(14.dp)
            ColumnCenter {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Outlined.QrCode2,
                        null,
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    // SelectionContainer lets the user select and copy the link text by hand,
                    // separately from the copy button.
                    SelectionContainer {
                        Text(
                            "https://getapp.example/download",
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
            }
        }
        VerticalSpacer(20.dp)
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(Res.string.label_app),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            // This is a second, larger rendering of the same link under the app label, and it is
            // also selectable.
            SelectionContainer {
                Text(
                    "https://getapp.example/download",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }
        VerticalSpacer(20.dp)
        // heightIn(min = 48.dp) keeps the button at least 48dp tall while still letting it grow
        // with larger text.
        Button(
            onClick = onDownloadClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
        ) {
            // A check icon is shown while the confirmation is active.
            Icon(
                if (copied) Icons.Outlined.Check else Icons.Outlined.ContentCopy,
                null,
                Modifier.size(18.dp),
            )
            // ButtonDefaults.IconSpacing is the standard gap between a button's leading icon and
            // its label.
            HorizontalSpacer(ButtonDefaults.IconSpacing)
            // The label reads the same copied flag as the icon, so both switch back together when
            // the effect resets the flag.
            Text(stringResource(if (copied) Res.string.label_copied else Res.string.label_copy_link))
        }
    }
}
