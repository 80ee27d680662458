/*
 * Suspend function object that, when invoked, sends the toaster session and token to a formatted
 * loopback address through NearbyManager.
 */
package obrenex.lightshare.nearby

import com.dokar.sonner.ToasterState
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.utils.formatAddress

internal class ConnectLocalhostLambda(
    private val session: ToasterState,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Send over the loopback address.
                val clientAddr = formatAddress("127.0.0.1")
                    // The address is formatted before sending.
                    NearbyManager.sendToPeer(clientAddr, session, token)
                }
        }
