/*
 * Renders one row of a lazy file list and ties its gestures to state shared by every row: the
 * selectedFiles set and the selectionMode flag. A long press outside selection mode turns the mode
 * on through showSheetState and selects the row's file; after that, taps add or remove files from
 * the set. The separate long-press action passes just this row's file to onSelected.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import java.io.File

class ItemContent(
    private val items: List<FileDetails>,
    private val selectedFiles: SnapshotStateSet<File>,
    private val haptics: HapticFeedback,
    private val onSelected: (Set<File>) -> Unit,
    private val selectionMode: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Index must lie within items, or the list lookup throws.
        val details = items[index]
        val isSelected = selectedFiles.contains(details.file)
        val selectionModeState = isSelectionExpanded(selectionMode)
        // The lambda is remembered with isSelected as a key, so it always toggles against the
        // current membership; changing the snapshot set recomposes the row and rebuilds it.
        val onClick: () -> Unit = remember(isSelected, details) {
            {
                // The mode is checked at tap time rather than captured, because selectionMode is
                // not a remember key.
                if (isSelectionExpanded(selectionMode)) {
                    if (isSelected) {
                        selectedFiles.remove(details.file)
                    } else {
                        selectedFiles.add(details.file)
                    }
                }
            }
        }
        val onLongPress: () -> Unit = remember(haptics, details) {
            {
                // Only a long press outside selection mode has an effect, so repeated long presses
                // never re-trigger the haptic or the sheet.
                if (!isSelectionExpanded(selectionMode)) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    showSheetState(selectionMode)
                    selectedFiles.add(details.file)
                }
            }
        }
        val onLongPressAction: () -> Unit = remember(onSelected, details) {
            {
                onSelected(setOf(details.file))
            }
        }

        FileListItemDefault(
            fileDetails = details,
            selectionMode = selectionModeState,
            isSelected = isSelected,
            onClick = onClick,
            onLongPress = onLongPress,
            onLongPressAction = onLongPressAction
        )
    }
}
