package obrenex.lightshare.utils

/**
 * Lightweight in-app logger. Everything is handed to [LogStore] for
 * asynchronous, redacted persistence.
 */
object Logger {

    fun debug(message: String?) {
        LogStore.append('D', "DEBUG", message)
    }

    fun error(message: String?, throwable: Throwable? = null) {
        LogStore.append('E', "ERROR", message, throwable)
    }

    // Logs the detail as the message, with the throwable's stack trace.
    fun error(throwable: Throwable, detail: Any?) = error(detail.toString(), throwable)

    /**
     * The message is throwable.toString(), meaning class name plus message; the trace follows it.
     */
    fun error(throwable: Throwable) = error(throwable.toString(), throwable)
}
