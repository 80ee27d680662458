package obrenex.lightshare.client

/** How a send goes out: over the Secure Line, in plain, or not at all. */
enum class SecurityLevel { Secure, Plain, Refused }
