/*
 * Makes two kinds of calls and turns every failure into InternetException. Backend account and
 * people calls go through an injected Retrofit interface with the login token in the request, and
 * pass through rest, which decodes refusals and reports an expired session to AuthSessionManager.
 * Worker calls go through the shared Ktor client, are signed per request with this device's key at
 * the estimated server time, and pass through worker, which retries once after a clock correction
 * or a new registration. The clock offset is state shared by all signatures, set by
 * registerDevice, the hub's welcome and INTEGRITY refusals. Presigned downloads and uploads use
 * the same Ktor client through network, which maps plain failures to NETWORK.
 */
package obrenex.lightshare.internet

import io.ktor.client.HttpClient
import io.ktor.client.engine.java.Java
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.api.api_dtos.CardsRequest
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.api.api_dtos.EntitlementRequest
import obrenex.lightshare.api.api_dtos.EntitlementResponse
import obrenex.lightshare.api.api_dtos.FavoritesRequest
import obrenex.lightshare.api.api_dtos.InternetLocalLicenceReq
import obrenex.lightshare.api.api_dtos.InternetLocalLicenceRes
import obrenex.lightshare.api.api_dtos.InternetLookupReq
import obrenex.lightshare.api.api_dtos.InternetPersonReq
import obrenex.lightshare.api.api_dtos.InternetRenameDeviceReq
import obrenex.lightshare.api.api_dtos.InternetReportReq
import obrenex.lightshare.api.api_dtos.InternetReportRes
import obrenex.lightshare.api.api_dtos.InternetSendReq
import obrenex.lightshare.api.api_dtos.InternetSendTicketRes
import obrenex.lightshare.api.api_dtos.InternetSessionReq
import obrenex.lightshare.api.api_dtos.LinkRequest
import obrenex.lightshare.api.api_dtos.LinkTicketResponse
import obrenex.lightshare.api.api_dtos.InternetSettingsReq
import obrenex.lightshare.api.api_dtos.InternetUsernameCheckRes
import obrenex.lightshare.api.api_dtos.InternetUsernameReq
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.update.AppVersion
import obrenex.lightshare.utils.getDeviceName
import obrenex.lightshare.utils.OperatingSystem
import obrenex.lightshare.utils.TlsIdentity
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.await

/**
 * The internet mode's client: the backend's account and people calls (Retrofit, login token) and the
 * worker's signed calls (offers, transfers, links, presence). Failures come as [InternetException].
 */
object InternetApi {
    /**
     * Returns this object itself.
     */
    val instance: InternetApi get() = this

    /** Worker requests and the hub socket share this client. */
    internal val http: HttpClient by lazy { HttpClient(Java) { install(WebSockets) { pingIntervalMillis = 120_000 } } }

    /**
     * Resolved from Koin on first use; this is the Retrofit interface of the same name in the api
     * package.
     */
    private val backend: obrenex.lightshare.api.InternetApi by
        KoinJavaComponent.inject(obrenex.lightshare.api.InternetApi::class.java)

    // Server clock minus local clock, in seconds; set from register, welcome and INTEGRITY answers.
    @Volatile
    private var clockOffset = 0L

    /**
     * Whole seconds, truncated from milliseconds.
     */
    val serverTimeSeconds: Long get() = System.currentTimeMillis() / 1000 + clockOffset

    fun onServerTime(serverTime: Long) {
        clockOffset = serverTime - System.currentTimeMillis() / 1000
    }

    /** This device's key; its fingerprint is the device id. */
    fun resolveService(): TlsIdentity = KoinJavaComponent.get(TlsIdentity::class.java)

    /** Own devices are pinned under the own user key. */
    fun selfPinKey(): String =
        InternetStore.me?.userKey ?: SettingsStore.internetJwt?.let { JwtClaims.parse(it)?.uk } ?: ""

    // ---- backend (login token) ----

    suspend fun fetchMe(token: String): MeDto = rest(backend.getAccount(token))

    /**
     * A null device list becomes an empty list, as in the other list calls below.
     */
    suspend fun listDevices(token: String): List<AccountDeviceDto> = rest(backend.listDevices(token)).devices.orEmpty()

    suspend fun renameDevice(token: String, deviceId: String, name: String): List<AccountDeviceDto> =
        rest(backend.updateDevice(deviceId, InternetRenameDeviceReq(token, name))).devices.orEmpty()

    suspend fun removeDevice(token: String, deviceId: String): Boolean =
        rest(backend.deleteDevice(deviceId, InternetSessionReq(token)))

    /**
     * A username takes precedence: with one given, findByEmail is ignored; with neither, a
     * settings update with a null discoverableByEmail is sent.
     */
    suspend fun updateMe(token: String, findByEmail: Boolean? = null, username: String? = null): MeDto =
        if (username != null) rest(backend.updateUsername(InternetUsernameReq(token, username)))
        else rest(backend.updateSettings(InternetSettingsReq(token, discoverableByEmail = findByEmail)))

    suspend fun checkUsername(token: String, username: String): InternetUsernameCheckRes =
        rest(backend.checkUsername(InternetUsernameReq(token, username)))

    suspend fun searchUsers(token: String, query: String): List<PersonCardDto> =
        rest(backend.lookupPeople(InternetLookupReq(token, query))).results.orEmpty()

    suspend fun fetchCards(token: String, userKeys: List<String>): List<PersonCardDto> =
        rest(backend.fetchPeopleCards(CardsRequest(token, userKeys))).cards.orEmpty()

    suspend fun listContacts(token: String): List<ContactDto> = rest(backend.listContacts(token)).contacts.orEmpty()

    suspend fun addContact(token: String, userKey: String): List<ContactDto> =
        rest(backend.addContact(InternetPersonReq(token, userKey))).contacts.orEmpty()

    /**
     * Makes exactly the same request as addContact.
     */
    suspend fun requestContact(token: String, userKey: String): List<ContactDto> = addContact(token, userKey)

    suspend fun removeContact(token: String, userKey: String): Boolean =
        rest(backend.deleteContact(userKey, InternetSessionReq(token)))

    suspend fun setAutoAccept(token: String, userKey: String, autoAccept: Boolean): List<ContactDto> =
        rest(backend.updateContact(userKey, obrenex.lightshare.api.api_dtos.InternetAutoAcceptReq(token, autoAccept)))
            .contacts.orEmpty()

    /** Favourites are the contacts with a rank; the server takes the whole ordered list. */
    suspend fun setFavorite(token: String, userKey: String, favorite: Boolean): List<ContactDto> {
        // Reads the current contacts first, so setting one favourite costs two backend calls.
        val current = CartItemUtils.positiveItemIds(listContacts(token))
        // Removing then adding moves the key to the end, so [a, b, c] with b favourited becomes
        // [a, c, b]; unfavouriting just removes it.
        return updateRecentContacts(token, if (favorite) current - userKey + userKey else current - userKey)
    }

    suspend fun updateRecentContacts(token: String, userKeys: List<String>): List<ContactDto> =
        rest(backend.updateFavorites(FavoritesRequest(token, userKeys))).contacts.orEmpty()

    suspend fun listBlocks(token: String): List<PersonCardDto> = rest(backend.listBlocks(token)).blocks.orEmpty()

    suspend fun blockUser(token: String, userKey: String): Boolean = rest(backend.addBlock(InternetPersonReq(token, userKey)))

    suspend fun unblockUser(token: String, userKey: String): Boolean =
        rest(backend.deleteBlock(userKey, InternetSessionReq(token)))

    /**
     * Sends null for the request field between context and block.
     */
    suspend fun reportUser(
        token: String, userKey: String, reason: String, details: String?, context: String, block: Boolean,
    ): InternetReportRes = rest(backend.createReport(InternetReportReq(token, userKey, reason, details, context, null, block)))

    /** A send ticket for a person (by user key), one own device, or all own devices (neither). */
    suspend fun createSend(token: String, toUserKey: String?, toDeviceId: String?, payer: String? = null): InternetSendTicketRes =
        rest(backend.createSend(InternetSendReq(token, resolveService().fingerprint, toUserKey, toDeviceId, payer)))

    suspend fun createLinkTicket(token: String): LinkTicketResponse =
        rest(backend.createLink(LinkRequest(token, resolveService().fingerprint, null)))

    suspend fun getLocalLicence(token: String): InternetLocalLicenceRes {
        // The proof signs this path and the token at the estimated server time.
        val path = "/api/v1/internet/local-licence"
        val proof = RequestSigner.createSignedRequest(resolveService(), path, token, serverTimeSeconds)
        return rest(backend.requestLocalLicence(InternetLocalLicenceReq(token, proof, platform(), formFactor(), getDeviceName())))
    }

    suspend fun requestEntitlement(token: String): EntitlementResponse {
        val path = "/api/v1/internet/entitlement"
        val proof = RequestSigner.createSignedRequest(resolveService(), path, token, serverTimeSeconds)
        return rest(backend.requestEntitlement(
            EntitlementRequest(token, proof, platform(), formFactor(), AppVersion.currentVersion, getDeviceName(), null),
        ))
    }

    /**
     * Sends the heartbeat and returns nothing from its answer.
     */
    suspend fun heart(): Unit = rest(backend.sendHeartbeat())

    // ---- worker (signed requests) ----

    suspend fun registerDevice(jwt: String): RegisterResponse {
        // Sends the public key as base64 SPKI bytes with platform, form factor and app version;
        // the login token goes as bearer.
        val request = RegisterRequest(
            CryptoUtil.toBase64(SpkiKeys.publicKeyBytes(resolveService())), platform(), formFactor(), AppVersion.currentVersion,
        )
        // On success the response's server time resets the clock offset, so later signatures use
        // it.
        return worker("POST", "/v1/devices/register", RegisterResponse.serializer(), RegisterRequest.serializer(), request, jwt)
            .also { onServerTime(it.serverTime) }
    }

    /**
     * The send ticket is the bearer, so a SESSION_EXPIRED refusal here is not answered by
     * re-registering.
     */
    suspend fun createOffer(ticket: String, request: CreateOfferRequest): CreateOfferResponse =
        worker("POST", "/v1/offers", CreateOfferResponse.serializer(), CreateOfferRequest.serializer(), request, ticket)

    /**
     * Signed GET with an empty body.
     */
    suspend fun getOffer(offerId: String): OfferState = worker("GET", "/v1/offers/$offerId", OfferState.serializer())

    suspend fun cancelOffer(offerId: String, reason: String): OfferState =
        worker("POST", "/v1/offers/$offerId/cancel", OfferState.serializer(), ReasonRequest.serializer(), ReasonRequest(reason))

    suspend fun acceptOffer(offerId: String, takeover: Boolean? = null): AcceptResponse =
        worker("POST", "/v1/offers/$offerId/accept", AcceptResponse.serializer(), AcceptRequest.serializer(), AcceptRequest(takeover))

    suspend fun declineOffer(offerId: String, reason: String): OfferState =
        worker("POST", "/v1/offers/$offerId/decline", OfferState.serializer(), ReasonRequest.serializer(), ReasonRequest(reason))

    suspend fun getTransferState(transferId: String): TransferState =
        worker("GET", "/v1/transfers/$transferId", TransferState.serializer())

    suspend fun cancelTransfer(transferId: String, reason: String): TransferState =
        worker("POST", "/v1/transfers/$transferId/cancel", TransferState.serializer(), ReasonRequest.serializer(), ReasonRequest(reason))

    suspend fun requestTransferUrls(transferId: String, indices: List<Long>): UrlsResponse =
        worker("POST", "/v1/transfers/$transferId/urls", UrlsResponse.serializer(), UrlsRequest.serializer(), UrlsRequest(indices))

    suspend fun reportChunkDone(transferId: String, i: Long, size: Long, sha256: String): TransferState =
        worker("POST", "/v1/transfers/$transferId/chunks/done", TransferState.serializer(), ChunkDoneRequest.serializer(),
            ChunkDoneRequest(i, size, sha256))

    suspend fun ackChunks(transferId: String, indices: List<Long>): TransferState =
        worker("POST", "/v1/transfers/$transferId/chunks/acks", TransferState.serializer(), ChunkAcksRequest.serializer(),
            ChunkAcksRequest(indices))

    suspend fun completeTransfer(transferId: String, path: String, acks: List<Long>? = null): TransferState =
        worker("POST", "/v1/transfers/$transferId/done", TransferState.serializer(), DoneRequest.serializer(), DoneRequest(path, acks))

    suspend fun switchTransfer(transferId: String, to: String): TransferState =
        worker("POST", "/v1/transfers/$transferId/switch", TransferState.serializer(), SwitchRequest.serializer(), SwitchRequest(to))

    suspend fun createLink(ticket: String, request: CreateLinkRequest): CreateLinkResponse =
        worker("POST", "/v1/links", CreateLinkResponse.serializer(), CreateLinkRequest.serializer(), request, ticket)

    suspend fun listLinks(): MeLinksResponse = worker("GET", "/v1/links", MeLinksResponse.serializer())

    suspend fun getLinkState(linkId: String): LinkState = worker("GET", "/v1/links/$linkId", LinkState.serializer())

    suspend fun removeLink(linkId: String): LinkState = worker("DELETE", "/v1/links/$linkId", LinkState.serializer())

    suspend fun fetchPresence(): List<MeDevice> = worker("GET", "/v1/presence", MeDevicesResponse.serializer()).devices

    suspend fun fetchUsage(): Usage = worker("GET", "/v1/usage", Usage.serializer())

    suspend fun logEvents(events: List<MetricEvent>) {
        // A null answer serializer makes worker return Unit without decoding the response.
        worker<Unit, EventsRequest>("POST", "/v1/metrics", null, EventsRequest.serializer(), EventsRequest(events))
    }

    /** GET of a presigned URL, handing each block read to [onBytes]; returns the byte count. */
    suspend fun download(url: String, onBytes: (ByteArray, Int, Int) -> Unit): Long = network {
        // An unsigned request to the presigned URL; any non-2xx status is reported as EXPIRED.
        val response = http.request(url)
        if (!response.status.isSuccess()) throw InternetException(ErrorCode.EXPIRED, "HTTP ${response.status.value}")
        val channel = response.bodyAsChannel()
        // The buffer is reused for every read, so onBytes must be done with the bytes before it
        // returns.
        val buffer = ByteArray(64 * 1024)
        var total = 0L
        while (true) {
            // Returns -1 at end of body, which ends the loop; a 0 read hands nothing on.
            val n = channel.readAvailable(buffer)
            if (n < 0) break
            if (n > 0) onBytes(buffer, 0, n)
            total += n.coerceAtLeast(0)
        }
        // The count of bytes handed to onBytes.
        total
    }

    /** PUT of [bytes] to a presigned URL. */
    suspend fun upload(url: String, bytes: ByteArray): Unit = network {
        // Sends the whole array as one octet-stream body.
        val response = http.request(url) {
            method = HttpMethod.Put
            setBody(ByteArrayContent(bytes, ContentType.Application.OctetStream))
        }
        if (!response.status.isSuccess()) throw InternetException(ErrorCode.EXPIRED, "HTTP ${response.status.value}")
    }

    /**
     * Cancellation and InternetException pass through unchanged; any other Exception becomes
     * NETWORK with its message.
     */
    private suspend fun <T> network(block: suspend () -> T): T = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: InternetException) {
        throw e
    } catch (e: Exception) {
        throw InternetException(ErrorCode.NETWORK, e.message, e)
    }

    /**
     * Shorthand for a call with no body and no bearer.
     */
    private suspend fun <T> worker(method: String, path: String, answer: DeserializationStrategy<T>): T =
        worker<T, Unit>(method, path, answer, null, null)

    private suspend fun <T, B> worker(
        method: String,
        path: String,
        answer: DeserializationStrategy<T>?,
        bodySerializer: SerializationStrategy<B>? = null,
        body: B? = null,
        bearer: String? = null,
        retried: Boolean = false,
    ): T {
        // No body means an empty array; these exact bytes are both signed and sent.
        val bytes = if (bodySerializer != null && body != null) {
            JsonConfig.lenientJson.encodeToString(bodySerializer, body).encodeToByteArray()
        } else ByteArray(0)
        val response = network {
            http.request(ApiConfig.workerUrl().trimEnd('/') + path) {
                this.method = HttpMethod.parse(method)
                // The signature covers the method, the path without the worker base URL, the bytes
                // and the estimated server time.
                RequestSigner.buildSignedHeaders(resolveService(), method, path, bytes, serverTimeSeconds)
                    .forEach { (name, value) -> header(name, value) }
                bearer?.let { header(HttpHeaders.Authorization, "Bearer $it") }
                // A serializer with a null body sends an empty JSON-typed body.
                if (bodySerializer != null) setBody(ByteArrayContent(bytes, ContentType.Application.Json))
            }
        }
        // The body is read as text for success and refusal alike.
        val text = network { response.bodyAsText() }
        @Suppress("UNCHECKED_CAST")
        if (response.status.isSuccess()) return if (answer == null) Unit as T else JsonConfig.lenientJson.decodeFromString(answer, text)
        val (error, message) = errorOf(text, response.status.value)
        if (!retried) {
            // A stale clock: sign again with the server's time.
            val serverTime = error.params?.get("server_time")?.toString()?.toLongOrNull()
            if (error.code == ErrorCode.INTEGRITY && serverTime != null) {
                onServerTime(serverTime)
                // The retry passes retried = true, so each call is retried at most once, whichever
                // case applies.
                return worker(method, path, answer, bodySerializer, body, bearer, true)
            }
            // An unregistered device or an expired entitlement: register again, then retry once.
            if (error.code == ErrorCode.SESSION_EXPIRED && bearer == null) {
                AuthSessionManager.registerWithRetry()
                return worker(method, path, answer, bodySerializer, body, bearer, true)
            }
        }
        // Refusals that are not retried, or that fail again on retry, end here.
        throw InternetException(error, message)
    }

    /**
     * Only HTTP and IO failures are converted; any other exception from the call propagates
     * unchanged.
     */
    private suspend fun <T : Any> rest(call: Call<T>): T = try {
        call.await()
    } catch (e: HttpException) {
        val (error, message) = errorOf(e.response()?.errorBody()?.string(), e.code())
        // The session is reported expired and the refusal is still thrown to the caller.
        if (error.code == ErrorCode.SESSION_EXPIRED) AuthSessionManager.onSessionExpired()
        throw InternetException(error, message, e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        throw InternetException(ErrorCode.NETWORK, e.message, e)
    }

    /** The `error` of a refusal's body; without one, 401 counts as an expired session. */
    fun errorOf(text: String?, status: Int): Pair<InternetError, String?> =
        runCatching { JsonConfig.lenientJson.decodeFromString(WorkerErrorEnvelope.serializer(), text!!).error }.getOrNull()
            ?.let { InternetError(ErrorCode.fromWire(it.code), it.params) to it.message }
            ?: (InternetError(if (status == 401) ErrorCode.SESSION_EXPIRED else ErrorCode.INTERNAL) to "HTTP $status")

    /**
     * Any system that is neither Windows nor macOS is reported as linux.
     */
    fun platform(): String = when {
        OperatingSystem.isWindows() -> "windows"
        OperatingSystem.isMac() -> "macos"
        else -> "linux"
    }

    /**
     * Always desktop.
     */
    fun formFactor(): String = "desktop"
}
