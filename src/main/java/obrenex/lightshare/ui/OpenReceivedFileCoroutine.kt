package obrenex.lightshare.ui

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.missingFile
import com.dokar.sonner.ToasterState
import java.awt.Desktop
import java.io.File
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.locale.resolveStringRes

internal class OpenReceivedFileCoroutine(
	private val record: ReceivedHistoryStore.Record, private val owner: ToasterState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val file = File(record.absolutePath)
		// A missing file shows a message; an existing file that fails to open shows nothing.
		if (file.exists()) {
			try {
				// Any exception from getDesktop() or open() is swallowed by the catch below.
				Desktop.getDesktop().open(file)
			} catch (e: Exception) {
				// Failures to open the file are ignored.
			}
		} else {
			owner.show(resolveStringRes(Res.string.missingFile))
		}
	}
}

/** Opens a received file with the system's default app, or tells the user it is gone. */
internal suspend fun CoroutineScope.openReceivedFile(record: ReceivedHistoryStore.Record, owner: ToasterState) =
	OpenReceivedFileCoroutine(record, owner)(this)
