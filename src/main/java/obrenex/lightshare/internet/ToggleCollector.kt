/*
 * For each emitted Boolean, calls HubConnection.onStateChanged if the value is true and a session
 * is connected, then always calls onNetworkChanged.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.flow.FlowCollector

object ToggleCollector: FlowCollector<Boolean>
{
    override suspend fun emit(value: Boolean)
    {
        if (value && AuthSessionManager.isConnected()) {
            HubConnection.onStateChanged()
        }

        HubConnection.instance.onNetworkChanged()
    }
}
