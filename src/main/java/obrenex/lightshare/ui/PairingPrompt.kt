/*
 * Keeps at most one prompt entry in Compose state, which the UI reads through current. show either
 * stores an entry or, while tracker entries are active, runs the action at once; prompt fetches
 * files on the IO dispatcher, stages them and confirms the entry when any were staged.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrenex.lightshare.AppState
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.integration.FileStaging

/**
 * Holds the transient prompt that is currently shown, if any.
 */
object PairingPrompt {
	private val currentPrompt: MutableState<PromptEntry?> = mutableStateOf(null)
	/**
	 * Launched work starts on the main dispatcher, so onEmpty and onConfirm run there after the IO
	 * step.
	 */
	private val scope = CoroutineScope(Dispatchers.Main)

	val current: PromptEntry?
		get() = currentPrompt.value

	fun show(message: String, candidate: SyncCandidate?, onConfirm: () -> Unit) {
		// While this collection is not empty, no prompt is shown and the action runs at once.
		val disableRequirePrompting = AppState.StatusEvents.AnalyticsTracker.activeEntries().isNotEmpty()
		if (disableRequirePrompting) {
			onConfirm()
			return
		}
		currentPrompt.value = PromptEntry(message, candidate) { onConfirm() }
	}

	fun showMessage(message: String, action: (() -> Unit)) = show(message, null, action)

	fun showConfirm(
		message: String,
		candidate: SyncCandidate?,
		condition: () -> Boolean,
		onConfirm: () -> Unit
	) {
		// Unlike show, this skips the tracker check and always stores the entry with the given
		// condition.
		currentPrompt.value = PromptEntry(message, candidate, condition) { onConfirm() }
	}

	fun dismiss() {
		currentPrompt.value = null
		// Every dismissal also closes the result of a clip-sync pairing started from the prompt.
		ClipSyncController.dismissPairing()
	}

	fun prompt(entry: PromptEntry, action: suspend () -> Collection<File>?) {
		prompt(entry, action, { })
	}

	fun prompt(entry: PromptEntry, action: suspend () -> Collection<File>?, onEmpty: () -> Unit) {
		// Only the same entry instance matches, since PromptEntry is a plain class without an
		// equals override.
		if (current == entry) {
			dismiss()
		}
		scope.launch {
			// A null result counts as no files, so it takes the onEmpty path.
			val files = withContext(Dispatchers.IO) { action() } ?: emptyList()
			if (files.isEmpty()) {
				onEmpty()
				return@launch
			}
			val staged = FileStaging.stageFiles(files, false)
			if (staged > 0) {
				entry.onConfirm()
			}
		}
	}

	class PromptEntry(
		val message: String,
		val candidate: SyncCandidate?,
		val condition: () -> Boolean = { true },
		val onConfirm: () -> Unit,
	)
}
