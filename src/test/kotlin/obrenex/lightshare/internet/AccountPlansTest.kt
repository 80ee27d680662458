/*
 * Runs ordered tests on one shared instance against a BackendStandIn process. user.home is a temp
 * folder, preferences go through PeerPreferencesFactory, and Koin holds the API module,
 * TlsIdentity and SignInKeyManager. Order matters: test 1 signs in, and tests 2 and 3 reuse that
 * session through SettingsStore.loginToken and InternetStore.me. Plans, checkout and refunds are
 * driven through the server-package functions and read back from PurchaseState.
 */
package obrenex.lightshare.internet

import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import obrenex.lightshare.api.apiModule
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.server.formatAmount
import obrenex.lightshare.server.pollPaymentStatus
import obrenex.lightshare.server.requestRefund
import obrenex.lightshare.server.startPayment
import obrenex.lightshare.server.stopPolling
import obrenex.lightshare.ui.BuyButtonState
import obrenex.lightshare.ui.PurchaseState
import obrenex.lightshare.ui.RefundUiState
import obrenex.lightshare.utils.SignInKeyManager
import obrenex.lightshare.utils.TlsIdentity
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.TestMethodOrder
import org.junit.jupiter.api.assertThrows
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Plans, purchase, refund and licence of a signed-in account, against the backend stand-in. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class AccountPlansTest {
    private val standIn = BackendStandIn()

    @BeforeAll
    fun setUp() {
        // No browser opens for the checkout page.
        System.setProperty("java.awt.headless", "true")
        // The temp home and the preferences factory are set before the backend starts and before
        // Koin creates TlsIdentity, so keys and settings stay out of the real home.
        System.setProperty("user.home", Files.createTempDirectory("ls-plans").toString())
        System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
        standIn.start()
        // The API URL gets a trailing "/" while the worker URL does not.
        System.setProperty("lightshare.api.url", standIn.url + "/")
        System.setProperty("lightshare.worker.url", standIn.url)
        startKoin { modules(apiModule, module { single { TlsIdentity() }; single { SignInKeyManager() } }) }
    }

    @AfterAll
    fun tearDown() {
        // The session manager is shut down and awaited before the backend stops, so no session
        // work is still calling it when it goes away.
        runBlocking { AuthSessionManager.shutdownAndWait() }
        standIn.stop()
        stopKoin()
    }

    private suspend fun signIn(email: String) {
        LoginServer.signIn(standIn.signInToken(email))
        // signIn returns only once AuthSessionManager reports enabled, polling every 100 ms;
        // withTimeout throws after 20 s.
        withTimeout(20_000) { while (!AuthSessionManager.isEnabled()) delay(100) }
    }

    @Test
    @Order(1)
    fun thePlansShowTheStandInPriceAndBuyLeavesTheAccountUnpaid() = runBlocking {
        signIn("erin@example.com")
        pollPaymentStatus()
        // The expected text comes from formatAmount itself, so the check does not depend on how
        // the amount is rendered.
        assertEquals(formatAmount(1999, "USD"), PurchaseState.localizedPriceText)
        startPayment()
        assertEquals(BuyButtonState.AWAITING_PAYMENT, PurchaseState.buyButtonState)
        assertEquals("standin", AccountManager.gateway)
        // Checkout was started but nothing was paid, so a manual licence check must leave no
        // licence key stored.
        LoginServer.checkLicense(isManualCheck = true)
        assertNull(SettingsStore.licenseKey)
        stopPolling()
        assertEquals(BuyButtonState.ENABLED, PurchaseState.buyButtonState)
    }

    @Test
    @Order(2)
    fun aRefundRequestShowsTheStandInsAnswer() = runBlocking {
        requestRefund("not needed")
        assertEquals(RefundUiState.NONE, PurchaseState.refundState)
        assertTrue(PurchaseState.purchaseErrorText!!.startsWith("Refund request was declined"))
    }

    @Test
    @Order(3)
    fun theRefusedLicenceKeepsTheFreePlanAndAnExpiredMarkerGoes() = runBlocking {
        // The inner runBlocking is needed because assertThrows takes a plain, non-suspending
        // lambda.
        val refused = assertThrows<InternetException> { runBlocking { InternetApi.getLocalLicence(SettingsStore.loginToken!!) } }
        assertEquals(ErrorCode.NOT_SUBSCRIBED, refused.errorCode)
        val store = LicenceStore(InternetJournal.getAppDirectory())
        // A licence marker for the signed-in user and a matching stored key are planted, while the
        // backend refuses the licence (checked just above); refresh must then clear both.
        store.save(LicenceMarker(InternetStore.me!!.userKey, "0000", 1))
        SettingsStore.licenseKey = "0000"
        LicenceManager.refresh()
        // The key is cleared in the background after refresh, so the test polls every 50 ms for up
        // to 10 s.
        withTimeout(10_000) { while (SettingsStore.licenseKey != null) delay(50) }
        assertNull(store.load(null))
        assertFalse(LicenceManager.isLicenceCurrent || LicenceManager.isSubscriptionActive || AuthSessionManager.getState().hasPremium())
    }
}
