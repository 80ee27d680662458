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

    val instance: Logger get() = this

    fun d(message: String?) = debug(message)

    inline fun d(message: () -> String) = debug(message())

    fun d(tag: String, message: String?) = LogStore.append('D', tag, message)

    fun e(message: String?) = error(message)

    fun info(message: String?) = LogStore.append('I', "INFO", message)

    fun warn(message: String?) = LogStore.append('W', "WARN", message)

    fun log(message: String?) = debug(message)

    fun log(level: Char, tag: String, message: String?) = LogStore.append(level, tag, message)
}
