/*
 * An IOException with a flag saying whether the operation may be restarted, true by default.
 */
package obrenex.lightshare.internet

import java.io.IOException

class RestartableIOException : IOException {
    val isRestartable: Boolean

    constructor(message: String, isRestartable: Boolean) : super(message) {
        this.isRestartable = isRestartable
    }

    constructor(message: String) : this(message, true)
}
