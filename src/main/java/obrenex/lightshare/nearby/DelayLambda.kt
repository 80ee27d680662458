package obrenex.lightshare.nearby

import kotlinx.coroutines.delay

// Suspends for the given number of milliseconds.
internal val delayMillis: suspend (Long) -> Unit = { ms -> delay(ms) }
