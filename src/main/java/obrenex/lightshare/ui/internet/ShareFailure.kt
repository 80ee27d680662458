/*
 * Sorts any upload failure into one of five outcomes that callers branch on, and gives each
 * outcome a user-facing message. fromThrowable classifies a Throwable by its type and error code.
 * describe then builds the localized text, using the file size formatter for TooLarge and
 * MessageFormatter for the error cases.
 */
package obrenex.lightshare.ui.internet

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.fileTooLarge
import lightshare.composeapp.generated.resources.noTicketsLeft
import lightshare.composeapp.generated.resources.plansRequired
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.InternetException
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.SizeLimitException
import obrenex.lightshare.locale.resolveStringRes as formatStringRes
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.pickers.MimeTypes

sealed interface ShareFailure {

    data object Plans : ShareFailure

    data object NoTickets : ShareFailure

    data object Gate : ShareFailure

    data class TooLarge(val maxBytes: Long) : ShareFailure

    data class Other(val error: InternetError) : ShareFailure

    fun describe(): String = when (this) {
        is TooLarge -> formatStringRes(Res.string.fileTooLarge, MimeTypes.formatFileSize(maxBytes))
        NoTickets -> resolveStringRes(Res.string.noTicketsLeft)
        is Other -> MessageFormatter.describeError(error)
        Plans -> resolveStringRes(Res.string.plansRequired)
        // Gate carries no error of its own, so it is shown as a generic INTERNAL error.
        Gate -> MessageFormatter.describeError(InternetError(ErrorCode.INTERNAL))
    }

    companion object {

        /**
         * The checks run in order and the first match wins. A SizeLimitException becomes TooLarge
         * before the InternetException test, and any other non-InternetException becomes Other
         * with INTERNAL. After that, NOT_SUBSCRIBED gives Plans and RATE_LIMITED gives NoTickets,
         * both ahead of the gate lookup.
         */
        fun fromThrowable(throwable: Throwable): ShareFailure {
            if (throwable is SizeLimitException) return TooLarge(throwable.maxBytes)
            if (throwable !is InternetException) return Other(InternetError(ErrorCode.INTERNAL))
            if (throwable.errorCode == ErrorCode.NOT_SUBSCRIBED) return Plans
            if (throwable.errorCode == ErrorCode.RATE_LIMITED) return NoTickets
            // Any non-null gate from AuthSessionManager counts as Gate. The remaining codes keep
            // their own details in Other.
            if (AuthSessionManager.gateFor(throwable) != null) return Gate
            return Other(throwable.details)
        }
    }
}
