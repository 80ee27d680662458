// Stand-in for the app's backend REST service (api/ Retrofit interfaces), its sign-in page and its billing.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import java.io.File

/** Free-tier limits of this stand-in (every account stays on the free tier: billing never completes). */
object Limits {
    const val QUOTA = 5L shl 30
    const val WAITING = 2L shl 30
    const val LINK_MAX_BYTES = 1L shl 30
    const val LINK_MAX_DOWNLOADS = 10
    const val LINK_MAX_TTL = 7 * 86_400L
    const val LINK_TICKETS_PER_DAY = 10
    const val SERVED_CAP = 10L shl 30
    const val QUOTA_PERIOD = 30 * 86_400L
}

private val unauthorized get() = ApiError(HttpStatusCode.Unauthorized, "SESSION_EXPIRED", "unknown login token")
fun State.userByToken(t: String?): User = sessions[t]?.let { users[it.userKey] } ?: throw unauthorized
fun State.userByEmail(email: String): User? = users.values.firstOrNull { it.email == email }

fun State.relation(viewer: User, u: User): String = when {
    viewer.userKey == u.userKey -> "self"
    u.userKey in viewer.blocks -> "blocked"
    u.userKey in viewer.contacts -> "contact"
    else -> "none"
}

fun State.card(viewer: User, u: User) = Card(u.userKey, u.displayName, u.username, null, relation(viewer, u), u.createdAt)

fun State.me(u: User) = MeRes(u.userKey, u.displayName, u.username, null, u.email, false, u.discoverableByEmail,
    u.requestsFrom, false, u.status, u.tier, false, false)

fun State.contactsOf(u: User) = ContactsRes(u.contacts.values.mapNotNull { c ->
    users[c.userKey]?.let { ContactRes(card(u, it), c.autoAccept, c.addedAt, c.lastTransferAt, c.favoriteRank) }
})

fun State.devicesOf(u: User) = DevicesRes(devices.values.filter { it.userKey == u.userKey }.map {
    AccountDevice(it.deviceId, it.platform, it.formFactor, it.name, it.spki, it.registeredAt, it.revokedAt)
})

fun State.linkLimits(u: User) = LinkLimits(Limits.LINK_MAX_BYTES, Limits.LINK_MAX_DOWNLOADS, Limits.LINK_MAX_TTL, 1, 86_400L,
    (Limits.LINK_TICKETS_PER_DAY - links.values.count { it.userKey == u.userKey && it.createdAt > now() - 86_400 }).coerceAtLeast(0))

private val usernameRe = Regex("^[a-z0-9._-]{3,30}$")
private fun State.usernameProblem(u: User, name: String): String? = when {
    !usernameRe.matches(name) -> "invalid"
    users.values.any { it.username == name && it.userKey != u.userKey } -> "taken"
    else -> null
}

fun esc(s: String): String = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
suspend fun ApplicationCall.page(title: String, html: String) =
    respondText("<!doctype html><meta charset=utf-8><title>${esc(title)}</title><body style='font-family:sans-serif;" +
        "max-width:32em;margin:3em auto'><h2>${esc(title)}</h2>$html", ContentType.Text.Html)

fun Route.backend(st: Store, hub: Hub, releases: File?) {
    // ---- sign-in: a plain page that signs in whatever email is typed ----
    get("/login") {
        val q = call.request.queryParameters
        call.page("Sign in", "<form method=post action='/login'><input type=hidden name=callback value=\"${esc(q["callback"] ?: "")}\">" +
            "<input type=hidden name=state value=\"${esc(q["state"] ?: "")}\"><p><input name=email type=email required " +
            "placeholder='you@example.com' autofocus> <button>Sign in</button></form>")
    }
    post("/login") {
        val p = call.receiveParameters()
        val email = p["email"]?.trim()?.lowercase()?.takeIf { it.indexOf('@') > 0 } ?: fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "email")
        val user = st.tx {
            userByEmail(email) ?: User(b64u(randomBytes(16)), b64u(randomBytes(16)), email, email.substringBefore('@'), now())
                .also { users[it.userKey] = it }
        }
        val token = st.jwt(600, mapOf("use" to "signin", "sub" to user.uid, "email" to email, "name" to user.displayName))
        val cb = p["callback"].orEmpty()
        val body = J.encodeToString(mapOf("token" to token, "state" to p["state"].orEmpty())).replace("<", "\\u003c")
        call.page("Signed in", "<p>Signed in as ${esc(email)}. <span id=s></span></p><script>" +
            "const cb=${J.encodeToString(cb).replace("<", "\\u003c")};const s=document.getElementById('s');" +
            "if(!cb){s.textContent='No app callback was given.'}else fetch(cb,{method:'POST',mode:'no-cors'," +
            "headers:{'Content-Type':'text/plain'},body:JSON.stringify($body)}).then(()=>s.textContent='You can go back " +
            "to the app.',()=>s.textContent='The app did not answer.')</script>")
    }

    route("/api/v1/sessions") {
        post("login_user") {
            val r = call.body<UserLoginReq>()
            val c = st.claims(r.firebaseAuthToken, "signin") ?: throw unauthorized
            if (r.email.isNotBlank() && !r.email.equals(c.str("email"), ignoreCase = true)) throw unauthorized
            val res = st.tx {
                val u = users.values.firstOrNull { it.uid == c.str("sub") }
                    ?: User(c.str("sub")!!, b64u(randomBytes(16)), c.str("email")!!, c.str("name")!!, now()).also { users[it.userKey] = it }
                r.publicKey?.let { u.rsaPublicKey = it }
                val sess = Session(b64u(randomBytes(32)), b64u(randomBytes(32)), u.userKey, now())
                sessions[sess.loginToken] = sess
                UserLoginRes(u.displayName, u.uid, sess.loginToken, sess.logoutToken, u.email, emptyMap())
            }
            call.ok(res)
        }
        post("logout_user") {
            val r = call.body<UserLogoutReq>()
            st.tx {
                if (!sessions.values.removeIf { it.logoutToken == r.logoutToken && users[it.userKey]?.uid == r.uid }) throw unauthorized
                deviceSessions.keys.retainAll(sessions.keys)
            }
            call.ok(true)
        }
        post("delete_user") {
            val r = call.body<UserLogoutReq>()
            val gone = st.tx {
                val sess = sessions.values.firstOrNull { it.logoutToken == r.logoutToken && users[it.userKey]?.uid == r.uid } ?: throw unauthorized
                val uk = sess.userKey
                users.remove(uk); sessions.values.removeIf { it.userKey == uk }
                users.values.forEach { it.contacts.remove(uk); it.blocks.remove(uk) }
                deviceSessions.keys.retainAll(sessions.keys)
                devices.values.filter { it.userKey == uk }.map { it.deviceId }.onEach { devices.remove(it) }
            }
            gone.forEach { hub.kick(it, "account_deleted") }
            call.ok(true)
        }
    }

    route("/api/v1/internet") {
        post("entitlement") {
            val r = call.body<EntitlementReq>()
            val pr = r.deviceProof
            val msg = "POST\n/api/v1/internet/entitlement\n${b64u(sha256(r.loginToken.encodeToByteArray()))}\n${pr.ts}\n${pr.nonce}"
            val spki = runCatching { unb64any(pr.pubkeySpkiB64) }.getOrNull()
            if (spki == null || fingerprint(spki) != pr.deviceId || !verifySig(pr.pubkeySpkiB64, msg, pr.sig) ||
                !Nonces.fresh(pr.deviceId, pr.nonce, pr.ts)) {
                fail(HttpStatusCode.Forbidden, "IDENTITY_MISMATCH", "device proof does not verify")
            }
            val res = st.tx {
                val u = userByToken(r.loginToken)
                val old = devices[pr.deviceId]
                val d = if (old == null || old.userKey != u.userKey) Device(pr.deviceId, u.userKey, pr.pubkeySpkiB64, now())
                    .also { devices[it.deviceId] = it } else old
                d.platform = r.platform; d.formFactor = r.formFactor; d.name = r.deviceName; d.revokedAt = null
                r.appVersion?.let { d.appVersion = it }
                deviceSessions[r.loginToken] = d.deviceId
                val ttl = 3600L
                EntitlementRes(st.jwt(ttl, mapOf("aud" to "worker", "use" to "ent", "dev" to d.deviceId, "uk" to u.userKey,
                    "tier" to u.tier, "seats" to 1)), u.tier, 1, null, now() + ttl, u.userKey, u.username, linkLimits(u))
            }
            call.ok(res)
        }
        get("devices") { call.ok(st.read { devicesOf(userByToken(call.request.headers["X-Login-Token"])) }) }
        patch("devices/{id}") {
            val r = call.body<RenameReq>()
            val id = call.parameters["id"]!!
            val res = st.tx {
                val u = userByToken(r.loginToken)
                val d = devices[id]?.takeIf { it.userKey == u.userKey } ?: fail(HttpStatusCode.NotFound, "BAD_REQUEST", "no such device")
                d.name = r.deviceName.trim().take(60)
                devicesOf(u) to u.userKey
            }
            hub.pushUser(res.second, "account_changed", AccountChangedBody("devices", id))
            call.ok(res.first)
        }
        delete("devices/{id}") {
            val r = call.body<TokenReq>()
            val id = call.parameters["id"]!!
            val uk = st.tx {
                val u = userByToken(r.loginToken)
                val d = devices[id]?.takeIf { it.userKey == u.userKey && it.revokedAt == null }
                    ?: fail(HttpStatusCode.NotFound, "BAD_REQUEST", "no such device")
                d.revokedAt = now()
                deviceSessions.entries.filter { it.value == id }.forEach { sessions.remove(it.key); deviceSessions.remove(it.key) }
                u.userKey
            }
            hub.kick(id, "device_revoked")
            hub.pushUser(uk, "account_changed", AccountChangedBody("devices", id))
            call.ok(true)
        }
        get("me") { call.ok(st.read { me(userByToken(call.request.headers["X-Login-Token"])) }) }
        put("me/username") {
            val r = call.body<UsernameReq>()
            val name = r.username.trim().removePrefix("@").lowercase()
            val res = st.tx {
                val u = userByToken(r.loginToken)
                when (usernameProblem(u, name)) {
                    "taken" -> fail(HttpStatusCode.Conflict, "USERNAME_UNAVAILABLE", "taken")
                    "invalid" -> fail(HttpStatusCode.BadRequest, "USERNAME_INVALID", "invalid", jsonOf("reason" to "invalid"))
                }
                u.username = name
                me(u)
            }
            hub.pushUser(res.userKey, "account_changed", AccountChangedBody("profile"))
            call.ok(res)
        }
        post("username/check") {
            val r = call.body<UsernameReq>()
            val name = r.username.trim().removePrefix("@").lowercase()
            val why = st.read { usernameProblem(userByToken(r.loginToken), name) }
            call.ok(UsernameCheckRes(name, why == null, why))
        }
        put("me/settings") {
            val r = call.body<SettingsReq>()
            val res = st.tx {
                val u = userByToken(r.loginToken)
                r.discoverableByEmail?.let { u.discoverableByEmail = it }
                r.requestsFrom?.let { u.requestsFrom = it }
                r.displayName?.trim()?.takeIf { it.isNotEmpty() }?.let { u.displayName = it.take(64) }
                me(u)
            }
            hub.pushUser(res.userKey, "account_changed", AccountChangedBody("profile"))
            call.ok(res)
        }
        post("people/lookup") {
            val r = call.body<LookupReq>()
            val q = r.query.trim()
            call.ok(st.read {
                val me = userByToken(r.loginToken)
                val found = if (q.indexOf('@') > 0) userByEmail(q.lowercase())?.takeIf { it.discoverableByEmail || it == me }
                    else q.removePrefix("@").lowercase().let { n -> users.values.firstOrNull { it.username == n } }
                LookupRes(listOfNotNull(found?.takeIf { me.userKey !in it.blocks }?.let { card(me, it) }))
            })
        }
        post("people/cards") {
            val r = call.body<CardsReq>()
            call.ok(st.read { val me = userByToken(r.loginToken); CardsRes(r.userKeys.take(50).mapNotNull { users[it]?.let { u -> card(me, u) } }) })
        }
        get("contacts") { call.ok(st.read { contactsOf(userByToken(call.request.headers["X-Login-Token"])) }) }
        post("contacts") {
            val r = call.body<PersonReq>()
            contactChange(st, hub, r.loginToken) { me ->
                if (r.userKey == me.userKey || users[r.userKey] == null) fail(HttpStatusCode.NotFound, "RECIPIENT_UNAVAILABLE", "no such person")
                me.contacts.getOrPut(r.userKey) { Contact(r.userKey, now()) }
            }
        }
        put("contacts/favorites") {
            val r = call.body<FavoritesReq>()
            if (r.userKeys.size > 50) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "at most 50 favourites")
            contactChange(st, hub, r.loginToken) { me ->
                me.contacts.values.forEach { it.favoriteRank = r.userKeys.indexOf(it.userKey).takeIf { i -> i >= 0 }?.plus(1) }
            }
        }
        patch("contacts/{userKey}") {
            val r = call.body<AutoAcceptReq>()
            contactChange(st, hub, r.loginToken) { me ->
                (me.contacts[call.parameters["userKey"]] ?: fail(HttpStatusCode.NotFound, "BAD_REQUEST", "not a contact")).autoAccept = r.autoAccept
            }
        }
        delete("contacts/{userKey}") {
            val r = call.body<TokenReq>()
            contactChange(st, hub, r.loginToken, reply = false) { me -> me.contacts.remove(call.parameters["userKey"]) }
            call.ok(true)
        }
        get("blocks") {
            call.ok(st.read { val me = userByToken(call.request.headers["X-Login-Token"]); BlocksRes(me.blocks.mapNotNull { users[it]?.let { u -> card(me, u) } }) })
        }
        post("blocks") {
            val r = call.body<PersonReq>()
            contactChange(st, hub, r.loginToken, reply = false) { me -> block(me, r.userKey) }
            call.ok(true)
        }
        delete("blocks/{userKey}") {
            val r = call.body<TokenReq>()
            contactChange(st, hub, r.loginToken, reply = false) { me -> me.blocks.remove(call.parameters["userKey"]) }
            call.ok(true)
        }
        post("reports") {
            val r = call.body<ReportReq>()
            st.tx {
                val me = userByToken(r.loginToken)
                if (users[r.userKey] == null) fail(HttpStatusCode.NotFound, "RECIPIENT_UNAVAILABLE", "no such person")
                reports += Report(me.userKey, r.userKey, r.reason, r.details, r.context, r.offerId, now())
                if (r.block) block(me, r.userKey)
            }
            call.ok(ReportRes(true, r.block))
        }
        post("sends") {
            val r = call.body<SendReq>()
            call.ok(st.tx { sendTicket(st, r) })
        }
        post("links") {
            val r = call.body<LinkReq>()
            call.ok(st.tx {
                val u = userByToken(r.loginToken)
                if (devices[r.deviceId]?.takeIf { it.userKey == u.userKey && it.revokedAt == null } == null) fail(HttpStatusCode.Forbidden, "FORBIDDEN", "not your device")
                val lim = linkLimits(u)
                if (lim.ticketsLeft <= 0) fail(HttpStatusCode.TooManyRequests, "QUOTA_EXCEEDED", "no link tickets left today")
                val id = b64u(randomBytes(16))
                LinkTicketRes(st.jwt(600, mapOf("use" to "link", "dev" to r.deviceId, "uk" to u.userKey, "lid" to id)), id,
                    now() + 600, lim.maxBytes, lim.maxDownloads, lim.maxTtlS, lim.defaultDownloads, lim.defaultTtlS)
            })
        }
        post("local-licence") {
            signedIn(st)
            fail(HttpStatusCode.PaymentRequired, "NOT_SUBSCRIBED", "no subscription on this account")
        }
        get("discount") {
            st.read { userByToken(call.request.headers["X-Login-Token"]) }
            call.ok(DiscountRes(false, "not_eligible", 0))
        }
    }

    // ---- billing: answers unpaid; no payment ever completes ----
    route("/api/v1/purchase") {
        post("has_user_purchased") {
            signedIn(st)
            call.ok(HasPurchasedRes(null, null, null))
        }
        post("web/localized_price") {
            val r = call.body<PriceReq>()
            call.ok(PriceRes(1999, "USD", r.countryCode, r.plan, null, "standin"))
        }
        post("web/create_checkout_session") {
            val r = call.body<CheckoutReq>()
            st.read { userByToken(r.loginToken) }
            val id = b64u(randomBytes(16))
            call.ok(CheckoutRes("${call.base()}/checkout/$id", id, r.plan, null, "standin"))
        }
        post("web/request_refund") {
            signedIn(st)
            call.ok(RefundRes("failed"))
        }
        post("web/billing_portal") {
            signedIn(st)
            call.ok(PortalRes("${call.base()}/billing", "standin"))
        }
    }
    get("/checkout/{id}") { call.page("Checkout", "<p>This stand-in takes no payments. Nothing was charged and the purchase will not complete.") }
    get("/billing") { call.page("Billing", "<p>Every account here is on the free tier; there is no subscription to manage.") }

    get("/api/v1/config/desktop/{platform}") {
        val platform = call.parameters["platform"]!!
        val file = releases?.resolve("$platform.json")?.takeIf { it.isFile }
        call.ok(file?.let { J.decodeFromString(DesktopRelease.serializer(), it.readText()) }
            ?: DesktopRelease(platform, "0.0.0", "0.0.0", false, "DIRECT"))
    }
    get("/heart/") { call.respondText("ok") }
}

/** Refuses a request whose body's login token is unknown. */
private suspend fun io.ktor.server.routing.RoutingContext.signedIn(st: Store) {
    val t = call.body<TokenReq>().loginToken
    st.read { userByToken(t) }
}

private fun State.block(me: User, userKey: String) {
    if (users[userKey] == null || userKey == me.userKey) fail(HttpStatusCode.NotFound, "RECIPIENT_UNAVAILABLE", "no such person")
    me.contacts.remove(userKey)
    if (userKey !in me.blocks) me.blocks += userKey
}

private suspend fun io.ktor.server.routing.RoutingContext.contactChange(
    st: Store, hub: Hub, loginToken: String, reply: Boolean = true, change: State.(User) -> Unit,
) {
    val (uk, res) = st.tx { val me = userByToken(loginToken); change(me); me.userKey to contactsOf(me) }
    hub.pushUser(uk, "account_changed", AccountChangedBody("contacts"))
    if (reply) call.ok(res)
}

private fun State.sendTicket(st: Store, r: SendReq): SendTicketRes {
    val me = userByToken(r.loginToken)
    devices[r.deviceId]?.takeIf { it.userKey == me.userKey && it.revokedAt == null } ?: fail(HttpStatusCode.Forbidden, "FORBIDDEN", "not your device")
    val unavailable = ApiError(HttpStatusCode.Conflict, "RECIPIENT_UNAVAILABLE", "recipient unavailable")
    val toDevice = r.toDeviceId?.let { id -> devices[id]?.takeIf { it.revokedAt == null } ?: throw unavailable }
    val to = users[toDevice?.userKey ?: r.toUserKey ?: me.userKey] ?: throw unavailable
    if (me.userKey in to.blocks) throw unavailable
    if (to.userKey in me.blocks) fail(HttpStatusCode.Forbidden, "FORBIDDEN", "you blocked this person")
    val rel = when { to == me -> "own"; me.userKey in to.contacts -> "contact"; else -> "request" }
    if (rel == "request" && to.requestsFrom != "everyone") throw unavailable
    val targets = toDevice?.let { listOf(it) }
        ?: devices.values.filter { it.userKey == to.userKey && it.revokedAt == null && it.deviceId != r.deviceId }
    if (targets.isEmpty()) throw unavailable
    val payer = r.payer ?: "sender"
    if (payer !in setOf("sender", "receiver")) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "payer")
    val auto = rel == "contact" && to.contacts[me.userKey]?.autoAccept == true
    val ticket = st.jwt(600, mapOf("use" to "send", "dev" to r.deviceId, "uk" to me.userKey, "bk" to to.userKey, "rel" to rel,
        "payer" to payer, "rdv" to targets.map { it.deviceId }, "auto" to auto, "jti" to b64u(randomBytes(12))))
    val devs = if (rel == "request") emptyList() else targets.map { SendDevice(it.deviceId, it.spki, it.platform, it.formFactor, it.name) }
    return SendTicketRes(ticket, now() + 600, rel, payer, false, auto, card(me, to), devs)
}
