/*
 * Tracks whether a typed username can be claimed and exposes the answer as Compose state. Each
 * edit cancels any pending check and then settles at once to Idle or a cached answer, or shows
 * Checking and launches a debounced server check in the given scope. Available and Refused answers
 * are cached by normalized name. onLookupResult lets a later server error turn a cached or shown
 * answer into a refusal.
 */
package obrenex.lightshare.availability

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import obrenex.lightshare.api.api_dtos.InternetUsernameCheckRes
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.IdentityParser
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.InternetException

class UsernameChecker private constructor(
    private val scope: CoroutineScope,
    private val currentUsername: String?,
    private val debounce: suspend () -> Unit,
    private val check: suspend (String) -> InternetUsernameCheckRes
) {
    private val stateHolder = mutableStateOf<UsernameState>(UsernameState.Idle)
    /**
     * Keyed by normalized username. Only Available and Refused states go in, so Limited and
     * Offline results are retried on the next edit.
     */
    private val resultCache = hashMapOf<String, UsernameState>()
    /**
     * Holds the one check that may be in flight. Every edit cancels it.
     */
    private var checkJob: Job? = null

    constructor(
        scope: CoroutineScope,
        currentUsername: String?,
        check: suspend (String) -> InternetUsernameCheckRes
    ) : this(scope, currentUsername, {
        delay(450)
    }, check)

    val value: UsernameState
        get() = stateHolder.value

    private fun setValue(value: UsernameState) {
        stateHolder.value = value
    }

    val validUsername: String?
        get() {
            val current = value
            if (current is UsernameState.Available) {
                return current.username
            }
            return null
        }

    fun onUsernameChanged(value: String) {
        // Cancel first so that a slow reply for older text cannot overwrite the state for the new
        // text.
        checkJob?.cancel()
        checkJob = null
        if (value.isEmpty()) {
            setValue(UsernameState.Idle)
            return
        }
        val normalized = IdentityParser.normalizeUsername(value)
        // A name that normalizes to nothing, or equals the user's current username, needs no
        // server check.
        if (normalized.isEmpty() || normalized == currentUsername) {
            setValue(UsernameState.Idle)
            return
        }
        val cached = resultCache[normalized]
        if (cached != null) {
            setValue(cached)
            return
        }
        // Set before the debounce so the UI shows a pending check while the delay runs.
        setValue(UsernameState.Checking)
        checkJob = scope.launch {
            debounce()
            val state = try {
                toState(check(normalized), normalized)
            } catch (e: CancellationException) {
                // Rethrown so the generic catch below does not turn cancellation into an Offline
                // state.
                throw e
            } catch (e: InternetException) {
                if (e.errorCode == ErrorCode.LOOKUP_LIMITED) UsernameState.Limited else UsernameState.Offline
            } catch (e: Exception) {
                UsernameState.Offline
            }
            // Throws if the job was cancelled while the check ran, so a superseded answer is
            // neither cached nor shown.
            ensureActive()
            if (state !is UsernameState.Limited && state !is UsernameState.Offline) {
                resultCache[normalized] = state
            }
            setValue(state)
        }
    }

    fun onLookupResult(username: String, error: InternetError) {
        val state = when (error.code) {
            ErrorCode.USERNAME_UNAVAILABLE -> UsernameState.Refused("unavailable")
            ErrorCode.USERNAME_INVALID -> UsernameState.Refused(error.reason)
            else -> return
        }
        // Cached even when not shown, so typing this name again shows the refusal without a server
        // call.
        resultCache[username] = state
        // Replaces the shown state only if it is currently Available for this same name.
        if (validUsername == username) {
            setValue(state)
        }
    }

    private fun toState(result: InternetUsernameCheckRes, username: String): UsernameState {
        if (result.available) {
            val canonical = result.username
            // If the server returns an empty username, the normalized input is kept. For example,
            // an empty canonical name for "bob" gives Available("bob").
            return UsernameState.Available(if (canonical.isEmpty()) username else canonical)
        }
        return UsernameState.Refused(result.reason)
    }

    companion object
}
