package obrenex.lightshare.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.server.PriceCache
import obrenex.lightshare.server.pollPaymentStatus
import obrenex.lightshare.utils.state.StateDelegates

/**
 * A single object, so every caller reads and writes the same purchase fields.
 */
object PurchaseState {
    // State of the "Buy" button
    var buyButtonState by StateDelegates.delegateFromState(::newBuyButtonState)

    /**
     * Starts false, like the other flags.
     */
    var isRestoreButtonClicked by StateDelegates.delegateFromState(::newRestoreButtonClicked)

    // Localized price text
    var localizedPriceText by StateDelegates.delegateFromState(::newLocalizedPriceText)

    // Flag to indicate price is unavailable
    var isLocalizedPriceUnavailable by StateDelegates.delegateFromState(::newLocalizedPriceUnavailable)

    // Purchase error text
    var purchaseErrorText by StateDelegates.delegateFromState(::newPurchaseErrorText)

    // License provider marker
    var licenseProvider by StateDelegates.delegateFromState(::newLicenseProvider)

    // Purchased timestamp (ms since epoch)
    var purchasedAtEpochMs by StateDelegates.delegateFromState(::newPurchasedAtEpochMs)

    // Refund workflow state
    var refundState by StateDelegates.delegateFromState(::newRefundState)

    // Refund dialog visibility toggle
    var isRefundDialogVisible by StateDelegates.delegateFromState(::newRefundDialogVisible)

    /**
     * These factories set the initial values: the button is enabled, the text fields are null, and
     * refunds start at NONE with the dialog hidden.
     */
    private fun newBuyButtonState(): MutableState<BuyButtonState> = mutableStateOf(BuyButtonState.ENABLED)
    private fun newRestoreButtonClicked(): MutableState<Boolean> = mutableStateOf(false)
    private fun newLocalizedPriceText(): MutableState<String?> = mutableStateOf(null)
    private fun newLocalizedPriceUnavailable(): MutableState<Boolean> = mutableStateOf(false)
    private fun newPurchaseErrorText(): MutableState<String?> = mutableStateOf(null)
    private fun newLicenseProvider(): MutableState<String?> = mutableStateOf(null)
    /**
     * Null means no purchase time is recorded.
     */
    private fun newPurchasedAtEpochMs(): MutableState<Long?> = mutableStateOf(null)
    private fun newRefundState(): MutableState<RefundUiState> = mutableStateOf(RefundUiState.NONE)
    private fun newRefundDialogVisible(): MutableState<Boolean> = mutableStateOf(false)

    // Billing on the desktop is the backend: it is always ready, its product is the localized
    // price, and a restore is a licence check.
    fun getBillingRepository(): PurchaseState = this

    fun isReady(): Boolean = true

    fun ensureReady() = PriceCache.start()

    suspend fun queryInAppProducts() = pollPaymentStatus()

    suspend fun queryProductDetails() = pollPaymentStatus()

    suspend fun restorePurchases() = LoginServer.checkLicense(isManualCheck = false)
}

/** The Buy button: ready, creating the checkout, waiting for the payment, or held while signing in. */
enum class BuyButtonState { ENABLED, LOADING, AWAITING_PAYMENT, USER_SIGNING_IN }

/** Where a refund request stands. */
enum class RefundUiState { NONE, REQUESTING, PROCESSING }
