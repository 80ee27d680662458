package obrenex.lightshare.internet

/** A created link: its id and its URL. Only the id appears in [toString]. */
class CreatedLink(val linkId: String, val url: String) {
    /**
     * The URL stays out of any log line or string built from this object.
     */
    override fun toString() = "CreatedLink($linkId)"
}
