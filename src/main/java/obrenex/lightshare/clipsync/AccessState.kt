package obrenex.lightshare.clipsync

/** What the platform lets clip sync do with the clipboard. */
enum class AccessState { Allowed, NeedsPermission, Denied, Unavailable }
