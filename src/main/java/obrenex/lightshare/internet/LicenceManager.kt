/*
 * Keeps the licence key in SettingsStore in line with a per-user subscription licence marker
 * stored on disk. start watches the licence key, the account's user key and the checkout flags as
 * snapshot state, and rechecks the stored marker each time one of them changes. syncSubscription
 * fetches the licence from the server, decrypts it, checks its Verhoeff digit and passes the
 * result to applyLicence. applyLicence saves the marker, updates subscriptionKey and schedules a
 * recheck for when the paid period ends. Marker reads and writes happen under the suspending
 * mutex, while started, job and lastCheck sit behind the plain lock, which is never held across a
 * suspension.
 */
package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import obrenex.lightshare.AppState
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.BuyButtonState
import obrenex.lightshare.ui.PurchaseState
import obrenex.lightshare.ui.RefundUiState
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.VerhoeffChecker
import obrenex.lightshare.utils.state.StateDelegates

object LicenceManager {

    private val mutex = Mutex() // guards the marker store

    /**
     * Monitor for started, job and lastCheck, used from non-suspending code where the Mutex cannot
     * be taken.
     */
    private val lock = Any()
    private var started = false
    private var job: Job? = null
    /**
     * Holds the user key and the time in milliseconds of the last server check, and drives the
     * daily throttle in syncSubscription.
     */
    private var lastCheck: Pair<String, Long>? = null
    private var subscriptionKey: String? by StateDelegates.delegateFromState { mutableStateOf<String?>(null) } // which sub does the key belong to
    /**
     * True only while runExclusive runs. It is kept in snapshot state so the flow in start emits
     * when it changes.
     */
    private var isCheckoutStarting: Boolean by StateDelegates.delegateFromState { mutableStateOf(false) }

    val isLicenceCurrent get() = LicenceResolver.isDifferent(SettingsStore.licenseKey, subscriptionKey)

    /**
     * A null licence key gives false even when subscriptionKey is also null.
     */
    val isSubscriptionActive
        get() = SettingsStore.licenseKey.let { it != null && it == subscriptionKey }

    /**
     * snapshotFlow drops values equal to the previous one, so data class equality means a collect
     * happens only when one of these three fields changes.
     */
    private data class Watched(val licenseKey: String?, val userKey: String?, val paused: Boolean)

    fun start() {
        synchronized(lock) {
            if (started) return
            started = true
        }
        AppState.scope().launch {
            var lastLicenseKey: String? = null
            var isFirst = true
            snapshotFlow { Watched(SettingsStore.licenseKey, InternetStore.me?.userKey, isCheckingOut) }
                .collect { watched ->
                    mutex.withLock {
                        val stored = licenceStore().load(resolveLicenceKey())
                        // The first emission only records the key, because replacing the marker
                        // needs a previous key to compare with.
                        if (!isFirst &&
                            LicenceResolver.shouldReplace(lastLicenseKey, watched.licenseKey, stored)
                        ) {
                            LogStore.append(
                                'D',
                                "Internet",
                                "Lifetime licence stored: the subscription licence marker goes",
                            )
                            licenceStore().save(null)
                        }
                        lastLicenseKey = watched.licenseKey
                        isFirst = false

                        checkLicence()
                    }
                }
        }
    }

    fun refresh() {
        AppState.scope().launch { mutex.withLock { checkLicence() } }
    }

    fun checkSubscription(me: MeDto) {
        AppState.scope().launch {
            // force is false, so the once-a-day limit applies here.
            runCatching { syncSubscription(me, false) }
                .onFailure { if (it is CancellationException) throw it else AuthSessionManager.reportError(it) }
        }
    }

    fun verifyKey() {
        val token = SettingsStore.internetToken ?: return
        AppState.scope().launch {
            val me = try {
                InternetStore.loadMe(token)
            } catch (c: CancellationException) {
                throw c
            } catch (e: Exception) {
                // A failed account load ends the verification silently. Only errors from
                // syncSubscription are reported.
                return@launch
            }
            runCatching { syncSubscription(me, true) }
                .onFailure { if (it is CancellationException) throw it else AuthSessionManager.reportError(it) }
        }
    }

    fun restoreMarker() {
        AppState.scope().launch { mutex.withLock { storeMarker(licenceStore().load(null)) } }
    }

    private val isCheckingOut: Boolean
        get() = isCheckoutStarting ||
            PurchaseState.buyButtonState == BuyButtonState.AWAITING_PAYMENT ||
            PurchaseState.refundState != RefundUiState.NONE

    private fun licenceStore() = LicenceStore(InternetJournal.getAppDirectory())

    private fun resolveLicenceKey(): String? {
        // Without a token there is no key, even if an account is still loaded.
        SettingsStore.internetToken ?: return null
        // 1. user key of the loaded account
        InternetStore.me?.userKey?.takeIf { it.isNotEmpty() }?.let { return it }
        // 2. jwt token
        SettingsStore.internetJwt?.let { jwt ->
            JwtClaims.parse(jwt)?.uk?.let { return it }
        }
        return null
    }

    suspend fun runExclusive(block: suspend () -> Unit) {
        // Setting the flag first makes isCheckingOut true, so checkLicence leaves the licence key
        // alone while the block runs. The finally clears the flag even if the block throws.
        isCheckoutStarting = true
        try {
            mutex.withLock {
                licenceStore().load(resolveLicenceKey())
                    ?.takeIf { it.licenseKey == SettingsStore.licenseKey }
                    ?.let { SettingsStore.licenseKey = null }
            }
            block()
        } finally {
            isCheckoutStarting = false
        }
    }

    private fun storeMarker(marker: LicenceMarker?) =
        applyLicence(LicenceResolver.keepIfChanged(SettingsStore.licenseKey, marker))

    private fun applyLicence(outcome: LicenceResolver.Outcome) {
        // The write is skipped when the value is already equal.
        if (SettingsStore.licenseKey != outcome.licenseKey)
            SettingsStore.licenseKey = outcome.licenseKey
        licenceStore().save(outcome.marker)
        subscriptionKey = outcome.marker?.let { it.licenseKey }
        // Without a marker there is no expiry left to wait for, so any pending recheck is
        // cancelled.
        if (outcome.marker == null) {
            synchronized(lock)
            {
                job?.cancel()
            }
        } else
            scheduleExpiry(outcome.marker)
    }

    // When the paid period ends, the licence is checked again
    private fun scheduleExpiry(marker: LicenceMarker) {
        synchronized(lock) {
            job?.cancel()
            job = AppState.scope().launch {
                // expiresAt is in seconds. For example, expiresAt 1000 with the clock at 400_000
                // ms waits 600_000 ms. A past expiry waits 0 ms.
                delay((marker.expiresAt * 1000L - System.currentTimeMillis()).coerceAtLeast(0))
                mutex.withLock { checkLicence() }
            }
        }
    }

    private suspend fun syncSubscription(me: MeDto, force: Boolean = false) {
        val token = SettingsStore.internetToken ?: return
        if (me.userKey.isEmpty()) return
        if (!me.paid) {
            mutex.withLock { storeMarker(licenceStore().load(me.userKey)) }
            return
        }
        val now = System.currentTimeMillis()
        val last = synchronized(lock) { lastCheck }
        // at most one check a day per user, unless forced
        if (!force && last != null && last.first == me.userKey && now - last.second < 86_400_000L) return
        // The time is recorded before the network call, so calls that overlap it return early.
        synchronized(lock) { lastCheck = me.userKey to now }

        val licence = try {
            InternetApi.getLocalLicence(token)
        } catch (e: InternetException) {
            if (e.errorCode == ErrorCode.NOT_SUBSCRIBED) {
                mutex.withLock { storeMarker(licenceStore().load(me.userKey)) }
            } else
                synchronized(lock) { lastCheck = null }
            return
        }
        val encrypted = licence.encryptedResponse ?: return
        // A failed decryption or a bad check digit drops the response without changing any state.
        val key = runCatching { LazyServiceHolder().service.decrypt(encrypted) }.getOrNull()
            ?.takeIf { VerhoeffChecker.isVerhoeffValid(it) }
            ?: return

        mutex.withLock {
            // The token is checked again inside the lock, so a result fetched before a sign-out or
            // account switch is thrown away.
            if (SettingsStore.internetToken == token) {
                val outcome = LicenceResolver.resolveLicence(
                    SettingsStore.licenseKey,
                    licenceStore().load(me.userKey),
                    me.userKey, key, licence.periodEnd,
                )
                applyLicence(outcome)
                LogStore.append(
                    'D',
                    "Internet",
                    if (outcome.marker != null) "Subscription licence stored" else "Subscription licence not stored: a lifetime licence is",
                )
            }
        }
    }

    private fun checkLicence() {
        val key = resolveLicenceKey()
        val marker = licenceStore().load(key)
        // Seconds, the same unit as marker.expiresAt.
        val now = System.currentTimeMillis() / 1000

        if (marker == null) {
            subscriptionKey = null
            return
        }

        if (LicenceResolver.isExpired(marker, now)) {
            storeMarker(marker)
            return
        }
        subscriptionKey = marker.licenseKey
        // During checkout the licence key in SettingsStore is not overwritten.
        if (!isCheckingOut) {
            LicenceResolver.findExpiredKey(SettingsStore.licenseKey, marker, key, now)?.let {
                SettingsStore.licenseKey = it
            }
        }
        // Each successful check replaces the pending recheck, which keeps only one expiry job
        // alive.
        scheduleExpiry(marker)
    }
}
