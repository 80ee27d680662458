/*
 * The server's reply envelope; the session counts as valid unless stated otherwise.
 */
package obrenex.lightshare.network2

data class ModelResponse<out T>(
    val data: T? = null,
    val errorMsg: String? = null,
    val isSessionValid: Boolean? = true
)
