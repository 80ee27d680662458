/*
 * Forwards each message, unchanged, to the held NetworkTimer's note method.
 */
package obrenex.lightshare.internet

class NoteRef(private val timer: NetworkTimer)
{
    operator fun invoke(message: String) {
        timer.note(message)
    }
}
