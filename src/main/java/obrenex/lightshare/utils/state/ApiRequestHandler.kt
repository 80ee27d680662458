/*
 * Runs a Retrofit call on the IO dispatcher and turns every failure into a user-facing message
 * plus a null result. performRequest executes a fresh copy of the call and, for status 400 and
 * above, first tries a JSON "errorMsg" from the error body. It then falls back to fixed texts for
 * 401, 403, 429 and 500 through handleStatusCode. A 401, or an ApiException with an invalid
 * session, clears the stored login unless the call targets the login endpoint. GET and HEAD calls
 * that fail during TLS are tried up to three times.
 */
package obrenex.lightshare.utils.state

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.purchaseOtherAccount
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.io.StringReader
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.network2.ApiException
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger

object ApiRequestHandler {
suspend fun <T> performRequest(
    request: Call<T>,
    onError: (String) -> Unit,
): T? {
    fun showMessage(message: String){
        // After trimming, the "PURCHASE_OTHER_ACCOUNT" code is swapped for its localized string;
        // any other text is passed on unchanged.
        val message = if (message.trim() == "PURCHASE_OTHER_ACCOUNT") {
            resolveStringRes(Res.string.purchaseOtherAccount)
        } else {
            message
        }
        // The callback is launched on the main dispatcher in a new scope and not awaited, so it
        // runs on the UI thread even though showMessage is called from the IO block.
        CoroutineScope(Dispatchers.Main).launch { onError(message) }
    }
    return withContext(Dispatchers.IO) {
        var attempt = 0
        while (true) try {
            // A Retrofit Call can be executed only once, so each attempt clones it; without this
            // the retry loop could not run again.
            val frame = request.clone().execute()
            val code  = frame.code()

            if (code >= 400) {
                val msg = getErrorMessage(frame)
                // A message sent by the server takes priority; with no "errorMsg" the status code
                // falls through to the fixed texts below.
                if (msg != null) { showMessage(msg); return@withContext null }
            }
            if (handleStatusCode(::showMessage, request, code)) return@withContext null

            // A success, or an unhandled code, with no body still reports an error and returns
            // null.
            return@withContext frame.body() ?: run { showMessage("Something Went Wrong"); null }
        } catch (e: ApiException) {
            // Only an explicit false clears the session; a null flag leaves it in place.
            if (e.isSessionValid == false) request.clearSessionIfExpired()
            showMessage(e.errorMessage ?: "Something Went Wrong")
            Logger.error("Request Failed ApiException, ${request.request().url.encodedPath}")
            return@withContext null
        } catch (e: HttpException) {
            // Known codes already reported their own message, so the generic text is shown only
            // for other codes.
            if (!handleStatusCode(::showMessage, request, e.code())) {
                showMessage("Something Went Wrong")
                Logger.error("Request Failed, ${request.request().url.encodedPath} due to ${e.localizedMessage}")
            }
            return@withContext null
        } catch (e: Exception) {
            attempt++
            val method = request.request().method
            val isGet = method.equals("GET", true) || method.equals("HEAD", true)
            val tlsFailure = e is SSLHandshakeException
                || (e is SSLException && (e.message?.contains("alert", true) == true || e.message?.contains("handshake", true) == true))
            // Example: the first TLS failure waits 250 ms, the second 500 ms, and the third falls
            // through to the error message; POST and other methods are never retried.
            if (isGet && tlsFailure && attempt < 3) {
                LogStore.append('D', "DEBUG", "TLS failure for ${request.request().url} (attempt $attempt/3), retrying: ${e.message}")
                delay(250L * attempt)
                continue
            }
            showMessage("Something Went Wrong")
            Logger.error(e, "Request Failed, ${request.request().url.encodedPath} due to ${e.localizedMessage}")
            return@withContext null
        }
        // every path out of the loop returns from withContext
        null
    }
}

/** Returns true if the request URL targets the login endpoint. */
private fun Call<*>.isLoginRequest(): Boolean =
    request().url.pathSegments.contains("login_user")

private fun <T> Call<T>.clearSessionIfExpired() {
    // A 401 from the login call means bad credentials, so there is no session to clear.
    if (isLoginRequest()) return
    Logger.error("Session expired (401), clearing local session")
    // Errors from clearing are swallowed, so the caller still reports the original failure.
    try { LoginServer.clearSession() } catch (ignored: Exception) {}
}

/** Reads the "errorMsg" field from the JSON error body, or null if there is none. */
private fun getErrorMessage(frame: Response<*>): String? {
    // Any parse failure, such as a body that is not JSON or is not an object, yields null rather
    // than throwing.
    return try {
        val body = frame.errorBody()?.string()
        if (body.isNullOrBlank()) return null
        val reader = StringReader(body)
        val jsonReader = JsonParser.parseReader(reader)
        val jsonElement = jsonReader.getAsJsonObject()
        val errorMsg = jsonElement.get("errorMsg")
        if (errorMsg != null && errorMsg !is JsonNull) errorMsg.getAsString() else null
    } catch (e: Exception) {
        null
    }
}

/** Reports a message for known error status codes; returns true if the code was handled. */
private fun <T> handleStatusCode(onError : (message : String) -> Unit,
                                 request: Call<T>, statusCode: Int?): Boolean {
    // A null or unlisted code returns false so the caller goes on to read the body.
    return when (statusCode) {
        401 -> {
            request.clearSessionIfExpired()
            val message = if (request.isLoginRequest())
                "Login failed"
            else
                "Your session has expired. Please log in again."
            onError(message)
            true
        }
        403 -> {
            onError("Forbidden Access")
            true
        }
        500 -> {
            onError("Something Went Wrong")
            true
        }
        429 -> {
            onError("We think you're spamming the service, you have been rate limited")
            true
        }
        else -> false
    }
}
}
