package obrenex.lightshare.ui

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.missingFile
import com.dokar.sonner.ToasterState
import java.awt.Desktop
import java.io.File
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.locale.resolveStringRes

internal class OpenReceivedFileCoroutine(
	private val record: ReceivedHistoryStore.Record, private val owner: ToasterState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val file = File(record.absolutePath)
		// A missing file shows a message.
		if (file.exists()) {
			try {
				Desktop.getDesktop().open(file)
			} catch (e: Exception) {
				// Where Desktop can't open files (Linux without GTK 3), the OS command that opens received links opens it.
				ReceivedClipboard.openUrl(file.toPath().toUri().toString())
			}
		} else {
			owner.show(resolveStringRes(Res.string.missingFile))
		}
	}
}

/** Opens a received file with the system's default app, or tells the user it is gone. */
internal suspend fun CoroutineScope.openReceivedFile(record: ReceivedHistoryStore.Record, owner: ToasterState) =
	OpenReceivedFileCoroutine(record, owner)(this)
