/*
 * Suspending function object that returns whatever pickFolder gives, including null.
 */
package obrenex.lightshare.ui

import java.io.File

private object PickFolderReference : suspend () -> List<File>? {
    override suspend fun invoke(): List<File>? = pickFolder()
}
