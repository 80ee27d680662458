package obrenex.lightshare.ui.internet

import obrenex.lightshare.internet.InternetStore

/** Suspending action that calls [InternetStore.setFindByEmail] with [enabled]. */
internal class FlagUpdateLambda(private val enabled: Boolean) : suspend () -> Unit {
    /**
     * Each call sends the flag captured when this instance was built.
     */
    override suspend fun invoke() {
        InternetStore.setFindByEmail(enabled)
    }
}
