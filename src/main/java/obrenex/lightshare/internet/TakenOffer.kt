/*
 * Pairs an incoming offer with the device that took it.
 */
package obrenex.lightshare.internet

data class TakenOffer(
    val offer: IncomingOffer,
    val byDevice: String?,
    val deviceName: String?,
    val alreadyReceiving: Boolean = false,
)
