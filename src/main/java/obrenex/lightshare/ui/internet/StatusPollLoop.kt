/*
 * Runs an endless refresh loop for link and invite status. It saves the LinkShare journal once,
 * then repeatedly refreshes and waits on LinkShare.pollTimer. The wait comes from
 * InviteRepository.pollDelay when refreshLinks returned true, and is a fixed 30 s otherwise.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flowOf
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.InviteRepository
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.AppState

class StatusPollLoop {
    suspend fun run() {
        LinkShare.saveJournal()
        while (true) {
            val refreshed = when {
                // When the user is signed out and has no active links and no pending invites, the
                // refresh is skipped and counts as not refreshed.
                !AuthSessionManager.state.isSignedIn && AppState.activeLinks.isEmpty() && AppState.pendingInvites.isEmpty() -> false
                else -> try {
                    LinkShare.refreshLinks()
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (unexpected: Exception) {
                    AuthSessionManager.logUnexpected(unexpected)
                    false
                }
            }
            // Falls back to a fixed 30 s wait when nothing was refreshed.
            val delays = if (refreshed) snapshotFlow { pollDelay() } else flowOf(30000L)
            LinkShare.pollTimer.waitFor(delays)
        }
    }

    private fun pollDelay(): Long = InviteRepository.pollDelay(AppState.activeLinks, AppState.pendingInvites)
}
