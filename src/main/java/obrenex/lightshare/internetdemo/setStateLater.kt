package obrenex.lightshare.internetdemo

import kotlinx.coroutines.delay

// Applies the given link after 2.5 seconds.
suspend fun setStateLater(session: AppStateBase.Session, link: AppStateBase.Link) {
    // If the calling coroutine is cancelled during the 2.5-second wait, the link is never applied.
    delay(2500)
    AppStateBase.applyLink(link)
}
