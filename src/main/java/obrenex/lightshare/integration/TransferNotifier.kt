/*
 * Shows yes/no prompts (incoming transfers, nearby devices, internet offers, clipboard sync),
 * transfer progress and transfer results, sending each to an in-app popup when one can be shown
 * and otherwise to the macOS, Windows or Linux notification center. Each prompt stores its
 * callback under a tag in decisionCallbacks, and decide runs it at most once, whichever surface
 * reports the choice: a popup button, a toast argument, a Linux action key or a macOS response.
 * Progress for a tag runs startProgress, then updateProgress, then endProgress. endProgress keeps
 * the popup up for 1.5 s so that a following showResult or showCompletion can take it over through
 * takePendingTransfer and reuse its tag. Maps from tag to native notification id let later calls
 * replace or close the same notice. initialize must run before toast and Linux activations can
 * reach the listeners.
 */
package obrenex.lightshare.integration

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.accept
import lightshare.composeapp.generated.resources.copyLinkLabel
import lightshare.composeapp.generated.resources.copyTextLabel
import lightshare.composeapp.generated.resources.decline
import lightshare.composeapp.generated.resources.incomingBody
import lightshare.composeapp.generated.resources.incomingLinkBody
import lightshare.composeapp.generated.resources.incomingLinkTitle
import lightshare.composeapp.generated.resources.incomingTitle
import lightshare.composeapp.generated.resources.nearbyJoinBody
import lightshare.composeapp.generated.resources.nearbyJoinTitle
import lightshare.composeapp.generated.resources.openLabel
import lightshare.composeapp.generated.resources.openLinkLabel
import lightshare.composeapp.generated.resources.revealLabel
import lightshare.composeapp.generated.resources.transferStarting
import dev.nucleusframework.notification.ActionOption
import dev.nucleusframework.notification.AuthorizationOption
import dev.nucleusframework.notification.DateComponents
import dev.nucleusframework.notification.DeliveredNotification
import dev.nucleusframework.notification.InterruptionLevel
import dev.nucleusframework.notification.NotificationAction
import dev.nucleusframework.notification.NotificationCategory
import dev.nucleusframework.notification.NotificationCenter
import dev.nucleusframework.notification.NotificationCenterDelegate
import dev.nucleusframework.notification.NotificationContent
import dev.nucleusframework.notification.NotificationRequest
import dev.nucleusframework.notification.NotificationResponse
import dev.nucleusframework.notification.NotificationSound
import dev.nucleusframework.notification.NotificationTrigger
import dev.nucleusframework.notification.PresentationOption
import dev.nucleusframework.notification.linux.LinuxNotificationCenter
import dev.nucleusframework.notification.linux.LinuxNotificationListener
import dev.nucleusframework.notification.linux.Notification
import dev.nucleusframework.notification.linux.NotificationHints
import dev.nucleusframework.notification.linux.Urgency
import dev.nucleusframework.notification.windows.ActivationType
import dev.nucleusframework.notification.windows.DismissalReason
import dev.nucleusframework.notification.windows.ToastAudioSource
import dev.nucleusframework.notification.windows.ToastContentBuilder
import dev.nucleusframework.notification.windows.ToastNotificationData
import dev.nucleusframework.notification.windows.ToastNotificationListener
import dev.nucleusframework.notification.windows.ToastScenario
import dev.nucleusframework.notification.windows.WindowsNotificationCenter
import dev.nucleusframework.notification.windows.toast
import java.awt.Desktop
import java.io.File
import java.time.ZonedDateTime
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import obrenex.lightshare.AppState
import obrenex.lightshare.ShareAction
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.clipboard.ReceivedClipboard.ReceivedItem
import obrenex.lightshare.festive.FestiveController
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.refreshTransport
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.notifications.DecisionPopup
import obrenex.lightshare.notifications.DecisionPopupManager
import obrenex.lightshare.notifications.PopupGlyph
import obrenex.lightshare.notifications.PopupVisibility
import obrenex.lightshare.ui.revealInFileManager
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/**
 * Sends notifications when the other device wants to transfer files and reports
 * transfer progress and results. Uses native popups where available, otherwise the
 * platform notification centers on macOS, Windows and Linux (via nucleus).
 */
object TransferNotifier {

    /**
     * Shown as the title of every popup and used as the Linux appName; festive Linux notices also
     * use it as summary and action label.
     */
    private const val APP_NAME = "Light Share"
    /**
     * Used three ways: as the Windows festive toast's launch argument, as that toast's tag and
     * group, and as a prefix tested on incoming tags and arguments with startsWith.
     */
    private const val FESTIVE_ACTION = "festive"
    /**
     * Group for Windows transfer toasts; WindowsNotificationCenter.remove is given the same group,
     * so show and remove must agree on it.
     */
    private const val TRANSFERS_GROUP = "transfers"
    private const val ID_INCOMING = "incoming"
    private const val ID_NEARBY = "nearby-join"
    /**
     * Prefix only: showInternetOffer and clearInternetOffer append the offer id, e.g. offer "42"
     * gives tag "internet-offer-42".
     */
    private const val ID_INTERNET = "internet-offer-"
    /**
     * Prefix only: showClipSync appends a Long version, e.g. 7 gives "clipsync-7".
     * showClipSyncNotice appends its version string the same way.
     */
    private const val ID_CLIPSYNC = "clipsync-"
    private const val ID_CLIPSYNC_WEEK = "clipsync-week"

    /**
     * At most one pending callback per tag, so showing a prompt again under the same tag replaces
     * the older callback. decide removes and runs it; dismissNotification removes it without
     * running it.
     */
    private val decisionCallbacks = ConcurrentHashMap<String, (Boolean) -> Unit>()
    /**
     * Windows toast sequence numbers per progress tag. startProgress seeds 1, and each
     * updateProgress increments before sending, so the first update carries 2.
     */
    private val progressCounters = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Windows tags that have a live progress toast. updateProgress and endProgress return early
     * for tags not in this set, and shutdown removes every toast still listed.
     */
    private val progressIds = ConcurrentHashMap.newKeySet<String>()
    private val linuxProgressIds = ConcurrentHashMap<String, Int>() // tag -> notificationId
    /**
     * Linux ids for result and clip-sync notices. Each is passed back as replacesId so a repeat
     * under the same tag replaces the notice instead of adding one, and linuxListener searches it
     * to map a clicked id back to a tag.
     */
    private val resultNotificationIds = ConcurrentHashMap<String, Int>() // tag -> notificationId
    /**
     * Linux ids of decision notices. linuxListener finds the tag here, and dismissNotification
     * removes the entry and closes the notice.
     */
    private val decisionNotificationIds = ConcurrentHashMap<String, Int>() // tag -> notificationId
    private val festiveNotificationIds = ConcurrentHashMap<String, Int>() // tag -> notificationId
    /**
     * Set before any platform setup, so a failed or unavailable setup is never retried by later
     * calls.
     */
    @Volatile private var initialized = false
    /**
     * Read only by scheduleNotification, which stops posting once shutdown has run.
     */
    @Volatile private var shutDown = false
    /**
     * Guards registerCategories so the macOS "decision" category is registered once, with the
     * labels resolved at that first call.
     */
    @Volatile private var categoryRegistered = false

    /**
     * Receives Windows toast activations. The argument strings come from the builders below:
     * buttons send "decision=accept" or "decision=decline", the festive toast launches with
     * FESTIVE_ACTION, and anything else, including "decision=open", counts as a plain click.
     */
    private val toastListener = object : ToastNotificationListener {
        override fun onActivated(tag: String, group: String, arguments: String, userInputs: Map<String, String>) {
            try {
                when {
                    // For decision toasts the tag is the one passed to
                    // WindowsNotificationCenter.show in showDecision, which is the same key used
                    // in decisionCallbacks.
                    arguments == "decision=accept" -> decide(tag, true)
                    arguments == "decision=decline" -> decide(tag, false)
                    arguments.startsWith(FESTIVE_ACTION) -> onFestiveAction()
                    else -> onNotificationClicked(tag)
                }
            } catch (t: Throwable) {
                Logger.error("TransferNotifier.onActivated failed: ${t.message}")
            }
        }
        // Dismissal is ignored, so a decision toast swiped away keeps its callback until decide or
        // dismissNotification removes it.
        override fun onDismissed(tag: String, group: String, reason: DismissalReason) { }

        override fun onFailed(tag: String, group: String, errorCode: Int) {
            // Failures of festive toasts are not logged. Other failures log the error code in hex,
            // e.g. -2147024891 prints as 0x80070005.
            if (!tag.startsWith(FESTIVE_ACTION)) {
                Logger.error("Toast '$tag' failed: 0x${Integer.toHexString(errorCode)}")
            }
        }
    }

    /**
     * Linux reports only a numeric id and an action key, so the tag is recovered by scanning the
     * id maps. Branch order matters: accept and decline go first, then festive ids, then any other
     * key on a decision notice counts as a click, then result notices.
     */
    private val linuxListener = object : LinuxNotificationListener {
        override fun onActionInvoked(notificationId: Int, actionKey: String) {
            try {
                // Linear scans over all entries; each map holds one entry per live tag.
                val decisionTag = decisionNotificationIds.entries.firstOrNull { it.value == notificationId }?.key
                val resultTag = resultNotificationIds.entries.firstOrNull { it.value == notificationId }?.key
                when {
                    decisionTag != null && actionKey == "accept" -> decide(decisionTag, true)
                    decisionTag != null && actionKey == "decline" -> decide(decisionTag, false)
                    // Tested before the decision-click branch, but ids are unique per notice, so
                    // the two cannot overlap for a live notice.
                    festiveNotificationIds.containsValue(notificationId) -> onFestiveAction()
                    decisionTag != null -> onNotificationClicked(decisionTag)
                    // A click on a received notice ("default", labelled Show in folder) opens its folder.
                    resultTag != null && actionKey == "default" && popupFiles.containsKey(resultTag) -> onPopupAction(resultTag, "reveal")
                    // Internet-offer tags stored as result notices refresh the transport instead
                    // of going through the generic click path.
                    resultTag?.let { matchesInternetOffer(it) } == true -> {
                        AuthSessionManager.refreshTransport()
                    }
                    else -> IntegrationState.incrementFirst()
                }
            } catch (t: Throwable) {
                Logger.error("TransferNotifier.onActionInvoked failed: ${t.message}")
            }
        }
    }

    /**
     * Maps a popup tag to the id of the received clipboard item it shows. The clip-copy and
     * clip-open actions consume the entry, so only the first press acts.
     */
    private val clipboardTimestamps = ConcurrentHashMap<String, Long>() // popup tag -> clipboard item id

    /**
     * Wall-clock milliseconds of the latest failure result. notifyResult sets it only when
     * isFailure is true, and it stays 0 until the first failure.
     */
    @Volatile
    var lastResultMillis: Long = 0L
        private set

    /**
     * Progress popups still running, keyed by tag, with the transfer key and file count given to
     * startProgress. An entry leaves either through endProgress or when a result claims it in
     * takePendingTransfer.
     */
    private val popupTransfers = ConcurrentHashMap<String, PendingPopup>()
    /**
     * Tags the user closed while their transfer was still running. updateProgress skips them so
     * the popup does not reappear. startProgress, endProgress and takePendingTransfer clear the
     * mark.
     */
    private val dismissedPopups = ConcurrentHashMap.newKeySet<String>()
    /**
     * Popups waiting out the 1500 ms after endProgress, each with its PendingPopup and its dismiss
     * timer. A matching result inside that window cancels the timer and reuses the tag.
     */
    private val popupTimers = ConcurrentHashMap<String, Pair<PendingPopup, ScheduledFuture<*>>>()
    /**
     * A single daemon thread, created on first use. It runs the delayed popup dismissals,
     * clipboard copy/open actions and Windows file opening off the calling thread, and it does not
     * keep the JVM running.
     */
    private val timerExecutor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "popup-timer").apply { isDaemon = true }
        }
    }
    /**
     * File paths behind a popup's reveal/open buttons, keyed by tag. reveal and open remove the
     * entry, so a second press finds nothing and returns.
     */
    private val popupFiles = ConcurrentHashMap<String, List<String>>() // popup tag -> received file paths

    /**
     * Registers at most one handler per platform. On macOS it asks for alert, sound and badge
     * permission (the result goes to reportAuthorization) and installs a delegate; on Windows it
     * initializes the toast center and adds toastListener; on Linux it adds linuxListener. An
     * unavailable center returns early, and any exception is logged rather than thrown.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        try {
            when {
                OperatingSystem.isMac() -> {
                    if (!NotificationCenter.isAvailable()) return
                    NotificationCenter.requestAuthorization(
                        options = setOf(
                            AuthorizationOption.ALERT,
                            AuthorizationOption.SOUND,
                            AuthorizationOption.BADGE
                        ),
                        completionHandler = ::reportAuthorization
                    )
                    NotificationCenter.setDelegate(object : NotificationCenterDelegate {
                        // Requests banner, sound and list presentation for every delivered
                        // notification.
                        override fun willPresent(notification: DeliveredNotification): Set<PresentationOption> =
                            setOf(PresentationOption.BANNER, PresentationOption.SOUND, PresentationOption.LIST)

                        // The response carries the request identifier, which for decisions is the
                        // tag passed to addNotificationRequest, so decide finds the matching
                        // callback. The default tap and any other action count as a click.
                        override fun didReceive(response: NotificationResponse) {
                            try {
                                when (response.actionIdentifier) {
                                    "accept" -> decide(response.notification.identifier, true)
                                    "decline" -> decide(response.notification.identifier, false)
                                    else -> onNotificationClicked(response.notification.identifier)
                                }
                            } catch (t: Throwable) {
                                Logger.error("TransferNotifier.didReceive failed: ${t.message}")
                            }
                        }
                    })
                }
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    WindowsNotificationCenter.initialize()
                    WindowsNotificationCenter.addListener(toastListener)
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    LinuxNotificationCenter.addListener(linuxListener)
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.init failed: ${t.message}")
        }
    }

    /**
     * Registers a single "decision" category with an accept action and a destructive decline
     * action. Decision requests on macOS refer to it through categoryIdentifier "decision", so it
     * must be registered before those requests are added, which showDecision does.
     */
    private fun registerCategories() {
        if (categoryRegistered || !NotificationCenter.isAvailable()) return
        categoryRegistered = true
        NotificationCenter.setNotificationCategories(
            setOf(
                NotificationCategory(
                    identifier = "decision",
                    actions = listOf(
                        NotificationAction(
                            "accept",
                            resolveStringRes(Res.string.accept)
                        ),
                        NotificationAction(
                            "decline",
                            resolveStringRes(Res.string.decline),
                            options = setOf(ActionOption.DESTRUCTIVE)
                        )
                    )
                )
            )
        )
    }

    // ── Incoming transfer ─────────────────────────────────────────

    fun showIncomingTransfer(sender: String, summary: String, kind: PopupGlyph, isLink: Boolean, onDecision: (Boolean) -> Unit) {
        // Link offers use the localized body both as the notification body and as the popup
        // headline, with an empty popup detail. File offers take the path after the return.
        if (isLink) {
            val body = resolveStringRes(Res.string.incomingLinkBody, sender)
            showDecision(
                ID_INCOMING,
                resolveStringRes(Res.string.incomingLinkTitle),
                body,
                DecisionPopup(id = ID_INCOMING, sender = sender, detail = "", glyph = kind, headline = body),
                onDecision
            )
            return
        }
        // Every incoming offer uses ID_INCOMING, so a new offer replaces the callback of one still
        // waiting, and clearIncomingTransfer drops whichever is current.
        val title = resolveStringRes(Res.string.incomingTitle)
        val question = resolveStringRes(Res.string.incomingBody, sender, summary)
        val popup = DecisionPopup(
            id = ID_INCOMING,
            sender = sender,
            detail = summary,
            glyph = kind,
        )
        showDecision(ID_INCOMING, title, question, popup, onDecision)
    }

    /**
     * Drops the stored callback without calling it, then removes the prompt from whichever surface
     * is in use.
     */
    fun clearIncomingTransfer() = dismissNotification(ID_INCOMING)

    // --- Nearby device on network ---

    fun showNearbyJoin(name: String, onDecision: (Boolean) -> Unit) {
        // The title and body both take the device name. The body goes to the notification centers
        // and the question becomes the popup detail.
        val title = resolveStringRes(Res.string.nearbyJoinTitle, name)
        val body = resolveStringRes(Res.string.nearbyJoinBody, name)
        val question = resolveStringRes(Res.string.nearbyJoinBody, name)
        val popup = DecisionPopup(
            id = ID_NEARBY,
            sender = name,
            detail = question,
            glyph = PopupGlyph.WifiJoinGlyph,
        )
        showDecision(ID_NEARBY, title, body, popup, onDecision)
    }

    fun clearNearbyJoin() = dismissNotification(ID_NEARBY)

    // --- Internet offer ---

    fun showInternetOffer(
        offerId: String,
        name: String,
        headerLines: String,
        detailLines: String,
        kind: PopupGlyph,
        deviceId: String?,
        onDecision: (Boolean) -> Unit,
    ) {
        // One tag per offer, so several internet offers can wait at once, each with its own
        // callback.
        val id = "$ID_INTERNET$offerId"
        val popup = DecisionPopup(
            id = id,
            sender = name,
            detail = detailLines,
            glyph = kind,
            headline = deviceId,
        )
        // The device name is the notification header and headerLines the body. detailLines appear
        // only in the in-app popup.
        showDecision(id, name, headerLines, popup, onDecision)
    }

    fun clearInternetOffer(offerId: String) = dismissNotification("$ID_INTERNET$offerId")

    // --- Clipboard prompt / status ---

    fun showClipSync(version: Long, title: String, body: String, onDecision: (Boolean) -> Unit) {
        // Tag per version, so prompts for different versions coexist; clearClipSync must be given
        // the same version to reach the right one.
        val id = "$ID_CLIPSYNC$version"
        val popup = DecisionPopup(
            id = id,
            sender = title,
            detail = "",
            glyph = PopupGlyph.ClipSyncGlyph,
            headline = title,
            note = body,
        )
        showDecision(id, title, body, popup, onDecision)
    }

    fun clearClipSync(version: Long) = dismissNotification("$ID_CLIPSYNC$version")

    /**
     * The custom labels reach the popup, the Windows buttons and the Linux actions. The macOS path
     * uses the shared "decision" category, so it shows the standard accept/decline labels instead.
     */
    fun showClipSyncWeek(title: String, acceptLabel: String, declineLabel: String, onDecision: (Boolean) -> Unit) {
        val popup = DecisionPopup(
            id = ID_CLIPSYNC_WEEK,
            sender = title,
            detail = "",
            glyph = PopupGlyph.ClipSyncGlyph,
            headline = title,
            acceptLabel = acceptLabel,
            declineLabel = declineLabel,
        )
        // Passes an empty body, so the notification centers show only the title.
        showDecision(ID_CLIPSYNC_WEEK, title, "", popup, onDecision)
    }

    fun clearClipSyncWeek() = dismissNotification(ID_CLIPSYNC_WEEK)

    /**
     * Tested in the same order as showDecision. On macOS it answers true without asking the
     * center, and if any check throws, the result is true rather than false.
     */
    fun isNotificationAvailable(): Boolean = runCatching {
        when {
            DecisionPopupManager.canShow() -> true
            OperatingSystem.isMac() -> true
            OperatingSystem.isWindows() -> WindowsNotificationCenter.isAvailable()
            OperatingSystem.isLinux() -> LinuxNotificationCenter.isAvailable()
            else -> false
        }
    }.getOrDefault(true)

    // --- ClipSync change notice---

    fun showClipSyncNotice(version: String, message: String, dragLink: String) {
        // A suppressed popup state drops the notice entirely. Otherwise the first matching branch
        // wins: a native popup that closes itself after 8 s; nothing at all when TransferFeedback
        // is available; a macOS request; a Windows toast; or a Linux notice stored in
        // resultNotificationIds so it can be replaced and its clicks routed.
        if (PopupVisibility.isSuppressed()) return
        val tag = "$ID_CLIPSYNC$version"
        try {
            when {
                NativePopup.isAvailable() -> {
                    NativePopup.onActionCb = ::onPopupAction
                    NativePopup.show(
                        NativePopup.Popup(
                            tag,
                            APP_NAME,
                            message,
                            dragLink.ifEmpty { null },
                            NativePopup.Glyph.syncGlyph(),
                            autoDismissMs = 8000,
                            closable = true,
                            wrapsText = true,
                        )
                    )
                }
                // When TransferFeedback reports available, this empty branch ends the when, so no
                // platform notice is posted.
                TransferFeedback.isAvailable() -> {}
                OperatingSystem.isMac() -> {
                    // Posted with the message as title and dragLink as body, using the default
                    // sound rule.
                    addNotificationRequest(tag, message, dragLink)
                }
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    WindowsNotificationCenter.show(
                        toast { buildOpenToast(message, dragLink, this) }, tag, TRANSFERS_GROUP,
                    )
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    resultNotificationIds[tag] = LinuxNotificationCenter.notify(
                        Notification(appName = APP_NAME, summary = message, body = dragLink,
                            hints = NotificationHints(urgency = Urgency.NORMAL), replacesId = resultNotificationIds[tag] ?: 0)
                    )
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.notifyClipSyncNotice failed: ${t.message}")
        }
    }

    // ── Notification helpers ───────────────────────────────────────

    private fun showDecision(tag: String, header: String, body: String, popup: DecisionPopup, onDecision: (Boolean) -> Unit) {
        // The callback is stored before the try, so it stays registered even if showing fails or a
        // center is unavailable. It is removed only by decide or dismissNotification.
        decisionCallbacks[tag] = onDecision
        try {
            val acceptLabel = popup.acceptLabel ?: resolveStringRes(Res.string.accept)
            val declineLabel = popup.declineLabel ?: resolveStringRes(Res.string.decline)
            when {
                // The in-app popup takes precedence over every platform center. Its decisions go
                // to decide, and its other buttons go to onPopupAction.
                DecisionPopupManager.canShow() -> {
                    DecisionPopupManager.setCallback(::decide)
                    NativePopup.onActionCb = ::onPopupAction
                    DecisionPopupManager.show(popup)
                }
                OperatingSystem.isMac() -> {
                    // The category must exist before the request that names it.
                    registerCategories()
                    addNotificationRequest(tag, header, body, "decision")
                }
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    WindowsNotificationCenter.show(
                        toast { buildDecisionToast(header, body, acceptLabel, declineLabel, this) }, tag, TRANSFERS_GROUP,
                    )
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    // The returned id is stored under the tag, and the previous id (or 0 for none)
                    // is passed as replacesId, so showing the same tag again updates one notice
                    // instead of adding another.
                    decisionNotificationIds[tag] = LinuxNotificationCenter.notify(
                        Notification(appName = APP_NAME, summary = header, body = body,
                            actions = listOf(
                                dev.nucleusframework.notification.linux.NotificationAction("accept", acceptLabel),
                                dev.nucleusframework.notification.linux.NotificationAction("decline", declineLabel),
                            ), hints = NotificationHints(urgency = Urgency.NORMAL), replacesId = decisionNotificationIds[tag] ?: 0,
                            expireTimeout = 0)
                    )
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.notifyDecision failed: ${t.message}")
        }
    }

    /**
     * The callback is removed first, so a click that arrives after this call finds nothing in
     * decide. On Linux the notice is closed only if an id was stored and is positive.
     */
    private fun dismissNotification(tag: String) {
        decisionCallbacks.remove(tag)
        try {
            when {
                DecisionPopupManager.canShow() -> DecisionPopupManager.dismiss(tag)
                OperatingSystem.isMac() -> {
                    if (!NotificationCenter.isAvailable()) return
                    NotificationCenter.removeDeliveredNotifications(listOf(tag))
                }
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    WindowsNotificationCenter.remove(tag, TRANSFERS_GROUP)
                }
                OperatingSystem.isLinux() -> {
                    val nId = decisionNotificationIds.remove(tag) ?: return
                    if (nId > 0 && LinuxNotificationCenter.isAvailable()) {
                        LinuxNotificationCenter.closeNotification(nId)
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.clearDecision failed: ${t.message}")
        }
    }

    /**
     * Popup dismissal happens even when no callback remains. ConcurrentHashMap.remove hands the
     * callback to only one caller, so a choice reported twice, or on two surfaces at once, runs it
     * once. Unknown or already handled tags return silently.
     */
    private fun decide(tag: String, accepted: Boolean) {
        if (DecisionPopupManager.canShow()) {
            DecisionPopupManager.dismiss(tag)
        }
        val callback = decisionCallbacks.remove(tag) ?: return
        LogStore.write('D', "DEBUG", "Notification '$tag': ${if (accepted) "accepted" else "declined"} from the notification")
        callback(accepted)
    }

    /**
     * Festive tags are tested first, then both internet-offer prefixes; every other tag increments
     * the integration counter.
     */
    private fun onNotificationClicked(tag: String) {
        when {
            tag.startsWith(FESTIVE_ACTION) -> onFestiveAction()
            matchesInternetOffer(tag) -> AuthSessionManager.refreshTransport()
            else -> IntegrationState.incrementFirst()
        }
    }

    private fun matchesInternetOffer(tag: String) =
        tag.startsWith(ID_INTERNET) || tag.startsWith("inet-")

    private fun onFestiveAction() {
        // Tracking is switched off before the banner is hidden and the SendReceiveFiles action is
        // tracked, and the integration counter is bumped last.
        AppState.StatusEvents.setTracking(false)
        FestiveController.isVisible = false
        AppState.StatusEvents.track(ShareAction.SendReceiveFiles)
        IntegrationState.incrementFirst()
    }

    // ── Festive scheduling ────────────────────────────────────────

    fun scheduleNotification(tag: String, body: String, scheduledAt: ZonedDateTime? = null) {
        // Does nothing after shutdown and swallows every error without logging. It calls
        // initialize itself, which is a no-op after the first run.
        try {
            if (shutDown) return
            initialize()
            when {
                // The macOS request is passive, silent and has an empty title. The trigger copies
                // the year-to-second fields of scheduledAt as given, without converting its zone;
                // a null scheduledAt passes no trigger.
                OperatingSystem.isMac() ->
                    addNotificationRequest(
                        identifier = tag,
                        title = "",
                        body = body,
                        sound = null,
                        level = InterruptionLevel.PASSIVE,
                        trigger = scheduledAt?.let {
                            NotificationTrigger.Calendar(
                                dateComponents = DateComponents(
                                    year = it.year,
                                    month = it.monthValue,
                                    day = it.dayOfMonth,
                                    hour = it.hour,
                                    minute = it.minute,
                                    second = it.second
                                )
                            )
                        }
                    )
                // Windows ignores tag and scheduledAt: it shows the toast immediately, always
                // under tag and group FESTIVE_ACTION, so a newer festive toast shares the same tag
                // and group as the last one.
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    WindowsNotificationCenter.show(
                        toast { buildFestiveToast(body, this) }, FESTIVE_ACTION, FESTIVE_ACTION,
                    )
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    // Linux shows the notice immediately as a resident, low-urgency notice whose
                    // id is stored under the tag. linuxListener then sends any action on it to
                    // onFestiveAction.
                    festiveNotificationIds[tag] = LinuxNotificationCenter.notify(
                        Notification(appName = APP_NAME, summary = APP_NAME, body = body,
                            actions = listOf(dev.nucleusframework.notification.linux.NotificationAction("default", APP_NAME)),
                            hints = NotificationHints(urgency = Urgency.LOW, resident = true),
                            replacesId = festiveNotificationIds[tag] ?: 0)
                    )
                }
            }
        } catch (_: Throwable) {}
    }

    /**
     * Only macOS has pending (scheduled) requests here; on other platforms this returns at once.
     * Errors are swallowed.
     */
    fun cancelPendingNotification(tag: String) {
        try {
            if (!OperatingSystem.isMac() || !NotificationCenter.isAvailable()) return
            NotificationCenter.removePendingNotifications(listOf(tag))
        } catch (_: Throwable) {}
    }

    // ── Transfer progress ─────────────────────────────────────────
    fun startProgress(tag: String, title: String, totalItems: Int, transfer: String) {
        try {
            when {
                // On macOS without a native popup this branch is still taken and returns without
                // showing anything. Windows and Linux progress applies only when no native popup
                // is available.
                OperatingSystem.isMac() || NativePopup.isAvailable() -> {
                    if (!NativePopup.isAvailable()) return
                    NativePopup.onActionCb = ::onPopupAction
                    // Cancels a dismiss timer left by an earlier run with the same tag, so that
                    // timer cannot close the new popup. Passing false lets an already running
                    // dismissal finish.
                    popupTimers.remove(tag)?.second?.cancel(false)
                    dismissedPopups.remove(tag)
                    // The transfer key lets takePendingTransfer check that a later result belongs
                    // to this run and not to an earlier one under the same tag.
                    popupTransfers[tag] = PendingPopup(transfer, totalItems)
                    NativePopup.show(
                        buildPopup(
                            tag,
                            title,
                            resolveStringRes(Res.string.transferStarting),
                            0.0,
                            totalItems
                        ),
                        persistent = true
                    )
                }
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    // A Windows progress toast is created only when TransferFeedback is
                    // unavailable. updateProgress and endProgress then skip the tag because it
                    // never enters progressIds.
                    if (!TransferFeedback.isAvailable()) {
                        progressCounters[tag] = AtomicInteger(1)
                        progressIds.add(tag)
                    // The XML holds binding placeholders such as {progressValue}, filled from the
                    // data map now and by updateProgress later. The title is escaped with & first,
                    // so the entities added afterwards are not escaped twice.
                    WindowsNotificationCenter.showFromXml(
                        xml = """
                        <toast activationType="foreground">
                          <visual>
                            <binding template="ToastGeneric">
                              <text>${title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")}</text>
                              <progress value="{progressValue}" status="{progressStatus}" valueStringOverride="{progressValueString}"/>
                            </binding>
                          </visual>
                          <audio silent="true"/>
                        </toast>
                    """.trimIndent(),
                        notificationId = tag,
                        group = TRANSFERS_GROUP,
                        data = ToastNotificationData(
                            sequenceNumber = 1,
                            values = mapOf(
                                "progressValue" to "0",
                                "progressStatus" to resolveStringRes(Res.string.transferStarting),
                                "progressValueString" to "0%"
                            )
                        )
                    )
                    }
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    if (!TransferFeedback.isAvailable()) {
                        // No replacesId is passed, so each start creates a new notice. Its id is
                        // kept for updates and closing.
                        linuxProgressIds[tag] = LinuxNotificationCenter.notify(
                            Notification(appName = APP_NAME, summary = title, body = resolveStringRes(Res.string.transferStarting),
                                hints = NotificationHints(urgency = Urgency.LOW, resident = true))
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.progressStart failed: ${t.message}")
        }
    }

    fun startProgressSimple(tag: String, title: String, totalItems: Int) {
        // Uses the tag as the transfer key, which matches the default transfer = tag of showResult
        // and showCompletion, so those can take over this popup.
        startProgress(tag, title, totalItems, tag)
    }

    /**
     * Each branch updates only a progress notice that startProgress created for this tag; a
     * missing entry returns without posting.
     */
    fun updateProgress(tag: String, title: String, progress: Double, status: String, bytesText: String) {
        try {
            when {
                OperatingSystem.isMac() || NativePopup.isAvailable() -> {
                    val pending = popupTransfers[tag] ?: return
                    // A popup the user closed stays closed until the transfer ends.
                    if (tag in dismissedPopups) return
                    // Keeps the part of bytesText after its first " • ". For example, status "40%"
                    // and bytesText "3 MB • 2 MB/s" give "40% • 2 MB/s"; with no separator, the
                    // subtitle is just the status.
                    val extra = bytesText.substringAfter(" • ", "")
                    NativePopup.show(
                        buildPopup(
                            tag,
                            title,
                            subtitle = if (extra.isEmpty()) status else "$status • $extra",
                            progress,
                            pending.fileCount
                        ),
                        persistent = true
                    )
                }
                OperatingSystem.isWindows() -> {
                    if (tag !in progressIds) return
                    if (!WindowsNotificationCenter.isAvailable()) return
                    // A missing counter restarts at 1, so the update after it sends 2. Increasing
                    // sequence numbers are passed with every update.
                    val seq = progressCounters.getOrPut(tag) { AtomicInteger(1) }.incrementAndGet()
                    WindowsNotificationCenter.update(
                        notificationId = tag,
                        group = TRANSFERS_GROUP,
                        data = ToastNotificationData(
                            sequenceNumber = seq,
                            values = mapOf(
                                "progressValue" to "%.3f".format(Locale.ROOT, progress),
                                "progressStatus" to bytesText,
                                "progressValueString" to status
                            )
                        )
                    )
                }
                OperatingSystem.isLinux() -> {
                    val nId = linuxProgressIds[tag] ?: return
                    if (!LinuxNotificationCenter.isAvailable()) return
                    // Replaces the previous notice through its id and stores the id returned, so
                    // the next update replaces this one.
                    linuxProgressIds[tag] = LinuxNotificationCenter.notify(
                        Notification(appName = APP_NAME, summary = title, body = "$status • $bytesText",
                            hints = NotificationHints(urgency = Urgency.LOW, resident = true), replacesId = nId)
                    )
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.progressUpdate failed: ${t.message}")
        }
    }

    fun endProgress(tag: String) {
        try {
            when {
                OperatingSystem.isMac() || NativePopup.isAvailable() -> {
                    // Returns when no popup is running for the tag, either because it never
                    // started or because a result already took it over.
                    val pending = popupTransfers.remove(tag) ?: return
                    dismissedPopups.remove(tag)
                    val exec = timerExecutor
                    // Instead of closing at once, the popup is parked for 1500 ms so a result
                    // arriving shortly afterwards can reuse it. put returns any earlier entry,
                    // whose timer is then cancelled.
                    val timer = exec.schedule(
                        Runnable { dismissPopup(tag) }, 1500,
                        TimeUnit.MILLISECONDS
                    )
                    popupTimers.put(tag, Pair(pending, timer))?.second?.cancel(false)
                }
                OperatingSystem.isWindows() -> {
                    // The counter is dropped even when no toast was started; the toast is removed
                    // only if startProgress registered it.
                    progressCounters.remove(tag)
                    if (!progressIds.remove(tag)) return
                    if (!WindowsNotificationCenter.isAvailable()) return
                    WindowsNotificationCenter.remove(tag, TRANSFERS_GROUP)
                }
                OperatingSystem.isLinux() -> {
                    // The id is removed before closing, so a second endProgress for the tag
                    // returns here.
                    val nId = linuxProgressIds.remove(tag) ?: return
                    if (nId > 0 && LinuxNotificationCenter.isAvailable()) {
                        LinuxNotificationCenter.closeNotification(nId)
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.progressEnd failed: ${t.message}")
        }
    }

    // ── Transfer result ─────────────────────────────────────────

    fun showResult(tag: String, title: String, body: String, filePaths: List<String>? = null, transfer: String = tag) {
        // Success result. A null filePaths marks a sent transfer; a list marks received files
        // whose first path backs the reveal/open buttons.
        notifyResult(tag, title, body, isFailure = false, filePaths = filePaths, transfer = transfer)
    }

    fun showCompletion(tag: String, title: String, body: String, transfer: String = tag, errorDescription: Boolean = false) {
        // Failure result. errorDescription keeps the popup up for 15 s instead of 8 s and lets its
        // text wrap.
        notifyResult(tag, title, body, isFailure = true, transfer = transfer, errorDescription = errorDescription)
    }

    // ── Clipboard received ────────────────────────────────────────

    fun clipboardSettled(itemId: Long) {
        // filter builds a list first, so entries are removed after the map has been read. Every
        // tag linked to the item is forgotten and its popup dismissed.
        clipboardTimestamps.entries
            .filter { it.value == itemId }
            .forEach { (tag, _) -> clipboardTimestamps.remove(tag); NativePopup.dismiss(tag) }
    }

    /**
     * Without native popups this falls back to a plain success result, with the timestamp as
     * transfer key. Otherwise it takes over a matching progress popup when one is waiting, or uses
     * a "-done" tag so a progress popup still on screen is not overwritten.
     */
    fun showClipboardEntry(tag: String, title: String, body: String, item: ReceivedItem, timestamp: String) {
        if (!NativePopup.isAvailable()) {
            showResult(tag, title, body, transfer = timestamp)
            return
        }
        try {
            val effectiveTag = if (takePendingTransfer(tag, timestamp) != null) tag else "$tag-done"
            NativePopup.onActionCb = ::onPopupAction
            // Installed on every call; when an item is removed from ReceivedClipboard,
            // clipboardSettled closes its popups.
            ReceivedClipboard.removalListener = { clipboardSettled(it) }
            // Drops file paths left from an earlier popup with this tag, so reveal/open cannot act
            // on a clipboard popup.
            popupFiles.remove(effectiveTag)
            clipboardTimestamps[effectiveTag] = item.id
            // The extension only picks the glyph: links are drawn as "webloc" files, text as
            // "txt".
            val mainGlyph = NativePopup.Glyph.filesGlyph(count = 1, ext = if (item.isLink) "webloc" else "txt")
            // Links offer copy and a prominent open button; plain text offers only a prominent
            // copy button. Both actions act on the item id stored above.
            val buttons = if (item.isLink) {
                listOf(
                    NativePopup.Button("clip-copy", resolveStringRes(Res.string.copyLinkLabel)),
                    NativePopup.Button("clip-open", resolveStringRes(Res.string.openLinkLabel), prominent = true),
                )
            } else {
                listOf(NativePopup.Button("clip-copy", resolveStringRes(Res.string.copyTextLabel), prominent = true))
            }
            NativePopup.show(
                NativePopup.Popup(effectiveTag, APP_NAME, title, body, mainGlyph, buttons, 8000, true),
            )
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.notifyClipboard failed: ${t.message}")
        }
    }

    // ── Shared result dispatch ────────────────────────────────────

    private fun notifyResult(
        tag: String,
        title: String,
        body: String,
        isFailure: Boolean,
        filePaths: List<String>? = null,
        transfer: String = tag,
        errorDescription: Boolean = false,
    ) {
        // Only failures move lastResultMillis; successes leave it unchanged.
        if (isFailure) lastResultMillis = System.currentTimeMillis()
        try {
            when {
                OperatingSystem.isMac() || NativePopup.isAvailable() -> {
                    // Claims the matching progress popup first. On macOS without native popups it
                    // is claimed too and then discarded, and the result goes out as a "-done"
                    // macOS notification.
                    val pending = takePendingTransfer(tag, transfer)
                    if (!NativePopup.isAvailable()) {
                        addNotificationRequest("$tag-done", title, body)
                        return
                    }
                    // Reusing the progress tag turns its popup into the result in place. The file
                    // count from that run sets the glyph; without one it is 1.
                    val effectiveTag = if (pending != null) tag else "$tag-done"
                    val count = pending?.fileCount ?: 1
                    NativePopup.onActionCb = ::onPopupAction
                    // A tag last used by a clipboard popup loses its item link, so clip buttons
                    // cannot act on this result.
                    clipboardTimestamps.remove(effectiveTag)
                    val paths = filePaths ?: emptyList()
                    if (paths.isEmpty()) {
                        popupFiles.remove(effectiveTag)
                    } else {
                        popupFiles[effectiveTag] = paths
                    }
                    // One path gives reveal plus a prominent open; several paths give only reveal,
                    // which acts on the first path; no paths give no buttons.
                    val actions = when {
                        paths.size == 1 -> listOf(
                            NativePopup.Button("reveal", resolveStringRes(Res.string.revealLabel)),
                            NativePopup.Button("open", resolveStringRes(Res.string.openLabel), prominent = true),
                        )
                        paths.isNotEmpty() -> listOf(NativePopup.Button("reveal", resolveStringRes(Res.string.revealLabel), prominent = true))
                        else -> emptyList()
                    }
                    // Failures show the failure glyph with the file count. Sent results (null
                    // paths) show the sent glyph. Received results pass at most the first 500
                    // paths along with the true total.
                    val mainGlyph = when {
                        isFailure -> NativePopup.Glyph.failedGlyph(count)
                        filePaths == null -> NativePopup.Glyph.sentGlyph(count)
                        else -> NativePopup.Glyph.pathsGlyph(paths.take(500), paths.size)
                    }
                    NativePopup.show(
                        NativePopup.Popup(effectiveTag, APP_NAME, title, body, mainGlyph, actions, when {
                            isFailure && errorDescription -> 15000
                            !isFailure && filePaths == null -> 5000
                            else -> 8000
                        }, true, wrapsText = errorDescription),
                    )
                }
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    if (!TransferFeedback.isAvailable()) {
                        WindowsNotificationCenter.show(
                            toast { buildResultToast(title, body, this) }, "$tag-done", TRANSFERS_GROUP,
                        )
                    }
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    if (!TransferFeedback.isAvailable()) {
                        // Paths are stored under the plain tag. The "default" action, labelled
                        // with the reveal text, is offered only when paths exist, and
                        // linuxListener sends it to the reveal action.
                        if (filePaths.isNullOrEmpty()) popupFiles.remove(tag) else popupFiles[tag] = filePaths
                        resultNotificationIds[tag] = LinuxNotificationCenter.notify(
                            Notification(appName = APP_NAME, summary = title, body = body,
                                actions = if (filePaths.isNullOrEmpty()) emptyList() else listOf(dev.nucleusframework.notification.linux.NotificationAction("default", resolveStringRes(Res.string.revealLabel))),
                                hints = NotificationHints(urgency = if (isFailure) Urgency.CRITICAL else Urgency.NORMAL), replacesId = resultNotificationIds[tag] ?: 0)
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.notifyResult failed: ${t.message}")
        }
    }

    /**
     * Returns the PendingPopup for the tag only when its transfer key matches, and takes ownership
     * of it. A running popup is claimed with a conditional remove, so only one caller gets it. A
     * parked popup is claimed only if its timer cancels before firing; otherwise the result is
     * null and callers use a "-done" tag.
     */
    private fun takePendingTransfer(tag: String, transfer: String): PendingPopup? {
        popupTransfers[tag]?.takeIf { it.transfer == transfer }?.let { pending ->
            if (popupTransfers.remove(tag, pending)) {
                dismissedPopups.remove(tag)
                return pending
            }
        }
        // Reached when nothing is running for the tag or the running entry has another transfer
        // key.
        val timer = popupTimers[tag] ?: return null
        timer.first.takeIf { it.transfer == transfer }?.let { pending ->
            if (timer.second.cancel(false)) {
                popupTimers.remove(tag)
                return pending
            }
        }
        return null
    }

    /**
     * The message becomes the popup subtitle and the subtitle argument becomes its detail.
     * fileCount is raised to at least 1 and progress is clamped, e.g. 1.2 becomes 1.0 and -0.1
     * becomes 0.0. Progress popups are silent.
     */
    private fun buildPopup(tag: String, message: String, subtitle: String, progress: Double, fileCount: Int) =
        NativePopup.Popup(
            id = tag,
            title = APP_NAME,
            subtitle = message,
            detail = subtitle,
            glyph = NativePopup.Glyph.filesGlyph(count = fileCount.coerceAtLeast(1), ext = null),
            closable = true,
            sound = false,
            progress = progress.coerceIn(0.0, 1.0),
        )

    private fun launchOpen(vararg args: String) {
        // Runs the `open` command without waiting for it; "-R" as first argument reveals the path
        // in Finder.
        ProcessBuilder(listOf("open") + args).start()
    }

    private fun defaultSound(): NotificationSound? =
        if (NativePopup.playSound()) null else NotificationSound.Default

    fun shutdown() {
        // Set first, so scheduleNotification stops even if the cleanup below throws. Windows
        // removes its progress toasts and uninitializes the center; Linux closes its progress
        // notices; popups and timers are left alone.
        shutDown = true
        try {
            when {
                OperatingSystem.isWindows() -> {
                    if (!WindowsNotificationCenter.isAvailable()) return
                    progressIds.forEach { tag ->
                        WindowsNotificationCenter.remove(tag, TRANSFERS_GROUP)
                    }
                    progressIds.clear()
                    WindowsNotificationCenter.uninitialize()
                }
                OperatingSystem.isLinux() -> {
                    if (!LinuxNotificationCenter.isAvailable()) return
                    linuxProgressIds.values.forEach { nId ->
                        if (nId > 0) LinuxNotificationCenter.closeNotification(nId)
                    }
                    linuxProgressIds.clear()
                }
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.shutdown failed: ${t.message}")
        }
    }

    /**
     * Adds a macOS request whose identifier is the tag, which removeDeliveredNotifications and
     * removePendingNotifications later use to find it. It returns without posting when the center
     * is unavailable, and a null trigger is passed on as given.
     */
    private fun addNotificationRequest(
        identifier: String,
        title: String,
        body: String,
        categoryIdentifier: String = "",
        sound: NotificationSound? = defaultSound(),
        level: InterruptionLevel = InterruptionLevel.ACTIVE,
        trigger: NotificationTrigger? = null,
    ) {
        if (!NotificationCenter.isAvailable()) return
        NotificationCenter.add(
            NotificationRequest(
                identifier,
                NotificationContent(
                    title = title,
                    body = body,
                    sound = sound,
                    categoryIdentifier = categoryIdentifier,
                    interruptionLevel = level,
                ),
                trigger
            )
        )
    }

    private fun reportAuthorization(granted: Boolean, error: String?) {
        // Only a refusal is logged, together with the error text, which may be null.
        if (!granted) {
            Logger.error("Notification authorization declined: $error")
        }
    }

    // ── Toast content ─────────────────────────────────────────────

    private fun buildOpenToast(title: String, body: String, builder: ToastContentBuilder) {
        // The launch argument matches neither decision button nor the festive prefix, so a click
        // reaches onNotificationClicked. The second line is left out when body is empty.
        builder.launch = "decision=open"
        builder.visual {
            text(title)
            if (body.isNotEmpty()) text(body)
        }
        builder.audio(ToastAudioSource.DEFAULT)
    }

    private fun buildDecisionToast(header: String, body: String, acceptLabel: String, declineLabel: String, builder: ToastContentBuilder) {
        // Uses the reminder scenario. Both buttons activate in the background with the arguments
        // that toastListener maps to decide.
        builder.scenario = ToastScenario.REMINDER
        builder.launch = "decision=open"
        builder.visual {
            text(header)
            text(body)
        }
        builder.actions {
            button(acceptLabel, "decision=accept", ActivationType.BACKGROUND)
            button(declineLabel, "decision=decline", ActivationType.BACKGROUND)
        }
        builder.audio(ToastAudioSource.DEFAULT)
    }

    private fun buildFestiveToast(body: String, builder: ToastContentBuilder) {
        // toastListener matches this launch argument through startsWith(FESTIVE_ACTION). The toast
        // is silent.
        builder.launch = FESTIVE_ACTION
        builder.visual { text(body) }
        builder.silentAudio()
    }

    private fun buildResultToast(title: String, body: String, builder: ToastContentBuilder) {
        // No launch argument and no buttons are set; title and body are always added as two lines.
        builder.visual {
            text(title)
            text(body)
        }
        builder.audio(ToastAudioSource.DEFAULT)
    }

    // ── Native popup actions ──────────────────────────────────────

    private fun dismissPopup(tag: String) {
        // Runs on the timer thread 1500 ms after endProgress, unless takePendingTransfer cancelled
        // it first. The entry is removed before the popup closes.
        popupTimers.remove(tag)
        NativePopup.dismiss(tag)
    }

    private fun onClipboardAction(action: String, item: ReceivedItem) {
        // "clip-open" opens the item as a link; any other action copies it. Errors are logged,
        // because this runs on the timer thread where nothing else would report them.
        try {
            if (action == "clip-open") {
                ReceivedClipboard.openLink(item)
                return
            }
            ReceivedClipboard.copyToClipboard(item)
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.onClipboardAction failed: ${t.message}")
        }
    }

    private fun openFile(path: String) {
        try {
            // Runs on the timer thread for Windows "open"; a failure is logged and nothing else
            // happens.
            Desktop.getDesktop().open(File(path))
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.openFile failed: ${t.message}")
        }
    }

    /**
     * Shared target for native popup buttons and popup events. Decision buttons go to decide; the
     * other actions read, and mostly consume, the per-tag maps, so a repeated press or a press
     * after close finds nothing.
     */
    private fun onPopupAction(tag: String, action: String) {
        try {
            when (action) {
                "clip-copy", "clip-open" -> {
                    // Both maps are looked up before acting: an item already removed from
                    // ReceivedClipboard makes the action a silent no-op.
                    val itemId = clipboardTimestamps.remove(tag) ?: return
                    val item = ReceivedClipboard.findById(itemId) ?: return
                    // Runs off the calling thread on the timer executor.
                    timerExecutor.execute { onClipboardAction(action, item) }
                }
                "accept" -> decide(tag, true)
                "decline" -> decide(tag, false)
                "reveal" -> {
                    val path = popupFiles.remove(tag)?.firstOrNull() ?: return
                    if (OperatingSystem.isWindows()) {
                        // canonicalPath resolves relative parts such as "..". If it throws, the
                        // path is used as received.
                        val canonicalPath = runCatching { File(path).canonicalPath }.getOrDefault(path)
                        // Explorer opens the folder with the file selected; "/select," and the
                        // path are passed as separate arguments.
                        ProcessBuilder("explorer.exe", "/select,", canonicalPath).start()
                        return
                    }
                    // Linux has no "select this file" call: the history's reveal opens the containing folder.
                    if (OperatingSystem.isLinux()) {
                        File(path).revealInFileManager(path)
                        return
                    }
                    // macOS path: reveals the file in Finder.
                    launchOpen("-R", path)
                }
                "open" -> {
                    val path = popupFiles.remove(tag)?.firstOrNull() ?: return
                    if (OperatingSystem.isWindows()) {
                        // Desktop.open runs on the timer thread so the popup callback returns at
                        // once.
                        timerExecutor.execute { openFile(path) }
                        return
                    }
                    launchOpen(path)
                }
                "click" -> {
                    // A click forgets the clipboard item and file paths behind the popup before
                    // running the normal click handling.
                    clipboardTimestamps.remove(tag)
                    popupFiles.remove(tag)
                    onNotificationClicked(tag)
                }
                "close" -> {
                    clipboardTimestamps.remove(tag)
                    popupFiles.remove(tag)
                    // Keep an active progress popup hidden until the transfer ends
                    if (popupTransfers.containsKey(tag)) {
                        dismissedPopups.add(tag)
                    }
                }
                "dragged" -> popupFiles.remove(tag)
            }
        } catch (t: Throwable) {
            Logger.error("TransferNotifier.onPopupAction failed: ${t.message}")
        }
    }

    /**
     * Holds the transfer key that a result must match to take over this popup, and the file count
     * drawn on its glyph.
     */
    private class PendingPopup(val transfer: String, val fileCount: Int)
}
