/*
 * Lets the user pick a folder for received files and saves its absolute path to app preferences.
 * If the picker is cancelled, the stored path stays unchanged. A refresh of local network access
 * is started either way.
 */
package obrenex.lightshare.ui.settings

import io.github.vinceglb.filekit.absolutePath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.pickers.PictureFilePicker
import obrenex.lightshare.permission.LocalNetworkPermission

class FilePickAction{
    private val service: LocalNetworkPermission by org.koin.java.KoinJavaComponent.inject(LocalNetworkPermission::class.java)
    suspend operator fun invoke() {
        val directory = PictureFilePicker.pickDirectory()
        if (directory != null){
            SettingsStore.AppPrefs.defaultPathForReceivedFiles = directory.absolutePath()
        }
        // This runs in a new scope not tied to the caller, so invoke returns without waiting for
        // the refresh.
        CoroutineScope(Dispatchers.Default).launch {
            LocalNetworkPermission.refreshAccess(service)
        }
    }
}
