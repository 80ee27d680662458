package obrenex.lightshare.internet

/**
 * Prompt data for one recipient: the display name and whether the recipient can pay.
 */
data class ReceiverPaysPrompt(val person: String, val recipientCanPay: Boolean?)
