/*
 * Files a report on a person card through InternetStore and reports the outcome to the user as a
 * toast. When the report is accepted and skipSave is off, the target's offer, if any, is declined
 * through AuthSessionManager before the toast. A rate-limit failure carrying a retry time also
 * calls onDone, other InternetExceptions only show the described error, and any other exception is
 * logged and shown as an internal error. The finally block applies disableState to busyState on
 * every exit.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.declineOffer
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.InternetException
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.MessageFormatter
import java.util.concurrent.CancellationException

internal class SendRequestCoroutine(
    private val item: PersonCardDto,
    private val accountId: String,
    private val account: ReportTarget,
    private val skipSave: Boolean,
    private val messageState: ToasterState,
    private val successText: String,
    private val failureText: String,
    private val onDone: () -> Unit,
    private val rateLimitText: String,
    private val inputState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            // The third argument comes from inputState via getStateName, the body id falls back to
            // "profile" when the target has no offer, and the last argument is true only if
            // isEnabledState holds for enabledState and skipSave is off.
            val accepted = InternetStore.reportUser(
                item.userKey,
                accountId,
                getStateName(inputState),
                account.offer?.bodyId ?: "profile",
                isEnabledState(enabledState) && !skipSave
            )

            if (accepted && !skipSave) {
                clearSession(account)
            }

            messageState.show(
                if (accepted && !skipSave) successText else failureText,
                type = ToastType.Success
            )

            onDone()
        } catch (failure: CancellationException) {
            throw failure
        } catch (failure: InternetException) {
            when {
                // Rate limited with a retry time: show the rate-limit notice and finish
                failure.errorCode == ErrorCode.RATE_LIMITED && failure.details.retryAt != null -> {
                    if (failure.details.isBlocked && !skipSave) {
                        clearSession(account)
                    }

                    messageState.show(rateLimitText)

                    onDone()
                }

                else -> {
                    // onDone is not called on this path, unlike the rate-limit branch.
                    messageState.show(
                        MessageFormatter.describeError(failure.details),
                        type = ToastType.Error
                    )
                }
            }
        } catch (failure: Exception) {
            AuthSessionManager.logUnexpected(failure)

            messageState.show(
                MessageFormatter.describeError(
                    InternetError(
                        ErrorCode.INTERNAL
                    )
                ),
                type = ToastType.Error
            )
        } finally {
            disableState(busyState)
        }
    }

    private fun clearSession(
        account: ReportTarget
    ) {
        account.offer
            ?.let { AuthSessionManager.declineOffer(it) }
    }
}
