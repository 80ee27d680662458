package obrenex.lightshare.internet

/**
 * Prompt data for one recipient: the display name, whether the recipient can pay, and the send's size.
 */
data class ReceiverPaysPrompt(val person: String, val recipientCanPay: Boolean?, val size: Long = 0L) {
    fun accepted(): Boolean? = recipientCanPay

    fun size(): Long = size
}
