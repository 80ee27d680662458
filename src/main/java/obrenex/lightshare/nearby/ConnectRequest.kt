package obrenex.lightshare.nearby

import kotlinx.coroutines.CompletableDeferred

/**
 * A request from a nearby peer, answered through [answer].
 */
class ConnectRequest(val from: NearbyInfo, private val ssid: String, val answer: CompletableDeferred<JoinHandler.JoinAnswer>) {

    fun decline() = answer.complete(JoinHandler.JoinAnswer.DECLINED)
    /**
     * Only the first answer counts; this returns false when the request was already answered.
     */
    fun complete(sameNetwork: Boolean = false): Boolean =
        answer.complete(JoinHandler.JoinAnswer(true, sameNetwork))
}
