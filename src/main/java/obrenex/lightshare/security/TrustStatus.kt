package obrenex.lightshare.security

/** How far a device is trusted: seen once (trust on first use) or paired with a code. */
enum class TrustStatus { TOFU, PAIRED }
