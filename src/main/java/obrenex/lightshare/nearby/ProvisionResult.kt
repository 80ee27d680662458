/*
 * Provisioning outcome: Ready holds svc, while Failed holds a code and an optional message.
 */
package obrenex.lightshare.nearby

sealed interface ProvisionResult {
    data class Ready(val svc: String) : ProvisionResult

    data class Failed(
        val code: String,
        val msg: String? = null,
    ) : ProvisionResult
}
