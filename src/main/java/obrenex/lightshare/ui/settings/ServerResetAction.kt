/*
 * Resets the server through ServerControl, logging any exception instead of passing it to the
 * caller.
 */
package obrenex.lightshare.ui.settings

import obrenex.lightshare.server.ServerControl
import obrenex.lightshare.utils.Logger

class ServerResetAction{
    suspend operator fun invoke(){
        try {
            ServerControl.resetServer()
        }catch (e: Exception){
            Logger.error(e)
        }
    }
}
