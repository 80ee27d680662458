package obrenex.lightshare.security

/** What [TrustedDeviceStore.upsert] made of a fingerprint. */
sealed class TrustDecision {
    data class NewDevice(val device: TrustedDevice) : TrustDecision()
    data class KnownDevice(val device: TrustedDevice) : TrustDecision()
    /** The consent id is known under [device], but it now comes with another fingerprint. */
    data class ChangedFingerprint(val device: TrustedDevice, val fingerprint: String) : TrustDecision()
}
