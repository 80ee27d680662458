package obrenex.lightshare.internet

/** Error codes of the backend and worker (`error.code`), plus the client's own NETWORK, INTERNAL and BAD_STATE. */
enum class ErrorCode {
    NETWORK, INTERNAL, INTEGRITY, BAD_STATE, SESSION_EXPIRED, EXPIRED, BAD_REQUEST, USER_SUSPENDED,
    RECIPIENT_UNAVAILABLE, RATE_LIMITED, NOT_SUBSCRIBED, STORAGE_FULL, RECEIVER_DECLINED, IDENTITY_MISMATCH,
    WAITING_FULL, USERNAME_UNAVAILABLE, USERNAME_REQUIRED, USERNAME_INVALID, TICKET_INVALID, SUBSCRIPTION_REQUIRED,
    SOURCE_CHANGED, QUOTA_EXCEEDED, PLAN_UNSUPPORTED, PLAN_OUTDATED, LOOKUP_LIMITED, IN_PROGRESS, FORBIDDEN,
    FAIR_USE, DEVICE_REVOKED;

    companion object {
        /** The code a server names, or INTERNAL for one this app does not know. */
        fun fromWire(name: String?): ErrorCode = entries.firstOrNull { it.name == name } ?: INTERNAL
    }
}
