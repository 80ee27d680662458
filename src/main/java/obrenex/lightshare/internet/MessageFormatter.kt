package obrenex.lightshare.internet

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.common_offline
import lightshare.composeapp.generated.resources.consentDeclinedMessage
import lightshare.composeapp.generated.resources.error_device_revoked
import lightshare.composeapp.generated.resources.error_expired
import lightshare.composeapp.generated.resources.error_forbidden
import lightshare.composeapp.generated.resources.error_in_progress
import lightshare.composeapp.generated.resources.error_not_subscribed
import lightshare.composeapp.generated.resources.error_own_device_unavailable
import lightshare.composeapp.generated.resources.error_quota
import lightshare.composeapp.generated.resources.error_recipient_unavailable
import lightshare.composeapp.generated.resources.error_session_expired
import lightshare.composeapp.generated.resources.error_suspended
import lightshare.composeapp.generated.resources.error_update_needed
import lightshare.composeapp.generated.resources.error_username_required
import lightshare.composeapp.generated.resources.body_send_failed
import lightshare.composeapp.generated.resources.link_summary_many_files
import lightshare.composeapp.generated.resources.link_summary_one_file
import lightshare.composeapp.generated.resources.unknown_device
import lightshare.composeapp.generated.resources.storageFullMessage
import lightshare.composeapp.generated.resources.unknownError
import lightshare.composeapp.generated.resources.username_check_limited
import lightshare.composeapp.generated.resources.username_check_rules
import lightshare.composeapp.generated.resources.username_taken
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.pickers.MimeTypes
import org.jetbrains.compose.resources.StringResource

/** Texts for internet errors, names and sizes as the internet screens show them. */
object MessageFormatter {
    private const val MAX_NAME = 40

    /** The message for a refusal or failure. */
    fun describeError(error: InternetError): String = resolveStringRes(
        when (error.code) {
            ErrorCode.NETWORK -> Res.string.common_offline
            ErrorCode.USERNAME_INVALID -> Res.string.username_check_rules
            ErrorCode.USERNAME_UNAVAILABLE -> usernameErrorResource("unavailable")
            ErrorCode.RATE_LIMITED, ErrorCode.LOOKUP_LIMITED -> Res.string.username_check_limited
            ErrorCode.STORAGE_FULL -> Res.string.storageFullMessage
            ErrorCode.SESSION_EXPIRED -> Res.string.error_session_expired
            ErrorCode.USER_SUSPENDED -> Res.string.error_suspended
            ErrorCode.RECIPIENT_UNAVAILABLE -> Res.string.error_recipient_unavailable
            ErrorCode.NOT_SUBSCRIBED, ErrorCode.SUBSCRIPTION_REQUIRED -> Res.string.error_not_subscribed
            ErrorCode.EXPIRED, ErrorCode.TICKET_INVALID -> Res.string.error_expired
            ErrorCode.FORBIDDEN, ErrorCode.IDENTITY_MISMATCH -> Res.string.error_forbidden
            ErrorCode.DEVICE_REVOKED -> Res.string.error_device_revoked
            ErrorCode.QUOTA_EXCEEDED, ErrorCode.FAIR_USE, ErrorCode.WAITING_FULL -> Res.string.error_quota
            ErrorCode.PLAN_UNSUPPORTED, ErrorCode.PLAN_OUTDATED -> Res.string.error_update_needed
            ErrorCode.USERNAME_REQUIRED -> Res.string.error_username_required
            ErrorCode.IN_PROGRESS -> Res.string.error_in_progress
            ErrorCode.RECEIVER_DECLINED -> Res.string.consentDeclinedMessage
            else -> Res.string.unknownError
        },
    )

    /** The message for a refused username, by the server's reason ("invalid", "taken"/"unavailable"). */
    fun usernameErrorResource(reason: String?): StringResource = when (reason) {
        "invalid" -> Res.string.username_check_rules
        else -> Res.string.username_taken
    }

    /** A name as its own bidi run, cut to [MAX_NAME] characters. */
    fun isolateEllipsized(name: String?): String {
        val text = name.orEmpty()
        return "\u2068" + (if (text.length > MAX_NAME) text.take(MAX_NAME - 1) + "\u2026" else text) + "\u2069"
    }

    /** Left-to-right text (sizes, addresses) kept as one run inside right-to-left text. */
    fun isolateLtr(text: String): String = "\u2066$text\u2069"

    fun formatSize(bytes: Long): String = isolateLtr(MimeTypes.formatFileSize(bytes))

    /** A folder path as one left-to-right run. */
    fun formatLocalStorage(path: String): String = isolateLtr(path)

    fun unknownText(): String = resolveStringRes(Res.string.unknownError)

    /** An offer's file count and total size, as "3 files, 12 MB". */
    fun formatCountAndAge(fileCount: Long, totalBytes: Long): String =
        if (fileCount == 1L) resolveStringRes(Res.string.link_summary_one_file, formatSize(totalBytes))
        else resolveStringRes(Res.string.link_summary_many_files, fileCount, formatSize(totalBytes))

    /** Title and body for a send whose recipient can't be reached; an own device gets its own body. */
    fun recipientUnavailable(peerName: String?, own: Boolean): Pair<String, String> =
        resolveStringRes(Res.string.body_send_failed, isolateEllipsized(peerName ?: resolveStringRes(Res.string.unknown_device))) to
            resolveStringRes(if (own) Res.string.error_own_device_unavailable else Res.string.error_recipient_unavailable)

    /** The body for a failed transfer with [peerName]; [own] when it went to one of the user's devices. */
    fun describe(error: InternetError, peerName: String?, own: Boolean): String =
        if (error.code == ErrorCode.RECIPIENT_UNAVAILABLE) recipientUnavailable(peerName, own).second else describeError(error)

    /** When [at] (server seconds, not after [now]) was, in the locale's short date and time; empty when unknown. */
    fun formatElapsed(at: Long?, now: Long): String = at?.let {
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .format(Instant.ofEpochSecond(minOf(it, now)).atZone(ZoneId.systemDefault()))
    }.orEmpty()
}
