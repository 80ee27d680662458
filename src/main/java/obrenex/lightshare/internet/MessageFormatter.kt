package obrenex.lightshare.internet

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.common_offline
import lightshare.composeapp.generated.resources.storageFullMessage
import lightshare.composeapp.generated.resources.unknownError
import lightshare.composeapp.generated.resources.username_check_limited
import lightshare.composeapp.generated.resources.username_check_rules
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
            else -> Res.string.unknownError
        },
    )

    /** The message for a refused username, by the server's reason ("invalid", "taken"/"unavailable"). */
    fun usernameErrorResource(reason: String?): StringResource = when (reason) {
        "invalid" -> Res.string.username_check_rules
        else -> Res.string.unknownError
    }

    /** A name as its own bidi run, cut to [MAX_NAME] characters. */
    fun isolateEllipsized(name: String?): String {
        val text = name.orEmpty()
        return "\u2068" + (if (text.length > MAX_NAME) text.take(MAX_NAME - 1) + "\u2026" else text) + "\u2069"
    }

    /** Left-to-right text (sizes, addresses) kept as one run inside right-to-left text. */
    fun isolateLtr(text: String): String = "\u2066$text\u2069"

    fun formatSize(bytes: Long): String = isolateLtr(MimeTypes.formatFileSize(bytes))

    fun unknownText(): String = resolveStringRes(Res.string.unknownError)

    /** When [at] (server seconds, not after [now]) was, in the locale's short date and time; empty when unknown. */
    fun formatElapsed(at: Long?, now: Long): String = at?.let {
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .format(Instant.ofEpochSecond(minOf(it, now)).atZone(ZoneId.systemDefault()))
    }.orEmpty()
}
