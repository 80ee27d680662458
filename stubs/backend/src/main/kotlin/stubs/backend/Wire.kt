// Stand-in for the app's backend, worker and hub: the JSON shapes, written from the app's own DTOs.
package stubs.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// ---- worker and hub (snake_case, as the app's internet/ DTOs) ----
@Serializable data class ClientFrame(val t: String, val ts: Long, val nonce: String, val sig: String, val body: String)
@Serializable data class HubFrame(val t: String, val body: String? = null, val from: String? = null,
                                  val frame: ClientFrame? = null, val meta: OfferMeta? = null)
@Serializable data class OfferMeta(
    @SerialName("offer_id") val offerId: String, @SerialName("sender_user_key") val senderUserKey: String,
    @SerialName("sender_device_id") val senderDeviceId: String, @SerialName("sender_platform") val senderPlatform: String?,
    @SerialName("sender_form_factor") val senderFormFactor: String?, val kind: String, val payer: String,
    val auto: Boolean, val jti: String?, @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("file_count") val fileCount: Long, @SerialName("created_at") val createdAt: Long,
    @SerialName("expires_at") val expiresAt: Long)
@Serializable data class AckBody(val nonce: String, val delivery: String)
@Serializable data class WelcomeBody(@SerialName("device_id") val deviceId: String, @SerialName("user_key") val userKey: String,
                                     @SerialName("server_time") val serverTime: Long, val pending: List<HubFrame>,
                                     @SerialName("chunk_rules") val chunkRules: JsonElement?)
@Serializable data class HelloBody(@SerialName("device_id") val deviceId: String, val jwt: String, val bg: Boolean? = null)
@Serializable data class AckPendingBody(@SerialName("transfer_ids") val transferIds: List<String>? = null,
                                        @SerialName("offer_ids") val offerIds: List<String>? = null)
@Serializable data class OfferStateBody(@SerialName("offer_id") val offerId: String, val state: String,
                                        @SerialName("transfer_id") val transferId: String? = null,
                                        @SerialName("by_device") val byDevice: String? = null,
                                        @SerialName("by_device_spki_b64") val byDeviceSpkiB64: String? = null,
                                        val reason: String? = null, val urls: List<PresignedUrl> = emptyList(),
                                        @SerialName("expires_at") val expiresAt: Long? = null)
@Serializable data class OfferTakenBody(@SerialName("offer_id") val offerId: String, @SerialName("by_device") val byDevice: String?)
@Serializable data class OfferClosedBody(@SerialName("offer_id") val offerId: String, val reason: String)
@Serializable data class ChunkReady(@SerialName("transfer_id") val transferId: String, val i: Long, val size: Long? = null,
                                    val sha256: String? = null, val url: String? = null,
                                    @SerialName("expires_at") val expiresAt: Long? = null)
@Serializable data class TransferStateEvent(@SerialName("transfer_id") val transferId: String, val state: String,
                                            val path: String? = null, val reason: String? = null)
@Serializable data class AccountChangedBody(val what: String, @SerialName("device_id") val deviceId: String? = null,
                                            val online: Boolean? = null, @SerialName("last_seen") val lastSeen: Long? = null)
@Serializable data class SecurityAlertBody(val kind: String, val at: Long)

@Serializable data class RegisterRequest(@SerialName("pubkey_spki_b64") val pubkeySpkiB64: String, val platform: String,
                                         @SerialName("form_factor") val formFactor: String,
                                         @SerialName("app_version") val appVersion: String,
                                         @SerialName("push_token") val pushToken: String? = null,
                                         val caps: List<String> = emptyList())
@Serializable data class RegisterResponse(@SerialName("device_id") val deviceId: String, @SerialName("user_key") val userKey: String,
                                          @SerialName("ws_url") val wsUrl: String, @SerialName("server_time") val serverTime: Long,
                                          @SerialName("chunk_rules") val chunkRules: JsonElement?)
@Serializable data class PresignedUrl(val i: Long, val method: String, val url: String, val size: Long, val sha256: String? = null)
@Serializable data class CreateOfferRequest(@SerialName("request_id") val requestId: String,
                                            @SerialName("total_bytes") val totalBytes: Long,
                                            @SerialName("chunk_size") val chunkSize: Long,
                                            @SerialName("chunk_count") val chunkCount: Long,
                                            @SerialName("manifest_bytes") val manifestBytes: Long,
                                            @SerialName("file_count") val fileCount: Long,
                                            @SerialName("first_chunk_size") val firstChunkSize: Long? = null)
@Serializable data class CreateOfferResponse(@SerialName("offer_id") val offerId: String,
                                             @SerialName("transfer_id") val transferId: String?, val payer: String,
                                             val tier: String, val devices: List<String>,
                                             @SerialName("expires_at") val expiresAt: Long, val urls: List<PresignedUrl>)
@Serializable data class OfferState(
    @SerialName("offer_id") val offerId: String, @SerialName("transfer_ref") val transferRef: String,
    @SerialName("transfer_id") val transferId: String?, val state: String, val kind: String, val payer: String,
    @SerialName("sender_device_id") val senderDeviceId: String, @SerialName("sender_user_key") val senderUserKey: String,
    @SerialName("recipient_user_key") val recipientUserKey: String, val devices: List<String>,
    @SerialName("bound_device_id") val boundDeviceId: String?, @SerialName("bound_device_spki_b64") val boundDeviceSpkiB64: String?,
    @SerialName("total_bytes") val totalBytes: Long, @SerialName("file_count") val fileCount: Long,
    @SerialName("created_at") val createdAt: Long, @SerialName("expires_at") val expiresAt: Long,
    val frame: ClientFrame?, val meta: OfferMeta?)
@Serializable data class ReasonRequest(val reason: String = "user")
@Serializable data class AcceptRequest(val takeover: Boolean? = null)
@Serializable data class AcceptResponse(@SerialName("transfer_id") val transferId: String, val payer: String, val tier: String,
                                        val urls: List<PresignedUrl>, @SerialName("expires_at") val expiresAt: Long)
@Serializable data class TransferState(
    @SerialName("transfer_id") val transferId: String, val state: String,
    @SerialName("receiver_device_id") val receiverDeviceId: String?, @SerialName("manifest_uploaded") val manifestUploaded: Boolean,
    @SerialName("uploaded_bitmap") val uploadedBitmap: String, @SerialName("acked_bitmap") val ackedBitmap: String,
    val path: String, @SerialName("total_bytes") val totalBytes: Long, @SerialName("chunk_size") val chunkSize: Long,
    @SerialName("chunk_count") val chunkCount: Long, @SerialName("first_chunk_size") val firstChunkSize: Long?,
    @SerialName("manifest_bytes") val manifestBytes: Long, @SerialName("transfer_ref") val transferRef: String?,
    @SerialName("offer_id") val offerId: String?, @SerialName("link_id") val linkId: String?, val tier: String,
    val payer: String, @SerialName("sender_device_id") val senderDeviceId: String, val kind: String,
    @SerialName("deadline_at") val deadlineAt: Long, val reason: String?)
@Serializable data class UrlsRequest(val indices: List<Long>)
@Serializable data class SkippedIndex(val i: Long, val reason: String)
@Serializable data class UrlsResponse(val urls: List<PresignedUrl>, val skipped: List<SkippedIndex>,
                                      @SerialName("expires_at") val expiresAt: Long)
@Serializable data class ChunkDoneRequest(val i: Long, val size: Long, val sha256: String)
@Serializable data class ChunkAcksRequest(val indices: List<Long>)
@Serializable data class DoneRequest(val path: String, val acks: List<Long>? = null)
@Serializable data class SwitchRequest(val to: String)
@Serializable data class CreateLinkRequest(@SerialName("request_id") val requestId: String,
                                           @SerialName("total_bytes") val totalBytes: Long,
                                           @SerialName("chunk_size") val chunkSize: Long,
                                           @SerialName("chunk_count") val chunkCount: Long,
                                           @SerialName("manifest_bytes") val manifestBytes: Long,
                                           @SerialName("token_hash") val tokenHash: String, val summary: String,
                                           @SerialName("expires_in_s") val expiresInS: Long,
                                           @SerialName("max_downloads") val maxDownloads: Int, val title: String? = null)
@Serializable data class CreateLinkResponse(@SerialName("link_id") val linkId: String,
                                            @SerialName("transfer_id") val transferId: String, val tier: String,
                                            @SerialName("expires_at") val expiresAt: Long,
                                            @SerialName("max_downloads") val maxDownloads: Int,
                                            @SerialName("url_origin") val urlOrigin: String,
                                            @SerialName("url_path") val urlPath: String, val urls: List<PresignedUrl>)
@Serializable data class LinkState(@SerialName("link_id") val linkId: String, @SerialName("transfer_id") val transferId: String,
                                   val state: String, @SerialName("created_at") val createdAt: Long,
                                   @SerialName("expires_at") val expiresAt: Long, @SerialName("max_downloads") val maxDownloads: Int,
                                   val downloads: Int, @SerialName("total_bytes") val totalBytes: Long, val reason: String?,
                                   val title: String?)
@Serializable data class MeLinksResponse(val links: List<LinkState>)
@Serializable data class MeDevice(@SerialName("device_id") val deviceId: String, val platform: String?,
                                  @SerialName("form_factor") val formFactor: String?, val online: Boolean,
                                  @SerialName("last_seen") val lastSeen: Long?, val caps: List<String>?,
                                  @SerialName("app_version") val appVersion: String?, val bg: Boolean?)
@Serializable data class MeDevicesResponse(val devices: List<MeDevice>)
@Serializable data class Usage(val tier: String, val status: String, @SerialName("quota_bytes") val quotaBytes: Long,
                               @SerialName("bytes_committed") val bytesCommitted: Long,
                               @SerialName("bytes_waiting") val bytesWaiting: Long,
                               @SerialName("waiting_capacity") val waitingCapacity: Long,
                               @SerialName("quota_resets_at") val quotaResetsAt: Long, @SerialName("period_end") val periodEnd: Long,
                               val seats: Long, @SerialName("links_active") val linksActive: Long,
                               @SerialName("bytes_served") val bytesServed: Long, @SerialName("served_cap") val servedCap: Long)
@Serializable data class MetricEvent(val name: String, val ts: Long, val props: JsonObject)
@Serializable data class EventsRequest(val events: List<MetricEvent>)

// ---- backend REST (camelCase, as the app's api/api_dtos, read by Gson) ----
@Serializable data class UserLoginReq(val email: String = "", val firebaseAuthToken: String, val publicKey: String? = null,
                                      val deviceName: String? = null)
@Serializable data class UserLoginRes(val name: String?, val uid: String, val loginToken: String, val logoutToken: String,
                                      val email: String?, val essentialMetaData: Map<String, String>)
@Serializable data class UserLogoutReq(val uid: String, val logoutToken: String)
@Serializable data class TokenReq(val loginToken: String)
@Serializable data class DeviceProof(val deviceId: String, val pubkeySpkiB64: String, val ts: Long, val nonce: String, val sig: String)
@Serializable data class EntitlementReq(val loginToken: String, val deviceProof: DeviceProof, val platform: String,
                                        val formFactor: String, val appVersion: String? = null, val deviceName: String,
                                        val workerEnv: String? = null)
@Serializable data class LinkLimits(val maxBytes: Long, val maxDownloads: Int, val maxTtlS: Long, val defaultDownloads: Int,
                                    val defaultTtlS: Long, val ticketsLeft: Int)
@Serializable data class EntitlementRes(val jwt: String, val tier: String, val seats: Long, val periodEnd: Long?, val expiresAt: Long,
                                        val userKey: String, val username: String?, val linkLimits: LinkLimits)
@Serializable data class AccountDevice(val deviceId: String, val platform: String?, val formFactor: String?, val deviceName: String?,
                                       val pubkeySpkiB64: String, val registeredAt: Long, val revokedAt: Long?)
@Serializable data class DevicesRes(val devices: List<AccountDevice>)
@Serializable data class RenameReq(val loginToken: String, val deviceName: String)
@Serializable data class MeRes(val userKey: String, val displayName: String, val username: String?, val avatarUrl: String?,
                               val email: String, val emailHidden: Boolean, val discoverableByEmail: Boolean,
                               val requestsFrom: String, val usernameRequired: Boolean, val userStatus: String,
                               val tier: String, val paid: Boolean, val lifetimeOwner: Boolean)
@Serializable data class UsernameReq(val loginToken: String, val username: String)
@Serializable data class UsernameCheckRes(val username: String, val available: Boolean, val reason: String?)
@Serializable data class SettingsReq(val loginToken: String, val discoverableByEmail: Boolean? = null,
                                     val requestsFrom: String? = null, val displayName: String? = null)
@Serializable data class LookupReq(val loginToken: String, val query: String)
@Serializable data class Card(val userKey: String, val displayName: String, val username: String?, val avatarUrl: String?,
                              val relation: String, val memberSince: Long)
@Serializable data class LookupRes(val results: List<Card>)
@Serializable data class CardsReq(val loginToken: String, val userKeys: List<String>)
@Serializable data class CardsRes(val cards: List<Card>)
@Serializable data class ContactRes(val card: Card, val autoAccept: Boolean, val addedAt: Long, val lastTransferAt: Long?,
                                    val favoriteRank: Int?)
@Serializable data class ContactsRes(val contacts: List<ContactRes>)
@Serializable data class PersonReq(val loginToken: String, val userKey: String)
@Serializable data class AutoAcceptReq(val loginToken: String, val autoAccept: Boolean)
@Serializable data class FavoritesReq(val loginToken: String, val userKeys: List<String>)
@Serializable data class BlocksRes(val blocks: List<Card>)
@Serializable data class SendReq(val loginToken: String, val deviceId: String, val toUserKey: String? = null,
                                 val toDeviceId: String? = null, val payer: String? = null, val workerEnv: String? = null)
@Serializable data class SendDevice(val deviceId: String, val pubkeySpkiB64: String, val platform: String?,
                                    val formFactor: String?, val deviceName: String?)
@Serializable data class SendTicketRes(val ticket: String, val expiresAt: Long, val relation: String, val payer: String,
                                       val recipientCanPay: Boolean, val autoAccept: Boolean, val recipient: Card,
                                       val devices: List<SendDevice>)
@Serializable data class LinkReq(val loginToken: String, val deviceId: String, val workerEnv: String? = null)
@Serializable data class LinkTicketRes(val ticket: String, val linkId: String, val expiresAt: Long, val maxBytes: Long,
                                       val maxDownloads: Int, val maxTtlS: Long, val defaultDownloads: Int, val defaultTtlS: Long)
@Serializable data class ReportReq(val loginToken: String, val userKey: String, val reason: String, val details: String? = null,
                                   val context: String = "", val offerId: String? = null, val block: Boolean = false)
@Serializable data class ReportRes(val reported: Boolean, val blocked: Boolean)
@Serializable data class DiscountRes(val eligible: Boolean, val reason: String?, val percent: Int)
@Serializable data class HasPurchasedRes(val encryptedResponse: JsonObject?, val provider: String?, val purchasedAt: Long?)
@Serializable data class PriceReq(val countryCode: String, val plan: String? = null, val loginToken: String? = null)
@Serializable data class PriceRes(val amount: Int, val currency: String, val countryUsed: String, val plan: String?,
                                  val discountedAmount: Int?, val gateway: String)
@Serializable data class CheckoutReq(val loginToken: String, val billingCountry: String? = null, val plan: String? = null)
@Serializable data class CheckoutRes(val checkoutUrl: String, val sessionId: String, val plan: String?,
                                     val discountPercent: Int?, val gateway: String)
@Serializable data class RefundRes(val refundStatus: String)
@Serializable data class PortalRes(val url: String, val gateway: String)
@Serializable data class DesktopRelease(val platform: String, val versionName: String, val minVersion: String,
                                        val isEnforcing: Boolean, val updateMechanism: String, val downloadUrl: String? = null,
                                        val dmgUrl: String? = null, val fileName: String? = null, val sha512: String? = null,
                                        val sizeBytes: Long? = null, val storeUrl: String? = null, val releaseNotes: String? = null,
                                        val internetMinVersion: String? = null, val isInternetEnforcing: Boolean = false)
