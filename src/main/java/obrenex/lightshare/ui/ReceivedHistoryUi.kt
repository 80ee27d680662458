/*
 * Renders a desktop history of received files: a pill that opens it, a modal overlay, and helpers
 * that group records by day and reveal files on disk. The pill sets the visibility flag read by
 * ReceivedHistoryOverlay. The overlay loads ReceivedHistoryStore on the IO dispatcher, builds a
 * HistoryDaySummary off the main thread with buildGroups, and feeds it to a LazyColumn of day
 * headings and rows. Each row opens its file through openReceivedFile on the IO dispatcher, and
 * its folder button reveals the file with revealInFileManager on a separate thread. Clearing goes
 * through a confirmation dialog before ReceivedHistoryStore.clearRecords runs.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.outlined.AudioFile
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.FolderZip
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material.icons.outlined.VideoFile
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Precision
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.app_main_history
import lightshare.composeapp.generated.resources.app_main_history_empty
import lightshare.composeapp.generated.resources.app_main_history_from
import lightshare.composeapp.generated.resources.app_main_history_items_many
import lightshare.composeapp.generated.resources.app_main_history_items_one
import lightshare.composeapp.generated.resources.app_main_history_today
import lightshare.composeapp.generated.resources.app_main_history_yesterday
import lightshare.composeapp.generated.resources.app_main_menu_clear_history
import lightshare.composeapp.generated.resources.app_main_menu_clear_history_confirm
import lightshare.composeapp.generated.resources.core_general_cancel
import lightshare.composeapp.generated.resources.core_general_clear
import lightshare.composeapp.generated.resources.core_general_close
import lightshare.composeapp.generated.resources.core_traffic_internet
import lightshare.composeapp.generated.resources.desktop_ui_received_files_open_received_files
import obrenex.lightshare.AppState
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.pickers.MimeTypes.formatFileSize
import obrenex.lightshare.ui.components.ColumnCenter
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.theme.isAppInDarkTheme
import obrenex.lightshare.theme.sheetContainerColor
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem
import org.jetbrains.compose.resources.stringResource
import java.awt.Desktop
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Upper bound on the sheet's width; on narrower windows the sheet fills the width less its 24dp
 * padding.
 */
private val MaxContentWidth = 640.dp
/**
 * Radius for the outer corners of a day's block of rows, so a run of rows reads as one rounded
 * card.
 */
private val LargeCornerRadius = 18.dp
/**
 * Radius used where two rows of the same day meet.
 */
private val CornerRadiusSmall = 6.dp

/**
 * Small rounded history button; by default a click only sets the history-visible flag to true,
 * which is what makes ReceivedHistoryOverlay draw its content.
 */
@Composable
fun ReceivedFilesPill(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { AppState.StatusEvents.AnalyticsTracker.setHistoryVisible(true) }
) {
    // Clip comes before background and border so both follow the circle, and padding comes after
    // clickable so the whole pill, padding included, takes the click.
    Row(
        modifier =
            modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = CircleShape
                ).clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the text label beside it already names the button.
        Icon(
            imageVector = Icons.Outlined.History,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        HorizontalSpacer(6.dp)
        Text(
            text = stringResource(Res.string.app_main_history),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Full-window history overlay that returns without drawing anything while the visible flag is
 * false.
 */
@Composable
fun ReceivedHistoryOverlay(client: ToasterState) {
    // Because the rest of the body is skipped while hidden, its remembered state is dropped, so
    // each opening starts again with both flags false and reruns the load below.
    if (!AppState.StatusEvents.AnalyticsTracker.isHistoryVisible()) return

    // Remembered so the same lambda instance is handed to the backdrop and the close button across
    // recompositions.
    val onDismiss = remember { { AppState.StatusEvents.AnalyticsTracker.setHistoryVisible(false) } }
    // records follows the store's state flow, so any change to the stored list recomposes the
    // overlay.
    val records by ReceivedHistoryStore.records.collectAsState()
    var clearExpanded by remember { mutableStateOf(false) }
    var showClearDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once per opening: it loads the store off the main thread and only
    // then sets showClearDialog, which unblocks the grouping in produceState.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            ReceivedHistoryStore.load()
        }
        showClearDialog = true
    }

    // Placeholders are filled in per record and per day when the groups are built.
    val words =
        HistoryWords(
            from = stringResource(Res.string.app_main_history_from, "\u0001"),
            today = stringResource(Res.string.app_main_history_today),
            yesterday = stringResource(Res.string.app_main_history_yesterday),
            filesOne = stringResource(Res.string.app_main_history_items_one, "\u0001"),
            filesMany = stringResource(Res.string.app_main_history_items_many, "\u0002", "\u0001"),
            locale = Locale.getDefault()
        )
    // Rebuilt whenever records, words or showClearDialog change; days stays null until the first
    // build finishes, which the body shows as a blank 120dp gap.
    val days by produceState<HistoryDaySummary?>(initialValue = null, records, words, showClearDialog) {
        // Skips grouping until the load above has finished.
        if (!showClearDialog) return@produceState
        // Grouping and date formatting run on the Default dispatcher, so long histories are
        // processed off the main thread.
        value =
            withContext(Dispatchers.Default) {
                records.buildGroups(words)
            }
    }

    // Dimmed backdrop covering the window; a click anywhere on it closes the overlay, with the
    // ripple turned off.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.45f)).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onDismiss
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred sheet that is at most MaxContentWidth wide and 760dp tall, shrinking to its
        // content below those limits.
        Surface(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(24.dp)
                    .widthIn(max = MaxContentWidth)
                    .heightIn(max = 760.dp)
                    .fillMaxWidth()
                    // Consumes clicks so they don't reach the dismissing backdrop.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
            shape = RoundedCornerShape(28.dp),
            color = sheetContainerColor,
            shadowElevation = 8.dp
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 28.dp, top = 20.dp, end = 12.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(Res.string.app_main_history),
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.semantics { heading() }
                        )
                        // Copied into a local so the null check smart-casts; a delegated property
                        // like days cannot be smart-cast directly.
                        val summary = days
                        // The overall count-and-size line is hidden both while loading and when
                        // the history is empty.
                        if (summary != null && summary.count > 0) {
                            Text(
                                text = summary.summary,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    // The clear button only appears when there are records, and it opens the
                    // confirmation dialog rather than clearing at once.
                    if (records.isNotEmpty()) {
                        IconButton(
                            onClick = { clearExpanded = true }
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.DeleteSweep,
                                contentDescription = stringResource(Res.string.app_main_menu_clear_history)
                            )
                        }
                    }
                    IconButton(onClick = onDismiss) {
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            contentDescription = stringResource(Res.string.core_general_close)
                        )
                    }
                }

                val summary = days
                // Three states: null while loading, zero records shows the empty message, and
                // otherwise the list takes the remaining height through weight(1f).
                if (summary == null) {
                    VerticalSpacer(120.dp)
                } else if (summary.count == 0) {
                    HistoryEmpty()
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentPadding =
                            PaddingValues(
                                start = 20.dp,
                                top = 0.dp,
                                end = 20.dp,
                                bottom = 20.dp
                            )
                    ) {
                        populateGroups(summary, client)
                    }
                }
            }
        }
    }
    // Confirmation for clearing; only the confirm button calls clearRecords, while both buttons
    // and an outside dismissal close the dialog.
    if (clearExpanded) {
        AlertDialog(
            onDismissRequest = { clearExpanded = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        clearExpanded = false
                        ReceivedHistoryStore.clearRecords()
                    }
                ) {
                    Text(stringResource(Res.string.core_general_clear))
                }
            },
            dismissButton = {
                TextButton(onClick = { clearExpanded = false }) {
                    Text(stringResource(Res.string.core_general_cancel))
                }
            },
            text = { Text(stringResource(Res.string.app_main_menu_clear_history_confirm)) },
            title = { Text(stringResource(Res.string.app_main_menu_clear_history)) }
        )
    }
}

/**
 * Groups records into day sections in the system time zone and formats every label, returning the
 * sections plus an overall summary and count. groupBy keeps the first-seen order of days and of
 * records within each day, so the order of the list passed in decides display order. Example:
 * records at 09:00 today, 18:00 yesterday and 10:00 four days ago give three sections, titled
 * today, yesterday and that weekday's name with its first letter capitalised.
 */
internal fun List<ReceivedHistoryStore.Record>.buildGroups(words: HistoryWords): HistoryDaySummary {
    val zone = ZoneId.systemDefault()
    val today = LocalDate.now(zone)
    // Time uses the locale's short style, weekday the full day name, and older days the medium
    // localized date, all in words.locale.
    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(words.locale)
    val weekday = DateTimeFormatter.ofPattern("EEEE", words.locale)
    val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(words.locale)
    // Counts how often each timestamp-and-path pair has been seen, shared across all days, so
    // LazyColumn row keys stay unique.
    val duplicates = HashMap<String, Int>()
    // Section keys are "day:" plus the ISO local date, so they cannot clash with row keys, which
    // start with a millisecond number.
    val days =
        groupBy { record ->
            Instant.ofEpochMilli(record.receivedAtEpochMs).atZone(zone).toLocalDate()
        }.map { (day, records) ->
            HistorySection(
                key = "day:$day",
                title =
                    when (val daysAgo = ChronoUnit.DAYS.between(day, today)) {
                        // Days are counted back from today: 2 to 6 days ago show the weekday name,
                        // and anything older, or a negative count such as a timestamp after today,
                        // falls to the medium date.
                        0L -> words.today
                        1L -> words.yesterday
                        in 2L..6L -> day.format(weekday).replaceFirstChar { it.titlecase(words.locale) }
                        else -> day.format(date)
                    },
                summary = formatSummary(words, records.size, records.sumOf { it.sizeBytes }),
                rows =
                    records.mapIndexed { index, record ->
                        val base = "${record.receivedAtEpochMs}|${record.absolutePath}"
                        // The first occurrence gets 1 and keeps the plain key; a second record
                        // with the same epoch milliseconds and path gets the key plus "#2", a
                        // third "#3". The !! holds because merge with a non-null value and
                        // Int::plus never yields null.
                        val count = duplicates.merge(base, 1, Int::plus)!!
                        // The date line puts the sender name into the from phrase, then appends
                        // the size and the short time, joined by middle dots.
                        HistoryRow(
                            key = if (count == 1) base else "$base#$count",
                            record = record,
                            item = ClipSender.fromTransport(record.fileName),
                            date =
                                words.from.replace("\u0001", record.senderName) +
                                    " · ${formatFileSize(record.sizeBytes)} · ${
                                        Instant
                                            .ofEpochMilli(record.receivedAtEpochMs)
                                            .atZone(zone)
                                            .format(time)
                                    }",
                            details =
                                when {
                                    // Position drives the corner shape and spacing in
                                    // ReceivedHistoryRow: a day with one record is Only, otherwise
                                    // First, Last and Middle for everything between.
                                    records.size == 1 -> RowPosition.Only
                                    index == 0 -> RowPosition.First
                                    index == records.lastIndex -> RowPosition.Last
                                    else -> RowPosition.Middle
                                }
                        )
                    }
            )
        }
    // The overall summary sums every record's bytes across all days, and count is the total number
    // of records, which the overlay uses to choose the empty state.
    return HistoryDaySummary(days, formatSummary(words, size, sumOf { it.sizeBytes }), size)
}

private fun formatSummary(
    words: HistoryWords,
    count: Int,
    bytes: Long
): String =
    (
        if (count == 1) {
            words.filesOne
        } else {
            words.filesMany.replace("\u0002", count.toString())
        }
    ).replace("\u0001", formatFileSize(bytes))

/**
 * For each day in order, emits one heading item and then its rows, with separate content types so
 * LazyColumn reuses heading slots only for headings and row slots only for rows.
 */
private fun LazyListScope.populateGroups(
    summary: HistoryDaySummary,
    client: ToasterState
) {
    summary.days.forEach { day ->
        item(key = day.key, contentType = "day") {
            DayHeading(day)
        }
        // Row keys come from the duplicate counting in buildGroups, since LazyColumn requires
        // every key to be unique.
        items(day.rows, key = { it.key }, contentType = { "row" }) { item ->
            ReceivedHistoryRow(item, client)
        }
    }
}

/**
 * Day heading with the title on the left, cut with an ellipsis, and the day's count and size
 * summary aligned to its bottom at the right.
 */
@Composable
private fun DayHeading(day: HistorySection) {
    // mergeDescendants makes screen readers announce the title and summary together as one
    // heading.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 18.dp, end = 4.dp, bottom = 8.dp)
                .semantics(mergeDescendants = true) { heading() },
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = day.title,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        HorizontalSpacer(12.dp)
        Text(
            text = day.summary,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1
        )
    }
}

/**
 * One history row: a click opens the file on the IO dispatcher, the folder button reveals it in
 * the file manager, and the shape follows the row's position within its day.
 */
@Composable
internal fun ReceivedHistoryRow(
    row: HistoryRow,
    client: ToasterState
) {
    // Scope tied to this row's composition, so jobs it launched are cancelled when the row leaves
    // composition.
    val scope = rememberCoroutineScope()
    val isDark = isAppInDarkTheme()
    val record = row.record
    // Outer corners of a day's block get LargeCornerRadius and inner joins get CornerRadiusSmall,
    // so First, Middle and Last stack into one rounded card.
    val shape =
        when (row.details) {
            RowPosition.Only -> RoundedCornerShape(LargeCornerRadius)
            RowPosition.First ->
                RoundedCornerShape(
                    topStart = LargeCornerRadius,
                    topEnd = LargeCornerRadius,
                    bottomStart = CornerRadiusSmall,
                    bottomEnd = CornerRadiusSmall
                )
            RowPosition.Middle -> RoundedCornerShape(CornerRadiusSmall)
            RowPosition.Last ->
                RoundedCornerShape(
                    topStart = CornerRadiusSmall,
                    topEnd = CornerRadiusSmall,
                    bottomStart = LargeCornerRadius,
                    bottomEnd = LargeCornerRadius
                )
        }
    // The 2dp bottom gap separates rows inside a day; Only and Last get none, since the next
    // heading brings its own 18dp top padding.
    Row(
        modifier =
            Modifier
                .padding(bottom = if (row.details == RowPosition.Only || row.details == RowPosition.Last) 0.dp else 2.dp)
                .fillMaxWidth()
                .clip(shape)
                .background(
                    if (isDark) {
                        MaterialTheme.colorScheme.surfaceContainerHighest
                    } else {
                        MaterialTheme.colorScheme.surfaceContainerLow
                    }
                ).clickable {
                    // Launched on the IO dispatcher, so opening the file does not run on the UI
                    // thread.
                    scope.launch(Dispatchers.IO) {
                        openReceivedFile(record, client)
                    }
                }.padding(
                    start = 12.dp,
                    top = 10.dp,
                    end = 4.dp,
                    bottom = 10.dp
                ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FileTile(row, isDark)
        HorizontalSpacer(14.dp)
        Column(modifier = Modifier.weight(1f)) {
            // MiddleEllipsis keeps both the start of the name and its extension visible when the
            // name is too long.
            Text(
                text = record.fileName,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1
            )
            VerticalSpacer(2.dp)
            Text(
                text = row.date,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Only the "usb" and "internet" transports get a chip, and any other value shows nothing;
        // USB is a fixed label while internet is localized.
        if (record.transport == "usb" || record.transport == "internet") {
            HorizontalSpacer(8.dp)
            Text(
                text = if (record.transport == "usb") "USB" else stringResource(Res.string.core_traffic_internet),
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                maxLines = 1,
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(horizontal = 8.dp, vertical = 3.dp)
            )
        }
        // openLocation returns at once and does the reveal on its own thread.
        IconButton(
            onClick = { record.openLocation() }
        ) {
            Icon(
                imageVector = Icons.Outlined.Folder,
                contentDescription = stringResource(Res.string.desktop_ui_received_files_open_received_files),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * 44dp square tile with a tinted background and a file-type icon, overlaid by a thumbnail when the
 * row's item is ClipSender.Image.
 */
@Composable
private fun FileTile(
    row: HistoryRow,
    isDark: Boolean
) {
    // colorOn is used in the dark theme and colorOff in the light theme; the same colour tints the
    // icon and, at 18% or 12% alpha, fills the tile.
    val tint = row.item.run { if (isDark) colorOn() else colorOff() }
    Box(
        modifier =
            Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(tint.copy(alpha = if (isDark) 0.18f else 0.12f)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = row.record.fileName.fileImageVector(),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = tint
        )
        // The thumbnail is drawn over the icon with matchParentSize, so the icon shows wherever
        // the image has not drawn.
        if (row.item == ClipSender.Image) {
            val context = LocalPlatformContext.current
            // Requests the image at the tile's pixel size, for example 88px at density 2, and
            // Precision.EXACT makes the decode match that size.
            val sizePx = with(LocalDensity.current) { 44.dp.roundToPx() }
            val path = row.record.absolutePath
            // Remembered per path and pixel size, so recomposition does not build a new request;
            // crossfade fades the thumbnail in when it arrives.
            val request =
                remember(path, sizePx) {
                    (
                        ImageRequest
                            .Builder(context)
                            .data(File(row.record.absolutePath))
                            .size(sizePx)
                            .precision(Precision.EXACT)
                    ).crossfade(true).build()
                }
            AsyncImage(
                model = request,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

/**
 * Centred message shown when the loaded history has no records.
 */
@Composable
private fun HistoryEmpty() {
    ColumnCenter(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 56.dp)
    ) {
        Text(
            text = stringResource(Res.string.app_main_history_empty),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

// Reveals the received file in the system file manager on a background thread.
private fun ReceivedHistoryStore.Record.openLocation() {
    val target = absolutePath
    // A plain thread keeps the process launch and the Desktop call off the UI thread; nothing
    // waits for or joins it.
    Thread { File(target).revealInFileManager(target) }.start()
}

/**
 * Reveals a file in the platform file manager: macOS and Windows select the file itself, while
 * elsewhere only the parent folder is opened, through java.awt.Desktop when it supports OPEN and
 * through xdg-open otherwise. Any exception is logged with target and swallowed, and launched
 * processes are not waited on, so a non-zero exit code is not seen.
 */
internal fun File.revealInFileManager(target: String) {
    try {
        when {
            OperatingSystem.isMac() -> {
                // open -R reveals the file in Finder instead of opening it.
                ProcessBuilder("open", "-R", absolutePath).start()
            }

            OperatingSystem.isWindows() -> {
                // Explorer receives "/select," and the path as a single argument with no space
                // after the comma.
                ProcessBuilder("explorer.exe", "/select," + absolutePath).start()
            }

            else -> parentFile?.let { parent ->
                if (!parent.isDirectory) return
                // Reached only when there is a parent directory: a null parentFile skips the
                // block, and because let is inline, the return above leaves the whole function.
                // Desktop is used only if it reports OPEN support.
                if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    Desktop.getDesktop().open(parent)
                } else {
                    // Fallback for systems without AWT Desktop support; xdg-open opens the folder
                    // with the user's default handler.
                    ProcessBuilder("xdg-open", parent.absolutePath).start()
                }
            }
        }
    } catch (error: Exception) {
        // target is used only here, in the log message.
        Logger.error("Failed to reveal $target in file manager", error)
    }
}

/**
 * Chooses an outlined icon from the text after the last dot, compared in lower case; a name with
 * no dot gives an empty extension. Example: "Report.PDF" gives "pdf" and the PDF icon,
 * "archive.tar.gz" gives "gz" and the zip icon, and unknown or missing extensions fall back to the
 * generic file icon.
 */
fun String.fileImageVector(): ImageVector {
    val extension = substringAfterLast('.', "").lowercase()
    return when (extension) {
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "svg", "heic" -> Icons.Outlined.PhotoLibrary
        "pdf" -> Icons.Outlined.PictureAsPdf
        "txt", "doc", "docx", "odt", "rtf" -> Icons.Outlined.Description
        "zip", "rar", "7z", "tar", "gz" -> Icons.Outlined.FolderZip
        "mp4", "mkv", "mov", "avi", "webm" -> Icons.Outlined.VideoFile
        "mp3", "wav", "flac", "ogg", "aac", "m4a" -> Icons.Outlined.AudioFile
        "" -> Icons.AutoMirrored.Outlined.InsertDriveFile
        else -> Icons.AutoMirrored.Outlined.InsertDriveFile
    }
}
