/*
 * Requests focus on the given requester, discarding any exception requestFocus throws.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.ui.focus.FocusRequester

internal class FocusRequestCoroutine(
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke() {
        runCatching {
            focusRequester.requestFocus()
        }
    }
}
