package obrenex.lightshare.ui.internet

/** Layout of a list: a [Ring] by id, plain [Rows], or [None]. */
sealed interface ListLayout {
    data class Ring(val id: String) : ListLayout

    data object Rows : ListLayout

    /**
     * None means no layout at all, as distinct from plain Rows.
     */
    data object None : ListLayout
}
