/*
 * Like NoteRef, passes each message straight to the held NetworkTimer's note method.
 */
package obrenex.lightshare.internet

class NoteRefAlt(private val timer: NetworkTimer)
{
    operator fun invoke(message: String) {
        timer.note(message)
    }
}
