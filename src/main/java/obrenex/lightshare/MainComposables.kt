/*
 * Holds the ready-made Compose slot lambdas that the main window hands to its title bar, dialogs,
 * buttons, cards, lazy list items and transfer-progress columns. Most lambdas read AppState values
 * while composing, so they redraw when those values change, and several button handlers write back
 * to AppState. Private row and column lambdas are nested into public ones, for example
 * actionButtonsRowContent inside actionRowContent and cardBodyContent inside cardContent. The two
 * progress lambdas choose a USB or PC state holder from the connection setting and draw percent,
 * labels, file name, byte counts and a cancel button from it. The two click handlers at the end
 * are plain functions passed as onClick values.
 */
package obrenex.lightshare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.retain
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import lightshare.composeapp.generated.resources.*
import dev.nucleusframework.window.DecoratedWindowState
import dev.nucleusframework.window.TitleBarScope
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.openFileWithDefaultApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.pickers.MimeTypes.formatFileSize
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.CircleProgress
import obrenex.lightshare.ui.CopyClipboardButton
import obrenex.lightshare.ui.UpdateNowButton
import obrenex.lightshare.ui.WindowsShareSectionStart
import obrenex.lightshare.ui.mapEnumToIcon
import obrenex.lightshare.ui.revealInFileManager
import obrenex.lightshare.ui.components.ColumnCenter
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.RowCenter
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.WaitingIndicator

/**
 * main.kt の画面で使うコンポーザブルラムダをまとめたオブジェクト。
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object MainComposables {
    // -----------------------------------------------------------------------
    // タイトルバーコンテンツラムダ
    // -----------------------------------------------------------------------

    val titleBarContent: @Composable (TitleBarScope, DecoratedWindowState) -> Unit = { scope, state ->
        TitleBarTextContent(scope, state)
    }

    // -----------------------------------------------------------------------
    // 読み込み中・更新要求 Column コンテンツラムダ
    // -----------------------------------------------------------------------

    val loadingContent: @Composable ColumnScope.() -> Unit = {
        ContainedLoadingIndicator()
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(Res.string.loading_message),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Shows only the indicator, without the message that loadingContent adds below it.
     */
    val loadingIndicatorContent: @Composable ColumnScope.() -> Unit = {
        ContainedLoadingIndicator()
    }

    /**
     * Private body of fillerContent: a 60dp error-tinted warning icon, a bold title, a padded
     * centered message and UpdateNowButton, each separated by 20dp spacers.
     */
    private val warningContent: @Composable ColumnScope.() -> Unit = {
        VerticalSpacer(20.dp)
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = stringResource(Res.string.warning),
            modifier = Modifier.size(60.dp),
            tint = MaterialTheme.colorScheme.error
        )
        VerticalSpacer(20.dp)
        Text(
            text = stringResource(Res.string.update_required),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        VerticalSpacer(20.dp)
        Text(
            text = stringResource(Res.string.update_required_message),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        VerticalSpacer(20.dp)
        UpdateNowButton()
    }

    /**
     * ColumnCenter supplies the ColumnScope receiver that warningContent needs, and fillMaxSize
     * lets the warning fill the whole area it is placed in.
     */
    val fillerContent: @Composable () -> Unit = {
        ColumnCenter(modifier = Modifier.fillMaxSize(), content = warningContent)
    }

    // -----------------------------------------------------------------------
    // ヘルプ・ダイアログ用 Text コンテンツラムダ
    // -----------------------------------------------------------------------

    val helpIconRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null, modifier = Modifier.size(18.dp))
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.help))
    }

    /**
     * Like the other RowScope label lambdas below, this fits the content slot of Button or
     * TextButton, whose content runs inside a Row.
     */
    val buttonLabelRowContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ok))
    }

    val closeIconContent: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, contentDescription = stringResource(Res.string.close))
    }

    /**
     * Emits nothing, so it can be passed where a slot parameter needs a value but nothing should
     * appear.
     */
    val emptyCardContent: @Composable () -> Unit = {}

    val deviceLabelContent: @Composable () -> Unit = {
        Text(stringResource(Res.string.instructions))
    }

    /**
     * Same icon, spacer and text layout as helpIconRowContent but labeled with the guide string;
     * it matches the private helpLabelRowContent used by textButtonContent.
     */
    val helpSpacerRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(Res.string.guide))
    }

    val labelRowContentB: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.confirm))
    }

    /**
     * Renders the same cancel string as labelContentS and labelContentIRow.
     */
    val aSLabelContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    val labelContentA: @Composable () -> Unit = {
        Text(stringResource(Res.string.confirm_title))
    }

    val labelContentJ: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.proceed))
    }

    val labelContentS: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    val labelContentAComposer: @Composable () -> Unit = {
        Text(stringResource(Res.string.confirm_title))
    }

    /**
     * Emits nothing, the same as emptyCardContent.
     */
    val emptyCheckContent: @Composable () -> Unit = {}

    val labelContentD: @Composable () -> Unit = {
        Text(stringResource(Res.string.confirm_message))
    }

    val labelContentH: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.accept))
    }

    val labelContentIRow: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    val labelContentL: @Composable () -> Unit = {
        Text(stringResource(Res.string.notice_title))
    }

    // -----------------------------------------------------------------------
    // テキスト受信ダイアログ コンテンツラムダ
    // -----------------------------------------------------------------------

    private val optionLabelContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dismiss))
    }

    /**
     * The click hides the text-received dialog and then sets lastReceivedText to an empty string,
     * both in one handler, so the dialog does not close while leaving the old text in settings.
     */
    val resetButtonContent: @Composable () -> Unit = {
        Button(
            onClick = {
                AppState.showTextReceivedDialog.value = false
                AppState.Settings.lastReceivedText = ""
            },
            content = optionLabelContent
        )
    }

    /**
     * textSenderName is read during composition, so the title recomposes whenever the sender name
     * changes, and the name fills the text_received_from format argument.
     */
    val formattedLabelContent: @Composable () -> Unit = {
        Text(stringResource(Res.string.text_received_from, AppState.textSenderName.value))
    }

    /**
     * The column spans the full width and centers its children horizontally, so the icon and
     * message stack in the middle of the dialog.
     */
    val successContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val checkCircle = Icons.Rounded.CheckCircle
            // The tint is a fixed RGB color rather than a theme color, so it stays the same in
            // every color scheme.
            Icon(
                imageVector = checkCircle,
                contentDescription = stringResource(Res.string.success),
                modifier = Modifier.size(56.dp),
                tint = Color(82, 146, 69)
            )
            // Only the message string differs from successSummaryContent, which uses the same
            // layout for files.
            Text(stringResource(Res.string.text_received_message))
        }
    }

    // -----------------------------------------------------------------------
    // ファイル受信ダイアログ コンテンツラムダ
    // -----------------------------------------------------------------------

    private val labelContentLRow: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.open_folder))
    }

    /**
     * Private label for the dismiss button in actionButtonsRowContent.
     */
    private val dismissLabelContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dismiss))
    }

    /**
     * openDownloadFolder is declared later in the object, but it is read only when this lambda
     * composes, which happens after the object is fully set up. The left button opens the folder
     * and closes the dialog, and the right button only closes it.
     */
    private val actionButtonsRowContent: @Composable RowScope.() -> Unit = {
        Button(onClick = openDownloadFolder, content = labelContentLRow)
        HorizontalSpacer(16.dp)
        Button(onClick = { AppState.showFileReceivedDialog.value = false }, content = dismissLabelContent)
    }

    /**
     * RowCenter supplies the RowScope receiver that actionButtonsRowContent needs.
     */
    val actionRowContent: @Composable () -> Unit = {
        RowCenter(content = actionButtonsRowContent)
    }

    /**
     * Formats fileSenderName into file_received_from, and it recomposes when that name changes.
     */
    val sizeLabelContent: @Composable () -> Unit = {
        Text(stringResource(Res.string.file_received_from, AppState.fileSenderName.value))
    }

    /**
     * Same centered column and fixed-tint check icon as successContent, with the file-received
     * message instead.
     */
    val successSummaryContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val checkCircle = Icons.Rounded.CheckCircle
            Icon(
                imageVector = checkCircle,
                contentDescription = stringResource(Res.string.success),
                modifier = Modifier.size(56.dp),
                tint = Color(82, 146, 69)
            )
            Text(stringResource(Res.string.file_received_message))
        }
    }

    /**
     * labelContentN and labelContentO render the same dismiss string.
     */
    val labelContentN: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dismiss))
    }

    val labelContentO: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dismiss))
    }

    // -----------------------------------------------------------------------
    // メイン画面 コンテンツラムダ
    // -----------------------------------------------------------------------

    val mainSectionContent: @Composable (Modifier) -> Unit = { modifier ->
        MainContent(modifier)
    }

    /**
     * The icon has a null description because the text beside it already names the action.
     */
    val fileCopyRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileCopy, contentDescription = null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.select_files))
    }

    val folderRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Folder, contentDescription = null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.select_folder))
    }

    /**
     * Reads deviceName from settings while composing, so it shows whatever name is current.
     */
    val statusTextContent: @Composable () -> Unit = {
        Text(AppState.Settings.deviceName)
    }

    /**
     * Shows only the fixed device_name string, not the stored name.
     */
    val errorLabelContent: @Composable () -> Unit = {
        Text(stringResource(Res.string.device_name))
    }

    val sendRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.send))
    }

    /**
     * The access code is drawn semibold with 2sp letter spacing, which keeps its characters
     * visually apart.
     */
    val headlineContent: @Composable () -> Unit = {
        Text(
            AppState.Settings.accessCode,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 2.sp,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * This icon carries a copy content description, unlike the decorative icons above, because it
     * has no text label beside it.
     */
    val copyIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = stringResource(Res.string.copy),
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * columnSectionA, B and C each wrap one composable in a ColumnScope receiver so it can be
     * passed as Column content.
     */
    val columnSectionA: @Composable ColumnScope.() -> Unit = {
        WindowsShareSectionStart()
    }

    val columnSectionB: @Composable ColumnScope.() -> Unit = {
        WindowsShareSectionState()
    }

    val columnSectionC: @Composable ColumnScope.() -> Unit = {
        WindowsWorkingStateContainer()
    }

    val labelContentU: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.submit))
    }

    val labelContentV: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.close))
    }

    val labelContentW: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.stop))
    }

    // 入力が空のときはプレースホルダーを表示する
    val fieldContent: @Composable () -> Unit = {
        if (AppState.inputClipboardTextField.value.isBlank()) {
            // isBlank also counts whitespace-only input, so a value such as three spaces shows the
            // placeholder instead of itself.
            Text(stringResource(Res.string.input_placeholder))
        } else {
            Text(AppState.inputClipboardTextField.value)
        }
    }

    /**
     * Puts the text field and the copy button side by side with an 8dp gap. lazyItemContent
     * centers this row across the full width.
     */
    private val spacedSectionContent: @Composable RowScope.() -> Unit = {
        CountTextField()
        HorizontalSpacer(8.dp)
        CopyClipboardButton()
    }

    // -----------------------------------------------------------------------
    // メイン画面 LazyItem コンテンツラムダ
    // -----------------------------------------------------------------------

    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        RowCenter(modifier = Modifier.fillMaxWidth(), content = spacedSectionContent)
    }

    /**
     * The inner column fills the card width with 16dp padding and aligns its text to the start.
     */
    private val cardBodyContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.Start) {
            Text(stringResource(Res.string.connection_title))
            // The onSurfaceVariant color sets the description apart from the title above it.
            Text(stringResource(Res.string.connection_description), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    val cardContent: @Composable LazyItemScope.() -> Unit = {
        Card(modifier = Modifier.padding(4.dp), content = cardBodyContent)
    }

    /**
     * The icon comes from mapEnumToIcon(). weight(1f) gives the text column all the width left
     * after the 24dp icon and the 12dp spacer.
     */
    private val rowWithIconContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(mapEnumToIcon(), contentDescription = null, modifier = Modifier.size(24.dp))
            HorizontalSpacer(12.dp)
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(stringResource(Res.string.nearby_title), fontWeight = FontWeight.Bold)
                // nearby_off is shown only when both flags are false. For example, if
                // isAdvertising is false and isDiscovering is true, the inner branch picks
                // nearby_on. If isAdvertising is true, nearby_on is picked without checking
                // discovery.
                val status = if (!NearbyManager.isAdvertising) {
                    if (!NearbyManager.isDiscovering) Res.string.nearby_off else Res.string.nearby_on
                } else {
                    Res.string.nearby_on
                }
                Text(
                    stringResource(status),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * The whole card is clickable and runs startFlowUpdate. Like openDownloadFolder, that handler
     * is read when the card composes, so its later declaration does not matter.
     */
    val cardButtonContent: @Composable LazyItemScope.() -> Unit = {
        Card(onClick = startFlowUpdate, modifier = Modifier.padding(4.dp), content = rowWithIconContent)
    }

    val labelContentW2: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.more))
    }

    private val helpLabelRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(Res.string.guide))
    }

    /**
     * The button only sets showHelp to true. Nothing in this lambda sets it back to false.
     */
    val textButtonContent: @Composable LazyItemScope.() -> Unit = {
        TextButton(onClick = { AppState.Settings.showHelp = true }, content = helpLabelRowContent)
    }

    // -----------------------------------------------------------------------
    // 転送進捗 Column コンテンツラムダ
    // -----------------------------------------------------------------------

    private val labelContentYRow: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.stop))
    }

    // Android から PC への転送の進捗表示
    val statusContent: @Composable ColumnScope.() -> Unit = {
        val receiveState = if (AppState.Settings.connectionSetting == AppState.ConnectionType.Usb) {
            // Only the Usb setting uses the USB holder. Every other connection setting uses the PC
            // holder.
            AppState.androidToPcStateUsb.value
        } else {
            AppState.androidToPcStatePc.value
        }
        if (receiveState.transferStatus.value == ConnectionState.WaitingForConsent) {
            // While waiting for consent, this branch replaces the progress circle, labels, file
            // name and size badge with the waiting indicator and its text.
            WaitingIndicator()
            Text(stringResource(Res.string.waiting_for_consent))
        } else {
            // Passes the raw percent together with a flag that is true whenever the status is
            // anything other than Transferring.
            CircleProgress(receiveState.percent.value, receiveState.transferStatus.value != ConnectionState.Transferring)
            // True only when the count is exactly 1. Null metadata or any other count selects the
            // plural strings.
            val isSingleFile = receiveState.filesMetaData.value?.count == 1
            val deviceName = receiveState.receivingFrom.value?.deviceName
            // Reconnecting takes priority, so the device name is not shown while reconnecting even
            // if it is known.
            if (receiveState.transferStatus.value == ConnectionState.Reconnecting) {
                Text(stringResource(Res.string.receive_reconnecting))
            } else if (deviceName != null) {
                val label = if (isSingleFile) Res.string.receiving_file_from else Res.string.receiving_files_from
                Text(stringResource(label, deviceName))
            } else {
                Text(stringResource(if (isSingleFile) Res.string.receiving_file else Res.string.receiving_files))
            }

            // 転送中のファイル名
            val currentFileId = receiveState.currentlyTransferringFileUid.value
            // Looks up the current file uid in the metadata. Null metadata or no match gives null,
            // and the row below is skipped for null or blank names.
            val fileName = receiveState.filesMetaData.value?.findByKey(currentFileId)?.fileName
            if (!fileName.isNullOrBlank()) {
                ColumnCenter(modifier = Modifier.padding(4.dp)) { Text(fileName) }
            }

            ColumnCenter(modifier = Modifier.padding(4.dp)) {
                Badge(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                ) {
                    // The badge reads completed bytes, a slash, then total bytes, each formatted
                    // by formatFileSize and padded with spaces.
                    Text(" " + formatFileSize(receiveState.totalCompletedFileSizeInBytes.value) + " ")
                    Text("/")
                    Text(" " + formatFileSize(receiveState.totalFileSizeInBytes.value) + " ")
                }
            }
        }
        if (receiveState.resumeParked.value) {
            // This check sits outside the consent branch, so the notice can appear both while
            // waiting for consent and during progress.
            TransferNotice()
        }

        // 取り消し処理中はボタンを無効にする
        var isCancelling by retain { mutableStateOf(false) }
        Button(
            onClick = {
                isCancelling = true
                CoroutineScope(Dispatchers.IO).launch {
                    // The callback runs on the IO dispatcher, away from the UI thread. If no
                    // callback is set, nothing is invoked, but the flag below is still reset.
                    receiveState.cancelCallback.value?.invoke()
                    // Setting the flag back after the callback returns enables the button again
                    // for another attempt.
                    isCancelling = false
                }
            },
            enabled = !isCancelling,
            content = labelContentYRow
        )
    }

    /**
     * Private stop label for the cancel button in deviceCardContent, the same text as
     * labelContentYRow.
     */
    private val labelContentZRow: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.stop))
    }

    // PC から Android への転送の進捗表示
    val deviceCardContent: @Composable ColumnScope.() -> Unit = {
        val vm = if (AppState.Settings.connectionSetting == AppState.ConnectionType.Usb) {
            // The same rule as statusContent applies: Usb picks the USB holder, and any other
            // setting picks the PC holder.
            AppState.pcToAndroidStateUsb.value
        } else {
            AppState.pcToAndroidStatePc.value
        }
        CircleProgress(vm.percent.value ?: 0f, vm.transferStatus.value != ConnectionState.Transferring)
        val isSingleFile = vm.filesMetaData.value?.count == 1
        // デバイス名ラベル表示
        val deviceName = vm.sendingTo.value?.deviceName
        if (vm.transferStatus.value == ConnectionState.Reconnecting) {
            // As in the receive view, Reconnecting takes priority over the device-name label.
            Text(stringResource(Res.string.send_reconnecting))
        } else if (deviceName != null) {
            val label = if (isSingleFile) Res.string.sending_file_to else Res.string.sending_files_to
            // Uses the singular format when exactly one file is in the metadata, and the plural
            // otherwise, with the device name as the argument.
            Text(stringResource(label, deviceName))
        } else {
            // Used when sendingTo or its device name is null, so only the file-count wording
            // appears.
            Text(stringResource(if (isSingleFile) Res.string.sending_file else Res.string.sending_files))
        }

        // 転送中のファイル名
        val currentFileId = vm.currentlyTransferringFileUid.value
        val fileName = vm.filesMetaData.value?.findByKey(currentFileId)?.fileName
        if (!fileName.isNullOrBlank()) {
            // Shown only when the current uid matches an entry whose file name is not blank.
            ColumnCenter(modifier = Modifier.padding(4.dp)) { Text(fileName) }
        }

        ColumnCenter(modifier = Modifier.padding(4.dp)) {
            // Shows completed over total bytes in the same badge layout as the receive view.
            Badge(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            ) {
                Text(" " + formatFileSize(vm.totalCompletedFileSizeInBytes.value) + " ")
                Text("/")
                Text(" " + formatFileSize(vm.totalFileSizeInBytes.value) + " ")
            }
        }
        if (vm.resumeParked.value) {
            // This check sits outside the progress branch, so the notice appears whenever
            // resumeParked is true.
            TransferNotice()
        }

        // 取り消し処理中はボタンを無効にする
        var isCancelling by retain { mutableStateOf(false) }
        Button(
            onClick = {
                isCancelling = true
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs the cancel callback on the IO dispatcher and then re-enables the
                    // button. A null callback skips the call but still clears the flag.
                    vm.cancelCallback.value?.invoke()
                    isCancelling = false
                }
            },
            enabled = !isCancelling,
            content = labelContentZRow
        )
    }

    // -----------------------------------------------------------------------
    // 未使用のラベルラムダ
    // -----------------------------------------------------------------------

    private val bufferSizeHintContent: @Composable () -> Unit = {
        Text("Enter Buffer Size (e.g. 1024 * 1024)")
    }

    /**
     * Literal English text rather than a string resource, like resetLabelContent below, so it
     * reads the same in every locale.
     */
    private val applyLabelContent: @Composable RowScope.() -> Unit = {
        Text("Apply")
    }

    private val resetLabelContent: @Composable RowScope.() -> Unit = {
        Text("Reset")
    }

    // -----------------------------------------------------------------------
    // クリック処理
    // -----------------------------------------------------------------------

    // Nearby 共有画面を開き、未起動なら Nearby を起動する
    private val startFlowUpdate: () -> Unit = {
        AppState.Settings.showOnboarding = false
        if (!AppState.isNearbyStarted.value) {
            // start() runs in AppState.scope without being awaited, so the share composer is shown
            // at once, before Nearby finishes starting. When isNearbyStarted is already true, no
            // second start is launched.
            AppState.scope.launch { NearbyManager.start() }
        }
        AppState.isShowFileShareComposer.value = true
    }

    // ダウンロードフォルダを既定のアプリで開き、ファイル受信ダイアログを閉じる
    private val openDownloadFolder: () -> Unit = {
        val downloadFolder = File(SettingsStore.AppPrefs.defaultPathForReceivedFiles)
        try {
            // mkdirs also creates any missing parent folders, so the open call below has an
            // existing directory to target.
            if (!downloadFolder.exists()) { downloadFolder.mkdirs() }
            // FileKit hands the directory to the system's default application for that path.
            FileKit.openFileWithDefaultApplication(PlatformFile(downloadFolder))
        } catch (e: Exception) {
            // Any exception from creating or opening the folder is printed, and the fallback below
            // runs. In both paths the file-received dialog is then closed after the try block.
            e.printStackTrace()
            // Where Desktop can't open it (Linux without GTK 3), the history's reveal opens the folder that holds ".".
            File(downloadFolder, ".").revealInFileManager(downloadFolder.path)
        }
        AppState.showFileReceivedDialog.value = false
    }
}
