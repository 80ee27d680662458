package obrenex.lightshare.history

import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.resume.ResumeStore
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.FileTime

/**
 * The folder received files land in.
 *
 * [lightShareDir] is `Documents\Light Share`; [receivedDir] is its `Received` folder. Older installs
 * used `Documents\LightShare` instead.
 *
 * [renameLegacyFolder] moves the old `LightShare` folder whole and updates the saved location and
 * every received-file record that pointed at it. [updateFolderDates] walks up from a written file
 * and stamps its folders to now.
 */
object ReceivedFolder {

    private fun documentsDir(): File = File(System.getProperty("user.home"), "Documents")

    /** The current folder: `Documents\Light Share`. */
    val lightShareDir: File
        get() = File(documentsDir(), "Light Share")

    /** Where received files land: `Documents\Light Share\Received`. */
    val receivedDir: File
        get() = File(lightShareDir, "Received")

    /** The old folder, `Documents\LightShare`, that older installs still point at. */
    private fun legacyDir(): File = File(documentsDir(), "LightShare")

    private fun legacyReceivedDir(): File = File(legacyDir(), "Received")

    /**
     * Rename the old folder in place and repoint the saved location.
     *
     * Skipped when the chosen location is neither the old nor the new received folder, when the old
     * folder is missing or the new folder already exists, and when a parked receive still lives
     * under the old folder.
     */
    fun renameLegacyFolder() {
        try {
            val chosen = File(AppPrefs.defaultPathForReceivedFiles).absoluteFile
            val legacyReceived = legacyReceivedDir().absoluteFile
            val newReceived = receivedDir.absoluteFile
            // Only an install whose saved location is one of the two received folders is migrated;
            // a location picked elsewhere is left alone.
            if (chosen != legacyReceived && chosen != newReceived) return
            // The saved location is repointed before the rename checks, so it names the new folder
            // even when the rename below is skipped or fails.
            if (chosen == legacyReceived) AppPrefs.defaultPathForReceivedFiles = receivedDir.absolutePath

            val legacy = legacyDir()
            // The move never merges into an existing Light Share folder; it needs an absent
            // target.
            if (!legacy.isDirectory || lightShareDir.exists()) return
            val legacyPath = legacy.absoluteFile.toPath()
            // A parked receive keeps its folder path, which the move would leave pointing nowhere,
            // so the rename waits for a later launch.
            val underLegacy = ResumeStore.listUploadDirs().any {
                File(it).absoluteFile.toPath().startsWith(legacyPath)
            }
            if (underLegacy) {
                LogStore.append('D', "DEBUG", "ReceiveFolder: a parked receive is in ${legacy.path}; renaming it next launch")
                return
            }

            // Without options, Files.move throws when the target exists; the catch below then
            // leaves the records untouched.
            Files.move(legacyPath, lightShareDir.toPath())
            // Records are repointed only after the folder move has succeeded.
            ReceivedHistoryStore.moveRecords(legacy.absolutePath, lightShareDir.absolutePath)
            LogStore.append('D', "DEBUG", "ReceiveFolder: renamed ${legacy.path} to ${lightShareDir.path}")
        } catch (e: Exception) {
            Logger.error("ReceiveFolder: could not rename the LightShare folder", e)
        }
    }

    /**
     * Stamp the folders above [file] to now after it lands in them.
     *
     * Walks up from the file's folder to the received root, stamping each folder on the way; when
     * that root is [receivedDir], [lightShareDir] is stamped too. A folder outside the received root
     * is stamped alone, nothing above it.
     */
    fun updateFolderDates(file: File) {
        try {
            val now = FileTime.fromMillis(System.currentTimeMillis())
            val receivedRoot = File(AppPrefs.defaultPathForReceivedFiles).absoluteFile.toPath().normalize()
            // A root path has no parent, so nothing is stamped.
            val parent = file.absoluteFile.toPath().normalize().parent ?: return
            // Both paths are normalized so `..` segments cannot defeat this check; startsWith
            // compares whole path elements, not text.
            if (!parent.startsWith(receivedRoot)) {
                setFolderTime(parent, now)
                return
            }
            var current: Path = parent
            while (true) {
                setFolderTime(current, now)
                if (current == receivedRoot) break
                current = current.parent ?: break
            }
            // The default received folder sits inside the Light Share folder, so that one is stamped too
            if (receivedRoot == receivedDir.absoluteFile.toPath().normalize()) {
                setFolderTime(lightShareDir.toPath(), now)
            }
        } catch (e: Exception) {
            Logger.error("ReceiveFolder: could not date the folders of ${file.name}", e)
        }
    }

    private fun setFolderTime(path: Path, time: FileTime) {
        // Missing folders are skipped and a failed stamp is swallowed, so one locked folder does
        // not stop the rest of the walk.
        if (Files.isDirectory(path)) runCatching { Files.setLastModifiedTime(path, time) }
    }
}
