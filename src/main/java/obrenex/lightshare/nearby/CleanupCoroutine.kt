package obrenex.lightshare.nearby

/** Hands [channel] to the peer store and releases [logChannel] afterwards, also when that fails. */
internal suspend fun cleanup(channel: WireMessage, logChannel: String?, remoteDeviceId: String) {
    try {
        NearbyManager.peerStore.handle(channel, StateUpdateLambda(remoteDeviceId))
    } finally {
        // Runs even when handle throws, so the log channel is always released.
        if (logChannel != null) {
            NearbyManager.requests.remove(logChannel)
        }
    }
}
