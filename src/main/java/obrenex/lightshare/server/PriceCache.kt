package obrenex.lightshare.server

import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.internet.AccountManager
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.PlanPrice
import obrenex.lightshare.internetdemo.DemoMode
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.PurchaseState
import obrenex.lightshare.utils.LogStore

/**
 * Keeps the last prices seen for the current country and shows them on a
 * later launch until this run's own prices arrive.
 *
 * The kept prices are stored as text: the country code on the first line,
 * then one `key amount currency countryUsed` line per price.
 */
object PriceCache {
    private data class PriceEntry(val amount: Int, val currency: String, val countryUsed: String)

    private val lock = Any()
    private var savedKey: String? = null
    private val entries = LinkedHashMap<String, PriceEntry>()
    @Volatile private var started = false
    @Volatile private var restored = false

    /** Whether the lifetime price on screen this launch is a kept one. */
    fun isRestored(): Boolean = restored

    /**
     * Restores the kept prices and starts the background price work.
     *
     * Prices are only written after this has run.
     */
    fun start() {
        // In demo mode started stays false, so storePrice never writes prices.
        if (DemoMode.isActive()) return
        started = true
        // A failed load is only logged; the background work below still starts.
        runCatching { loadSavedPrices() }.onFailure {
            LogStore.append('D', "Prices", "Kept prices unreadable: $it")
        }
        AppState.scope().launch { runCatching { pollPaymentStatus() } }

        if (FeatureFlags.isPriceSyncEnabled()) {
            AppState.scope().launch { runCatching { AccountManager.syncPricesToServer() } }
        }
    }

    /**
     * Loads the prices kept for the current country and shows them.
     *
     * The lifetime price goes to [PurchaseState] if nothing has set it yet;
     * every other known price goes to [AccountManager].
     */
    private fun loadSavedPrices() {
        val code = resolveCountryCode() ?: return
        val saved = SettingsStore.priceCache ?: return
        val lines = saved.lines().filter { it.isNotBlank() }
        val savedFor = lines.firstOrNull()?.trim() ?: return
        // The first line must be a two-letter country code, or nothing is restored.
        if (savedFor.length != 2) return
        val parsed = LinkedHashMap<String, PriceEntry>()
        for (line in lines.drop(1)) {
            // Splits on single spaces, so doubled spaces give empty parts and the line is skipped.
            val parts = line.trim().split(' ')
            if (parts.size != 4) continue
            // Lines without a positive whole amount are skipped.
            val amount = parts[1].toIntOrNull() ?: continue
            if (amount <= 0) continue
            // A later line with the same key replaces an earlier one.
            parsed[parts[0]] = PriceEntry(amount, parts[2], parts[3])
        }
        // Prices kept for another country are left in storage, not shown.
        if (savedFor != code || parsed.isEmpty()) return

        synchronized(lock) {
            savedKey = code
            entries.putAll(parsed)
        }
        LogStore.append('D', "Prices", "Showing ${parsed.size} prices kept for $code until this run's answers")
        parsed["lifetime"]?.let { lifetime ->
            // Only fills in the lifetime price when nothing has set it yet.
            if (PurchaseState.localizedPriceText == null) {
                PurchaseState.localizedPriceText = formatAmount(lifetime.amount, lifetime.currency)
                PurchaseState.isLocalizedPriceUnavailable = false
                restored = true
            }
        }
        // Unknown keys are not shown but stay in entries and are written again.
        val subs = parsed.filterKeys { it != "lifetime" && it in AccountManager.knownPriceKeys() }
        AccountManager.setPlanPrices(subs.mapValues { (_, e) ->
            PlanPrice(formatAmount(e.amount, e.currency), e.countryUsed, e.amount, e.currency)
        })
    }

    /**
     * Keeps the lifetime price under the current country, which marks the
     * lifetime price as no longer a restored one.
     */
    fun saveLifetimePrice(amount: Int, currency: String) {
        // Cleared even when storePrice then writes nothing.
        restored = false
        val countryUsed = resolveCountryCode().orEmpty()
        storePrice("lifetime", PriceEntry(amount, currency, countryUsed))
    }

    /** Keeps the price under [key] for the current country. */
    fun savePrice(key: String, amount: Int, currency: String, countryUsed: String) {
        storePrice(key, PriceEntry(amount, currency, countryUsed))
    }

    private fun storePrice(key: String, entry: PriceEntry) {
        if (!started) return
        val code = resolveCountryCode() ?: return
        val serialized = synchronized(lock) {
            // On a country change the old country's prices are dropped, so storage holds one
            // country.
            if (savedKey != code) {
                entries.clear()
                savedKey = code
            }
            // Returns from storePrice, so an unchanged price is neither logged nor written.
            if (entries[key] == entry) return
            entries[key] = entry
            serialize(code, entries)
        }
        LogStore.append('D', "Prices", "Kept $key for $code: ${entry.amount} ${entry.currency}")
        // A failed write is ignored while entries keep the new value, so the same price is not
        // retried.
        runCatching { SettingsStore.priceCache = serialized }
    }

    private fun serialize(code: String, entries: Map<String, PriceEntry>): String {
        // Code "US" with monthly 499 USD US gives "US\nmonthly 499 USD US".
        val sb = StringBuilder(code)
        for ((key, e) in entries) {
            sb.append('\n').append(key).append(' ')
              .append(e.amount).append(' ').append(e.currency).append(' ')
              .append(e.countryUsed)
        }
        return sb.toString()
    }
}
