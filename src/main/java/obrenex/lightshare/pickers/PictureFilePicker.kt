package obrenex.lightshare.pickers

import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.openDirectoryPicker
import io.github.vinceglb.filekit.dialogs.openFilePicker
import io.github.vinceglb.filekit.dialogs.openFileSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.nearby.CommandRunner
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem
import java.io.File

object PictureFilePicker {
/**
 * Media file extensions (pictures and videos).
 */
val mediaExtensions = setOf(
	"jpg", "jpeg", "png", "heic", "heif", "webp", "gif", "bmp",
	"tif", "tiff", "dng", "avif",
	"mp4", "mov", "m4v", "avi", "mkv", "webm", "3gp"
)

/**
 * Prompts the user to select a directory, starting from the default path for received files.
 *
 * @return [PlatformFile] for the selected directory, or `null` if cancelled
 */
suspend fun pickDirectory(): PlatformFile? {
	// If the stored path cannot be resolved, the picker opens at its own default location.
	val defaultStartingDirectory = try {
		PlatformFile(File(AppPrefs.defaultPathForReceivedFiles).absolutePath)
	} catch (e: Exception) {
		Logger.error(e)
		null
	}

	return MacEditMenu.invokeWithCleanup {
		FileKit.openDirectoryPicker(
			directory = defaultStartingDirectory
		)
	}
}

/**
 * Opens a multi-file selection dialog.
 *
 * @return List of selected [PlatformFile] objects, or `null` if cancelled
 */
suspend fun pickMultipleFiles(): List<PlatformFile>? {
	return MacEditMenu.invokeWithCleanup {
		FileKit.openFilePicker(mode = FileKitMode.Multiple())
	}
}

/**
 * Opens a save-as dialog with a predefined filename and extension.
 *
 * @param name File name without extension
 * @param extension File extension without dot
 * @return [PlatformFile] representing the save location, or `null` if cancelled
 */
suspend fun saveFileWithName(name: String, extension: String): PlatformFile? {
	return MacEditMenu.invokeWithCleanup {
		FileKit.openFileSaver(
			suggestedName = name,
			extension = extension
		)
	}
}

/**
 * Opens a multi-select picker for media files (images and videos), starting in the
 * pictures directory when one is found.
 * Filters by common picture and video extensions.
 *
 * @return List of selected [PlatformFile] objects, or `null` if cancelled
 */
suspend fun pickMediaFiles(): List<PlatformFile>? {
	// Runs on IO because the lookup may start an external process that can block for up to 3
	// seconds; any failure just opens the picker without a starting directory.
	val starterDirectory = withContext(Dispatchers.IO) {
		try {
			findPicturesDirectory()?.let { PlatformFile(it.absolutePath) }
		} catch (e: Throwable) {
			null
		}
	}
	return MacEditMenu.invokeWithCleanup {
		// On Linux, upper-case variants of the extensions are accepted as well
		val extensions = if (OperatingSystem.isLinux()) mediaExtensions + mediaExtensions.map { it.uppercase() } else mediaExtensions
		FileKit.openFilePicker(
			type = FileKitType.File(extensions),
			mode = FileKitMode.Multiple(),
			directory = starterDirectory,
		)
	}
}

/**
 * Runs a command with a 3 second timeout and returns its trimmed output,
 * or `null` if it failed, timed out or printed nothing.
 */
private fun runCommandOutput(vararg args: String): String? {
	val result = CommandRunner.run(args.toList(), timeoutSeconds = 3)
	// A non-zero exit, a timeout or blank output all give null, so callers fall back to the next
	// candidate.
	return result.takeIf { it.exitCode == 0 && !it.timedOut }?.output?.trim()?.ifEmpty { null }
}

private fun expandEnvVariable(match: MatchResult): CharSequence {
	return System.getenv(match.groupValues[1]) ?: match.value
}

/**
 * Finds the most likely directory for pictures based on the current OS.
 *
 * - Windows: Checks `reg query` for the `My Pictures` User Shell Folders value, then `USERPROFILE\Pictures`.
 * - Linux: Checks `xdg-user-dir PICTURES` first, then falls back to `~/Pictures`.
 * - Other systems: Uses `~/Pictures`.
 *
 * @return [File] of the first of these that is an existing directory, or `null` if none found
 */
fun findPicturesDirectory(): File? {
	val userHome = File(System.getProperty("user.home"))
	val directories = when {
		OperatingSystem.isWindows() -> {
			val shellFolders = "HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders"
			val folderName = "My Pictures"
			val regOutput = runCommandOutput("reg", "query", shellFolders, "/v", folderName)
			val regMatch = regOutput?.let {
				// MULTILINE lets ^ and $ match each output line; group 1 takes the whole value
				// after the REG_ type, including spaces.
				Regex("^\\s*${Regex.escape(folderName)}\\s+REG_[A-Z_]+\\s+(.+)$", RegexOption.MULTILINE)
					.find(it)?.groupValues?.get(1)?.trim()
			}
			// Expands %NAME% references, e.g. "%USERPROFILE%\Pictures" becomes the profile path
			// plus "\Pictures"; an unset variable stays as literal text, so the path normally
			// fails the isDirectory check below.
			val regPath = regMatch?.let { Regex("%([^%]+)%").replace(it, ::expandEnvVariable) }
				?.let { File(it) }
			val userProfile = System.getenv("USERPROFILE")?.let { File(it, "Pictures") }
			listOfNotNull(regPath, userProfile)
		}

		OperatingSystem.isLinux() -> {
			val xdgPath = runCommandOutput("xdg-user-dir", "PICTURES")
				?.let { File(it) }
				?.takeIf { it != userHome } // ignore a result that is just the home directory
			listOfNotNull(xdgPath, File(userHome, "Pictures"))
		}

		else -> listOf(File(userHome, "Pictures"))
	}
	// Order sets priority: the system-reported location wins over the default Pictures folder, and
	// candidates that do not exist are skipped.
	return directories.firstOrNull { it.isDirectory }
}
}
