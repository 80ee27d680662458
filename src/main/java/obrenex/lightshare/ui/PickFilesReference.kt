/*
 * Suspending function object that returns whatever pickFiles gives, including null.
 */
package obrenex.lightshare.ui

import java.io.File

private object PickFilesReference : suspend () -> List<File>? {
    override suspend fun invoke(): List<File>? = pickFiles()
}
