package obrenex.lightshare.clipsync

/** Why clip sync is waiting, shown with the Waiting status. */
enum class Notice {
    Unreachable,
    NeedsPermission,
    InternetUnavailable,
}
