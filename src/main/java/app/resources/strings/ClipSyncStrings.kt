package app.resources.strings

import org.jetbrains.compose.resources.StringResource as x

// Lazily loaded resources and the public accessors on Res.string that return their values.

private val aboutVersionResource = lazy(::getAboutVersion)

/**
 * lazy() with no mode argument initializes under a lock. The loader runs at most once, even when
 * several threads read the value for the first time at once. If the loader throws, nothing is
 * cached and the next read calls it again.
 */
private val aboutWebsiteResource = lazy(::getAboutWebsite)

private val accountSigninBodyCnResource = lazy(::getAccountSigninBodyCn)

private val accountSigninTitleCnResource = lazy(::getAccountSigninTitleCn)

/**
 * These holders end in Lazy rather than Resource. The suffix has no effect on behaviour. Only the
 * getter that reads a holder ties it to its accessor, so renaming a holder means changing that
 * getter too.
 */
private val appClosingLazy = lazy(::appClosingResource)

private val appWindowTitleLazy = lazy(::appWindowTitleResource)

private val cdCancelSelectionLazy = lazy(::cdCancelSelectionResource)

private val cdChangeModeLazy = lazy(::cdChangeModeResource)

private val cdClearAllLazy = lazy(::cdClearAllResource)

private val clearSelectionsLazy = lazy(::clearSelectionsResource)

private val clipsyncBadgeLazy = lazy(::clipsyncBadgeResource)

private val copyCodeLazy = lazy(::copyCodeResource)

private val deleteSelectedLazy = lazy(::deleteSelectedResource)

/**
 * These loaders start with create instead of get. The pattern is the same: a no-argument function
 * passed by reference, called on the first read of the accessor.
 */
private val cdDetailsForLazy = lazy(::createCdDetailsFor)

private val cdDoneLazy = lazy(::createCdDone)

private val cdDropFilesLazy = lazy(::createCdDropFiles)
/**
 * Every holder from here to the end of the block starts out unassigned. A lateinit property gets
 * its value from an assignment elsewhere. Reading one before that assignment throws
 * UninitializedPropertyAccessException, so each accessor built on these holders has that
 * precondition on every call, not only the first.
 */
private lateinit var cdFilePreviewLazy: Lazy<x>
private lateinit var cdFileTypeLazy: Lazy<x>
private lateinit var cdPairedBadgeLazy: Lazy<x>
private lateinit var cdQrReceiveLazy: Lazy<x>
private lateinit var cdSelectedLazy: Lazy<x>
private lateinit var cdWarningLazy: Lazy<x>
private lateinit var cdSettingsLazy: Lazy<x>
private lateinit var clipConsentLazy: Lazy<x>
private lateinit var clipLinkReceivedLazy: Lazy<x>
private lateinit var clipOpenLinkLazy: Lazy<x>
private lateinit var clipRemoveLazy: Lazy<x>
private lateinit var clipSaveTxtLazy: Lazy<x>
private lateinit var clipSavedLazy: Lazy<x>
private lateinit var clipStagedLinkLazy: Lazy<x>
private lateinit var clipStagedTextLazy: Lazy<x>
private lateinit var clipTextReceivedLazy: Lazy<x>
private lateinit var clipWhatLazy: Lazy<x>
private lateinit var clipsyncAndroidHintLazy: Lazy<x>
private lateinit var clipsyncAskingLazy: Lazy<x>
private lateinit var clipsyncChipLazy: Lazy<x>
private lateinit var clipSyncChipNeedsPermissionLazy: Lazy<x>
private lateinit var clipSyncChipNotSendingLazy: Lazy<x>
private lateinit var clipSyncChipWaitingLazy: Lazy<x>
private lateinit var clipSyncCodeClientLazy: Lazy<x>
private lateinit var clipSyncCodeServerLazy: Lazy<x>
/**
 * These use the Resource suffix but are still lateinit. Unlike the Resource vals near the top,
 * they need an assignment before their accessors can be read.
 */
private lateinit var copiedFromResource: Lazy<x>
private lateinit var failedRetryResource: Lazy<x>
private lateinit var failedBusyResource: Lazy<x>
private lateinit var failedDeclinedResource: Lazy<x>
private lateinit var failedNoAnswerResource: Lazy<x>
private lateinit var failedOfflineLazy: Lazy<x>
private lateinit var failedPausedLazy: Lazy<x>
private lateinit var failedUnreachableLazy: Lazy<x>
private lateinit var failedVerifyLazy: Lazy<x>
private lateinit var resource52Lazy: Lazy<x>
private lateinit var resource53Lazy: Lazy<x>
private lateinit var resource54Lazy: Lazy<x>
private lateinit var resource55Lazy: Lazy<x>
private lateinit var resource56Lazy: Lazy<x>
private lateinit var resource57Lazy: Lazy<x>
private lateinit var resource58Lazy: Lazy<x>
private lateinit var resource59Lazy: Lazy<x>
private lateinit var resource60Lazy: Lazy<x>
private lateinit var resource61Lazy: Lazy<x>
private lateinit var resource62Lazy: Lazy<x>
private lateinit var resource63Lazy: Lazy<x>
private lateinit var resource64Lazy: Lazy<x>
private lateinit var resource65Lazy: Lazy<x>
private lateinit var clipsyncPausedLazy: Lazy<x>
private lateinit var clipsyncPausedHereLazy: Lazy<x>
private lateinit var clipsyncPausedOnLazy: Lazy<x>
private lateinit var clipsyncReplaceTitleLazy: Lazy<x>
private lateinit var clipsyncResumeLazy: Lazy<x>
private lateinit var resource71Lazy: Lazy<x>
private lateinit var resource72Lazy: Lazy<x>
private lateinit var resource73Lazy: Lazy<x>
private lateinit var resource74Lazy: Lazy<x>
private lateinit var resource75Lazy: Lazy<x>
private lateinit var clipsyncTitleLazy: Lazy<x>
private lateinit var clipsyncTooLargeLazy: Lazy<x>
private lateinit var clipsyncTransportCloudLazy: Lazy<x>
private lateinit var clipsyncTransportDirectLazy: Lazy<x>
private lateinit var clipsyncTransportWifiLazy: Lazy<x>
private lateinit var resource81Lazy: Lazy<x>
private lateinit var resource82Lazy: Lazy<x>
private lateinit var resource83Lazy: Lazy<x>
private lateinit var resource84Lazy: Lazy<x>
private lateinit var resource85Lazy: Lazy<x>
private lateinit var commonBackLazy: Lazy<x>
private lateinit var commonCancelLazy: Lazy<x>
private lateinit var commonCloseLazy: Lazy<x>
private lateinit var commonCopiedLazy: Lazy<x>
private lateinit var commonCopyLazy: Lazy<x>
private lateinit var commonDeleteLazy: Lazy<x>
private lateinit var commonDismissLazy: Lazy<x>
private lateinit var commonEditLazy: Lazy<x>
private lateinit var commonFaqLazy: Lazy<x>
private lateinit var commonFilesLazy: Lazy<x>
private lateinit var commonFolderLazy: Lazy<x>
private lateinit var commonGotItLazy: Lazy<x>
private lateinit var commonLaterLazy: Lazy<x>
private lateinit var commonNextLazy: Lazy<x>
/**
 * This is a plain lazy val even though it is declared after the lateinit block, so the about
 * accessor needs no assignment before use.
 */
private val aboutResource = lazy(::getAbout)

/**
 * After the first read, each getter returns the value its Lazy has cached. Reading the same
 * accessor again does not call the loader a second time.
 */
val Res.string.about get() = aboutResource.value

val Res.string.aboutVersion get() = aboutVersionResource.value

val Res.string.aboutWebsite get() = aboutWebsiteResource.value

val Res.string.accountSigninBodyCn get() = accountSigninBodyCnResource.value

val Res.string.accountSigninTitleCn get() = accountSigninTitleCnResource.value

val Res.string.appClosing get() = appClosingLazy.value

val Res.string.appWindowTitle get() = appWindowTitleLazy.value

val Res.string.cdCancelSelection get() = cdCancelSelectionLazy.value

val Res.string.cdChangeMode get() = cdChangeModeLazy.value

val Res.string.cdClearAll get() = cdClearAllLazy.value

val Res.string.clearSelections get() = clearSelectionsLazy.value

val Res.string.clipsyncBadge get() = clipsyncBadgeLazy.value

val Res.string.copyCode get() = copyCodeLazy.value

val Res.string.deleteSelected get() = deleteSelectedLazy.value

val Res.string.cdDetailsFor get() = cdDetailsForLazy.value

val Res.string.cdDone get() = cdDoneLazy.value

val Res.string.cdDropFiles get() = cdDropFilesLazy.value

/**
 * From here down, the getters read lateinit holders. They look like the getters above but throw
 * until their holder has been assigned. If a holder is assigned again, later reads use the new
 * Lazy and its value.
 */
val Res.string.cdFilePreview get() = cdFilePreviewLazy.value

val Res.string.cdFileType get() = cdFileTypeLazy.value

val Res.string.cdPairedBadge get() = cdPairedBadgeLazy.value

val Res.string.cdQrReceive get() = cdQrReceiveLazy.value

val Res.string.cdSelected get() = cdSelectedLazy.value

val Res.string.cdWarning get() = cdWarningLazy.value

val Res.string.cdSettings get() = cdSettingsLazy.value

val Res.string.clipConsent get() = clipConsentLazy.value

val Res.string.clipLinkReceived get() = clipLinkReceivedLazy.value

val Res.string.clipOpenLink get() = clipOpenLinkLazy.value

val Res.string.clipRemove get() = clipRemoveLazy.value

val Res.string.clipSaveTxt get() = clipSaveTxtLazy.value

val Res.string.clipSaved get() = clipSavedLazy.value

val Res.string.clipStagedLink get() = clipStagedLinkLazy.value

val Res.string.clipStagedText get() = clipStagedTextLazy.value

val Res.string.clipTextReceived get() = clipTextReceivedLazy.value

val Res.string.clipWhat get() = clipWhatLazy.value

val Res.string.clipsyncAndroidHint get() = clipsyncAndroidHintLazy.value

val Res.string.clipsyncAsking get() = clipsyncAskingLazy.value

val Res.string.clipsyncChip get() = clipsyncChipLazy.value

val Res.string.clipSyncChipNeedsPermission get() = clipSyncChipNeedsPermissionLazy.value

val Res.string.clipSyncChipNotSending get() = clipSyncChipNotSendingLazy.value

val Res.string.clipSyncChipWaiting get() = clipSyncChipWaitingLazy.value

val Res.string.clipSyncCodeClient get() = clipSyncCodeClientLazy.value

val Res.string.clipSyncCodeServer get() = clipSyncCodeServerLazy.value

val Res.string.copiedFrom get() = copiedFromResource.value

val Res.string.failedRetry get() = failedRetryResource.value

val Res.string.failedBusy get() = failedBusyResource.value

val Res.string.failedDeclined get() = failedDeclinedResource.value

val Res.string.failedNoAnswer get() = failedNoAnswerResource.value

val Res.string.failedOffline get() = failedOfflineLazy.value

val Res.string.failedPaused get() = failedPausedLazy.value

val Res.string.failedUnreachable get() = failedUnreachableLazy.value

val Res.string.failedVerify get() = failedVerifyLazy.value

/**
 * The accessors resource52 through resource85 follow the same pattern and carry the same lateinit
 * precondition as the named accessors around them.
 */
val Res.string.resource52 get() = resource52Lazy.value

val Res.string.resource53 get() = resource53Lazy.value

val Res.string.resource54 get() = resource54Lazy.value

val Res.string.resource55 get() = resource55Lazy.value

val Res.string.resource56 get() = resource56Lazy.value

val Res.string.resource57 get() = resource57Lazy.value

val Res.string.resource58 get() = resource58Lazy.value

val Res.string.resource59 get() = resource59Lazy.value

val Res.string.resource60 get() = resource60Lazy.value

val Res.string.resource61 get() = resource61Lazy.value

val Res.string.resource62 get() = resource62Lazy.value

val Res.string.resource63 get() = resource63Lazy.value

val Res.string.resource64 get() = resource64Lazy.value

val Res.string.resource65 get() = resource65Lazy.value

val Res.string.clipsyncPaused get() = clipsyncPausedLazy.value

val Res.string.clipsyncPausedHere get() = clipsyncPausedHereLazy.value

val Res.string.clipsyncPausedOn get() = clipsyncPausedOnLazy.value

val Res.string.clipsyncReplaceTitle get() = clipsyncReplaceTitleLazy.value

val Res.string.clipsyncResume get() = clipsyncResumeLazy.value

val Res.string.resource71 get() = resource71Lazy.value

val Res.string.resource72 get() = resource72Lazy.value

val Res.string.resource73 get() = resource73Lazy.value

val Res.string.resource74 get() = resource74Lazy.value

val Res.string.resource75 get() = resource75Lazy.value

val Res.string.clipsyncTitle get() = clipsyncTitleLazy.value

val Res.string.clipsyncTooLarge get() = clipsyncTooLargeLazy.value

val Res.string.clipsyncTransportCloud get() = clipsyncTransportCloudLazy.value

val Res.string.clipsyncTransportDirect get() = clipsyncTransportDirectLazy.value

val Res.string.clipsyncTransportWifi get() = clipsyncTransportWifiLazy.value

val Res.string.resource81 get() = resource81Lazy.value

val Res.string.resource82 get() = resource82Lazy.value

val Res.string.resource83 get() = resource83Lazy.value

val Res.string.resource84 get() = resource84Lazy.value

val Res.string.resource85 get() = resource85Lazy.value

val Res.string.commonBack get() = commonBackLazy.value

val Res.string.commonCancel get() = commonCancelLazy.value

val Res.string.commonClose get() = commonCloseLazy.value

val Res.string.commonCopied get() = commonCopiedLazy.value

val Res.string.commonCopy get() = commonCopyLazy.value

val Res.string.commonDelete get() = commonDeleteLazy.value

val Res.string.commonDismiss get() = commonDismissLazy.value

val Res.string.commonEdit get() = commonEditLazy.value

val Res.string.commonFaq get() = commonFaqLazy.value

val Res.string.commonFiles get() = commonFilesLazy.value

val Res.string.commonFolder get() = commonFolderLazy.value

val Res.string.commonGotIt get() = commonGotItLazy.value

val Res.string.commonLater get() = commonLaterLazy.value

val Res.string.commonNext get() = commonNextLazy.value
