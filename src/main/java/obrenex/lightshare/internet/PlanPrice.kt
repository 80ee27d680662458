/*
 * Holds a plan's price, and withoutDiscount returns a copy with discountedText cleared.
 */
package obrenex.lightshare.internet

data class PlanPrice(
    val text: String,
    val country: String,
    val amount: Int,
    val currency: String,
    val discountedText: String? = null
) {
    fun withoutDiscount(): PlanPrice = copy(discountedText = null)
}
