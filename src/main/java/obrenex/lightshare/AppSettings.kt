package obrenex.lightshare

/** The app states that hold the festive motion still: a transfer sending, receiving, busy or paused. */
object AppSettings {
    val primarySetting get() = AppState.sending
    val secondarySetting get() = AppState.receiving
    val tertiarySetting get() = AppState.busyFlag
    val quaternarySetting get() = AppState.pausedFlag
}
