/*
 * Drives the in-app purchase flow: it fetches and formats a localized price, opens a checkout
 * page, requests refunds, and polls the license until the payment or refund shows up. Country
 * resolution feeds both the price and checkout requests. Purchase and refund share one background
 * polling job, so starting either cancels the other. A payment counts as settled when
 * SettingsStore.licenseKey appears, and a refund when it disappears. Results reach the UI only by
 * mutating PurchaseState fields.
 */
package obrenex.lightshare.server

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import obrenex.lightshare.api.PurchaseApi
import obrenex.lightshare.api.api_dtos.CreateCheckoutAppReq
import obrenex.lightshare.api.api_dtos.GetLocalizedPriceReq
import obrenex.lightshare.api.api_dtos.RequestRefundReq
import obrenex.lightshare.internet.AccountManager
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.ZoneResolver
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.BuyButtonState
import obrenex.lightshare.ui.PurchaseState
import obrenex.lightshare.ui.RefundUiState
import obrenex.lightshare.ui.components.openInBrowser
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.state.ApiRequestHandler

val paymentProviders: Set<String> = setOf("Dodo_Payments", "Polar")

/**
 * Yields null when the default locale has no region, for example a language-only locale such as
 * "en".
 */
fun getCountryCode(): String? {
    val country = Locale.getDefault().country
    return country.ifBlank { null }
}

/**
 * Returns the country code to send in price requests: the FeatureFlags override,
 * then the ZoneResolver guess, then the device locale, otherwise null.
 */
fun resolveCountryCode(): String? {
    // 1. Explicit override (highest priority)
    FeatureFlags.countryOverride()?.let { return it }

    // 2. Zone-based guess; failures are ignored
    runCatching { ZoneResolver.detectCountryCode() }.getOrNull()?.let { return it }

    // 3. Fallback: device locale
    getCountryCode()?.let { return it }

    return null
}

/**
 * Treats amount as minor units and scales it by the currency's fraction digits: 1999 with "USD" (2
 * digits) becomes 19.99, shown as "$19.99" under a US locale, while 500 with "JPY" (0 digits)
 * stays 500.
 */
fun formatAmount(amount: Int, currencyCode: String): String {
    return try {
        val currency = Currency.getInstance(currencyCode)
        // Pseudo-currencies report -1 digits, so this clamps to 0 and the amount is left unscaled.
        val fractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        val value = amount / Math.pow(10.0, fractionDigits.toDouble())

        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        formatter.currency = currency
        formatter.maximumFractionDigits = fractionDigits

        // An unknown code makes Currency.getInstance throw, and the catch then falls back to "CODE
        // amount/100", such as "ABC 19.99".
        formatter.format(value)
    } catch (e: Exception) {
        "$currencyCode ${amount / 100.0}"
    }
}

/**
 * Zero means no request has been made yet in this process, which lets the first call through the
 * one-minute limit.
 */
private var lastPollTime: Long = 0L
suspend fun pollPaymentStatus() {
    // Skips the fetch when a price is already shown, unless PriceCache reports that the shown
    // price was restored from the cache.
    if (PurchaseState.localizedPriceText != null && !PriceCache.isRestored()) return
    // At most one request per minute
    if (System.currentTimeMillis() - lastPollTime < 60_000L && lastPollTime != 0L) {
        return
    }
    // Only one caller can win this compare-and-set, so overlapping calls return at once; the
    // finally block clears the flag again.
    if (!refundInFlight.compareAndSet(false, true)) return
    try {
        // The time is stamped before the request, so a failed fetch also counts toward the
        // one-minute limit.
        lastPollTime = System.currentTimeMillis()

        val api = object {
            val service: PurchaseApi by org.koin.java.KoinJavaComponent.inject(PurchaseApi::class.java)
        }.service
        // Sends "US" when no override, zone guess or locale region is available.
        val country = resolveCountryCode() ?: "US"
        val result = ApiRequestHandler.performRequest(api.getLocalizedPrice(GetLocalizedPriceReq(country))) { ignoreResult(it) } ?: run {
            // Error messages are discarded, and the price is flagged unavailable only when nothing
            // is shown yet, so an earlier price stays visible.
            if (PurchaseState.localizedPriceText == null) PurchaseState.isLocalizedPriceUnavailable = true
            return
        }

        PurchaseState.localizedPriceText = formatAmount(result.amount, result.currency)
        PurchaseState.isLocalizedPriceUnavailable = false
        PriceCache.saveLifetimePrice(result.amount, result.currency)
    } finally {
        refundInFlight.set(false)
    }
}

suspend fun startPayment() {
    // Without a login token it returns before touching any UI state.
    val sessionId = SettingsStore.loginToken ?: return
    PurchaseState.purchaseErrorText = null
    PurchaseState.buyButtonState = BuyButtonState.LOADING

    val api = object {
        val service: PurchaseApi by org.koin.java.KoinJavaComponent.inject(PurchaseApi::class.java)
    }.service
    val response = ApiRequestHandler.performRequest(
        api.createCheckoutSession(
            CreateCheckoutAppReq(
                loginToken = sessionId,
                billingCountry = resolveCountryCode()
            )
        )
    ) { showMessageAndEnable(it) } ?: return

    // Store the gateway, then open the checkout URL in the browser.
    AccountManager.setGateway(response.gateway)
    // The button moves to AWAITING_PAYMENT only after a successful checkout response; on failure
    // showMessageAndEnable has already re-enabled it.
    openInBrowser(response.checkoutUrl)
    PurchaseState.buyButtonState = BuyButtonState.AWAITING_PAYMENT
    // With a 5-second interval and a 5-minute timeout, this runs at most about 60 license checks.
    startPolling(isRefund = false, pollInterval = 5.seconds, timeout = 5.minutes)
}

private fun startPolling(isRefund: Boolean, pollInterval: Duration, timeout: Duration) {
    // Cancels any running purchase or refund poll, so only one job polls at a time.
    pollingJob?.cancel()
    pollingJob = CoroutineScope(Dispatchers.IO).launch {
        val deadline = System.currentTimeMillis() + timeout.inWholeMilliseconds

        // The loop ends on cancellation, on settlement or at the deadline, and settlement is
        // checked again after each license check to avoid a needless delay.
        while (isActive && !isPaymentSettled(isRefund) && System.currentTimeMillis() < deadline) {
            LoginServer.checkLicense(isManualCheck = true)

            if (isPaymentSettled(isRefund)) break
            delay(pollInterval)
        }

        if (isRefund) {
            // After a timeout with the license still present, the refund state stays PROCESSING.
            if (SettingsStore.licenseKey == null) PurchaseState.refundState = RefundUiState.NONE
        } else if (PurchaseState.buyButtonState == BuyButtonState.AWAITING_PAYMENT) {
            // Re-enables the button if it is still waiting when polling ends, which includes a
            // timeout with no payment.
            PurchaseState.buyButtonState = BuyButtonState.ENABLED
        }
    }
}

private fun isPaymentSettled(isRefund: Boolean): Boolean = if (isRefund) {
    SettingsStore.licenseKey == null
} else SettingsStore.licenseKey != null

private var pollingJob: Job? = null
fun stopPolling() {
    pollingJob?.cancel()
    pollingJob = null
    if (PurchaseState.buyButtonState == BuyButtonState.AWAITING_PAYMENT) PurchaseState.buyButtonState = BuyButtonState.ENABLED
}

private val refundInFlight = AtomicBoolean(false)

// Requests a refund for the given payment, then polls until the license is gone or the timeout passes.
suspend fun requestRefund(paymentId: String) {
    val sessionId = SettingsStore.loginToken ?: return
    PurchaseState.purchaseErrorText = null
    PurchaseState.refundState = RefundUiState.REQUESTING

    val api = object {
        val service: PurchaseApi by org.koin.java.KoinJavaComponent.inject(PurchaseApi::class.java)
    }.service
    val result = ApiRequestHandler.performRequest(api.requestRefund(RequestRefundReq(sessionId, paymentId))) { showMessageAndReset(it) } ?: return

    // Only a status of "failed", in any letter case, counts as a decline; every other status goes
    // on to polling.
    val isServerError = result.refundStatus.equals("failed", ignoreCase = true)
    if (isServerError) {
        PurchaseState.purchaseErrorText = "Refund request was declined - contact support@vendor.example"
        PurchaseState.refundState = RefundUiState.NONE
        return
    }
    Logger.debug("Web refund status: ${result.refundStatus}")

    PurchaseState.refundState = RefundUiState.PROCESSING
    // With a 10-second interval and a 3-minute timeout, this makes at most about 18 license
    // checks.
    startPolling(isRefund = true, pollInterval = 10.seconds, timeout = 3.minutes)
}

private fun ignoreResult(message: String) = Unit

private fun showMessageAndEnable(message: String) {
    PurchaseState.purchaseErrorText = message
    PurchaseState.buyButtonState = BuyButtonState.ENABLED
}

/**
 * Clears the refund state so the UI leaves REQUESTING when the refund call fails.
 */
private fun showMessageAndReset(message: String) {
    PurchaseState.purchaseErrorText = message
    PurchaseState.refundState = RefundUiState.NONE
}
