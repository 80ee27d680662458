package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import obrenex.lightshare.AppState
import obrenex.lightshare.aeStartupTask
import obrenex.lightshare.api.PurchaseApi
import obrenex.lightshare.api.api_dtos.GetLocalizedPriceReq
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.PriceCache
import obrenex.lightshare.server.formatAmount
import obrenex.lightshare.server.resolveCountryCode
import obrenex.lightshare.utils.state.ApiRequestHandler
import obrenex.lightshare.utils.state.StateDelegates
import org.koin.java.KoinJavaComponent

/** The account's plans: the prices shown for them, the gateway of the last checkout, and Buy. */
object AccountManager {
    private val mutex = Mutex()

    private var prices: Map<String, PlanPrice> by StateDelegates.delegateFromState { mutableStateOf(emptyMap<String, PlanPrice>()) }

    /** Plan prices besides the lifetime one, by price key. */
    val planPrices: Map<String, PlanPrice> get() = prices

    /** The payment gateway the last checkout went through. */
    var gateway: String? = null
        private set

    /** Price keys of the plans besides the lifetime one: the backend prices none. */
    fun knownPriceKeys(): Set<String> = emptySet()

    fun setPlanPrices(prices: Map<String, PlanPrice>) {
        this.prices = this.prices + prices
    }

    fun setGateway(gateway: String?) {
        this.gateway = gateway
    }

    /** Asks the backend for each known plan's price in the current country and keeps it. */
    suspend fun syncPricesToServer() {
        val api: PurchaseApi = KoinJavaComponent.get(PurchaseApi::class.java)
        val country = resolveCountryCode() ?: "US"
        for (key in knownPriceKeys()) {
            val price = ApiRequestHandler.performRequest(
                api.getLocalizedPrice(GetLocalizedPriceReq(country, key, SettingsStore.loginToken))
            ) { } ?: continue
            setPlanPrices(mapOf(key to PlanPrice(formatAmount(price.amount, price.currency), price.countryUsed, price.amount, price.currency)))
            PriceCache.savePrice(key, price.amount, price.currency, price.countryUsed)
        }
    }

    /** Runs [block] while no other account step (checkout) runs. */
    suspend fun runExclusive(block: suspend () -> Unit) = mutex.withLock { block() }

    /** Buy: opens the checkout page in the browser and waits for the payment. */
    fun openPlans() {
        AppState.scope().launch { aeStartupTask() }
    }

    fun onPlansDismissed() {
        AuthSessionManager.paywall = null
    }
}
