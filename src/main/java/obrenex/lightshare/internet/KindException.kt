package obrenex.lightshare.internet

/** Exception carrying [kind], which is also its message. */
class KindException(val kind: String) : Exception(kind)
