package obrenex.lightshare.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dokar.sonner.ToasterState

/**
 * Every entry in items must be a HistoryRow; any other type throws ClassCastException.
 */
class LazyItemContent(private val items: List<Any>, private val owner: ToasterState) {
	// Lazy list item content: renders the row stored at the given index.
	val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
		ReceivedHistoryRow(
			row = items[index] as HistoryRow,
			client = owner
		)
	}
}
