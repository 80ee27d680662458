/*
 * Sorts contacts so those with a positive favoriteRank come first by rank, and the rest follow by
 * latest transfer, then latest addition. It also edits an ordered list of user keys without
 * changing the input, and applyPositions turns that list back into ranks.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.ContactDto

object CartItemUtils {

    /**
     * Null timestamps become Long.MIN_VALUE, so they sort last in this descending order.
     */
    private val lastTransferOrder = compareByDescending<ContactDto> { it.lastTransferAt ?: Long.MIN_VALUE }

    // Most recent transfer first, then most recently added.
    private val ITEM_ORDER = lastTransferOrder.thenByDescending { it.addedAt ?: Long.MIN_VALUE }

    fun hasPositiveCount(item: ContactDto): Boolean = (item.favoriteRank ?: 0) > 0

    fun sortItems(items: List<ContactDto>): List<ContactDto> {
        val positive = mutableListOf<ContactDto>()
        val zero = mutableListOf<ContactDto>()
        items.forEach { item ->
            if (hasPositiveCount(item)) positive.add(item) else zero.add(item)
        }
        val positiveSorted = positive.sortedWith(compareBy<ContactDto> { it.favoriteRank }.then(ITEM_ORDER))
        val zeroSorted = zero.sortedWith(ITEM_ORDER)
        return positiveSorted + zeroSorted
    }

    fun positiveItemIds(items: List<ContactDto>): List<String> =
        items
            .filter { hasPositiveCount(it) }
            .sortedWith(compareBy<ContactDto> { it.favoriteRank }.then(ITEM_ORDER))
            .map { it.card.userKey }

    // Ranks are 1-based positions in the given id list; ids not in the list get no rank.
    fun applyPositions(items: List<ContactDto>, positions: List<String>): List<ContactDto> {
        // distinct keeps the first occurrence, so for [a, b, a] a gets rank 1 and b rank 2.
        val positionById = positions.distinct().mapIndexed { index, id -> id to index + 1 }.toMap()
        return items.map { item ->
            val newRank = positionById[item.card.userKey]
            // An item whose key is missing from positions has its rank cleared to null.
            if (item.favoriteRank == newRank) item else item.copy(favoriteRank = newRank)
        }
    }

    private const val MAX_POSITIVE_ITEMS = 50

    fun addUniqueCapped(ids: List<String>, id: String): List<String>? {
        if (id in ids) return ids
        // Null means the cap was reached, but an id already present returns the list unchanged.
        if (ids.size >= MAX_POSITIVE_ITEMS) return null
        return ids + id
    }

    fun removeItem(ids: List<String>, id: String): List<String> = ids.filterNot { it == id }

    fun moveItem(ids: List<String>, id: String, direction: Int): List<String> {
        val oldIndex = ids.indexOf(id).takeIf { it >= 0 } ?: return ids
        // Moving index 0 by -1 clamps to 0, so the input list is returned.
        val newIndex = (oldIndex + direction).coerceIn(0, ids.lastIndex)
        if (newIndex == oldIndex) return ids
        val mutable = ids.toMutableList()
        // For [a, b, c], moving a by 1 gives [b, a, c].
        mutable.add(newIndex, mutable.removeAt(oldIndex))
        return mutable
    }
}
