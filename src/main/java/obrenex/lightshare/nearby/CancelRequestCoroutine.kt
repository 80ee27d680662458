package obrenex.lightshare.nearby

/** Cancels [flowTracker], ignoring any failure. */
internal suspend fun cancelRequest(flowTracker: String) {
    // Any exception from cancel is dropped; callers never see it.
    runCatching { NearbyManager.requests.remove(flowTracker)?.cancel() }
}
