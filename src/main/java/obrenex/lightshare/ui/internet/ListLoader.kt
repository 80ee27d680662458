/*
 * Edits the ordered list of recent contact ids kept by InternetStore by toggling an id in or out
 * or moving it to a new position. Each edit reads the current ids through
 * CartItemUtils.positiveItemIds, builds a new list and hands it to sendList. sendList runs the
 * store update in a coroutine on a main-dispatcher scope and shows an error toast if the update
 * fails.
 */
package obrenex.lightshare.ui.internet

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.listLimitReached
import lightshare.composeapp.generated.resources.listUpdateFailed
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.CartItemUtils
import obrenex.lightshare.internet.InternetException
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.locale.resolveStringRes

object ListLoader {

    /**
     * Removes [deviceId] from the list if it is there, otherwise adds it;
     * shows a notice instead when the list is already full.
     */
    fun requestItem(deviceId: String, client: ToasterState) {
        val current = CartItemUtils.positiveItemIds(InternetStore.contacts)
        if (deviceId in current) {
            sendList(CartItemUtils.removeItem(current, deviceId), client)
            return
        }

        // A null result is taken as the list being full, and 50 is passed as the format argument
        // of the warning text.
        val next = CartItemUtils.addUniqueCapped(current, deviceId)
        if (next == null) {
            client.show(
                resolveStringRes(
                    Res.string.listLimitReached,
                    50,
                ),
                type = ToastType.Warning,
            )
            return
        }

        sendList(next, client)
    }

    fun requestItemAt(deviceId: String, target: Int, client: ToasterState) {
        val current = CartItemUtils.positiveItemIds(InternetStore.contacts)
        val reordered = CartItemUtils.moveItem(current, deviceId, target)
        // When moveItem returns a list structurally equal to the current one, no update is sent.
        if (reordered != current) sendList(reordered, client)
    }

    fun sendList(list: List<String>, client: ToasterState) {
        // UNDISPATCHED starts the update at once on the caller's thread up to its first suspension
        // instead of waiting for the main dispatcher.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                InternetStore.updateRecentContacts(list)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // InternetException is not logged and any other exception goes to logUnexpected,
                // but both cases still show the error toast.
                when (e) {
                    is InternetException -> Unit

                    else -> AuthSessionManager
                        .logUnexpected(e)
                }

                client.show(
                    resolveStringRes(
                        Res.string.listUpdateFailed,
                    ),
                    type = ToastType.Error,
                )
            }
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later sends.
     */
    private val scope = CoroutineScope(
        context = SupervisorJob() + Dispatchers.Main,
    )
}
