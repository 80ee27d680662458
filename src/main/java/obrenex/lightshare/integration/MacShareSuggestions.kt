/*
 * Keeps the macOS share sheet's suggestions in step with the signed-in account's devices and
 * contacts by donating Intents send-message interactions, calling the Objective-C runtime through
 * the Java foreign function API. refreshSuggestions takes the devices, contacts, cards and blocks
 * from InternetStore and queues a sync on one daemon thread. syncDonations ranks the candidates
 * and compares them with a JSON record of past donations. It then deletes stale or changed groups,
 * renders or downloads a 384-pixel PNG avatar for each item, donates it, and writes the record
 * back. recordUse adds to per-identifier use counts in the same file and marks the key as pending
 * so the next sync re-donates it; parseTarget and resolveTarget turn a chosen group identifier
 * back into an Identity.
 */
package obrenex.lightshare.integration

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toArgb
import java.io.File
import java.lang.foreign.Arena
import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.SymbolLookup
import java.lang.foreign.ValueLayout
import java.lang.invoke.MethodHandle
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.security.MessageDigest
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internetdemo.DemoMode
import obrenex.lightshare.iconResource
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.AuthState
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.Identity
import obrenex.lightshare.internet.InternetJournal
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.isMac
import obrenex.lightshare.resourceBytes
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.components.Initials
import obrenex.lightshare.ui.devices.DeviceIcons
import obrenex.lightshare.ui.internet.deviceLabel
import obrenex.lightshare.theme.primarySeed
import obrenex.lightshare.utils.Logger
import org.jetbrains.skia.BlendMode
import org.jetbrains.skia.Color
import org.jetbrains.skia.ColorFilter
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.Image
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.Rect
import org.jetbrains.skia.SamplingMode
import org.jetbrains.skia.Surface
import org.jetbrains.skia.TextLine

object MacShareSuggestions {

    /**
     * One candidate for donation: key is a device id or a user key, and at is the latest activity
     * time, which triggers a fresh donation once it moves past the value stored at the last
     * donation.
     */
    data class Suggestion(
        val key: String,
        val name: String,
        val isDevice: Boolean,
        val platform: String? = null,
        val formFactor: String? = null,
        val avatarUrl: String? = null,
        val username: String? = null,
        val at: Long = 0
    ) {
        // Group/conversation identifier under which the interaction is donated.
        val identifier: String
            get() = (if (isDevice) "lsi.device." else "lsi.contact.") + key

        // Fingerprint of everything that affects the donated appearance.
        val look: String
            get() {
                // Each kind gets a fixed prefix plus every field that shapes its name or avatar; a
                // null device platform or form factor prints as "null", while a null contact
                // avatar URL or username becomes empty text.
                val text = if (isDevice) {
                    "p384-white-ring\n$name\n$platform\n$formFactor"
                } else {
                    "p384-contact\n$name\n${avatarUrl ?: ""}\n${username ?: ""}"
                }
                val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
                // Keeps the first 12 bytes of the SHA-256 digest as 24 lowercase hex characters;
                // Java's formatter treats a negative Byte as unsigned, so -1 gives "ff" and 10
                // gives "0a".
                return digest.take(12).joinToString("") { "%02x".format(it) }
            }
    }

    /**
     * Result of comparing the current suggestions with the donation record: group identifiers to
     * delete, items to delete and then donate again because their look changed, and items to
     * donate without a prior delete.
     */
    data class Plan(val removeKeys: List<String>, val replaceItems: List<Suggestion>, val addItems: List<Suggestion>) {
        val isEmpty: Boolean get() = removeKeys.isEmpty() && replaceItems.isEmpty() && addItems.isEmpty()

        override fun toString(): String = "Plan(remove=$removeKeys, replace=$replaceItems, add=$addItems)"
    }

    /**
     * Resolves every class and selector by name on each call; the libraries are opened in the
     * global arena, so they stay loaded for the life of the process.
     */
    private object ObjCBridge {
        private val linker = Linker.nativeLinker()
        private val arena = Arena.global()

        /**
         * libobjc supplies objc_getClass, sel_registerName, the autorelease pool push/pop pair and
         * objc_msgSend, which are the only symbols looked up here.
         */
        private val symbols = SymbolLookup.libraryLookup("/usr/lib/libobjc.A.dylib", arena)

        // Loaded so that their Objective-C classes are registered with the runtime.
        private val foundation = SymbolLookup.libraryLookup("/System/Library/Frameworks/Foundation.framework/Foundation", arena)
        private val intentsLookup = SymbolLookup.libraryLookup("/System/Library/Frameworks/Intents.framework/Intents", arena)

        private val objcGetClass = linker.downcallHandle(
            symbols.find("objc_getClass").get(),
            FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS)
        )

        private val selRegisterName = linker.downcallHandle(
            symbols.find("sel_registerName").get(),
            FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS)
        )

        private val objcAutoreleasePoolPush = linker.downcallHandle(
            symbols.find("objc_autoreleasePoolPush").get(),
            FunctionDescriptor.of(ValueLayout.ADDRESS)
        )

        private val objcAutoreleasePoolPop = linker.downcallHandle(
            symbols.find("objc_autoreleasePoolPop").get(),
            FunctionDescriptor.ofVoid(ValueLayout.ADDRESS)
        )

        /**
         * Only the address is kept, because objc_msgSend has no fixed C signature; sendMessage
         * builds a typed downcall for each distinct list of extra argument layouts.
         */
        private val objcMsgSend = symbols.find("objc_msgSend").get()

        // objc_msgSend handles keyed by the layouts of the extra arguments.
        private val msgCache = HashMap<List<ValueLayout>, MethodHandle>()

        /**
         * The C string lives in a confined arena that is closed as soon as the call returns;
         * objc_getClass answers NULL for a class name the runtime has not registered.
         */
        private fun objcGetClass(name: String): MemorySegment {
            val confined = Arena.ofConfined()
            return try {
                val nameSegment = confined.allocateFrom(name)
                objcGetClass.invoke(nameSegment) as MemorySegment
            } finally {
                confined.close()
            }
        }

        /**
         * Same pattern as objcGetClass: the name buffer exists only for the duration of the
         * sel_registerName call.
         */
        private fun selectorFor(name: String): MemorySegment {
            val confined = Arena.ofConfined()
            return try {
                val nameSegment = confined.allocateFrom(name)
                selRegisterName.invoke(nameSegment) as MemorySegment
            } finally {
                confined.close()
            }
        }

        /**
         * stringWithUTF8String: copies the bytes into a new autoreleased NSString, so freeing the
         * buffer afterwards is fine, but the result must be used inside an autorelease pool.
         */
        private fun nsStringFrom(value: String): MemorySegment {
            val confined = Arena.ofConfined()
            return try {
                val str = confined.allocateFrom(value)
                sendMessage(objcGetClass("NSString"), "stringWithUTF8String:", str)
            } finally {
                confined.close()
            }
        }

        /**
         * dataWithBytes:length: copies the buffer; the length is passed as a Long so sendMessage
         * gives it a 64-bit integer layout.
         */
        private fun nsDataFrom(bytes: ByteArray): MemorySegment {
            val confined = Arena.ofConfined()
            return try {
                val segment = confined.allocate(bytes.size.toLong())
                MemorySegment.copy(bytes, 0, segment, ValueLayout.JAVA_BYTE, 0, bytes.size)
                sendMessage(objcGetClass("NSData"), "dataWithBytes:length:", segment, bytes.size.toLong())
            } finally {
                confined.close()
            }
        }

        /**
         * Sends only alloc; every caller follows with an init… message and then autorelease, so
         * the retain from alloc is released when the surrounding pool pops.
         */
        private fun allocInit(className: String): MemorySegment {
            val cls = objcGetClass(className)
            return sendMessage(cls, "alloc")
        }

        /**
         * Picks each argument's layout from its runtime type: Long becomes JAVA_LONG, Double
         * becomes JAVA_DOUBLE, and anything else becomes an address. Enum codes must therefore be
         * passed as Long (0L, 1L, 3L) and objects as MemorySegment. The return layout is always an
         * address, so callers ignore the result of void selectors. For example,
         * ("initWithValue:type:", key, 0L) yields the layout [ADDRESS, JAVA_LONG], and that handle
         * is cached for reuse.
         */
        private fun sendMessage(receiver: MemorySegment, selector: String, vararg args: Any): MemorySegment {
            val sel = selectorFor(selector)
            val layout = mutableListOf<ValueLayout>()
            args.forEach { a ->
                layout.add(
                    when (a) {
                        is Long -> ValueLayout.JAVA_LONG
                        is Double -> ValueLayout.JAVA_DOUBLE
                        else -> ValueLayout.ADDRESS
                    }
                )
            }
            // The cache is shared by every thread that calls into the bridge, so lookups and
            // inserts happen under its lock; the layout list is never changed after it is used as
            // a key.
            val handle = synchronized(msgCache) { msgCache.getOrPut(layout) {
                linker.downcallHandle(
                    objcMsgSend,
                    FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS, ValueLayout.ADDRESS,
                        *layout.toTypedArray()
                    )
                )
            }
            }
            // The downcall expects the receiver and the selector first, followed by the extra
            // arguments in their original order.
            return handle.invokeWithArguments(listOf(receiver, sel) + args.toList())
                as MemorySegment
        }

        /**
         * Builds a person from the key and name, wraps it as the only recipient of a text
         * send-message intent plus a success response and an outgoing interaction grouped under
         * the suggestion's identifier, then donates it. It returns false only if the intent or the
         * interaction comes back nil, and true once the donate message has been sent; the
         * donation's own completion is not awaited. Exceptions propagate to the caller.
         */
        fun donateIntent(
            s: Suggestion,
            avatarBytes: ByteArray?
        ): Boolean {
            // Every autoreleased object created below is released when this pool pops in the
            // finally block, which also runs on the early false returns.
            val pool = objcAutoreleasePoolPush.invoke() as MemorySegment
            try {
                val nil = MemorySegment.NULL
                // Without avatar bytes, image stays NULL and is passed to INPerson as nil.
                val image = avatarBytes?.let {
                    sendMessage(objcGetClass("INImage"), "imageWithImageData:", nsDataFrom(it))
                } ?: nil
                val key = nsStringFrom(s.key)
                val name = nsStringFrom(s.name)
                // type 0: INPersonHandleTypeUnknown
                val handle = sendMessage(
                    sendMessage(allocInit("INPersonHandle"), "initWithValue:type:", key, 0L),
                    "autorelease"
                )
                // The suggestion key serves both as the person handle's value and as the custom
                // identifier.
                val person = sendMessage(
                    sendMessage(allocInit("INPerson"),
                        "initWithPersonHandle:nameComponents:displayName:image:contactIdentifier:customIdentifier:",
                        handle,
                        nil,
                        name,
                        image,
                        nil,
                        key
                    ),
                    "autorelease"
                )
                val groupName = sendMessage(
                    sendMessage(allocInit("INSpeakableString"), "initWithSpokenPhrase:", name),
                    "autorelease"
                )
                // The same identifier becomes both the conversation id and, further down, the
                // interaction's group identifier, which is what deleteInteractions later targets.
                val conversationId = nsStringFrom(s.identifier)
                // outgoingMessageType 1: INOutgoingMessageTypeOutgoingMessageText
                val intent = sendMessage(
                    sendMessage(allocInit("INSendMessageIntent"),
                        "initWithRecipients:outgoingMessageType:content:speakableGroupName:conversationIdentifier:serviceName:sender:attachments:",
                        sendMessage(objcGetClass("NSArray"), "arrayWithObject:", person),
                        1L,
                        nil,
                        groupName,
                        conversationId,
                        nil,
                        nil,
                        nil
                    ),
                    "autorelease"
                )
                if (intent == nil) return false

                // The picture is attached to the group-name parameter only when an image was
                // built.
                if (image != nil) {
                    sendMessage(intent, "setImage:forParameterNamed:", image, nsStringFrom("speakableGroupName"))
                }
                // code 3: INSendMessageIntentResponseCodeSuccess
                val response = sendMessage(
                    sendMessage(allocInit("INSendMessageIntentResponse"), "initWithCode:userActivity:", 3L, nil),
                    "autorelease"
                )
                val interaction = sendMessage(
                    sendMessage(allocInit("INInteraction"), "initWithIntent:response:", intent, response),
                    "autorelease"
                )
                if (interaction == nil) return false

                // direction 1: INInteractionDirectionOutgoing
                sendMessage(interaction, "setDirection:", 1L)
                sendMessage(interaction, "setGroupIdentifier:", conversationId)
                // The interval starts now and has zero duration; the 0.0 is a Double so it gets a
                // double layout.
                val interval = sendMessage(
                    sendMessage(allocInit("NSDateInterval"), "initWithStartDate:duration:",
                        sendMessage(objcGetClass("NSDate"), "date"), 0.0),
                    "autorelease"
                )
                sendMessage(interaction, "setDateInterval:", interval)
                sendMessage(interaction, "donateInteractionWithCompletion:", nil)
                return true
            } finally {
                objcAutoreleasePoolPop.invoke(pool)
            }
        }

        /**
         * Deletes every donated interaction in one group. The completion is nil and not awaited,
         * and failures are only logged, so callers that loop over many keys keep going.
         */
        fun deleteInteractions(groupIdentifier: String) {
            try {
                val pool = objcAutoreleasePoolPush.invoke() as MemorySegment
                try {
                    sendMessage(
                        objcGetClass("INInteraction"),
                        "deleteInteractionsWithGroupIdentifier:completion:",
                        nsStringFrom(groupIdentifier),
                        MemorySegment.NULL
                    )
                } finally {
                    objcAutoreleasePoolPop.invoke(pool)
                }
            } catch (e: Throwable) {
                Logger.debug("ShareSuggestions: removal failed: ${e.message}")
            }
        }
    }

    /**
     * Decoded form of a share-sheet group identifier; toString prints only the id.
     */
    sealed class ShareTarget {
        data class DeviceTarget(val deviceId: String) : ShareTarget() {
            override fun toString(): String = "Device(deviceId=$deviceId)"
        }

        data class PersonTarget(val userKey: String) : ShareTarget() {
            override fun toString(): String = "Person(userKey=$userKey)"
        }
    }

    /**
     * Per-group record: look is the fingerprint at donation, donatedAt is in epoch seconds, and at
     * is the suggestion's activity value at that time.
     */
    @Serializable
    data class Donated(
        val look: String,
        @SerialName("donated_at") val donatedAt: Long,
        val at: Long = 0
    )

    /**
     * Persisted state for one account: donated is keyed by group identifier, and uses counts
     * recordUse calls per identifier. A userKey that differs from the signed-in user makes
     * syncDonations and recordUse delete the old groups and start over.
     */
    @Serializable
    data class DonationsFile(
        @SerialName("v") val version: Int = 1,
        @SerialName("user_key") val userKey: String,
        val donated: Map<String, Donated> = emptyMap(),
        val uses: Map<String, Long> = emptyMap()
    ) {
        override fun toString(): String = "DonationsFile(v=$version, userKey=$userKey, donated=$donated, uses=$uses)"
    }

    /**
     * Device ids must be exactly 43 characters of letters, digits, underscore or hyphen, and user
     * keys exactly 22; ids that fail are never suggested or parsed.
     */
    private val deviceIdRegex = "^[A-Za-z0-9_-]{43}$".toRegex()
    private val userKeyRegex = "^[A-Za-z0-9_-]{22}$".toRegex()
    private val emailRegex = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$".toRegex()

    /**
     * ignoreUnknownKeys lets files with extra fields still load; encodeDefaults writes the version
     * and empty maps explicitly.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Redirects are not followed, so a 3xx reply counts as non-200 and downloadAvatar returns
     * null.
     */
    private val httpClient: HttpClient by lazy {
        HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(10))
            .followRedirects(HttpClient.Redirect.NEVER)
            .build()
    }

    /**
     * A single daemon thread runs the launched blocks; they contain no suspension points, so each
     * runs to completion before the next one starts, in the order they were launched.
     * SupervisorJob keeps one failed block from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor { r ->
        Thread(r, "LightShare-ShareSuggestions").apply { isDaemon = true }
    }.asCoroutineDispatcher())

    /**
     * Identifiers used since the last sync; syncDonations takes and clears them under this set's
     * lock.
     */
    private val pendingKeys = mutableSetOf<String>()

    @JvmStatic
    fun parseTarget(value: String?): ShareTarget? {
        if (value == null) return null
        return when {
            value.startsWith("lsi.device.") -> {
                val id = value.removePrefix("lsi.device.")
                id.takeIf { deviceIdRegex.matches(it) }?.let { ShareTarget.DeviceTarget(it) }
            }
            value.startsWith("lsi.contact.") -> {
                val key = value.removePrefix("lsi.contact.")
                key.takeIf { userKeyRegex.matches(it) }?.let { ShareTarget.PersonTarget(it) }
            }
            else -> null
        }
    }

    @JvmStatic
    fun buildDeviceSuggestions(
        devices: List<AccountDeviceDto>,
        uses: Map<String, Long>
    ): List<Suggestion> {
        val deduped = devices.withIndex()
            .filter { deviceIdRegex.matches(it.value.deviceId) }
            .sortedWith(
                compareByDescending<IndexedValue<AccountDeviceDto>> { uses["lsi.device." + it.value.deviceId] ?: 0L }
                    .thenBy { it.index }
            )
            .map { it.value }
            .distinctBy { it.deviceId }
        return deduped.mapNotNull { d ->
            val name = deviceLabel(d).trim()
            if (name.isEmpty()) null else Suggestion(
                key = d.deviceId,
                name = name,
                isDevice = true,
                platform = d.platform,
                formFactor = d.formFactor
            )
        }.take(5)
    }

    @JvmStatic
    fun buildContactSuggestions(
        contacts: List<ContactDto>,
        contactCards: Map<String, PersonCardDto>,
        blockedKeys: Set<String>,
        uses: Map<String, Long>
    ): List<Suggestion> {
        val filtered = contacts.filter { !blockedKeys.contains(it.card.userKey) && userKeyRegex.matches(it.card.userKey) }
        val sorted = filtered.sortedWith(
            compareByDescending<ContactDto> { uses["lsi.contact." + it.card.userKey] ?: 0L }
                .thenByDescending { it.lastTransferAt ?: 0L }
                .thenByDescending { it.addedAt ?: 0L }
                .thenBy { it.card.userKey }
        ).distinctBy { it.card.userKey }
        return sorted.mapNotNull { c ->
            val card = contactCards[c.card.userKey] ?: c.card
            val activity = c.lastTransferAt ?: 0L
            val name = card.displayName.trim().takeIf { it.isNotEmpty() && !emailRegex.matches(it) }
                ?: card.username?.takeIf { it.isNotBlank() }?.let { "@$it" }
            name?.let {
                Suggestion(
                    key = c.card.userKey,
                    name = it,
                    isDevice = false,
                    avatarUrl = card.avatarUrl,
                    username = card.username,
                    at = if (activity > 0L) activity else c.addedAt ?: 0L
                )
            }
        }.take(8)
    }

    @JvmStatic
    fun refreshSuggestions() {
        if (!isMac()) return
        if (DemoMode.isActive()) return
        val userKey = InternetStore.me?.userKey

        if (SettingsStore.loginToken == null || userKey == null) return

        if (!FeatureFlags.isEnabled()) {
            clearDonations()
            return
        }

        // The store values are read on the calling thread, so the background sync works on this
        // snapshot even if the store changes meanwhile.
        val devices = InternetStore.devices
        val contacts = InternetStore.contacts
        val cards = InternetStore.cards
        val blocked = InternetStore.blocks.map { it.userKey }.toSet()

        scope.launch {
            syncDonations(userKey) { uses ->
                buildDeviceSuggestions(devices, uses) +
                buildContactSuggestions(contacts, cards, blocked, uses)
            }
        }
    }

    @JvmStatic
    fun clearDonations() {
        if (!isMac()) return
        scope.launch {
            synchronized(pendingKeys) { pendingKeys.clear() }
            val file = readDonationsFile() ?: return@launch
            file.donated.keys.forEach { key ->
                ObjCBridge.deleteInteractions(key)
            }
            try {
                suggestionsFile().delete()
            } catch (_: Throwable) {
            }
        }
    }

    @JvmStatic
    fun recordUse(target: Identity) {
        if (!isMac()) return
        if (DemoMode.isActive()) return
        val userKey = InternetStore.me?.userKey ?: return
        val key = when (target) {
            is Identity.Device -> "lsi.device." + target.deviceId
            is Identity.Person -> {
                if (InternetStore.contact(target.userKey) == null) return
                "lsi.contact." + target.userKey
            }
        }
        scope.launch {
            synchronized(pendingKeys) { pendingKeys.add(key) }
            val old = readDonationsFile()
            // A record from another account has its groups deleted and is replaced by an empty
            // record for the current user.
            if (old != null && old.userKey != userKey) {
                old.donated.keys.forEach { k -> ObjCBridge.deleteInteractions(k) }
            }
            val file = old?.takeIf { it.userKey == userKey } ?: DonationsFile(userKey = userKey)
            writeDonationsFile(file.copy(uses = file.uses + (key to ((file.uses[key] ?: 0L) + 1L))))
        }
        refreshSuggestions()
    }

    /**
     * Returns null if the device is no longer listed, or if the user key is not a contact or is
     * blocked. A person's name comes from the fresher card when one exists.
     */
    internal fun resolveTarget(target: ShareTarget): Identity? {
        return when (target) {
            is ShareTarget.DeviceTarget -> {
                val device = InternetStore.devices.firstOrNull { it.deviceId == target.deviceId }
                device?.let { Identity.Device(it.deviceId, deviceLabel(it)) }
            }
            is ShareTarget.PersonTarget -> {
                val contact = InternetStore.contact(target.userKey) ?: return null
                if (InternetStore.blocks.any { it.userKey == target.userKey }) return null
                val card = InternetStore.cards[contact.card.userKey] ?: contact.card
                Identity.Person(contact.card.userKey, card.displayName)
            }
        }
    }

    private fun syncDonations(userKey: String, suggestionsProvider: (Map<String, Long>) -> List<Suggestion>) {
        // A missing or unreadable file is treated as an empty record.
        var file = readDonationsFile() ?: DonationsFile(userKey = userKey)
        if (file.userKey != userKey) {
            file.donated.keys.forEach { k -> ObjCBridge.deleteInteractions(k) }
            file = DonationsFile(userKey = userKey)
        }
        // The stored use counts feed the ranking, so frequently used targets rise.
        val current = suggestionsProvider(file.uses)

        // Taking and clearing in one locked step means a key added afterwards is kept for the next
        // sync.
        val pending = synchronized(pendingKeys) { pendingKeys.toSet().also { pendingKeys.clear() } }
        // Epoch seconds, the same unit as donatedAt.
        val nowEpoch = System.currentTimeMillis() / 1000

        val currentKeys = current.map { it.identifier }.toSet()
        val replace = mutableListOf<Suggestion>()
        val add = mutableListOf<Suggestion>()
        current.forEach { c ->
            val d = file.donated[c.identifier]
            // Cases in order: never donated means add; a changed look means delete, then donate;
            // newer activity or a just-used key means donate again. For example, donatedAt 1000
            // and now 174000 differ by 173000, which exceeds 172800, so the entry is donated
            // again.
            when {
                d == null -> add.add(c)
                d.look != c.look -> replace.add(c)
                c.at > d.at || c.identifier in pending -> add.add(c)
                // Re-donate entries older than two days.
                nowEpoch - d.donatedAt > 172800L -> add.add(c)
                else -> {}
            }
        }
        // Records that are no longer among the current suggestions are removed, sorted so the
        // deletion order is stable.
        val removeKeys = file.donated.keys.filter { it !in currentKeys }.sorted()
        val plan = Plan(removeKeys, replace, add)
        // With nothing to change, the file is left untouched.
        if (plan.isEmpty) return

        (plan.removeKeys + plan.replaceItems.map { it.identifier }).forEach {
            ObjCBridge.deleteInteractions(it)
        }

        val order = current.withIndex().associate { it.value.identifier to it.index }
        // Donation order is by use count (highest first), then by position in the current list.
        val toDonate = (plan.replaceItems + plan.addItems).sortedWith(
            compareByDescending<Suggestion> { file.uses[it.identifier] ?: 0L }.thenBy { order[it.identifier] }
        )

        val donated = file.donated.toMutableMap()
        plan.removeKeys.forEach { donated.remove(it) }

        // A failed item loses its record, so the next sync sees it as new and tries again.
        var failed = 0
        toDonate.forEach { c ->
            val ok = try {
                // Devices always get the rendered ring icon; contacts get their downloaded
                // picture, falling back to rendered initials.
                val avatarData: ByteArray? = if (c.isDevice) {
                    renderRingAvatar(c)
                } else {
                    downloadAvatar(c.avatarUrl) ?: renderInitialsAvatar(c)
                }
                ObjCBridge.donateIntent(c, avatarData)
            } catch (e: Throwable) {
                Logger.debug("ShareSuggestions: donation failed: ${e.message}")
                false
            }
            if (ok) {
                donated[c.identifier] = Donated(look = c.look, donatedAt = nowEpoch, at = c.at)
            } else {
                failed++
                donated.remove(c.identifier)
            }
        }

        // Counts for removed identifiers are dropped together with their donation records.
        val uses = file.uses.toMutableMap()
        plan.removeKeys.forEach { uses.remove(it) }

        val updated = file.copy(donated = donated, uses = uses)
        writeDonationsFile(updated)
        Logger.debug("ShareSuggestions: ${toDonate.size - failed} donated, ${plan.removeKeys.size} removed, $failed failed")
    }

    /**
     * Draws on a 384×384 white canvas a light grey 6-pixel ring inset by 3 so the stroke stays
     * inside, then the device icon scaled to fit half the canvas, centred, and tinted with
     * primarySeed through SRC_IN so only the icon's shape takes the colour. It returns null if the
     * icon cannot be decoded.
     */
    private fun renderRingAvatar(s: Suggestion): ByteArray? {
        val image = try {
            Image.makeFromEncoded(resourceBytes(iconResource(DeviceIcons.iconFor(s.platform, s.formFactor, s.name)).path))
        } catch (_: Throwable) { return null }

        val size = 384f
        val surface = Surface.makeRasterN32Premul(size.toInt(), size.toInt())
        val canvas = surface.canvas
        canvas.clear(0xFFFFFFFF.toInt())

        val ringPaint = Paint().apply {
            mode = PaintMode.STROKE
            strokeWidth = 6f
            color = Color.makeRGB(0xD6, 0xD6, 0xD6)
            isAntiAlias = true
        }
        canvas.drawCircle(size / 2, size / 2, size / 2 - 3f, ringPaint)

        // For example, a 64×32 icon scales by min(3, 6) = 3 to 192×96 and is placed at (96, 144).
        val scaleFactor = minOf(size / 2 / image.width, size / 2 / image.height)
        val drawW = image.width * scaleFactor
        val drawH = image.height * scaleFactor
        val dst = Rect.makeXYWH((size - drawW) / 2, (size - drawH) / 2, drawW, drawH)
        val iconPaint = Paint().apply {
            colorFilter = ColorFilter.makeBlend(primarySeed.toArgb(), BlendMode.SRC_IN)
            isAntiAlias = true
        }
        canvas.drawImageRect(image, dst, iconPaint)

        return surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG)?.bytes
    }

    private fun renderInitialsAvatar(s: Suggestion): ByteArray? {
        // A name that starts with "@" came from the username fallback, so only the username is
        // passed for the initials.
        val initials = Initials.initialsOf(if (s.name.startsWith("@")) null else s.name, s.username)
        val surface = Surface.makeRasterN32Premul(384, 384)
        val canvas = surface.canvas
        val paint = Paint()
        // Vertical grey gradient, drawn one row at a time.
        for (row in 0 until 384) {
            // The grey level falls from 168 at row 0 to 135 at row 383 (168 − 33 × 383/384 =
            // 135.08, truncated).
            val level = (168f + -33f * (row / 384f)).toInt()
            paint.color = Color.makeRGB(level, level, level)
            canvas.drawRect(Rect.makeXYWH(0f, row.toFloat(), 384f, 1f), paint)
        }
        if (initials.isNotEmpty()) {
            val bold = FontStyle.BOLD
            // Prefers a bold face that covers the first initial's code point, then Helvetica Neue
            // bold, then the default bold face.
            val typeface = FontMgr.default.matchFamilyStyleCharacter(null, bold, null, initials.codePointAt(0))
                ?: FontMgr.default.matchFamilyStyle("Helvetica Neue", bold)
                ?: FontMgr.default.legacyMakeTypeface("", bold)
            // The font size is 0.4 of the 384-pixel side.
            val font = Font(typeface, 153.6f)
            val line = TextLine.make(initials, font)
            val metrics = font.metrics
            val x = (384f - line.width) / 2f
            // The ascent is negative in Skia, so subtracting half of ascent + descent puts the
            // text's vertical middle at the canvas centre.
            val y = 384f / 2f - (metrics.ascent + metrics.descent) / 2f
            val textPaint = Paint().apply {
                // -1 is 0xFFFFFFFF, opaque white.
                color = -1
                isAntiAlias = true
            }
            canvas.drawTextLine(line, x, y, textPaint)
        }
        return surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG)?.bytes
    }

    /**
     * Returns null when secureUrlOf rejects the URL, when the status is not 200, or on any error,
     * including an undecodable image; the caller then falls back to initials. Otherwise it crops
     * the centred square of the shorter side and scales it to 384×384 with Catmull-Rom sampling.
     * For example, a 600×400 image is cropped at (100, 0, 400, 400).
     */
    private fun downloadAvatar(s: String?): ByteArray? {
        val url = Initials.secureUrlOf(s) ?: return null
        return try {
            val resp = httpClient.send(HttpRequest.newBuilder(URI(url))
                .timeout(Duration.ofSeconds(15)).GET().build(), HttpResponse.BodyHandlers.ofByteArray())
            if (resp.statusCode() != 200) return null
            val image = Image.makeFromEncoded(resp.body())
            val shortSide = minOf(image.width, image.height).toFloat()
            val surface = Surface.makeRasterN32Premul(384, 384)
            surface.canvas.clear(0xFFFFFFFF.toInt())
            val dst = Rect.makeWH(384f, 384f)
            surface.canvas.drawImageRect(image, Rect.makeXYWH((image.width - shortSide) / 2, (image.height - shortSide) / 2, shortSide, shortSide), dst, SamplingMode.CATMULL_ROM, Paint().apply { isAntiAlias = true }, true)
            surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG)?.bytes
        } catch (e: Throwable) {
            Logger.debug("ShareSuggestions: picture not loaded: ${e.message}")
            null
        }
    }

    private fun suggestionsFile(): File = File(InternetJournal.getAppDirectory(), "share-suggestions.json")

    /**
     * A missing file or invalid JSON gives null, which callers treat as having no record.
     */
    private fun readDonationsFile(): DonationsFile? {
        return try {
            json.decodeFromString(DonationsFile.serializer(), suggestionsFile().readText())
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Writes to a temporary file and renames it over the target; if the rename fails, the target
     * is deleted and the rename is tried again. All errors are swallowed, so a failed write leaves
     * the old file or none.
     */
    private fun writeDonationsFile(file: DonationsFile) {
        try {
            val f = suggestionsFile()
            f.parentFile?.mkdirs()
            val tmp = File(f.parentFile, "share-suggestions.json.tmp")
            tmp.writeText(json.encodeToString(DonationsFile.serializer(), file))
            if (!tmp.renameTo(f)) {
                f.delete()
                tmp.renameTo(f)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Falls back to lastTransferAt, newest first, treating null as 0; both elements are cast to
     * ContactDto.
     */
    class ChainedDateComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (b as ContactDto).lastTransferAt ?: 0L,
                (a as ContactDto).lastTransferAt ?: 0L,
            )
        }
    }

    /**
     * Sorts by count in descending order, keyed as "lsi.contact.<user key>". A missing key counts
     * as 0. For example, with {"lsi.contact.7" to 5}, contact 7 sorts before contact 9.
     */
    class ContactCountComparator<T>(
        private val counts: Map<String, Long>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues(
                counts["lsi.contact.${(b as ContactDto).card.userKey}"] ?: 0L,
                counts["lsi.contact.${(a as ContactDto).card.userKey}"] ?: 0L,
            )
    }

    /**
     * Orders by use count, lowest first, reading the record currently held in the reference on
     * each compare. For example, uses of 1 for a and 4 for b give a negative result, so a comes
     * first.
     */
    class DonationComparator<T>(
        private val donations: Ref.ObjectRef<DonationsFile>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues(
                donations.element.uses[(a as Suggestion).identifier] ?: 0L,
                donations.element.uses[(b as Suggestion).identifier] ?: 0L,
            )
    }

    /**
     * Orders by device use count, highest first; both elements must be IndexedValue wrappers
     * around AccountDeviceDto.
     */
    class DeviceCountComparator<T>(
        private val counts: Map<String, Long>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues(
                counts["lsi.device.${((b as IndexedValue<*>).value as AccountDeviceDto).deviceId}"] ?: 0L,
                counts["lsi.device.${((a as IndexedValue<*>).value as AccountDeviceDto).deviceId}"] ?: 0L,
            )
    }

    /**
     * Falls back to addedAt, newest first, treating null as 0; both elements are cast to
     * ContactDto.
     */
    class ChainedTimeComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (b as ContactDto).addedAt ?: 0L,
                (a as ContactDto).addedAt ?: 0L,
            )
        }
    }

    /**
     * Ascending user key as the last tie-break, so equal contacts still get a fixed order.
     */
    class ChainedContactComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (a as ContactDto).card.userKey,
                (b as ContactDto).card.userKey,
            )
        }
    }

    /**
     * Breaks ties by count, highest first. A missing identifier counts as 0.
     */
    class ChainedCountComparator<T>(
        private val primary: Comparator<T>,
        private val counts: Map<String, Int>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                counts[(b as Suggestion).identifier] ?: 0,
                counts[(a as Suggestion).identifier] ?: 0,
            )
        }
    }

    /**
     * The last tie-break is the original list position in ascending order, which keeps equal
     * elements in their input order.
     */
    class ChainedIndexComparator<T>(
        private val primary: Comparator<T>,
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val primaryResult = primary.compare(a, b)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(
                (a as IndexedValue<*>).index,
                (b as IndexedValue<*>).index,
            )
        }
    }

    private class ReadyFlows {
        private class SnapshotReadyFlow(
            private val owner: ShareTarget,
        ) {
            // Suspends until the snapshot state reports a ready session with a resolvable target.
            suspend operator fun invoke() = snapshotFlow {
                // snapshotFlow runs this check again whenever Compose snapshot state read inside
                // it changes, and first { it } finishes on the first true.
                isReadySuggestion(owner)
            }.first { it }

            private fun isReadySuggestion(d: ShareTarget): Boolean {
                return AuthSessionManager.authState == AuthState.ReadyState &&
                    resolveTarget(d) != null
            }
        }
    }
}
