/*
 * Keeps the signed-in account's state (profile, devices, presence, contacts, blocks, person cards,
 * device pins, link limits) as Compose-observable properties for the UI, backed by a per-user
 * AccountCache and DevicePins held in memory and saved through InternetFileStore. Every change to
 * cached data goes through mutate or mutatePins, which under the lock discard data that belongs to
 * another user, apply a transform, save the result and then call publishState to copy the cache
 * into the observable properties. Server results from InternetApi come in with the stored login
 * token and are merged into the cache, so the cache is the single source the UI reads back.
 * Presence is the exception: it lives only in memory and is replaced straight from the server or
 * from updatePresence. In demo mode expose and loadMe set the properties directly and nothing is
 * saved.
 */
package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.api.api_dtos.LinkLimitsDto
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internetdemo.DemoMode
import obrenex.lightshare.integration.MacShareSuggestions
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.getDeviceName
import obrenex.lightshare.utils.getHostName2
import obrenex.lightshare.utils.state.StateDelegates
import kotlin.coroutines.cancellation.CancellationException

object InternetStore {
    /**
     * Set either by publishState from the cached profile or directly by loadMe, applyMe and
     * expose; the private setter keeps all writes inside this object.
     */
    var me: MeDto? by StateDelegates.delegateFromState { mutableStateOf<MeDto?>(null) }
        private set
    var devices: List<AccountDeviceDto> by StateDelegates.delegateFromState { mutableStateOf(emptyList<AccountDeviceDto>()) }
        private set
    /**
     * Keyed by deviceId and never saved to disk; publishState empties it only when no account
     * cache is loaded.
     */
    var presence: Map<String, MeDevice> by StateDelegates.delegateFromState { mutableStateOf(emptyMap<String, MeDevice>()) }
        private set
    var contacts: List<ContactDto> by StateDelegates.delegateFromState { mutableStateOf(emptyList<ContactDto>()) }
        private set
    var blocks: List<PersonCardDto> by StateDelegates.delegateFromState { mutableStateOf(emptyList<PersonCardDto>()) }
        private set
    /**
     * Rebuilt by publishState from the cached card list, which mergeCards caps at 200 entries, so
     * a card fetched earlier can drop out again.
     */
    var cards: Map<String, PersonCardDto> by StateDelegates.delegateFromState { mutableStateOf(emptyMap<String, PersonCardDto>()) }
        private set
    var pins: Map<String, Set<String>> by StateDelegates.delegateFromState { mutableStateOf(emptyMap<String, Set<String>>()) }
        private set
    /**
     * Active devices that DevicePins.filterUnpinned still reports for this account, recomputed on
     * every publishState.
     */
    var newOwnDevices: List<AccountDeviceDto> by StateDelegates.delegateFromState { mutableStateOf(emptyList<AccountDeviceDto>()) }
        private set
    var needsFindByEmailNotice: Boolean by StateDelegates.delegateFromState { mutableStateOf(false) }
        private set
    var linkLimits: LinkLimitsDto? by StateDelegates.delegateFromState { mutableStateOf<LinkLimitsDto?>(null) }
        private set
    /**
     * True only after loadMe, applyMe or expose succeed with a profile; a profile restored from
     * disk by publishState never sets it, and publishState clears it when the profile's user key
     * changes.
     */
    private var isMeFresh: Boolean by StateDelegates.delegateFromState { mutableStateOf(false) }
    /**
     * Has a public setter and is not saved, so it resets to false on each process start.
     */
    var isUsernameNoticeHidden: Boolean by StateDelegates.delegateFromState { mutableStateOf(false) }

    /**
     * Guards sessionState and devicePins and the disk writes of both; readers copy a snapshot
     * under it and work outside.
     */
    private val lock = Any()
    /**
     * Cached data for exactly one user key; null means no account data is loaded.
     */
    private var sessionState: AccountCache? = null
    private var devicePins: DevicePins? = null

    // User key for which the contact list was last fetched from the server
    @Volatile
    private var contactsSyncedFor: String? = null
    /**
     * Lets only one updateRecentContacts server call run at a time.
     */
    private val recentContactsMutex = Mutex()

    /**
     * The list most recently passed to updateRecentContacts; compared by identity (===) so an
     * older call can tell it was superseded.
     */
    @Volatile
    private var pendingRecentKeys: List<String>? = null

    /**
     * A profile loaded only from disk does not count, because isMeFresh must also be true.
     */
    fun isLoggedIn(): Boolean =
        SettingsStore.getLoginToken2() != null && isMeFresh && me != null && UserModes.isNormal()

    fun needsUsernameNotice(): Boolean =
        !isUsernameNoticeHidden && isLoggedIn() &&
            me?.let { it.username.isNullOrBlank() } == true

    /**
     * Makes isLoggedIn false until the next loadMe or applyMe.
     */
    fun markMeStale() {
        isMeFresh = false
    }

    /**
     * Builds a new InternetFileStore per call, rooted in the app directory.
     */
    private fun stateCache(): InternetFileStore = InternetFileStore(InternetJournal.getAppDirectory())

    /**
     * May throw; isThisDevice and publishState wrap it in runCatching.
     */
    private fun thisDeviceId(): String = InternetApi.resolveService().fingerprint

    @JvmStatic
    suspend fun loadSession() {
        // Runs on the IO dispatcher because it reads and may delete files.
        withContext(Dispatchers.IO) {
            // Without a token the saved files are deleted, but the observable properties are left
            // as they are, since publishState is not called on this path.
            if (SettingsStore.getLoginToken2() == null) {
                stateCache().deleteFiles()
                return@withContext
            }
            // The user key from the stored JWT is preferred; if it is null, pins are loaded for
            // whatever user key the loaded account cache carries.
            val tokenUserKey = userKeyFromStoredTokenOrNull()
            synchronized(lock) {
                sessionState = stateCache().loadAccount(tokenUserKey)
                devicePins = stateCache().loadPins(tokenUserKey ?: sessionState?.userKey)
            }
            // Called outside the lock; publishState takes the lock itself to read a snapshot.
            publishState()
        }
    }

    fun expose(
        me: MeDto? = null,
        devices: List<AccountDeviceDto>,
        presence: Map<String, MeDevice>,
        contacts: List<ContactDto>,
        blocks: List<PersonCardDto>,
        cards: List<PersonCardDto>,
        pins: Map<String, Set<String>>,
        linkLimits: LinkLimitsDto? = null,
        needsFindByEmailNotice: Boolean = false,
    ) {
        // Throws IllegalStateException unless demo mode is active.
        check(DemoMode.isActive()) { "The demo account is for the Internet demo only" }
        // Drops the in-memory cache without deleting files; because the properties below are set
        // directly, any later publishState call replaces them with values from the now empty
        // cache.
        synchronized(lock) {
            sessionState = null
            devicePins = null
        }
        this.me = me
        this.devices = devices
        this.presence = presence
        this.contacts = contacts
        this.blocks = blocks
        this.cards = cards.associateBy { it.userKey }
        this.pins = pins
        this.newOwnDevices = emptyList()
        // The notice is only raised when a profile is supplied.
        this.needsFindByEmailNotice = needsFindByEmailNotice && me != null
        this.linkLimits = linkLimits
        this.isMeFresh = me != null
    }

    fun clearAll() {
        // Clearing me before publishState means its previous key is null, so publishState sees no
        // user change.
        isMeFresh = false
        me = null
        contactsSyncedFor = null
        // Files are deleted under the lock so the deletion cannot interleave with a save from
        // mutateInternetState; a later mutate writes new files.
        synchronized(lock) {
            sessionState = null
            devicePins = null
            runCatching { stateCache().deleteFiles() }
        }
        MacShareSuggestions.clearDonations()
        publishState()
    }

    /**
     * In demo mode the demo profile is set without touching the cache or the server.
     */
    suspend fun loadMe(token: String): MeDto {
        val demoMe = DemoMode.demoMe()
        if (demoMe != null) {
            me = demoMe
            isMeFresh = true
            return demoMe
        }
        return applyMe(InternetApi.fetchMe(token))
    }

    private suspend fun applyMe(fresh: MeDto): MeDto {
        // mutate publishes the cached profile, and publishState copies the email of the previous
        // live profile onto it; setting me to fresh afterwards restores the server's values, and
        // isMeFresh is set last because publishState may clear it when the user key changed.
        mutate(fresh.userKey) { it.copy(me = fresh) }
        me = fresh
        isMeFresh = true
        return fresh
    }

    suspend fun refreshDevices() {
        // Returns without error when there is no token or no known user key.
        val token = SettingsStore.getLoginToken2() ?: return
        val fetched = InternetApi.listDevices(token)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { it.copy(devices = fetched) }
        // Pins are refreshed against the non-revoked device ids, this device's fingerprint and the
        // server clock.
        mutatePins(ownKey) { current ->
            current.refreshPins(
                fetched.filter { it.revokedAt == null }.map { it.deviceId },
                thisDeviceId(),
                InternetApi.serverTimeSeconds,
            )
        }
        refreshPresence()
        // A failed name sync is reported through runSafely and does not fail the refresh.
        runSafely { syncDeviceName(fetched.firstOrNull { it.deviceId == thisDeviceId() }) }
    }

    suspend fun refreshPresence() {
        // Any failure other than cancellation keeps the previous presence map.
        val fetched = try {
            InternetApi.fetchPresence()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        presence = fetched.associateBy { it.deviceId }
    }

    fun updatePresence(deviceId: String, online: Boolean, lastSeen: Long?) {
        val current = presence
        val existing = current[deviceId]
        val updated = if (existing != null) {
            // A null lastSeen keeps the old value: existing lastSeen 100, call with online false
            // and null gives online false, lastSeen 100.
            existing.copy(online = online, lastSeen = lastSeen ?: existing.lastSeen)
        } else {
            MeDevice(deviceId = deviceId, online = online, lastSeen = lastSeen)
        }
        // Assigns a new map so the state delegate sees a changed value.
        presence = current + (deviceId to updated)
    }

    suspend fun refreshContacts() {
        val token = SettingsStore.getLoginToken2() ?: return
        val fetched = InternetApi.listContacts(token)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { state ->
            state.copy(contacts = fetched, cards = mergeCards(state.cards, fetched.map { it.card }))
        }
        // Set only after a successful fetch; isFavorite depends on it.
        contactsSyncedFor = ownKey
    }

    /**
     * Returns false until contacts were fetched for the current user, then defers to
     * CartItemUtils.hasPositiveCount on the contact.
     */
    fun isFavorite(userKey: String): Boolean =
        contactsSyncedFor != null && contactsSyncedFor == currentUserKey() &&
            contact(userKey)?.let(CartItemUtils::hasPositiveCount) == true

    suspend fun refreshBlocks() {
        val token = SettingsStore.getLoginToken2() ?: return
        val fetched = InternetApi.listBlocks(token)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { state -> state.copy(blocks = fetched, cards = mergeCards(state.cards, fetched)) }
    }

    suspend fun refreshAll() {
        // Each step runs even if an earlier one failed, in the order contacts, blocks, devices.
        runSafely { refreshContacts() }
        runSafely { refreshBlocks() }
        runSafely { refreshDevices() }
    }

    suspend fun refresh(section: String) {
        // An unknown section name does nothing.
        when (section) {
            "blocks" -> runSafely { refreshBlocks() }
            "contacts" -> runSafely { refreshContacts() }
            "devices" -> runSafely { refreshDevices() }
        }
    }

    suspend fun loadUsersByKeys(keys: Collection<String>): Map<String, PersonCardDto> {
        val known = cards
        // Example: keys [a, b, a] with a already cached gives missing [b]; 120 missing keys are
        // fetched in chunks of 50, 50 and 20.
        val missing = keys.filter { !known.containsKey(it) }.distinct()
        val token = SettingsStore.getLoginToken2()
        if (missing.isNotEmpty() && token != null) {
            val fetched = try {
                // If any chunk fails the whole fetch becomes empty and only cached cards are
                // returned.
                missing.chunked(50).flatMap { chunk -> InternetApi.fetchCards(token, chunk) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            val ownKey = currentUserKey()
            if (ownKey != null && fetched.isNotEmpty()) {
                mutate(ownKey) { it.copy(cards = mergeCards(it.cards, fetched)) }
            }
        }
        val current = cards
        // Read after mutate has published, so newly fetched cards are included; keys without a
        // card are left out of the map.
        return keys.mapNotNull { key -> current[key]?.let { key to it } }.toMap()
    }

    /** Fetches every known card again, 50 keys per request. */
    suspend fun refreshCards() {
        val token = SettingsStore.getLoginToken2() ?: return
        // Unlike loadUsersByKeys, a failed request propagates to the caller.
        val fetched = cards.keys.chunked(50).flatMap { chunk -> InternetApi.fetchCards(token, chunk) }
        val ownKey = currentUserKey() ?: return
        if (fetched.isNotEmpty()) mutate(ownKey) { it.copy(cards = mergeCards(it.cards, fetched)) }
    }

    fun personCard(userKey: String): PersonCardDto? =
        cards[userKey] ?: contacts.firstOrNull { it.card.userKey == userKey }?.card

    fun device(deviceId: String): AccountDeviceDto? = devices.firstOrNull { it.deviceId == deviceId }

    suspend fun requestContact(userKey: String) {
        val token = SettingsStore.getLoginToken2() ?: return
        InternetApi.requestContact(token, userKey)
        // The event is emitted only after the server call returned without throwing.
        AuthSessionManager.emit(ContactEvent.Requested(userKey))
        runSafely { refreshContacts() }
    }

    suspend fun searchUsers(query: String): List<PersonCardDto> {
        // Throws SESSION_EXPIRED with no token; results are also merged into the card cache.
        val token = SettingsStore.getLoginToken2() ?: throw InternetException(ErrorCode.SESSION_EXPIRED)
        val results = InternetApi.searchUsers(token, query)
        val ownKey = currentUserKey()
        if (ownKey != null && results.isNotEmpty()) {
            mutate(ownKey) { it.copy(cards = mergeCards(it.cards, results)) }
        }
        return results
    }

    suspend fun addContact(userKey: String) {
        // The server returns the whole contact list, which replaces the cached one.
        val updated = InternetApi.addContact(requireToken(), userKey)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { state ->
            state.copy(contacts = updated, cards = mergeCards(state.cards, updated.map { it.card }))
        }
    }

    suspend fun removeContact(userKey: String) {
        InternetApi.removeContact(requireToken(), userKey)
        AuthSessionManager.emit(ContactEvent.Removed(userKey))
        val ownKey = currentUserKey() ?: return
        // Only the local list is filtered; the server's list is not re-read.
        mutate(ownKey) { state ->
            state.copy(contacts = (state.contacts ?: emptyList()).filter { it.card.userKey != userKey })
        }
    }

    suspend fun setFavorite(userKey: String, favorite: Boolean) {
        val updated = InternetApi.setFavorite(requireToken(), userKey, favorite)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { it.copy(contacts = updated) }
        // The returned list is complete, so it counts as a sync for isFavorite.
        contactsSyncedFor = ownKey
    }

    suspend fun setAutoAccept(userKey: String, autoAccept: Boolean) {
        val updated = InternetApi.setAutoAccept(requireToken(), userKey, autoAccept)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { it.copy(contacts = updated) }
    }

    suspend fun refreshMeDetails() {
        loadMe(requireToken())
    }

    suspend fun updateRecentContacts(userKeys: List<String>) {
        // distinct keeps the first occurrence of each key, then at most 50 are kept.
        val keys = userKeys.distinct().take(50)
        pendingRecentKeys = keys
        // The new order is shown right away, before the server answers, and also in demo mode.
        contacts = CartItemUtils.applyPositions(contacts, keys)
        if (DemoMode.isActive()) return
        val ownKey = currentUserKey() ?: return
        // The reordered list is cached before the mutex, so a superseded call still leaves its
        // order on screen until a newer one applies.
        mutate(ownKey) { it.copy(contacts = CartItemUtils.applyPositions(it.contacts ?: emptyList(), keys)) }
        recentContactsMutex.withLock {
            // A newer call has superseded this one
            if (pendingRecentKeys !== keys) return
            try {
                val updated = InternetApi.updateRecentContacts(requireToken(), keys)
                // Checked again because a newer call may have set pendingRecentKeys while this
                // request was in flight.
                if (pendingRecentKeys === keys) {
                    mutate(ownKey) { state ->
                        state.copy(contacts = updated, cards = mergeCards(state.cards, updated.map { it.card }))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Re-reads the server's list to undo the optimistic order, then rethrows the
                // original error.
                runSafely { refreshContacts() }
                throw e
            }
        }
    }

    suspend fun blockUser(userKey: String) {
        InternetApi.blockUser(requireToken(), userKey)
        applyBlock(userKey)
    }

    private suspend fun applyBlock(userKey: String) {
        // Emits Removed even when no user key is known and the cache is left unchanged.
        AuthSessionManager.emit(ContactEvent.Removed(userKey))
        val ownKey = currentUserKey() ?: return
        val card = personCard(userKey)
        // Removes the user from contacts and puts their card, marked "blocked", at the front of
        // the block list; with no known card only the removal happens.
        mutate(ownKey) { state ->
            state.copy(
                contacts = (state.contacts ?: emptyList()).filter { it.card.userKey != userKey },
                blocks = listOfNotNull(card?.copy(relation = "blocked")) +
                    (state.blocks ?: emptyList()).filter { it.userKey != userKey },
            )
        }
        runSafely { refreshContacts() }
        runSafely { refreshBlocks() }
    }

    suspend fun unblockUser(userKey: String) {
        // The user is dropped locally at once, then the block list is re-read from the server.
        InternetApi.unblockUser(requireToken(), userKey)
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { state ->
            state.copy(blocks = (state.blocks ?: emptyList()).filter { it.userKey != userKey })
        }
        runSafely { refreshBlocks() }
    }

    suspend fun reportUser(userKey: String, reason: String, details: String, context: String, block: Boolean): Boolean {
        val blocked = try {
            InternetApi.reportUser(
                requireToken(),
                userKey,
                reason,
                details.trim().take(500).ifEmpty { null },
                context,
                block,
            ).blocked
        } catch (e: InternetException) {
            // The server may have applied the block even though the report was rate limited
            if (e.errorCode == ErrorCode.RATE_LIMITED && e.details.isBlocked) {
                // The block is applied locally before the rate-limit error is rethrown.
                applyBlock(userKey)
            }
            throw e
        }
        // Skips the local block when the user is already in the block list.
        if (blocked && relationTo(userKey) != "blocked") {
            applyBlock(userKey)
        }
        return blocked
    }

    suspend fun setFindByEmail(enabled: Boolean): MeDto =
        applyMe(InternetApi.updateMe(requireToken(), findByEmail = enabled))

    suspend fun setUsername(username: String): MeDto =
        applyMe(InternetApi.updateMe(requireToken(), username = username))

    suspend fun renameDevice(deviceId: String, name: String) {
        // For this device the nickname is stored only if it differs from the host name, otherwise
        // cleared to null.
        val updated = InternetApi.renameDevice(requireToken(), deviceId, name)
        val ownKey = currentUserKey() ?: return
        val isOwn = isThisDevice(deviceId)
        if (isOwn) {
            SettingsStore.deviceNickName = name.takeIf { it != getHostName2() }
        }
        // An empty server list keeps the cached devices; deviceName records the name now in use,
        // which syncDeviceName later reads as the last synced name.
        mutate(ownKey) { state ->
            state.copy(
                devices = updated.ifEmpty { state.devices },
                deviceName = if (isOwn) getDeviceName() else state.deviceName,
            )
        }
        if (isOwn) {
            OwnDeviceSync.notifyChanged()
        }
    }

    suspend fun setSelfPin(deviceId: String) {
        val ownKey = currentUserKey() ?: return
        // Pins the device under the user's own key as the pin key.
        mutatePins(ownKey) { it.addPins(ownKey, listOf(deviceId)) }
    }

    fun contact(userKey: String): ContactDto? = contacts.firstOrNull { it.card.userKey == userKey }

    @JvmStatic
    fun seenAt(key: String): Long? {
        // Reads the cache snapshot under the lock and queries it outside.
        val snapshot = synchronized(lock) { sessionState }
        return snapshot?.ticketRequest(key)
    }

    suspend fun markSeen(key: String, value: String) {
        if (DemoMode.isActive()) return
        val ownKey = currentUserKey() ?: return
        // The first updateTicketRequests call only tests for a change; null, or a cache for
        // another user, means nothing is saved.
        val changed = synchronized(lock) {
            sessionState?.takeIf { it.userKey == ownKey }?.updateTicketRequests(key, value)
        }
        if (changed == null) return
        // The transform repeats the update on the cache held inside mutate and keeps it unchanged
        // if that returns null.
        mutate(ownKey) { it.updateTicketRequests(key, value) ?: it }
    }

    fun topContacts(limit: Int): List<ContactDto> = CartItemUtils.sortItems(contacts).take(limit)

    fun orderedContactKeys(): List<String> = CartItemUtils.sortItems(contacts).map { it.card.userKey }

    fun otherDevices(): List<AccountDeviceDto> {
        val byId = presence
        // Keeps devices that are not revoked, have a public key and are not this one; sorts online
        // first, then newest lastSeen (missing counts as 0), then by lowercase name with null
        // names first.
        return devices
            .filter { it.revokedAt == null && !it.pubkeySpkiB64.isNullOrBlank() && !isThisDevice(it.deviceId) }
            .sortedWith(
                compareByDescending<AccountDeviceDto> { byId[it.deviceId]?.online == true }
                    .thenByDescending { byId[it.deviceId]?.lastSeen ?: 0L }
                    .thenBy { it.deviceName?.lowercase() }
            )
    }

    fun isThisDevice(deviceId: String): Boolean =
        runCatching { deviceId == thisDeviceId() }.getOrDefault(false)

    /**
     * Checks run in the order self, blocked, contact, so a user both blocked and in contacts
     * reports "blocked".
     */
    fun relationTo(userKey: String): String {
        if (me?.userKey == userKey) return "self"
        if (blocks.any { it.userKey == userKey }) return "blocked"
        if (contacts.any { it.card.userKey == userKey }) return "contact"
        return "none"
    }

    private fun requireToken(): String =
        SettingsStore.getLoginToken2() ?: throw InternetException(ErrorCode.SESSION_EXPIRED)

    fun dismissFindByEmailNotice() {
        // In demo mode the flag is cleared directly; if an account cache also exists it is marked
        // shown there too.
        if (DemoMode.isActive()) {
            needsFindByEmailNotice = false
        }
        val userKey = synchronized(lock) { sessionState?.userKey } ?: return
        // Runs the save on the calling thread, not on the IO dispatcher; publishState then
        // recomputes the flag as false.
        mutateInternetState(userKey) { it.copy(findByEmailNoticeShown = true) }
    }

    @JvmStatic
    fun initialize() {
        // Starts a background refresh only when the session manager is enabled and a token is
        // stored.
        if (AuthSessionManager.isEnabled() && SettingsStore.getLoginToken2() != null) {
            AuthSessionManager.scope.launch {
                runSafely { refreshAll() }
            }
        }
    }

    suspend fun updateLinkLimits(userKey: String?, limits: LinkLimitsDto?) {
        // An empty user key is treated like null and falls back to currentUserKey.
        val ownKey = userKey?.takeIf { it.isNotEmpty() } ?: currentUserKey() ?: return
        mutate(ownKey) { it.copy(linkLimits = limits) }
    }

    suspend fun consumeLink(exhausted: Boolean = false) {
        val ownKey = currentUserKey() ?: return
        mutate(ownKey) { state ->
            state.copy(
                linkLimits = state.linkLimits?.let {
                    // Example: ticketsLeft 1 becomes 0, 0 stays 0, exhausted sets 0; with no
                    // cached limits they stay null.
                    it.copy(ticketsLeft = if (exhausted) 0 else (it.ticketsLeft - 1).coerceAtLeast(0))
                }
            )
        }
    }

    @JvmStatic
    fun isDeviceVisible(deviceId: String): Boolean {
        val snapshot = synchronized(lock) { devicePins }
        // Every device counts as visible until pins are loaded.
        return snapshot?.isActive(deviceId, InternetApi.serverTimeSeconds) ?: true
    }

    @JvmStatic
    fun isPinned(key: String, value: String): Boolean {
        val snapshot = synchronized(lock) { devicePins }
        return snapshot?.hasPin(key, value) ?: false
    }

    @JvmStatic
    fun hasPin(key: String, value: String): Boolean {
        val snapshot = synchronized(lock) { devicePins }
        return snapshot?.hasPin(key, value) ?: false
    }

    suspend fun setPins(key: String, values: Collection<String>) {
        val ownKey = currentUserKey() ?: return
        mutatePins(ownKey) { it.addPins(key, values) }
    }

    @JvmStatic
    fun isTrustedDevice(deviceId: String): Boolean {
        // This device always counts as trusted; any other needs a pin under
        // InternetApi.selfPinKey().
        if (deviceId == thisDeviceId()) return true
        val snapshot = synchronized(lock) { devicePins }
        return snapshot?.hasPin(InternetApi.selfPinKey(), deviceId) == true
    }

    private fun userKeyFromStoredTokenOrNull(): String? {
        val jwt = SettingsStore.internetJwt ?: return null
        // Null when no JWT is stored or JwtClaims.parse returns null.
        return JwtClaims.parse(jwt)?.uk
    }

    private fun currentUserKey(): String? {
        val fromState = synchronized(lock) { sessionState?.userKey }
        // Prefers the cached account, then the live profile, then the JWT claim.
        return fromState ?: me?.userKey ?: userKeyFromStoredTokenOrNull()
    }

    private suspend fun mutate(userKey: String, transform: (AccountCache) -> AccountCache) {
        // Moves the disk write off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            mutateInternetState(userKey, transform)
        }
    }

    private fun mutateInternetState(userKey: String, transform: (AccountCache) -> AccountCache) {
        synchronized(lock) {
            // Must run before the transform so it never sees another user's data.
            resetIfUserChanged(userKey)
            val next = transform(sessionState ?: AccountCache(userKey))
            sessionState = next
            // A failed save is ignored; the in-memory state still advances and is published.
            runCatching { stateCache().saveAccount(next) }
        }
        publishState()
    }

    private suspend fun mutatePins(userKey: String, transform: (DevicePins) -> DevicePins) {
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                resetIfUserChanged(userKey)
                val next = transform(devicePins ?: DevicePins(userKey))
                // Saved only when the result differs from the current pins, but published either
                // way.
                if (next != devicePins) {
                    devicePins = next
                    runCatching { stateCache().savePins(next) }
                }
            }
            publishState()
        }
    }

    // Caller holds [lock]; drops cached data that belongs to another account.
    private fun resetIfUserChanged(userKey: String) {
        val state = sessionState
        val pinsSnapshot = devicePins
        // Example: cache held for "u1" and a mutate for "u2" deletes the files and clears both
        // fields, so the transform starts from a new AccountCache("u2") or DevicePins("u2").
        if ((state != null && state.userKey != userKey) || (pinsSnapshot != null && pinsSnapshot.userKey != userKey)) {
            runCatching { stateCache().deleteFiles() }
            sessionState = null
            devicePins = null
        }
    }

    private suspend fun syncDeviceName(device: AccountDeviceDto?) {
        if (device == null) return
        val token = SettingsStore.getLoginToken2() ?: return
        val ownKey = currentUserKey() ?: return
        val localName = getDeviceName()
        // A missing or blank server name becomes "".
        val serverName = device.deviceName?.trim() ?: ""
        val lastSyncedName = synchronized(lock) { sessionState?.deviceName }
        if (serverName != localName) {
            // The local name is pushed on the first sync, when the server name is empty, or when
            // the server name still equals the last synced one (so the local name changed);
            // otherwise the server changed and its name is adopted. Example: local "Laptop",
            // server "Work", last synced "Laptop" adopts "Work".
            if (lastSyncedName == null || serverName.isEmpty() || serverName == lastSyncedName) {
                // Push the local name to the server
                val updated = InternetApi.renameDevice(token, thisDeviceId(), localName)
                mutate(ownKey) { state -> state.copy(devices = updated.ifEmpty { state.devices }) }
                OwnDeviceSync.notifyChanged()
            } else {
                // The name was changed on the server; adopt it locally
                SettingsStore.deviceNickName = serverName.takeIf { it != getHostName2() }
            }
        }
        // Records the name now in use as last synced, whichever branch ran.
        mutate(ownKey) { it.copy(deviceName = getDeviceName()) }
    }

    private fun publishState() {
        // The snapshot is taken under the lock; the properties are set outside it.
        val (state, pinsSnapshot) = synchronized(lock) { sessionState to devicePins }
        val allDevices = state?.devices ?: emptyList()
        val activeDevices = allDevices.filter { it.revokedAt == null }
        val newIds = (
            pinsSnapshot?.filterUnpinned(
                activeDevices.map { it.deviceId },
                runCatching { thisDeviceId() }.getOrNull() ?: "",
            ) ?: emptyList()
            ).toSet()
        val previousUserKey = me?.userKey
        me = state?.me?.let { stored ->
            val live = me
            // Keeps the email of the live profile when the stored profile is for the same user.
            if (live != null && live.userKey == stored.userKey) stored.copy(email = live.email) else stored
        }
        // A different or missing user means the profile must be loaded again before isLoggedIn can
        // be true.
        if (me?.userKey != previousUserKey) {
            isMeFresh = false
        }
        devices = allDevices
        contacts = state?.contacts ?: emptyList()
        blocks = state?.blocks ?: emptyList()
        cards = (state?.cards ?: emptyList()).associateBy { it.userKey }
        pins = pinsSnapshot?.pins ?: emptyMap()
        newOwnDevices = activeDevices.filter { it.deviceId in newIds }
        // Raised when the cached profile has an email, is not discoverable by email, and the
        // notice was not yet recorded as shown.
        needsFindByEmailNotice = state != null &&
            state.me?.let { !it.discoverableByEmail && !it.email.isNullOrBlank() } == true &&
            state.findByEmailNoticeShown != true
        linkLimits = state?.linkLimits
        if (state == null) {
            presence = emptyMap()
        }
        MacShareSuggestions.refreshSuggestions()
    }

    // Fresh cards first, then the previous ones not replaced by them, capped at 200.
    private fun mergeCards(existing: List<PersonCardDto>?, fresh: List<PersonCardDto>): List<PersonCardDto> {
        val freshKeys = fresh.map { it.userKey }.toSet()
        // Example: existing [a, b, c] and fresh [b2, d] with b2 for b's key gives [b2, d, a, c];
        // past 200 the oldest tail entries are dropped.
        return (fresh + (existing ?: emptyList()).filter { it.userKey !in freshKeys }).take(200)
    }

    private suspend fun runSafely(block: suspend () -> Unit) {
        // Cancellation is rethrown, InternetException is dropped silently, and any other exception
        // goes to AuthSessionManager.reportError.
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: InternetException) {
            // API errors are not reported
        } catch (e: Exception) {
            AuthSessionManager.reportError(e)
        }
    }
}
