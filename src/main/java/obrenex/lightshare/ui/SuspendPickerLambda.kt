/*
 * Turns a no-argument suspending picker into a coroutine body that returns its file list.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import java.io.File

private class SuspendPickerLambda(private val block: suspend () -> List<File>) : suspend (CoroutineScope) -> List<File> {
    override suspend fun invoke(scope: CoroutineScope) = block()
}
