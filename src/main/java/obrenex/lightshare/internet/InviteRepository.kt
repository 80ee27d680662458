package obrenex.lightshare.internet

/** Rules the links list shows links by. */
object InviteRepository {
    val instance: InviteRepository get() = this

    private const val PREVIEW_COUNT = 3

    /**
     * Whether a link is still live (not revoked, expired, used up or taken down): its row offers
     * delete and shows its downloads.
     */
    fun isTakenDown(state: String): Boolean = state !in setOf("revoked", "expired", "exhausted", "taken_down")

    /** The first links, which the preview shows. */
    fun previewLinks(links: List<LinkState>): List<LinkState> = links.take(PREVIEW_COUNT)
}
