/*
 * Exception carrying an InternetError, whose message is the error code name followed by ": " and
 * the given text when one is supplied.
 */
package obrenex.lightshare.internet

class InternetException(
    val details: InternetError,
    message: String? = null,
    cause: Throwable? = null,
) : Exception("${details.code.name}${if (message != null) ": $message" else ""}", cause) {
    val errorCode: ErrorCode get() = details.code
    constructor(code: ErrorCode, message: String? = null, cause: Throwable? = null) : this(InternetError(code), message, cause)
}
