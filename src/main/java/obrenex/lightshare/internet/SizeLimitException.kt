package obrenex.lightshare.internet

/** Thrown when a link goes over its size limit. */
class SizeLimitException(val maxBytes: Long) : Exception("over the link size limit")
