@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import kotlin.collections.setOf
import kotlin.Lazy
import org.jetbrains.compose.resources.ExperimentalResourceApi

// Lazily loaded resources and the public accessors on Res.string that return their values.

private val aboutVersionResource = lazy(ClipSyncStrings::getAboutVersion)

/**
 * lazy() with no mode argument initializes under a lock. The loader runs at most once, even when
 * several threads read the value for the first time at once. If the loader throws, nothing is
 * cached and the next read calls it again.
 */
private val aboutWebsiteResource = lazy(ClipSyncStrings::getAboutWebsite)

private val accountSigninBodyCnResource = lazy(ClipSyncStrings::getAccountSigninBodyCn)

private val accountSigninTitleCnResource = lazy(ClipSyncStrings::getAccountSigninTitleCn)

/**
 * These holders end in Lazy rather than Resource. The suffix has no effect on behaviour. Only the
 * getter that reads a holder ties it to its accessor, so renaming a holder means changing that
 * getter too.
 */
private val appClosingLazy = lazy { ClipSyncStrings.app_closing }

private val appWindowTitleLazy = lazy { ClipSyncStrings.app_window_title }

private val cdCancelSelectionLazy = lazy { ClipSyncStrings.cd_cancel_selection }

private val cdChangeModeLazy = lazy { ClipSyncStrings.cd_change_mode }

private val cdClearAllLazy = lazy { ClipSyncStrings.cd_clear_all }

private val clearSelectionsLazy = lazy(ClipSyncStrings::clearSelectionsResource)

private val clipsyncBadgeLazy = lazy(ClipSyncStrings::clipsyncBadgeResource)

private val copyCodeLazy = lazy(ClipSyncStrings::copyCodeResource)

private val deleteSelectedLazy = lazy(ClipSyncStrings::deleteSelectedResource)

/**
 * These read the holders the object keeps, on the first read of the accessor.
 */
private val cdDetailsForLazy = lazy { ClipSyncStrings.cdDetailsFor.value }

private val cdDoneLazy = lazy { ClipSyncStrings.cdDone.value }

private val cdDropFilesLazy = lazy { ClipSyncStrings.cdDropFiles.value }
/**
 * Every holder from here to the end of the block reads the descriptor that ClipSyncStrings (or
 * CommonStrings) builds, on the first read of its accessor. The clipsync_paused to clipsync_resume
 * keys have a default text only, so their holders build that descriptor themselves.
 */
private val cdFilePreviewLazy: Lazy<StringResource> = lazy { ClipSyncStrings.cd_file_preview }
private val cdFileTypeLazy: Lazy<StringResource> = lazy { ClipSyncStrings.cd_file_type }
private val cdPairedBadgeLazy: Lazy<StringResource> = lazy { ClipSyncStrings.cd_paired_badge }
private val cdQrReceiveLazy: Lazy<StringResource> = lazy { ClipSyncStrings.cd_qr_receive }
private val cdSelectedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.cd_selected }
private val cdWarningLazy: Lazy<StringResource> = lazy { ClipSyncStrings.cd_warning }
private val cdSettingsLazy: Lazy<StringResource> = lazy { ClipSyncStrings.change_server_show_not_recommended }
private val clipConsentLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clip_consent }
private val clipLinkReceivedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clip_link_received }
private val clipOpenLinkLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clip_open_link }
private val clipRemoveLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipRemove.value }
private val clipSaveTxtLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipSaveTxt.value }
private val clipSavedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipSaved.value }
private val clipStagedLinkLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipStagedLink.value }
private val clipStagedTextLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipStagedText.value }
private val clipTextReceivedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipTextReceivedLazy.value }
private val clipWhatLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipWhatLazy.value }
private val clipsyncAndroidHintLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncAndroidHintLazy.value }
private val clipsyncAskingLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncAskingLazy.value }
private val clipsyncChipLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncChipLazy.value }
private val clipSyncChipNeedsPermissionLazy: Lazy<StringResource> = lazy { Res.string.clipsync_chip_needs_permission }
private val clipSyncChipNotSendingLazy: Lazy<StringResource> = lazy { Res.string.clipsync_chip_not_sending }
private val clipSyncChipWaitingLazy: Lazy<StringResource> = lazy { Res.string.clipsync_chip_waiting }
private val clipSyncCodeClientLazy: Lazy<StringResource> = lazy { Res.string.clipsync_code_client }
private val clipSyncCodeServerLazy: Lazy<StringResource> = lazy { Res.string.clipsync_code_server }
/**
 * These use the Resource suffix, like the vals near the top.
 */
private val copiedFromResource: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncCopiedFrom.value }
private val failedRetryResource: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncEnded.value }
private val failedBusyResource: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncFailedBusy.value }
private val failedDeclinedResource: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncFailedDeclined.value }
private val failedNoAnswerResource: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncFailedNoAnswer.value }
private val failedOfflineLazy: Lazy<StringResource> = lazy { ClipSyncStrings.failed_offline }
private val failedPausedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.failed_paused }
private val failedUnreachableLazy: Lazy<StringResource> = lazy { ClipSyncStrings.failed_unreachable }
private val failedVerifyLazy: Lazy<StringResource> = lazy { ClipSyncStrings.failed_verify }
private val resource52Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncInternetUnavailable.value }
private val resource53Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncInviteBody.value }
private val resource54Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncInviteReplaces.value }
private val resource55Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncInviteTitle.value }
private val resource56Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_keep }
private val resource57Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_linux_quit }
private val resource58Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_menu_status }
private val resource59Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_needs_pro }
private val resource60Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_needs_update_row }
private val resource61Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.noBackgroundRead }
private val resource62Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.openSettings }
private val resource63Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.partnerUpdate }
private val resource64Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.pasteGuidance }
private val resource65Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.pause }
private val clipsyncPausedLazy: Lazy<StringResource> = lazy { StringResource("string:clipsync_paused", "clipsync_paused", setOf(defaultItem(7865, 31))) }
private val clipsyncPausedHereLazy: Lazy<StringResource> = lazy { StringResource("string:clipsync_paused_here", "clipsync_paused_here", setOf(defaultItem(7897, 56))) }
private val clipsyncPausedOnLazy: Lazy<StringResource> = lazy { StringResource("string:clipsync_paused_on", "clipsync_paused_on", setOf(defaultItem(7954, 62))) }
private val clipsyncReplaceTitleLazy: Lazy<StringResource> = lazy { StringResource("string:clipsync_replace_title", "clipsync_replace_title", setOf(defaultItem(8017, 70))) }
private val clipsyncResumeLazy: Lazy<StringResource> = lazy { StringResource("string:clipsync_resume", "clipsync_resume", setOf(defaultItem(8088, 31))) }
private val resource71Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_send_failed }
private val resource72Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_stop }
private val resource73Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_stop_title }
private val resource74Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_subtitle }
private val resource75Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_synced_via }
private val clipsyncTitleLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncTitleLazy.value }
private val clipsyncTooLargeLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncTooLargeLazy.value }
private val clipsyncTransportCloudLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncTransportCloudLazy.value }
private val clipsyncTransportDirectLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncTransportDirectLazy.value }
private val clipsyncTransportWifiLazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsyncTransportWifiLazy.value }
private val resource81Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_unreachable_row }
private val resource82Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_upgrade }
private val resource83Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_waiting_for }
private val resource84Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_week }
private val resource85Lazy: Lazy<StringResource> = lazy { ClipSyncStrings.clipsync_will_send }
private val commonBackLazy: Lazy<StringResource> = lazy { ClipSyncStrings.commonBack }
private val commonCancelLazy: Lazy<StringResource> = lazy { ClipSyncStrings.commonCancel }
private val commonCloseLazy: Lazy<StringResource> = lazy { ClipSyncStrings.commonClose }
private val commonCopiedLazy: Lazy<StringResource> = lazy { ClipSyncStrings.commonCopied }
private val commonCopyLazy: Lazy<StringResource> = lazy { ClipSyncStrings.commonCopy }
private val commonDeleteLazy: Lazy<StringResource> = lazy { ClipSyncStrings.common_delete }
private val commonDismissLazy: Lazy<StringResource> = lazy { ClipSyncStrings.common_dismiss }
private val commonEditLazy: Lazy<StringResource> = lazy { ClipSyncStrings.common_edit }
private val commonFaqLazy: Lazy<StringResource> = lazy { ClipSyncStrings.common_faq }
private val commonFilesLazy: Lazy<StringResource> = lazy { ClipSyncStrings.common_files }
private val commonFolderLazy: Lazy<StringResource> = lazy { CommonStrings.commonFolderLazy.value }
private val commonGotItLazy: Lazy<StringResource> = lazy { CommonStrings.commonGotItLazy.value }
private val commonLaterLazy: Lazy<StringResource> = lazy { CommonStrings.commonLaterLazy.value }
private val commonNextLazy: Lazy<StringResource> = lazy { CommonStrings.commonNextLazy.value }
/**
 * This is a plain lazy val, declared after the block above.
 */
private val aboutResource = lazy(ClipSyncStrings::getAbout)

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
 * From here down, the getters look like the getters above.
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
 * The accessors resource52 through resource85 follow the same pattern as the named accessors
 * around them.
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

object ClipSyncStrings {
    // Lazily built string resources, each pointing at its per-locale entry (offset and size) in the .cvr files.
    /**
     * Built on first read, not when the object loads. Kotlin's default lazy is synchronized, so
     * two threads reading at once still build one shared StringResource. Reading the getter
     * directly would build a new one on every call.
     */
    private val aboutResource: Lazy<StringResource> = lazy { getAbout() }

    /**
     * Same lazy pattern as aboutResource. Declaration order here has no link to where the string
     * sits in the .cvr files.
     */
    private val aboutVersionResource: Lazy<StringResource> = lazy { getAboutVersion() }

    /**
     * Same lazy pattern. Keep one Lazy per key so every caller shares one StringResource instance.
     */
    private val aboutWebsiteResource: Lazy<StringResource> = lazy { getAboutWebsite() }

    /**
     * Every ResourceItem names a byte range (offset, size) inside one locale's .cvr file. Each
     * file packs its entries one after another with a single byte between them, so the next entry
     * starts at offset + size + 1. In values-de, about spans 94..114 (94 + 21 = 115) and
     * account_signin_body_cn starts at 116. If any string before it in a file changes length,
     * every later offset in that file must move by the same amount. The ranges of the other keys
     * must stay in step with this one. In every file shown, about is the third entry, after
     * about_version and about_website.
     */
    @OptIn(InternalResourceApi::class)
    internal fun getAbout(): StringResource = StringResource(
        id = "string:about",
        key = "about",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 114,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 94,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 102,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 98,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 146,
                size = 33,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 94,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 98,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 110,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 98,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 158,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 94,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 90,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 102,
                size = 25,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 86,
                size = 21,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 86,
                size = 21,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 90,
                size = 21,
            ),
        ),
    )

    /**
     * about_version is the first entry in every file shown and always starts at offset 10. Only
     * its size varies by locale: 37 for the default, 49 for ar and ja, 57 for hi and mr. Since it
     * comes first, a length change here shifts the offsets of every other key in that locale's
     * file.
     */
    @OptIn(InternalResourceApi::class)
    internal fun getAboutVersion(): StringResource = StringResource(
        id = "string:about_version",
        key = "about_version",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 10,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 10,
                size = 41,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 10,
                size = 57,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 10,
                size = 41,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 10,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 10,
                size = 57,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 10,
                size = 37,
            ),
        ),
    )

    /**
     * about_website always follows about_version, so its offset is 10 + about_version's size + 1.
     * For de that is 10 + 37 + 1 = 48, for ar 10 + 49 + 1 = 60, and for hi 10 + 57 + 1 = 68. Its
     * own end then sets where about begins. In the default file it ends at 48 + 41 = 89, and about
     * starts at 90.
     */
    @OptIn(InternalResourceApi::class)
    internal fun getAboutWebsite(): StringResource = StringResource(
        id = "string:about_website",
        key = "about_website",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 60,
                size = 53,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 48,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 52,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 48,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 68,
                size = 77,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 48,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 52,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 60,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 48,
                size = 49,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 68,
                size = 89,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 48,
                size = 45,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 48,
                size = 41,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 48,
                size = 53,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 48,
                size = 37,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 48,
                size = 37,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 48,
                size = 41,
            ),
        ),
    )

    /**
     * Lazy so the longest string's range record is only built if this key is read.
     */
    private val accountSigninBodyCnResource: Lazy<StringResource> =
        lazy { getAccountSigninBodyCn() }

    /**
     * This is the largest entry in each file. hi and mr use the most bytes, at 526 and 578. It
     * follows about in every file shown. For ar, about ends at 114 + 21 = 135, and this range runs
     * from 136 to 469. The mr range ends at 196 + 578 = 773, so the next key there starts at 775.
     * Because it is so large, any edit to this text shifts the title's offset by a lot in that
     * locale.
     */
    @OptIn(InternalResourceApi::class)
    internal fun getAccountSigninBodyCn(): StringResource = StringResource(
        id = "string:account_signin_body_cn",
        key = "account_signin_body_cn",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 136,
                size = 334,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 116,
                size = 258,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 128,
                size = 234,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 124,
                size = 250,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 180,
                size = 526,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 120,
                size = 230,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 120,
                size = 242,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 132,
                size = 334,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 120,
                size = 266,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 196,
                size = 578,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 116,
                size = 230,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 112,
                size = 234,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 128,
                size = 250,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 108,
                size = 214,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 108,
                size = 222,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 112,
                size = 190,
            ),
        ),
    )

    /**
     * Lazy like the others. The title sits right after the body in each file, so both keys must be
     * updated together when either text changes.
     */
    private val accountSigninTitleCnResource: Lazy<StringResource> =
        lazy { getAccountSigninTitleCn() }

    /**
     * This entry is last in every file shown. Its offset is the body's offset + size + 1. In the
     * default file that is 112 + 190 + 1 = 303, and for hi it is 180 + 526 + 1 = 707. zh-rCN and
     * zh-rTW differ here only because the two bodies differ in size (214 vs 222). That puts the
     * titles at 323 and 331, even though both titles are 55 bytes.
     */
    @OptIn(InternalResourceApi::class)
    internal fun getAccountSigninTitleCn(): StringResource = StringResource(
        id = "string:account_signin_title_cn",
        key = "account_signin_title_cn",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ar",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 471,
                size = 83,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "de",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 375,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "es",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 363,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "fr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 375,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "hi",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 707,
                size = 131,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "id",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 351,
                size = 55,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "it",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 363,
                size = 59,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ja",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 467,
                size = 75,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "ko",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 387,
                size = 59,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "mr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 775,
                size = 131,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "nl",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 347,
                size = 59,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "pt",
                    ),
                    RegionQualifier(
                        region = "BR",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 347,
                size = 55,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "tr",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 379,
                size = 67,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "CN",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 323,
                size = 55,
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier(
                        language = "zh",
                    ),
                    RegionQualifier(
                        region = "TW",
                    ),
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 331,
                size = 55,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 303,
                size = 63,
            ),
        ),
    )

    // Lazily built string resources, each backed by per-locale entries (offset and size) in the
    // strings.jvmMain.cvr files.
    /**
     * The default lazy mode is synchronized, so two threads reading app_closing for the first time
     * still build only one StringResource. Nothing is allocated until the property is first read.
     */
    private val appClosingLazy: Lazy<StringResource> = lazy {
        // Only this lazy block calls the builder. Each direct call would allocate a new
        // StringResource with sixteen ResourceItems.
        init_app_closing()
    }

    /**
     * The property delegates to the Lazy, so every read after the first returns the same instance
     * and never rebuilds the item set.
     */
    val app_closing: StringResource by appClosingLazy

    /**
     * Each ResourceItem holds a qualifier set, a per-locale file path, a byte offset into that
     * file and a byte size. Within one file, the entries for keys in this object sit back to back
     * with exactly one byte between them. For example, values-ar app_closing covers bytes 555 to
     * 653 (555 + 99 = 654), and app_window_title in the same file starts at 655. Because of this
     * layout, changing one size means shifting every later offset in that file. The item with an
     * empty qualifier set is the default entry, used when no language or region entry matches.
     */
    private fun init_app_closing(): StringResource =
            StringResource(
                "string:app_closing",
                "app_closing",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        555,
                        99,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        443,
                        63,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        431,
                        79,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        443,
                        67,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        839,
                        167,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        407,
                        75,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        423,
                        71,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        543,
                        107,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        447,
                        95,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        907,
                        147,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        407,
                        59,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        403,
                        71,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        447,
                        79,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        379,
                        59,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        387,
                        59,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        367,
                        63,
)

                    )
                )
            

    /**
     * This follows the same pattern as app_closing. Reading app_window_title builds only its own
     * resource and leaves the other lazies untouched.
     */
    private val appWindowTitleLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_app_window_title.
        init_app_window_title()
    }

    /**
     * The same instance is returned on every read once the Lazy has been initialized.
     */
    val app_window_title: StringResource by appWindowTitleLazy

    /**
     * These offsets continue from app_closing in each file. In the default file, 367 + 63 = 430,
     * so this entry starts at 431 and its 64 bytes run to 494. The hi file has different numbers
     * because its earlier entry is longer: 839 + 167 = 1006, so this entry starts at 1007.
     */
    private fun init_app_window_title(): StringResource =
            StringResource(
                "string:app_window_title",
                "app_window_title",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        655,
                        96,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        507,
                        80,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        511,
                        64,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        511,
                        88,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1007,
                        104,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        483,
                        72,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        495,
                        76,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        651,
                        80,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        543,
                        68,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1055,
                        108,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        467,
                        76,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        475,
                        92,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        527,
                        80,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        439,
                        68,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        447,
                        76,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        431,
                        64,
)

                    )
                )
            

    /**
     * This is lazy like the others, so content descriptions cost nothing until a screen reads one.
     */
    private val cdCancelSelectionLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_cd_cancel_selection.
        init_cd_cancel_selection()
    }

    /**
     * Repeated reads return the same StringResource instance.
     */
    val cd_cancel_selection: StringResource by cdCancelSelectionLazy

    /**
     * pt, zh-CN and zh-TW items carry both a LanguageQualifier and a RegionQualifier, and this set
     * has no language-only pt or zh item. Offsets again follow the previous key. For example,
     * values-ar 655 + 96 = 751 means this entry starts at 752, and default 431 + 64 = 495 gives
     * 496. Equal numbers in different files are unrelated, since each offset counts from the start
     * of its own file.
     */
    private fun init_cd_cancel_selection(): StringResource =
            StringResource(
                "string:cd_cancel_selection",
                "cd_cancel_selection",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        752,
                        63,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        588,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        576,
                        55,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        600,
                        55,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1112,
                        75,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        556,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        572,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        732,
                        47,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        612,
                        47,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1164,
                        75,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        544,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        568,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        608,
                        51,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        508,
                        43,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        524,
                        43,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        496,
                        51,
)

                    )
                )

    /**
     * This is initialized on first read under the same synchronized lazy as the other resources.
     */
    private val cdChangeModeLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_cd_change_mode.
        init_cd_change_mode()
    }

    /**
     * The same instance is returned for every read.
     */
    val cd_change_mode: StringResource by cdChangeModeLazy

    /**
     * Each start sits one byte past the previous key's end in the same file. In values-ar, 752 +
     * 63 = 815, so this entry starts at 816. In the default file, 496 + 51 = 547, so it starts at
     * 548. Keeping the id prefixed with "string:" and the key equal to the property name matches
     * every other resource in this object.
     */
    private fun init_cd_change_mode(): StringResource =
            StringResource(
                "string:cd_change_mode",
                "cd_change_mode",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        816,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        640,
                        58,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        632,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        656,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1188,
                        90,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        608,
                        46,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        624,
                        66,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        780,
                        54,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        660,
                        50,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1240,
                        90,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        596,
                        58,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        620,
                        62,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        660,
                        58,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        552,
                        46,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        568,
                        46,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        548,
                        50,
)

                    )
                )
            

    /**
     * This is built on first access only, like every other resource here.
     */
    private val cdClearAllLazy: Lazy<StringResource> = lazy {
        // This is the only caller of init_cd_clear_all.
        init_cd_clear_all()
    }

    /**
     * Reads share one StringResource instance.
     */
    val cd_clear_all: StringResource by cdClearAllLazy

    /**
     * This key comes last here, so its offsets are the largest in each file. In values-ar, 816 +
     * 62 = 878 places this entry at 879, ending at 918 after 40 bytes. In the default file, 548 +
     * 50 = 598 places it at 599. The zh-CN entry also starts at 599, but it is in a different
     * file, so the match is coincidental. Any new key added after this one would need an offset
     * one byte past each of these ends, such as 920 in values-ar.
     */
    private fun init_cd_clear_all(): StringResource =
            StringResource(
                "string:cd_clear_all",
                "cd_clear_all",
                setOf(
                        ResourceItem(
                        setOf(LanguageQualifier("ar")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                        879,
                        40,
)
,
ResourceItem(
                        setOf(LanguageQualifier("de")),
                        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                        699,
                        40,
)
,
ResourceItem(
                        setOf(LanguageQualifier("es")),
                        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                        695,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("fr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                        719,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("hi")),
                        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                        1279,
                        64,
)
,
ResourceItem(
                        setOf(LanguageQualifier("id")),
                        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                        655,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("it")),
                        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                        691,
                        40,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ja")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                        835,
                        44,
)
,
ResourceItem(
                        setOf(LanguageQualifier("ko")),
                        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                        711,
                        44,
)
,
ResourceItem(
                        setOf(LanguageQualifier("mr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                        1331,
                        64,
)
,
ResourceItem(
                        setOf(LanguageQualifier("nl")),
                        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                        655,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                        683,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("tr")),
                        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                        719,
                        44,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                        599,
                        36,
)
,
ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                        615,
                        36,
)
,
ResourceItem(
                        emptySet(),
                        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                        599,
                        32,
)

                    )
                )
            

    // Lazily built string resources. Each resource lists one entry per locale file, given by offset and size.
    /**
     * Built on first read and reused after that. Kotlin's lazy is synchronized by default, so
     * concurrent first reads build the resource only once.
     */
    private val cd_clear_selections: StringResource by lazy { clearSelectionsResource() }

    /**
     * Each ResourceItem names one locale file and the span inside it that holds this key's value.
     * Within one file the spans of successive keys follow each other with one position between
     * them: the next key starts at the previous offset plus its size plus one. For example, in the
     * Arabic file this key spans 920 + 67 = 987, and cd_clipsync_badge starts at 988. Changing an
     * offset or size here without the file changing to match would read part of a neighbouring key
     * or cut this value short.
     */
    internal fun clearSelectionsResource(): StringResource = StringResource(
  id = "string:cd_clear_selections",
  key = "cd_clear_selections",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 920,
      size = 67,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 740,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 732,
      size = 67,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 756,
      size = 67,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1344,
      size = 87,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 692,
      size = 55,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 732,
      size = 63,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 880,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 756,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1396,
      size = 91,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 692,
      size = 55,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 720,
      size = 63,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 764,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 636,
      size = 51,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 652,
      size = 59,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 632,
      size = 55,
    ),
  ),
)

    /**
     * An offset only has meaning together with its path. This key sits at 988 in the Arabic file
     * but at 800 in the German one, and sizes also differ per locale, such as 49 in the default
     * file against 93 in Hindi.
     */
    private val cd_clipsync_badge: StringResource by lazy { clipsyncBadgeResource() }

    /**
     * The pt-BR, zh-CN and zh-TW entries carry both a language and a region qualifier. zh-CN and
     * zh-TW point at separate files with different spans, so the two never share a value.
     */
    internal fun clipsyncBadgeResource(): StringResource = StringResource(
  id = "string:cd_clipsync_badge",
  key = "cd_clipsync_badge",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 988,
      size = 65,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 800,
      size = 65,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 800,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 824,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1432,
      size = 93,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 748,
      size = 53,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 796,
      size = 53,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 940,
      size = 65,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 816,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1488,
      size = 97,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 748,
      size = 61,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 784,
      size = 73,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 824,
      size = 45,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 688,
      size = 49,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 712,
      size = 49,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 688,
      size = 49,
    ),
  ),
)

    private val cd_copy_code: StringResource by lazy { copyCodeResource() }

    /**
     * The id is "string:" followed by the key, and the key matches the property name. A rename has
     * to change all three together.
     */
    internal fun copyCodeResource(): StringResource = StringResource(
  id = "string:cd_copy_code",
  key = "cd_copy_code",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 1054,
      size = 44,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 866,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 862,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 886,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1526,
      size = 68,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 802,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 850,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 1006,
      size = 48,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 878,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1586,
      size = 64,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 810,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 858,
      size = 40,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 870,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 738,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 762,
      size = 36,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 738,
      size = 32,
    ),
  ),
)

    /**
     * Worked example of the spacing rule in the default file: cd_copy_code sits at 738 with size
     * 32, giving 738 + 32 = 770. So this key begins one further on, at 771.
     */
    private val cd_delete_selected: StringResource by lazy { deleteSelectedResource() }

    /**
     * The entry with an empty qualifier set points at the plain values file and is the fallback
     * when no listed locale matches. Removing it leaves no match for any locale not listed here.
     */
    internal fun deleteSelectedResource(): StringResource = StringResource(
  id = "string:cd_delete_selected",
  key = "cd_delete_selected",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 1099,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 907,
      size = 50,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 903,
      size = 58,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 927,
      size = 58,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 1595,
      size = 102,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 839,
      size = 50,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 887,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 1055,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 919,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 1651,
      size = 78,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 851,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("pt"),
        RegionQualifier("BR")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 899,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 907,
      size = 50,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("CN")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 775,
      size = 42,
    ),
    ResourceItem(
      qualifiers = setOf(
        LanguageQualifier("zh"),
        RegionQualifier("TW")
      ),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 799,
      size = 54,
    ),
    ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 771,
      size = 46,
    ),
  ),
)

    /**
     * Each string is held as a Lazy<StringResource>, so its sixteen ResourceItem entries are built
     * only on first access through .value and then reused. StringResource and ResourceItem are
     * constructed directly here, and their constructors are internal resource API, so the file-level
     * opt-in to InternalResourceApi must stay as long as these calls do.
     */
    /**
     * Offset and size are byte positions inside each listed .cvr file, and entries in one file sit
     * back to back with one byte between them. In the default file, cd_details_for covers 818 + 46
     * = 864, and cd_done starts at 865. In the ar file it is 1154 + 46 = 1200, and the next entry
     * starts at 1201. If a .cvr file is rebuilt, every later offset in that file moves. A stale
     * pair then reads part of a neighbouring entry or runs past this one.
     */
    internal val cdDetailsFor = lazy {
        // The id is the key with a "string:" prefix, so the two must be renamed together. Every
        // item for this key points at a different language file. The item with an empty qualifier
        // set is the only one not tied to a language, so it is what remains for locales missing
        // from this list. pt and zh appear only with a region qualifier (BR, CN, TW). A locale
        // with one of those languages but another region therefore depends on how the library
        // matches region items, or it ends on the default item.
        org.jetbrains.compose.resources.StringResource(
            id = "string:cd_details_for",
            key = "cd_details_for",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 1154L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 958L,
                    size = 42L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 962L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 986L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 1698L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 890L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 942L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 1110L,
                    size = 42L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 974L,
                    size = 38L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 1730L,
                    size = 58L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 906L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 954L,
                    size = 46L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 958L,
                    size = 54L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 818L,
                    size = 42L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 854L,
                    size = 50L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 818L,
                    size = 46L
                ),
            )
        )
    }

    /**
     * Sizes differ by language for the same key: 23 bytes in most files, 39 for hi, 55 for mr.
     * Each size has to be taken from its own file and cannot be copied across languages. In the
     * default file, 865 + 23 = 888, and cd_drop_files begins at 889, keeping the one-byte spacing.
     */
    internal val cdDone = lazy {
        // Kotlin's lazy without a mode argument is synchronized. If threads race on first access,
        // this StringResource is still built once, and every caller gets the same instance.
        org.jetbrains.compose.resources.StringResource(
            id = "string:cd_done",
            key = "cd_done",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 1201L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 1001L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 1009L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 1033L,
                    size = 27L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 1765L,
                    size = 39L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 937L,
                    size = 27L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 989L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 1153L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 1013L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 1789L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 953L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1001L,
                    size = 31L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 1013L,
                    size = 31L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 861L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 905L,
                    size = 23L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 865L,
                    size = 23L
                ),
            )
        )
    }

    /**
     * In every file shown, this entry follows cd_done at the next offset but one. For zh-rTW,
     * cd_done ends at 905 + 23 = 928, and this entry starts at 929 and runs to 929 + 37 = 966.
     * Reordering or inserting keys in the .cvr files requires regenerating all three blocks, not
     * just the edited one.
     */
    internal val cdDropFiles = lazy {
        // Same layout as the other two keys: one item per language file plus an item with an empty
        // qualifier set pointing at the default values file. setOf keeps insertion order, but each
        // item is told apart by its qualifiers and path, not by its position in the list. Two
        // items with identical qualifiers would make the choice between them depend on the library
        // rather than on this table.
        org.jetbrains.compose.resources.StringResource(
            id = "string:cd_drop_files",
            key = "cd_drop_files",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 1225L,
                    size = 57L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 1025L,
                    size = 49L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 1033L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 1061L,
                    size = 49L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 1805L,
                    size = 89L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 965L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 1013L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 1177L,
                    size = 57L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 1037L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 1845L,
                    size = 81L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 977L,
                    size = 45L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1033L,
                    size = 41L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 1045L,
                    size = 45L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 885L,
                    size = 37L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW"),
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 929L,
                    size = 37L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 889L,
                    size = 37L
                ),
            )
        )
    }

    // String resources for the file preview, file type, paired badge, QR receive and selected
    // labels, each loaded lazily from its per-locale entries in the generated resource files.
    /**
     * The value is built on first access rather than when the object loads. `by lazy` defaults to
     * synchronized mode, so concurrent first reads still build only one instance. If the
     * initializer throws, the next access runs it again.
     */
    val cd_file_preview: StringResource by lazy {
        init_cd_file_preview() }

    /**
     * Lazy like the other entries, so only resources that are actually read get built.
     */
    val cd_file_type: StringResource by lazy {
        init_cd_file_type() }

    /**
     * Lazy like the other entries. The set built for this key is the largest in this object: 16
     * items, with sizes up to 163 bytes.
     */
    val cd_paired_badge: StringResource by lazy {
        init_cd_paired_badge() }

    /**
     * Lazy like the other entries. Every access after the first returns the same StringResource
     * instance.
     */
    val cd_qr_receive: StringResource by lazy {
        init_cd_qr_receive() }

    /**
     * Lazy like the other entries. In every locale file, this key's bytes come right after the QR
     * receive bytes.
     */
    val cd_selected: StringResource by lazy {
        init_cd_selected() }

    val cd_settings: StringResource by lazy {
        init_change_server_show_not_recommended() }

    /**
     * The opt-in is needed because StringResource and ResourceItem are constructed here through
     * API marked InternalResourceApi. Without it, these calls fail to compile. The id is "string:"
     * followed by the key, and the key matches the property name. Keep the two in step if either
     * is renamed.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_file_preview(): StringResource = StringResource(
        id = "string:cd_file_preview",
        key = "cd_file_preview",
        items = buildCdFilePreview()
    )

    /**
     * Each item points to a byte range in one locale's .cvr file: it reads `size` bytes starting
     * at `offset`. For example, the "ar" item reads 55 bytes from 1283 through 1337. Offsets are
     * per file, so the same key sits at different positions in different locales (1075 in de and
     * es, 1111 in fr). The item with an empty qualifier set is the only unqualified one and acts
     * as the default. Chinese and Portuguese entries carry a region qualifier as well as a
     * language, and no entry has "zh" or "pt" alone.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdFilePreview(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1283,
            size = 55
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1075,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1075,
            size = 55
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1111,
            size = 47
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 1895,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1007,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1055,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1235,
            size = 63
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1079,
            size = 51
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 1927,
            size = 87
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1023,
            size = 47
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1075,
            size = 63
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1091,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 923,
            size = 39
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 967,
            size = 39
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 927,
            size = 39
        ),
    )

    /**
     * Same shape as the file preview resource: the id is "string:" plus the key, and the items
     * come from the builder below.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_file_type(): StringResource = StringResource(
        id = "string:cd_file_type",
        key = "cd_file_type",
        items = buildCdFileType()
    )

    /**
     * In every locale file, this key's range starts one byte after the file preview range ends.
     * For ar, 1283 + 55 = 1338, and this entry starts at 1339. For the default file, 927 + 39 =
     * 966, and this entry starts at 967. Changing the length of an earlier string moves every
     * later offset in that file. Offsets and sizes therefore have to be updated together with the
     * .cvr contents, or reads return shifted or cut-off bytes.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdFileType(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1339,
            size = 44
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1119,
            size = 32
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1131,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1159,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 1975,
            size = 76
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1051,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1099,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1299,
            size = 48
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1131,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2015,
            size = 64
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1071,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1139,
            size = 40
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1135,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 963,
            size = 36
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1007,
            size = 36
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 967,
            size = 32
        ),
    )

    /**
     * Same shape as the other resources. The id and key must stay equal apart from the "string:"
     * prefix.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_paired_badge(): StringResource = StringResource(
        id = "string:cd_paired_badge",
        key = "cd_paired_badge",
        items = buildCdPairedBadge()
    )

    /**
     * This range follows the file type range with the same one-byte step. For ar, 1339 + 44 =
     * 1383, so this entry starts at 1384. For the default file, 967 + 32 = 999, so it starts at
     * 1000. The hi and mr sizes here (163 and 151) are the largest in this object. Sizes are byte
     * counts, not character counts.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdPairedBadge(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1384,
            size = 99
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1152,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1172,
            size = 83
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1200,
            size = 75
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 2052,
            size = 163
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1088,
            size = 87
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1136,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1348,
            size = 95
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1172,
            size = 75
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2080,
            size = 151
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1108,
            size = 83
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1180,
            size = 79
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1172,
            size = 83
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 1000,
            size = 67
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1044,
            size = 67
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 1000,
            size = 67
        ),
    )

    /**
     * Same shape as the other resources. It is built only when the QR receive property is first
     * read.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_qr_receive(): StringResource = StringResource(
        id = "string:cd_qr_receive",
        key = "cd_qr_receive",
        items = buildCdQrReceive()
    )

    /**
     * This range follows the paired badge range in each file. For the default file, 1000 + 67 =
     * 1067, so this entry starts at 1068. For hi, 2052 + 163 = 2215, so it starts at 2216. Each
     * locale keeps its own running offset, so an edit in one language's file leaves the other
     * files' numbers alone.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdQrReceive(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1484,
            size = 77
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1232,
            size = 65
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1256,
            size = 65
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1276,
            size = 69
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 2216,
            size = 137
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1176,
            size = 57
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1216,
            size = 61
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1444,
            size = 69
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1248,
            size = 57
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2232,
            size = 133
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1192,
            size = 77
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1260,
            size = 65
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1256,
            size = 57
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 1068,
            size = 61
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1112,
            size = 57
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 1068,
            size = 57
        ),
    )

    /**
     * Same shape as the other resources. The id "string:cd_selected" is the key with the shared
     * prefix.
     */
    @OptIn(InternalResourceApi::class)
    private fun init_cd_selected(): StringResource = StringResource(
        id = "string:cd_selected",
        key = "cd_selected",
        items = buildCdSelected()
    )

    /**
     * These are the last ranges shown for each file, following the QR receive ranges. For the
     * default file, 1068 + 57 = 1125, so this entry starts at 1126 and runs through 1156. For ar,
     * 1484 + 77 = 1561, so it starts at 1562. Because the items go into a Set, their order here
     * has no effect on which one is chosen. Selection goes by the qualifiers against the current
     * locale, with the unqualified item as the default.
     */
    @OptIn(InternalResourceApi::class)
    private fun buildCdSelected(): Set<ResourceItem> = setOf(
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ar")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            offset = 1562,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("de")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            offset = 1298,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("es")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            offset = 1322,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("fr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            offset = 1346,
            size = 39
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("hi")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            offset = 2354,
            size = 51
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("id")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            offset = 1234,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("it")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            offset = 1278,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ja")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            offset = 1514,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("ko")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            offset = 1306,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("mr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            offset = 2366,
            size = 43
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("nl")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            offset = 1270,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            offset = 1326,
            size = 35
        ),
        ResourceItem(
            qualifiers = setOf(LanguageQualifier("tr")),
            path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            offset = 1314,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            offset = 1130,
            size = 31
        ),
        ResourceItem(
            qualifiers = setOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            ),
            path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            offset = 1170,
            size = 31
        ),
        ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            offset = 1126,
            size = 31
        ),
    )

    // String resources built on first use, each pointing at its per-locale entries
    // (offset and size) in the compiled strings files.

    /**
     * Reading this property calls init_cd_warning. Objects that are never read never allocate
     * their item sets.
     */
    val cd_warning: StringResource by 
  lazy { init_cd_warning() }

    /**
     * Each property must call the init function for its own key. Pointing it at another init
     * silently shows the wrong text in every locale.
     */
    val change_server_show_not_recommended: StringResource by 
  lazy { init_change_server_show_not_recommended() }

    /**
     * Lazy like the others, so the seventeen-entry set is only allocated when the consent text is
     * first needed.
     */
    val clip_consent: StringResource by 
  lazy { init_clip_consent() }

    /**
     * The key here must match the key inside init_clip_link_received. The lookup uses the
     * StringResource, not the property name.
     */
    val clip_link_received: StringResource by 
  lazy { init_clip_link_received() }

    /**
     * Same once-only lazy initialization as the other properties.
     */
    val clip_open_link: StringResource by 
  lazy { init_clip_open_link() }

    /**
     * Each item names one file plus a byte offset and a byte size within it. The entry spans
     * offset to offset+size−1, for example the default entry covers bytes 1158..1187. The numbers
     * must agree with the file contents byte for byte, or the wrong slice is read. The item with
     * emptySet() qualifiers is the fallback for locales with no matching entry, such as a language
     * missing from this list. Removing it leaves those locales with nothing to resolve.
     */
    private fun init_cd_warning(): StringResource = StringResource(
  id = "string:cd_warning", 
    key = "cd_warning", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1594, 34), 
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1334, 30), 
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1358, 34), 
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1386, 38), 
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2406, 46), 
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1266, 34), 
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1314, 26), 
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1550, 26), 
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1338, 26), 
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2410, 38), 
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1306, 34), 
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1362, 26), 
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1346, 26), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1162, 26), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1202, 26), 
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1158, 30)
)
)

    /**
     * Entries in one file follow each other without overlap. Here the default entry starts at
     * 1189, after cd_warning's default ends at 1187. In the same way, de starts at 1365 after
     * cd_warning's de entry ended at 1363. Changing one string's length shifts every later offset
     * in that file, so these numbers cannot be edited independently.
     */
    private fun init_change_server_show_not_recommended(): StringResource = StringResource(
  id = "string:change_server_show_not_recommended", 
    key = "change_server_show_not_recommended", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1629, 86), 
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1365, 90), 
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1393, 74), 
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1425, 94), 
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2453, 154), 
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1301, 94), 
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1341, 74), 
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1577, 86), 
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1365, 86), 
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2449, 118), 
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1341, 70), 
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1389, 78), 
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1373, 74), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1189, 66), 
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1229, 66), 
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1189, 70)
)
)

    /**
     * pt-BR, zh-CN and zh-TW carry both a language and a region qualifier, so they are separate
     * entries with their own offsets. The zh-CN and zh-TW texts here differ only in position, 1256
     * and 1296, and share a size of 68. Items sit in a set, so their order carries no meaning, but
     * two items with identical qualifiers would make the match ambiguous.
     */
    private fun init_clip_consent(): StringResource = StringResource(
  id = "string:clip_consent", 
    key = "clip_consent", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1716, 92),
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1456, 88),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1468, 80),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1520, 84),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2608, 168),
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1396, 84),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1416, 76),
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1664, 128),
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1452, 100),
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2568, 192),
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1412, 64),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1468, 100),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1448, 72),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1256, 68),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1296, 68),
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1260, 72)
)
)

    /**
     * Sizes differ per locale because they count encoded bytes, not characters. For instance hi
     * needs 62 bytes and de 46 for the same message.
     */
    private fun init_clip_link_received(): StringResource = StringResource(
  id = "string:clip_link_received", 
    key = "clip_link_received", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1809, 62),
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1545, 46),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1549, 46),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1605, 42),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2777, 62),
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1481, 46),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1493, 46),
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1793, 66),
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1553, 62),
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2761, 70),
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1477, 46),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1569, 46),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1521, 54),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1325, 46),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1365, 46),
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1333, 46)
)
)

    /**
     * Every locale listed for the other keys also appears here. A locale without an item for this
     * key falls back to the default entry at 1380, so it shows the default text while its other
     * strings stay translated.
     */
    private fun init_clip_open_link(): StringResource = StringResource(
  id = "string:clip_open_link", 
    key = "clip_open_link", 
    items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 1872, 50),
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 1592, 38),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 1596, 38),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 1648, 42),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 2840, 62),
    ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 1528, 38),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 1540, 34),
    ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 1860, 46),
    ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 1616, 42),
    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 2832, 58),
    ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 1524, 38),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 1616, 38),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 1576, 46),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 1372, 38),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 1412, 38),
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 1380, 34)
)
)

    /**
     * StringResource and ResourceItem are marked internal API in the resources library. This opt-in
     * lets the constructor calls below compile. Without it, every one of them is flagged.
     */
    /**
     * Offset and size are a byte range in the file named by path. Within one file the entries sit
     * in key order with exactly one byte between them. In the default file, clip_remove covers
     * 1415 to 1441 (1415 + 27 = 1442), and clip_save_txt starts at 1443. In the ar file,
     * clip_remove ends at 1957 and clip_save_txt starts at 1959. Changing one size without moving
     * every later offset in the same file makes the later keys read the wrong bytes. Editing a
     * file for one language leaves the other files' offsets as they are.
     */
    internal val clipRemove: Lazy<StringResource> = lazy {
        // The id is always "string:" followed by the key, and the key matches the property name.
        // If a key is renamed, both id and key must change together, and the key must stay in step
        // with the entry in each strings file.
        StringResource(
      id = "string:clip_remove",
      key = "clip_remove",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 1923L,
          size = 35L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1631L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1635L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1691L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 2903L,
          size = 39L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1567L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1575L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 1907L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1659L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 2891L,
          size = 35L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1563L,
          size = 35L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1655L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1623L,
          size = 31L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1411L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1451L,
          size = 27L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1415L,
          size = 27L,
        ),
      ),
    )
    }

    /**
     * The five lazy properties build their StringResource only on first read. Later reads return
     * the same instance. Kotlin's default lazy is synchronized, so a first read from two threads
     * at once still builds a single instance. Nothing here touches the files; only the offsets and
     * paths are stored.
     */
    internal val clipSaveTxt: Lazy<StringResource> = lazy {
        // The item with an empty qualifier set points at the plain values folder. It is the one
        // left when the current locale matches none of the language items, so it must stay in
        // every set. The other items each name the values folder for their own qualifiers, for
        // example LanguageQualifier("pt") with RegionQualifier("BR") goes with values-pt-rBR. A
        // path that disagrees with its qualifiers serves one locale's bytes to another.
        StringResource(
      id = "string:clip_save_txt",
      key = "clip_save_txt",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 1959L,
          size = 53L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1663L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1663L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1723L,
          size = 49L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 2943L,
          size = 93L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1595L,
          size = 49L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1607L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 1935L,
          size = 49L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1687L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 2927L,
          size = 89L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1599L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1687L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1655L,
          size = 45L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1439L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1479L,
          size = 41L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1443L,
          size = 37L,
        ),
      ),
    )
    }

    /**
     * The two zh items differ only by RegionQualifier, CN against TW. Dropping the region from
     * either would leave two items with the same qualifiers and paths that no longer tell them
     * apart. The pt item also carries a region, while every other language here is matched by
     * language alone.
     */
    internal val clipSaved: Lazy<StringResource> = lazy {
        // Sizes differ by language for the same key, and so do offsets, because each language file
        // holds its own text lengths. In the hi file, clip_saved runs from 3037 for 106 bytes,
        // ending at 3142, and clip_staged_link starts at 3144. The one-byte gap holds here as
        // well.
        StringResource(
      id = "string:clip_saved",
      key = "clip_saved",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 2013L,
          size = 58L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1709L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1709L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1773L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 3037L,
          size = 106L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1645L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1649L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 1985L,
          size = 62L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1729L,
          size = 50L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 3017L,
          size = 90L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1645L,
          size = 46L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1733L,
          size = 38L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1701L,
          size = 50L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1481L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1521L,
          size = 42L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1481L,
          size = 38L,
        ),
      ),
    )
    }

    /**
     * The offsets for clip_staged_link continue straight from clip_saved in every file. In the
     * default file, clip_saved ends at 1481 + 38 - 1 = 1518, and this key starts at 1520. In the
     * tr file, this key runs 1752 to 1791 and clip_staged_text starts at 1793. Adding a new key
     * that sorts between two existing ones shifts all offsets after it in every language file.
     */
    internal val clipStagedLink: Lazy<StringResource> = lazy {
        // Each key carries one item per language folder, sixteen in all with the default. A
        // language folder missing from one key's set falls back to the default text for that key
        // only, while other keys still show the translated text.
        StringResource(
      id = "string:clip_staged_link",
      key = "clip_staged_link",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 2072L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1756L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1752L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1820L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 3144L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1692L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1692L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 2048L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1780L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 3108L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1692L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1772L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1752L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1524L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1564L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1520L,
          size = 32L,
        ),
      ),
    )
    }

    /**
     * clip_staged_text is the last key in each file shown here, so its offset plus size gives the
     * highest byte read from each file by this object. For example, in the default file that is
     * 1553 + 36 - 1 = 1588, and in the mr file it is 3149 + 64 - 1 = 3212.
     */
    internal val clipStagedText: Lazy<StringResource> = lazy {
        // Items are held in a Set, so their listed order carries no meaning for lookup. Matching
        // goes by qualifiers, not by position.
        StringResource(
      id = "string:clip_staged_text",
      key = "clip_staged_text",
      items = setOf(
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ar")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
          offset = 2109L,
          size = 44L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("de")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
          offset = 1789L,
          size = 44L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("es")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
          offset = 1785L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("fr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
          offset = 1853L,
          size = 44L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("hi")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
          offset = 3185L,
          size = 64L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("id")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
          offset = 1725L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("it")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
          offset = 1725L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ja")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
          offset = 2085L,
          size = 52L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("ko")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
          offset = 1813L,
          size = 40L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("mr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
          offset = 3149L,
          size = 64L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("nl")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
          offset = 1725L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("pt"),
            RegionQualifier("BR")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
          offset = 1805L,
          size = 56L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("tr")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
          offset = 1793L,
          size = 32L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("CN")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
          offset = 1557L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(
            LanguageQualifier("zh"),
            RegionQualifier("TW")
          ),
          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
          offset = 1597L,
          size = 36L,
        ),
        ResourceItem(
          qualifiers = setOf(),
          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
          offset = 1553L,
          size = 36L,
        ),
      ),
    )
    }

    /**
     * Holds one lazily built StringResource per string key. Each resource maps every supported locale
     * to a byte range inside that locale's strings.jvmMain.cvr file.
     */
    /**
     * Kotlin's default lazy is synchronized, so the resource is built once on first access, even
     * if several threads ask at the same time. Later reads reuse the same instance.
     */
    internal val clipsyncAndroidHintLazy = lazy {
        buildClipsyncAndroidHint()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val cdFilePreviewLazy = lazy {
        init_cd_file_preview()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    private val changeServerNotRecommendedLazy = lazy {
        init_change_server_show_not_recommended()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    internal val clipTextReceivedLazy = lazy {
        buildClipTextReceived()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    internal val clipWhatLazy = lazy {
        buildClipWhat()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    internal val clipsyncAskingLazy = lazy {
        buildClipsyncAsking()
    }

    /**
     * Same lazy pattern as the others: the value is built once, on first access, and then cached.
     */
    internal val clipsyncChipLazy = lazy {
        buildClipsyncChip()
    }

    /**
     * Entries in a .cvr file sit back to back, with one byte between them. In values-de,
     * clip_text_received covers 1834 + 46 = 1880, clip_what starts at 1881, and this key starts at
     * 2133 right after clipsync_android_hint ends at 2132. So if an earlier entry in a file
     * changes length, every later offset in that file must change with it.
     */
    private fun buildClipsyncAsking(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // The id is the key with a "string:" prefix, the same pattern every builder here follows.
        // The item with an empty qualifier set is the default, used when no language-specific item
        // matches. Here it covers bytes 1825 through 1887 of values/strings.jvmMain.cvr (1825 + 63
        // = 1888).
        return StringResource(
            id = "string:clipsync_asking",
            key = "clipsync_asking",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2505,
                    size = 71,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 2133,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 2101,
                    size = 63,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 2185,
                    size = 67,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3777,
                    size = 135,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 2025,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 2017,
                    size = 63,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2545,
                    size = 75,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 2189,
                    size = 75,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3741,
                    size = 131,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 2025,
                    size = 63,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2177,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 2081,
                    size = 83,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1857,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1901,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1825,
                    size = 63,
                ),
            ),
        )
    }

    /**
     * Sizes differ a lot between locales for the same key. The default takes 149 bytes, while hi
     * and mr each take 361. Every offset and size therefore has to match its own file, never a
     * sibling locale's file.
     */
    private fun buildClipsyncAndroidHint(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // Region-specific locales carry two qualifiers, LanguageQualifier plus RegionQualifier.
        // Their folder uses the "-r" region form, as in values-pt-rBR and values-zh-rCN. zh-CN and
        // zh-TW are separate items pointing at separate files. The default item ends at 1675 + 149
        // = 1824, and clipsync_asking begins at 1825.
        return StringResource(
            id = "string:clipsync_android_hint",
            key = "clipsync_android_hint",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2259,
                    size = 245,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 1935,
                    size = 197,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 1923,
                    size = 177,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 1991,
                    size = 193,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3415,
                    size = 361,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 1851,
                    size = 173,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 1855,
                    size = 161,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2275,
                    size = 269,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 1971,
                    size = 217,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3379,
                    size = 361,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 1847,
                    size = 177,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1971,
                    size = 205,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 1907,
                    size = 173,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1679,
                    size = 177,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1719,
                    size = 181,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1675,
                    size = 149,
                ),
            ),
        )
    }

    /**
     * Short key. Its items are only 33 to 89 bytes each, but they still fix the positions of the
     * entries that follow in each file.
     */
    private fun buildClipWhat(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // In the default file this entry spans 1637 + 37 = 1674, one byte before
        // clipsync_android_hint at 1675. For pt-BR it spans 1909 + 61 = 1970, and the hint starts
        // at 1971.
        return StringResource(
            id = "string:clip_what",
            key = "clip_what",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2213,
                    size = 45,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 1881,
                    size = 53,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 1873,
                    size = 49,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 1941,
                    size = 49,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3325,
                    size = 89,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 1813,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 1809,
                    size = 45,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2209,
                    size = 65,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 1921,
                    size = 49,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3289,
                    size = 89,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 1809,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1909,
                    size = 61,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 1873,
                    size = 33,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1641,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1681,
                    size = 37,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1637,
                    size = 37,
                ),
            ),
        )
    }

    /**
     * Lowest offsets of the keys built here, so this entry comes first among them in each file.
     */
    private fun buildClipTextReceived(): StringResource {
        // Shared by every path below. The locale folder and file name are appended to it.
        val libraryName = "lightshare.composeapp.generated.resources"

        // Default range: 1590 + 46 = 1636, and clip_what starts at 1637. The same one-byte step
        // holds in values-ar, where this entry ends at 2154 + 58 = 2212 and clip_what starts at
        // 2213.
        return StringResource(
            id = "string:clip_text_received",
            key = "clip_text_received",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/$libraryName/values-ar/strings.jvmMain.cvr",
                    offset = 2154,
                    size = 58,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/$libraryName/values-de/strings.jvmMain.cvr",
                    offset = 1834,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/$libraryName/values-es/strings.jvmMain.cvr",
                    offset = 1826,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/$libraryName/values-fr/strings.jvmMain.cvr",
                    offset = 1898,
                    size = 42,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/$libraryName/values-hi/strings.jvmMain.cvr",
                    offset = 3250,
                    size = 74,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/$libraryName/values-id/strings.jvmMain.cvr",
                    offset = 1766,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/$libraryName/values-it/strings.jvmMain.cvr",
                    offset = 1762,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/$libraryName/values-ja/strings.jvmMain.cvr",
                    offset = 2138,
                    size = 70,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/$libraryName/values-ko/strings.jvmMain.cvr",
                    offset = 1854,
                    size = 66,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/$libraryName/values-mr/strings.jvmMain.cvr",
                    offset = 3214,
                    size = 74,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/$libraryName/values-nl/strings.jvmMain.cvr",
                    offset = 1762,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/$libraryName/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 1862,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/$libraryName/values-tr/strings.jvmMain.cvr",
                    offset = 1826,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/$libraryName/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 1594,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/$libraryName/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 1634,
                    size = 46,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/$libraryName/values/strings.jvmMain.cvr",
                    offset = 1590,
                    size = 46,
                ),
            ),
        )
    }

    /**
     * Builds the same kind of StringResource as the other builders, with positional id and key and
     * fully qualified names. The offsets and sizes are given as Long literals, which is the type
     * the other builders' plain integer literals also become for these parameters. The path prefix
     * is written out in full in each item instead of coming from a shared local. Default range:
     * 2048 + 45 = 2093 in values/strings.jvmMain.cvr.
     */
    private fun buildClipsyncChip() = org.jetbrains.compose.resources.StringResource(
        "string:clipsync_chip",
        "clipsync_chip",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 2776L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 2352L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 2324L,
                size = 49L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 2420L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 4148L,
                size = 77L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 2240L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 2244L,
                size = 53L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 2792L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 2432L,
                size = 57L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 4112L,
                size = 77L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 2252L,
                size = 57L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("pt"), org.jetbrains.compose.resources.RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 2416L,
                size = 49L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 2328L,
                size = 49L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 2064L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 2108L,
                size = 45L,
            ),
            org.jetbrains.compose.resources.ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 2048L,
                size = 45L,
            ),
        ),
    )

    // Lazily built string resources. Each builder lists, per language variant, where the
    // localized text sits inside the packed strings file (offset and size in bytes).

    /**
     * Loading the object only creates the Lazy wrapper. The set of sixteen items for this key is
     * built on first read.
     */
    internal val clipsyncCopiedFrom: Lazy<StringResource> = lazy(::copiedFromResources)

    /**
     * This is backed by the builder for clipsync_ended, the second text in each file's five-entry
     * run.
     */
    internal val clipsyncEnded: Lazy<StringResource> = lazy(::clipsyncEndedResources)

    /**
     * This is backed by the builder for clipsync_failed_busy. Its offsets depend on
     * clipsync_ended's sizes.
     */
    internal val clipsyncFailedBusy: Lazy<StringResource> = lazy(::failedBusyResources)

    /**
     * This is backed by the builder for clipsync_failed_declined, which starts one byte after
     * failed_busy in each file.
     */
    internal val clipsyncFailedDeclined: Lazy<StringResource> = lazy(::failedDeclinedResources)

    /**
     * This is backed by the builder for clipsync_failed_no_answer, the last entry in each file's
     * run.
     */
    internal val clipsyncFailedNoAnswer: Lazy<StringResource> = lazy(::failedNoAnswerResources)

    /**
     * In every language file, this text is the first of five entries that sit next to each other
     * in a fixed order: copied_from, ended, failed_busy, failed_declined, failed_no_answer. Each
     * entry starts one byte after the previous one ends, so the next offset is offset + size + 1.
     * In the default file, copied_from covers bytes 2220 to 2271 and clipsync_ended starts at 2220
     * + 52 + 1 = 2273. In values-ar, the next offset is 2988 + 52 + 1 = 3041. If a text's byte
     * length changes, every later offset in that file moves, so all five builders must be updated
     * together.
     */
    private fun copiedFromResources(): StringResource {
        // The id is always "string:" followed by the key. Each path folder matches its qualifiers:
        // values-<language> for a language alone, values-<language>-r<REGION> when a region is
        // added (values-pt-rBR for pt plus BR), and plain values for the empty set. If you add a
        // variant, keep the qualifiers, folder, offset and size in step. Otherwise the chosen item
        // points at bytes from another file or another key.
        return StringResource(
            id = "string:clipsync_copied_from",
            key = "clipsync_copied_from",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 2988L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2544L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2512L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2616L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 4472L,
                    size = 92L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2444L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2432L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3072L,
                    size = 72L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 2704L,
                    size = 56L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 4436L,
                    size = 88L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2448L,
                    size = 56L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2592L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2560L,
                    size = 68L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2244L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2288L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2220L,
                    size = 52L
                ),
            )
        )
    }

    /**
     * This is the second text in each file. It starts right after copied_from and ends one byte
     * before failed_busy. In values-de, 2597 + 70 + 1 = 2668. In values-hi, 4565 + 146 + 1 = 4712.
     * Both results match the failed_busy offsets in those files.
     */
    private fun clipsyncEndedResources(): StringResource {
        // Sizes differ between languages because each file holds its own translated text. The
        // default is 62 bytes, and Hindi is 146. Read the numbers for each file separately.
        return StringResource(
            id = "string:clipsync_ended",
            key = "clipsync_ended",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3041L,
                    size = 86L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2597L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2561L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2669L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 4565L,
                    size = 146L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2497L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2481L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3145L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 2761L,
                    size = 90L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 4525L,
                    size = 134L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2505L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2641L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2629L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2297L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2341L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2273L,
                    size = 62L
                ),
            )
        )
    }

    /**
     * This is the third of the five adjacent texts. In values-ja, it spans 3248 + 104 = 3352
     * bytes' end, and clipsync_failed_declined starts at 3353. Every builder, this one included,
     * lists the same sixteen variants: fifteen language or language-region items plus the
     * unqualified default.
     */
    private fun failedBusyResources(): StringResource {
        // The item with emptySet() qualifiers is the fallback. It applies when none of the
        // language and region qualifiers match the current locale. Here it covers bytes 2336 to
        // 2391 of the default file, and 2336 + 56 + 1 = 2393 is where failed_declined begins.
        return StringResource(
            id = "string:clipsync_failed_busy",
            key = "clipsync_failed_busy",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3128L,
                    size = 84L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2668L,
                    size = 68L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2656L,
                    size = 72L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2752L,
                    size = 64L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 4712L,
                    size = 136L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2580L,
                    size = 60L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2564L,
                    size = 60L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3248L,
                    size = 104L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 2852L,
                    size = 72L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 4660L,
                    size = 148L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2584L,
                    size = 60L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2748L,
                    size = 68L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2696L,
                    size = 64L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2368L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2412L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2336L,
                    size = 56L
                ),
            )
        )
    }

    /**
     * The offsets and sizes belong to one file each. Here fr and pt-BR both start this text at
     * byte 2817, but in different files, so equal numbers in two items do not mean they share
     * text. Never copy numbers from one language's item to another's. The chain still holds: in
     * values-zh-rCN, 2417 + 52 + 1 = 2470, which is where clipsync_failed_no_answer starts.
     */
    private fun failedDeclinedResources(): StringResource {
        // For the default file: 2393 + 52 + 1 = 2446, which is where clipsync_failed_no_answer
        // starts.
        return StringResource(
            id = "string:clipsync_failed_declined",
            key = "clipsync_failed_declined",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3213L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2737L,
                    size = 56L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2729L,
                    size = 56L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2817L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 4849L,
                    size = 88L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2641L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2625L,
                    size = 56L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3353L,
                    size = 68L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 2925L,
                    size = 72L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 4809L,
                    size = 84L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2645L,
                    size = 60L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2817L,
                    size = 48L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2761L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2417L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2461L,
                    size = 52L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2393L,
                    size = 52L
                ),
            )
        )
    }

    /**
     * This is the last of the five adjacent texts. No item in this object points past its end, so
     * changing its size alone moves no other offset shown here. In the default file it covers
     * bytes 2446 to 2502.
     */
    private fun failedNoAnswerResources(): StringResource {
        // The chain ends here in every file. For values-tr, the five starts are 2560, 2629, 2696,
        // 2761 and 2814, each one byte past the end of the one before. Check these numbers first
        // when any translation of an earlier key changes.
        return StringResource(
            id = "string:clipsync_failed_no_answer",
            key = "clipsync_failed_no_answer",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3262L,
                    size = 57L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2794L,
                    size = 69L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2786L,
                    size = 57L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2870L,
                    size = 61L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 4938L,
                    size = 101L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2690L,
                    size = 61L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2682L,
                    size = 61L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3422L,
                    size = 93L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 2998L,
                    size = 85L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 4894L,
                    size = 105L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2706L,
                    size = 69L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2866L,
                    size = 61L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2814L,
                    size = 61L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2470L,
                    size = 53L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2514L,
                    size = 53L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2446L,
                    size = 57L
                ),
            )
        )
    }

    // String resources: each one lists its per-language variants and builds the matching StringResource.

    /**
     * PUBLICATION mode lets several threads that race on the first access each run this block.
     * Every caller then gets the single value that was stored first. The block only calls
     * constructors with constant arguments, and no value is stored until it returns.
     */
    private val failedPausedLazy: Lazy<StringResource> = lazy(
        mode = LazyThreadSafetyMode.PUBLICATION
    ) {
        // Each ResourceItem names a byte range in one per-locale strings file: offset is where the
        // value starts and size is its length. In the default file the ranges of this object lie
        // one byte apart. failed_offline covers 2504 to 2554, failed_paused covers 2556 to 2617
        // (2556 + 62 - 1), and failed_unreachable starts at 2619. If a value in a file changes
        // length, every later value in that file moves, so the offsets here must change along with
        // the file.
        StringResource(
            id = "string:clipsync_failed_paused",
            key = "clipsync_failed_paused",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3380L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2920L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2908L,
                    size = 86L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2992L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5116L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2812L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2796L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3588L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3164L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5076L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2828L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2984L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2936L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2588L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2624L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2556L,
                    size = 62L
                ),
            )
        )
    }

    /**
     * The property name drops the clipsync_ prefix that key keeps. Renaming the property changes
     * only Kotlin call sites, not which bytes are read. The backticks are not required for this
     * name.
     */
    public val `failed_paused`: StringResource by failedPausedLazy

    /**
     * Holding the Lazy in its own private val keeps isInitialized() available inside this object
     * without forcing the build. The public property only forwards to it.
     */
    private val failedVerifyLazy: Lazy<StringResource> = lazy(mode =
            LazyThreadSafetyMode.PUBLICATION) {
        // pt and zh carry a RegionQualifier beside the language, so pt-BR, zh-CN and zh-TW each
        // read their own file. zh has no entry without a region. The item with an empty qualifier
        // set reads the plain values file and covers any locale that no other entry matches.
        StringResource(
            id = "string:clipsync_failed_verify",
            key = "clipsync_failed_verify",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3639L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3111L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3131L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3199L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5443L,
                    size = 110L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3015L,
                    size = 70L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3027L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3859L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3407L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5423L,
                    size = 122L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3043L,
                    size = 66L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3207L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3159L,
                    size = 58L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2771L,
                    size = 54L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2811L,
                    size = 54L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2735L,
                    size = 58L
                ),
            )
        )
    }

    /**
     * Reading failed_verify forwards to failedVerifyLazy.value. The first read builds the
     * resource, and later reads return the stored one.
     */
    public val `failed_verify`: StringResource by failedVerifyLazy

    /**
     * This uses the same PUBLICATION lazy as failedPausedLazy. A repeated run on a racing first
     * access builds an equal StringResource from the same constants.
     */
    private val failedOfflineLazy: Lazy<StringResource> = lazy(mode =
            LazyThreadSafetyMode.PUBLICATION) {
        // id is always "string:" followed by key, as in the other entries of this object. The
        // default entry sits at 2504 with 51 bytes and is the first of the four ranges in the
        // plain values file.
        StringResource(
            id = "string:clipsync_failed_offline",
            key = "clipsync_failed_offline",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3320L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2864L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2844L,
                    size = 63L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 2932L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5040L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2752L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2744L,
                    size = 51L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3516L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3084L,
                    size = 79L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5000L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2776L,
                    size = 51L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 2928L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 2876L,
                    size = 59L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2524L,
                    size = 63L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2568L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2504L,
                    size = 51L
                ),
            )
        )
    }

    /**
     * Reading failed_offline forwards to failedOfflineLazy.value, so the set of items is built
     * only when a caller first asks for this string.
     */
    public val `failed_offline`: StringResource by failedOfflineLazy

    /**
     * failed_unreachable has the largest sizes of the four in every locale: 115 bytes in the
     * default file against 51 to 62 for the others, and 239 in mr. A shift in its length moves
     * more of the following offsets than a change to a shorter value before it would.
     */
    private val failedUnreachableLazy: Lazy<StringResource> = lazy(mode =
            LazyThreadSafetyMode.PUBLICATION) {
        // An offset counts only within its own path. The id and it entries below both start at
        // 2879, but they read from different files. The shared number does not tie them together.
        StringResource(
            id = "string:clipsync_failed_unreachable",
            key = "clipsync_failed_unreachable",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 3483L,
                    size = 155L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 2987L,
                    size = 123L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 2995L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3067L,
                    size = 131L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 5219L,
                    size = 223L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "id")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 2879L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 2879L,
                    size = 147L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 3683L,
                    size = 175L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3263L,
                    size = 143L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "mr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 5183L,
                    size = 239L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "nl")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 2907L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3067L,
                    size = 139L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "tr")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3019L,
                    size = 139L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 2655L,
                    size = 115L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 2691L,
                    size = 119L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 2619L,
                    size = 115L
                ),
            )
        )
    }

    /**
     * Reading failed_unreachable forwards to failedUnreachableLazy.value. Until something reads
     * it, none of its sixteen items are constructed.
     */
    public val `failed_unreachable`: StringResource by failedUnreachableLazy

    // Lazily created string resources and the builders that describe the
    // localized variants of the internet-unavailable, invite body, invite
    // replaces and invite title strings.
    /**
     * Each holder is a Lazy, so its StringResource is built on the first read of value and that
     * same instance is returned afterwards. The build functions below return a new instance on
     * every call, so callers should read these holders rather than call a builder directly.
     */
    internal val clipsyncInternetUnavailable: Lazy<StringResource> = lazy { buildInternetUnavailable() }
    internal val clipsyncInviteBody: Lazy<StringResource> = lazy { buildInviteBody() }
    internal val clipsyncInviteReplaces: Lazy<StringResource> = lazy { buildInviteReplaces() }
    internal val clipsyncInviteTitle: Lazy<StringResource> = lazy { buildInviteTitle() }

    /**
     * Resource for the key clipsync_internet_unavailable. The id must stay "string:" followed by
     * the key, so renaming one means renaming the other. The set holds fifteen localized items
     * plus one item with an empty qualifier set, which is the default used when no language item
     * matches. The pt, zh-CN and zh-TW items carry both a language and a region qualifier, so they
     * apply only to that pair. offset and size pick out the byte slice of that .cvr file that
     * holds this value. In each file this key's slice ends one byte before the next key's slice
     * begins. For example, the default item covers 2794 + 101 = 2895, and clipsync_invite_body
     * starts at 2896. In the ar file, 3714 + 129 = 3843, and the next key starts at 3844. Changing
     * this text in one language shifts the offsets of every later key in that same file.
     */
    private fun buildInternetUnavailable(): StringResource = StringResource(
        id = "string:clipsync_internet_unavailable",
        key = "clipsync_internet_unavailable",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 3714L,
                size = 129L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3190L,
                size = 105L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3198L,
                size = 113L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3270L,
                size = 117L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 5554L,
                size = 157L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3086L,
                size = 105L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3094L,
                size = 121L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 3942L,
                size = 125L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3490L,
                size = 129L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 5546L,
                size = 165L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3110L,
                size = 105L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3282L,
                size = 117L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3218L,
                size = 113L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 2826L,
                size = 81L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 2866L,
                size = 85L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 2794L,
                size = 101L
            )
        )
    )

    /**
     * Resource for clipsync_invite_body, with the same id rule, the same sixteen qualifier sets
     * and the same default item as the one above. In every file it sits right after the
     * internet-unavailable slice and right before the replaces slice, with one byte between them.
     * For example, in the hi file 5712 + 332 = 6044 and clipsync_invite_replaces starts at 6045.
     * In the mr file 5712 + 328 = 6040 and the next key starts at 6041. The equal offsets in hi
     * and mr are only a coincidence, because each offset is relative to its own file. Resizing
     * this value means moving the replaces and title offsets for that language together.
     */
    private fun buildInviteBody(): StringResource = StringResource(
        id = "string:clipsync_invite_body",
        key = "clipsync_invite_body",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 3844L,
                size = 216L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3296L,
                size = 156L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3312L,
                size = 176L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3388L,
                size = 172L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 5712L,
                size = 332L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3192L,
                size = 172L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3216L,
                size = 156L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 4068L,
                size = 204L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3620L,
                size = 180L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 5712L,
                size = 328L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3216L,
                size = 180L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3400L,
                size = 164L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3332L,
                size = 192L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 2908L,
                size = 172L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 2952L,
                size = 168L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 2896L,
                size = 156L
            )
        )
    )

    /**
     * Resource for clipsync_invite_replaces. Its slices are the shortest of the four, and several
     * languages share the size 56. Each slice still comes from its own file, so no entry can be
     * reused for another language. The slices follow the invite body and come before the title in
     * every file. For example, in zh-CN, 3081 + 56 = 3137, and clipsync_invite_title starts at
     * 3138. In the default file, 3053 + 56 = 3109, and the title starts at 3110. Since items is a
     * set, the order of entries here does not matter. Each qualifier set should still appear only
     * once, so lookup has one clear match per locale.
     */
    private fun buildInviteReplaces(): StringResource = StringResource(
        id = "string:clipsync_invite_replaces",
        key = "clipsync_invite_replaces",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 4061L,
                size = 68L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3453L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3489L,
                size = 60L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3561L,
                size = 52L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 6045L,
                size = 88L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3365L,
                size = 60L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3373L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 4273L,
                size = 92L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3801L,
                size = 72L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 6041L,
                size = 92L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3397L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3565L,
                size = 60L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3525L,
                size = 64L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 3081L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 3121L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 3053L,
                size = 56L
            )
        )
    )

    /**
     * Resource for clipsync_invite_title. It is the last of the four keys in each file, so no
     * later offset here depends on its size. Its start still depends on the three slices before
     * it. For example, the default title begins at 3110 and covers 69 bytes, and the ja title
     * begins at 4366 and covers 109 bytes. If a language is added or removed, the same change has
     * to be made in all four builders. If it is not, the missing string falls back to the
     * empty-qualifier item while its neighbours stay localized.
     */
    private fun buildInviteTitle(): StringResource = StringResource(
        id = "string:clipsync_invite_title",
        key = "clipsync_invite_title",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 4130L,
                size = 85L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3510L,
                size = 93L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3550L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3614L,
                size = 85L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 6134L,
                size = 141L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3426L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3430L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 4366L,
                size = 109L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3874L,
                size = 101L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 6134L,
                size = 141L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3454L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3626L,
                size = 93L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3590L,
                size = 73L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 3138L,
                size = 65L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 3178L,
                size = 65L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 3110L,
                size = 69L
            )
        )
    )

    // Lazily built string resources; each one lists its per-locale entries in the generated .cvr files.

    /**
     * Each public key pairs a private Lazy field with a getter of the same snake_case name. A new
     * key needs both, plus a builder function below.
     */
    private val clipsyncKeep: Lazy<StringResource> = lazy { keepItem() }

    /**
     * The returned resource's key is "clipsync_keep", matching this property's name.
     */
    val clipsync_keep: StringResource
        get() = clipsyncKeep.value

    /**
     * Builds the entry list for "clipsync_linux_quit" only when it is first read.
     */
    private val clipsyncLinuxQuit: Lazy<StringResource> = lazy { linuxQuitItem() }

    val clipsync_linux_quit: StringResource
        get() = clipsyncLinuxQuit.value

    /**
     * Builds the entry list for "clipsync_menu_status" only when it is first read.
     */
    private val clipsyncMenuStatus: Lazy<StringResource> = lazy { menuStatusItem() }

    val clipsync_menu_status: StringResource
        get() = clipsyncMenuStatus.value

    /**
     * Builds the entry list for "clipsync_needs_pro" only when it is first read.
     */
    private val clipsyncNeedsPro: Lazy<StringResource> = lazy { needsProItem() }

    val clipsync_needs_pro: StringResource
        get() = clipsyncNeedsPro.value

    /**
     * Builds the entry list for "clipsync_needs_update_row" only when it is first read. Its
     * default entry is the last of the default-file ranges listed here.
     */
    private val clipsyncNeedsUpdateRow: Lazy<StringResource> = lazy { needsUpdateRowItem() }

    val clipsync_needs_update_row: StringResource
        get() = clipsyncNeedsUpdateRow.value

    // Lazily built string resources for the clipboard-sync screens, with their per-language file paths and
    // byte offsets.
  /**
   * The private Lazy is kept apart from the public property so both refer to one Lazy object. Its
   * builder runs on the first read of pause and never again, and the default lazy mode locks, so
   * threads reading it at the same moment still get one shared StringResource.
   */
  private val pauseDelegate: Lazy<StringResource> = lazy { pause() }

  /**
   * Reads go through pauseDelegate, so nothing below runs until this property is first used.
   */
  public val pause: StringResource by pauseDelegate

  /**
   * Same pattern as pauseDelegate: partnerUpdate() runs once, on first read.
   */
  private val partnerUpdateDelegate: Lazy<StringResource> = lazy { partnerUpdate() }

  public val partnerUpdate: StringResource by partnerUpdateDelegate

  /**
   * Same pattern as pauseDelegate: pasteGuidance() runs once, on first read.
   */
  private val pasteGuidanceDelegate: Lazy<StringResource> = lazy { pasteGuidance() }

  public val pasteGuidance: StringResource by pasteGuidanceDelegate

  /**
   * Same pattern as pauseDelegate: openSettings() runs once, on first read.
   */
  private val openSettingsDelegate: Lazy<StringResource> = lazy { openSettings() }

  public val openSettings: StringResource by openSettingsDelegate

  /**
   * Same pattern as pauseDelegate: noBackgroundRead() runs once, on first read.
   */
  private val noBackgroundReadDelegate: Lazy<StringResource> = lazy { noBackgroundRead() }

  public val noBackgroundRead: StringResource by noBackgroundReadDelegate

  /**
   * Builds clipsync_pause with one entry per language file plus the unqualified file. Each entry
   * gives a path, a byte offset and a byte length in that file. For the unqualified file, offset
   * 4247 and length 30 cover bytes 4247 to 4276.
   */
  private fun pause(): StringResource {
    // These offsets must match the bytes actually stored in the named file. Changing the length of
    // any string in one file moves every later offset in that same file, so the numbers here and
    // in the sibling builders have to change with it.
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5783L, 50L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4855L, 34L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4875L, 30L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4971L, 30L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 8359L, 42L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4683L, 30L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4751L, 30L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 6051L, 38L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 5435L, 38L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 8371L, 46L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4755L, 34L)
    // Only pt, and zh further down, carry a RegionQualifier as well as a LanguageQualifier. The
    // folder names use the matching -rBR, -rCN and -rTW suffixes.
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4979L, 30L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4967L, 34L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 4291L, 30L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 4335L, 30L)
    // An empty qualifier set matches any environment. This is the entry used when no language
    // entry above fits, so removing it leaves other locales with nothing to show.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 4247L, 30L)
    // The first argument is the name with a "string:" prefix, and the two must stay in step. All
    // sixteen entries are spread into one set that backs this single key.
    return StringResource("string:clipsync_pause", "clipsync_pause", setOf(*arrayOf<ResourceItem>(environment, environment_1,
        environment_2, environment_3, environment_4, environment_5, environment_6, environment_7, environment_8,
        environment_9, environment_10, environment_11, environment_12, environment_13, environment_14, environment_15)))
  }

  /**
   * Builds clipsync_partner_update in the same layout as pause(). The offsets here and in the
   * other builders show how the unqualified file is packed. noBackgroundRead covers 3636 to 3798,
   * openSettings starts at 3800, partnerUpdate at 3851 and pasteGuidance at 3927. Each string
   * therefore ends one byte before the next one begins.
   */
  private fun partnerUpdate(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5163L, 87L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4403L, 79L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4411L, 83L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4495L, 79L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7695L, 119L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4275L, 79L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4299L, 75L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5443L, 107L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4883L, 103L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7663L, 127L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4311L, 75L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4511L, 79L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4463L, 75L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3879L, 71L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3923L, 71L)
    // Offset 3851 plus length 75 ends at 3925. The byte at 3926 is the one-byte gap before
    // pasteGuidance at 3927.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3851L, 75L)
    return StringResource("string:clipsync_partner_update", "clipsync_partner_update", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

  /**
   * Builds clipsync_paste_guidance. These are the longest strings in the set, so a change to their
   * length shifts more bytes after them than the short labels do.
   */
  private fun pasteGuidance(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5251L, 291L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4483L, 211L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4495L, 195L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4575L, 223L)
    // Lengths differ widely per language for the same key. For example, hi is 283 and id is 179
    // here, so a length from one language cannot be reused for another.
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7815L, 283L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4355L, 179L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4375L, 199L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5551L, 299L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4987L, 255L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7791L, 311L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4387L, 199L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4591L, 195L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4539L, 247L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3951L, 187L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3995L, 187L)
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3927L, 179L)
    return StringResource("string:clipsync_paste_guidance", "clipsync_paste_guidance", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

  /**
   * Builds clipsync_open_settings in the same layout as pause().
   */
  private fun openSettings(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 5096L, 66L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4344L, 58L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4360L, 50L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4436L, 58L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7608L, 86L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4224L, 50L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4244L, 54L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5392L, 50L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4832L, 50L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7580L, 82L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4252L, 58L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4460L, 50L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4412L, 50L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3832L, 46L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3876L, 46L)
    // Offset 3800 is 3636 plus 163 plus the one-byte gap, placing this string right after
    // noBackgroundRead in the unqualified file.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3800L, 50L)
    return StringResource("string:clipsync_open_settings", "clipsync_open_settings", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

  /**
   * Builds clipsync_no_background_read. In every language file shown, this key has the lowest
   * offset of the five.
   */
  private fun noBackgroundRead(): StringResource {
    val environment = ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 4852L, 243L)
    val environment_1 = ResourceItem(setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 4156L, 187L)
    val environment_2 = ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 4164L, 195L)
    val environment_3 = ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 4240L, 195L)
    val environment_4 = ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 7200L, 407L)
    val environment_5 = ResourceItem(setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 4044L, 179L)
    val environment_6 = ResourceItem(setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 4052L, 191L)
    val environment_7 = ResourceItem(setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 5136L, 255L)
    val environment_8 = ResourceItem(setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 4588L, 243L)
    val environment_9 = ResourceItem(setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 7180L, 399L)
    val environment_10 = ResourceItem(setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 4068L, 183L)
    val environment_11 = ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 4256L, 203L)
    val environment_12 = ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 4208L, 203L)
    val environment_13 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 3672L, 159L)
    val environment_14 = ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 3716L, 159L)
    // Offset 3636 with length 163 covers bytes 3636 to 3798 of the unqualified file.
    val environment_15 = ResourceItem(emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 3636L, 163L)
    // As in the other builders, the first argument is the name with a "string:" prefix, and the
    // two must stay in step.
    return StringResource("string:clipsync_no_background_read", "clipsync_no_background_read", setOf(*arrayOf<ResourceItem>(environment,
        environment_1, environment_2, environment_3, environment_4, environment_5, environment_6, environment_7,
        environment_8, environment_9, environment_10, environment_11, environment_12, environment_13, environment_14,
        environment_15)))
  }

    // Lazily built string resources for the clipsync send-failed, stop, stop-title, subtitle and
    // synced-via messages, each listing its per-locale variants.
  /**
   * Built on first read rather than when the object loads. Kotlin's default lazy is synchronized,
   * so concurrent first reads still run init_clipsync_send_failed once and share the result. The
   * OptIn lets this file call the StringResource and ResourceItem constructors marked
   * InternalResourceApi.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_send_failed: StringResource by
      lazy { init_clipsync_send_failed() }

  /**
   * Each ResourceItem names a qualifier set, a .cvr file path, a byte offset and a byte length
   * into that file, and the text is read from that slice. The offset and length must change
   * whenever the file's contents shift. For example, the de entry reads 112 bytes starting at
   * 5029, ending before byte 5141. Offsets only mean something together with their path: it and nl
   * both start at 4941 here but point into different files. The emptySet entry has no qualifiers,
   * so a locale that matches none of the others falls back to it. Without it, such locales would
   * have no value.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_send_failed(): StringResource = StringResource(
    id = "string:clipsync_send_failed",
    key = "clipsync_send_failed",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6001,
        92,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5029,
        112,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5049,
        92,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5145,
        100,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8657,
        124,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        4865,
        84,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        4941,
        96,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6237,
        112,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5633,
        120,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8669,
        136,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        4941,
        92,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5149,
        100,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5141,
        60,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4453,
        76,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4493,
        76,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4397,
        64,
      )
    )
  )

  /**
   * Same lazy, once-only construction as clipsync_send_failed, so reads after the first return the
   * already built StringResource.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_stop: StringResource by lazy {
    init_clipsync_stop()
  }

  /**
   * Regional entries carry both a LanguageQualifier and a RegionQualifier, so pt-rBR, zh-rCN and
   * zh-rTW each point at their own file. zh-rCN and zh-rTW have different offsets here (4598 and
   * 4638), so their entries are not interchangeable.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_stop(): StringResource = StringResource(
    id = "string:clipsync_stop",
    key = "clipsync_stop",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6174,
        57,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5202,
        37,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5214,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5318,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8890,
        69,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        5026,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5122,
        57,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6434,
        41,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5838,
        45,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8914,
        65,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5110,
        53,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5318,
        49,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5278,
        45,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4598,
        37,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4638,
        37,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4522,
        37,
      )
    )
  )

  /**
   * Built lazily like the other accessors. The property name, the key and the part of the id after
   * the "string:" prefix are the same text.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_stop_title: StringResource by
      lazy { init_clipsync_stop_title() }

  /**
   * The offsets show the layout inside each file. In values-de, the send-failed slice ends at 5141
   * and stop_title runs from 5142 to 5201. Stop then runs from 5202 to 5239, subtitle starts at
   * 5240, and synced_via starts at 5334. Each slice begins one byte after the previous one ends.
   * Inserting or resizing any of these strings moves every later offset in that file, so all
   * affected entries must change together.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_stop_title(): StringResource = StringResource(
    id = "string:clipsync_stop_title",
    key = "clipsync_stop_title",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6094,
        79,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5142,
        59,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5142,
        71,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5246,
        71,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8782,
        107,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        4950,
        75,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5038,
        83,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6350,
        83,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5754,
        83,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8806,
        107,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5034,
        75,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5250,
        67,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5202,
        75,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4530,
        67,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4570,
        67,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4462,
        59,
      )
    )
  )

  /**
   * Built lazily on first read, like the other four properties. Until then, init_clipsync_subtitle
   * is never run.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_subtitle: StringResource by lazy {
    init_clipsync_subtitle()
  }

  /**
   * Lengths vary widely per locale for the same key. They run from 73 bytes in values and zh-rCN
   * up to 197 in hi and mr, so nothing reading these slices can rely on a fixed size.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_subtitle(): StringResource = StringResource(
    id = "string:clipsync_subtitle",
    key = "clipsync_subtitle",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6232,
        129,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5240,
        93,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5264,
        101,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5368,
        101,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        8960,
        197,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        5076,
        89,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5180,
        101,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6476,
        113,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        5884,
        117,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        8980,
        197,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5164,
        97,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5368,
        89,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5324,
        93,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4636,
        73,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4676,
        77,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4560,
        73,
      )
    )
  )

  /**
   * Built lazily on first read. The enclosing object is ExperimentalResourceApi, so code reading
   * any of these properties must opt in to that API.
   */
  @OptIn(InternalResourceApi::class) internal val clipsync_synced_via: StringResource by
      lazy { init_clipsync_synced_via() }

  /**
   * Sixteen entries, one per locale folder plus the unqualified default, the same set of folders
   * the other four builders list. Adding a locale means adding an entry with its own path, offset
   * and length here and in each sibling builder.
   */
  @OptIn(InternalResourceApi::class)
  private fun init_clipsync_synced_via(): StringResource = StringResource(
    id = "string:clipsync_synced_via",
    key = "clipsync_synced_via",
    items = setOf(
      ResourceItem(
        setOf(LanguageQualifier("ar")),
        "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        6362,
        59,
      ),
      ResourceItem(
        setOf(LanguageQualifier("de")),
        "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        5334,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("es")),
        "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        5366,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("fr")),
        "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        5470,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("hi")),
        "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        9158,
        63,
      ),
      ResourceItem(
        setOf(LanguageQualifier("id")),
        "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        5166,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("it")),
        "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        5282,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ja")),
        "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        6590,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("ko")),
        "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        6002,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("mr")),
        "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        9178,
        67,
      ),
      ResourceItem(
        setOf(LanguageQualifier("nl")),
        "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        5262,
        59,
      ),
      ResourceItem(
        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        5458,
        55,
      ),
      ResourceItem(
        setOf(LanguageQualifier("tr")),
        "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        5418,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        4710,
        51,
      ),
      ResourceItem(
        setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        4754,
        51,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        4634,
        47,
      )
    )
  )

    // Lazily loaded string resources, with one item per locale pointing into
    // that locale's compiled strings file.
  /**
   * Holding a Lazy means clipsyncTitle() only builds its StringResource when value is first read,
   * not when this object is loaded.
   */
  internal val clipsyncTitleLazy: Lazy<StringResource> = lazy { clipsyncTitle() }

  /**
   * Builds a new StringResource on every call, so repeated calls give separate objects. The offset
   * and size on each item are a byte range inside that locale's .cvr file. Entries for successive
   * keys in one file sit back to back, with one byte between them. For example, the default title
   * covers 4682 + 42 = 4724, and clipsync_too_large starts at 4725. If any string's length
   * changes, every later offset in that file moves, so these numbers only hold as a set and must
   * be regenerated together with the files.
   */
  private fun clipsyncTitle() = StringResource(
    id = "string:clipsync_title",
    key = "clipsync_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6422L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5386L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5422L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5526L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9222L,
        size = 98L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5218L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5338L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6642L,
        size = 62L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6058L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9246L,
        size = 94L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5322L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5514L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5470L,
        size = 42L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4762L,
        size = 42L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4806L,
        size = 42L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4682L,
        size = 42L,
      ),
    ),
  )

  /**
   * Same rule as the title: the Lazy defers building
   * clipsyncTooLarge() until value is read.
   */
  internal val clipsyncTooLargeLazy: Lazy<StringResource> = lazy { clipsyncTooLarge() }

  /**
   * The id is always the key prefixed with "string:"; rename both together. Each range here
   * follows the title's range in the same file. In values-ar the title ends at 6422 + 58 = 6480,
   * so this entry starts at 6481 and takes 82 bytes. In values-hi it starts at 9222 + 98 + 1 =
   * 9321.
   */
  private fun clipsyncTooLarge() = StringResource(
    id = "string:clipsync_too_large",
    key = "clipsync_too_large",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6481L,
        size = 82L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5449L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5477L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5589L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9321L,
        size = 118L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5269L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5389L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6705L,
        size = 74L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6113L,
        size = 78L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9341L,
        size = 114L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5377L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5585L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5513L,
        size = 66L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4805L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4849L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4725L,
        size = 50L,
      ),
    ),
  )

  /**
   * The Lazy defers building clipsyncTransportCloud() until value is read.
   */
  internal val clipsyncTransportCloudLazy: Lazy<StringResource> = lazy { clipsyncTransportCloud() }

  /**
   * In every file this entry starts one byte after clipsync_too_large ends. For values-ar that is
   * 6481 + 82 + 1 = 6564, and for values-mr it is 9341 + 114 + 1 = 9456. Sizes differ per locale
   * even where the strings likely match in meaning, so one locale's size cannot be copied to
   * another.
   */
  private fun clipsyncTransportCloud() = StringResource(
    id = "string:clipsync_transport_cloud",
    key = "clipsync_transport_cloud",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6564L,
        size = 52L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5516L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5548L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5660L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9440L,
        size = 56L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5340L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5456L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6780L,
        size = 48L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6192L,
        size = 48L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9456L,
        size = 56L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5444L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5652L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5580L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4860L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4904L,
        size = 40L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4776L,
        size = 40L,
      ),
    ),
  )

  /**
   * The Lazy defers building clipsyncTransportDirect() until value is read.
   */
  internal val clipsyncTransportDirectLazy: Lazy<StringResource> = lazy { clipsyncTransportDirect() }

  /**
   * Each range continues the values-* chain after clipsync_transport_cloud. For the default file
   * that is 4776 + 40 + 1 = 4817; for values-zh-rTW it is 4904 + 40 + 1 = 4945. The zh items
   * always carry a region qualifier (CN or TW), and no item matches on zh alone.
   */
  private fun clipsyncTransportDirect() = StringResource(
    id = "string:clipsync_transport_direct",
    key = "clipsync_transport_direct",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6617L,
        size = 49L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5557L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5589L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5701L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9497L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5381L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5497L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6829L,
        size = 53L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6241L,
        size = 49L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9513L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5485L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5693L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5621L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4901L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4945L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4817L,
        size = 41L,
      ),
    ),
  )

  /**
   * The Lazy defers building clipsyncTransportWifi() until value is read.
   */
  internal val clipsyncTransportWifiLazy: Lazy<StringResource> = lazy { clipsyncTransportWifi() }

  /**
   * The last chained key here: values-tr starts at 5621 + 45 + 1 = 5667 and runs 43 bytes, while
   * every other locale's entry is 39 bytes. The item with an empty qualifier set is the one with
   * no locale condition, the entry picked when no language or region item fits.
   */
  private fun clipsyncTransportWifi() = StringResource(
    id = "string:clipsync_transport_wifi",
    key = "clipsync_transport_wifi",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 6667L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 5599L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 5635L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 5743L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 9563L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 5427L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 5543L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 6883L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 6291L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 9579L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 5527L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
          RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 5735L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 5667L,
        size = 43L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 4943L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 4987L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 4859L,
        size = 39L,
      ),
    ),
  )

    // Each item points at a byte range (offset, size) inside one locale's strings file.
    /**
     * lazy defers building the StringResource until the first read and then returns that same
     * instance. Its default mode is synchronized, so concurrent first reads still build it once.
     */
    val clipsync_week by lazy { createWeek() }

    val clipsync_will_send by lazy { createWillSend() }

    val clipsync_waiting_for by lazy { createWaitingFor() }

    val clipsync_unreachable_row by lazy { createUnreachableRow() }

    val clipsync_upgrade by lazy { createUpgrade() }

    /**
     * Accessors for string resources, one property per key. Each entry points at a byte range inside a
     * generated .cvr file, so the offsets and sizes are valid only for the files generated alongside
     * this object. Editing a strings file without regenerating both makes these reads return the wrong
     * bytes. The file-level opt-in is there because ResourceItem and this StringResource constructor
     * belong to the internal resource API.
     */
    /**
     * Built on first access through lazy, so the sixteen ResourceItem objects are allocated only
     * if this string is used. After that, every later read reuses the same instance. Lazy's
     * default mode is synchronized, so concurrent first reads still create only one.
     */
    public val commonClose: StringResource by lazy {
        // Each item is a candidate, and a lookup reads the one whose qualifiers best fit the
        // current locale. The pt and zh items also carry a region, so zh-CN and zh-TW resolve to
        // different texts. The item with an empty qualifier set is the default for any language
        // not listed, such as Swedish. Dropping it leaves those locales with nothing to read.
        StringResource(
            id = "string:common_close",
            key = "common_close",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7221, 36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6085, 36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6129, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6221, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10373, 52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5897, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6037, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7461, 32
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6801, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10409, 48
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 6001, 32
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6201, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6161, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5365, 28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5417, 28
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5305, 28
                )
            )
        )
    }

    /**
     * In the default file this entry covers bytes 5275 to 5303 (offset 5275, size 29).
     * common_close starts at 5305, one byte later. Within each file the entries sit in key order
     * with a one-byte gap, so one entry cannot grow without shifting every later offset in that
     * file. The ar file shows the same pattern: 7183 + 37 = 7220, and common_close starts at 7221.
     */
    public val commonCancel: StringResource by lazy {
        // The id is the key prefixed with "string:". The key is the name the string has in the
        // strings files, so renaming it here alone breaks the link to those files.
        StringResource(
            id = "string:common_cancel",
            key = "common_cancel",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7183, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6051, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6095, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6187, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10315, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5867, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6003, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7419, 41
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6771, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10355, 53
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5967, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6167, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6131, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5335, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5387, 29
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5275, 29
                )
            )
        )
    }

    /**
     * Sizes differ by locale because translations differ in length. For this key the default entry
     * is 29 bytes, while hi is 61 and mr is 57. Offsets therefore drift apart between files, and a
     * value from one locale's file never applies to another. The default entry starts at 5334,
     * right after common_close ends at 5332 (5305 + 28 - 1) plus the one-byte gap.
     */
    public val commonCopied: StringResource by lazy {
        StringResource(
            id = "string:common_copied",
            key = "common_copied",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7258, 41
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6122, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6158, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6250, 29
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10426, 61
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5926, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6066, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7494, 49
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6830, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10458, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 6034, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6230, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6190, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5394, 33
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5446, 33
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5334, 29
                )
            )
        )
    }

    /**
     * common_copy is a separate key from common_copied and sorts after it, so in every file it has
     * the highest offset of these five keys. In the default file it starts at 5364, which is 5334
     * + 29 + 1. It ends at 5390 (5364 + 27 - 1).
     */
    public val commonCopy: StringResource by lazy {
        StringResource(
            id = "string:common_copy",
            key = "common_copy",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7300, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6156, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6192, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6280, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10488, 55
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5960, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 6100, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7544, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6864, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10516, 51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 6072, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6264, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6228, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5428, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5480, 27
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5364, 27
                )
            )
        )
    }

    /**
     * common_back sorts first of these keys, so it has the lowest offset of the five in each file,
     * for example 5247 in the default file. After its 27 bytes and the one-byte gap, common_cancel
     * starts at 5275 (5247 + 27 + 1). In the hi file the same step gives 10279 + 35 + 1 = 10315.
     */
    public val commonBack: StringResource by lazy {
        StringResource(
            id = "string:common_back",
            key = "common_back",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7151, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 6019, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6067, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6159, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10279, 35
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5835, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5971, 31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7391, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6743, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10319, 35
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5939, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6139, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6103, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5307, 27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5355, 31
                ),
                ResourceItem(
                    emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5247, 27
                )
            )
        )
    }

    // Holds the lazy string resources and their builders for the common_delete,
    // common_dismiss, common_edit, common_faq and common_files keys. Each builder lists
    // where the value sits in every locale's strings file (offset and size in bytes).
        /**
         * The StringResource is built on first read and cached for every later read. Kotlin's
         * default lazy is synchronized, so concurrent first reads still run commonDeleteItem only
         * once. The sixteen ResourceItem objects are not allocated until this property is read.
         */
        val common_delete: StringResource by lazy { commonDeleteItem() }

        /**
         * Backed by commonDismissItem, whose entries sit directly after common_delete's in each
         * strings file. Reading this property does not build any of the other four resources.
         */
        val common_dismiss: StringResource by lazy { commonDismissItem() }

        /**
         * Backed by commonEditItem. Each of the five properties has its own lazy holder, so the
         * first read of one leaves the others untouched.
         */
        val common_edit: StringResource by lazy { commonEditItem() }

        /**
         * Backed by commonFaqItem. The property name, the key and the part of the id after
         * "string:" are identical, as for every resource here.
         */
        val common_faq: StringResource by lazy { commonFaqItem() }

        /**
         * Backed by commonFilesItem, the last key by offset in each of the sixteen strings files.
         */
        val common_files: StringResource by lazy { commonFilesItem() }

        /**
         * Builds the common_delete resource from sixteen entries, one per strings file: fifteen
         * locales plus the entry with an empty qualifier set, which serves as the default when no
         * locale entry matches. Within one file, the five keys in this object sit in consecutive
         * byte ranges with exactly one byte between them. So each offset equals the previous key's
         * offset plus its size plus one. In the default file, common_delete covers bytes 5392 to
         * 5420 (29 bytes), byte 5421 is the gap, and common_dismiss starts at 5422. If a size here
         * changes but the later offsets in the same file stay put, those later keys read the wrong
         * bytes. Only the pt and zh entries carry a RegionQualifier, and neither language has a
         * language-only entry here.
         */
        private fun commonDeleteItem(): StringResource = StringResource(
  id = "string:common_delete",
  key = "common_delete",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7328,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6188,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6220,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6308,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10544,
  size = 41
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 5988,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6128,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7576,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6892,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10568,
  size = 37
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6104,
  size = 37
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6292,
  size = 33
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6260,
  size = 25
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5456,
  size = 29
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5508,
  size = 29
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5392,
  size = 29
    )
    )
)

        /**
         * Each common_dismiss offset is the common_delete offset plus its size plus one, taken
         * from the same file. In the ar file that is 7328 + 29 + 1 = 7358. Sizes vary by locale,
         * for example 62 in hi against 30 in it, so an offset from one file never applies to
         * another. Every builder lists the same sixteen paths in the same order, which makes
         * comparing one locale across keys a matter of lining up the entries.
         */
        private fun commonDismissItem(): StringResource = StringResource(
  id = "string:common_dismiss",
  key = "common_dismiss",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7358,
  size = 38
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6222,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6254,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6342,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10586,
  size = 62
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6018,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6162,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7606,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6922,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10606,
  size = 54
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6142,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6326,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6286,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5486,
  size = 30
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5538,
  size = 30
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5422,
  size = 34
    )
    )
)

        /**
         * common_edit follows common_dismiss in every file by the same rule. In the hi file that
         * is 10586 + 62 + 1 = 10649. The id is the key with a "string:" prefix, and the key
         * matches the property name. All three agree for every resource in this object, so a
         * rename has to change them together.
         */
        private fun commonEditItem(): StringResource = StringResource(
  id = "string:common_edit",
  key = "common_edit",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7397,
  size = 35
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6257,
  size = 35
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6289,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6377,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10649,
  size = 39
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6053,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6193,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7641,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6953,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10661,
  size = 63
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6177,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6361,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6317,
  size = 31
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5517,
  size = 27
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5569,
  size = 27
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5457,
  size = 27
    )
    )
)

        /**
         * common_faq has the widest spread of sizes among the five keys. Its values take 22 bytes
         * in de, es, fr, id, it, pt-BR, tr and the default file, and 126 bytes in mr. The offset
         * rule still holds: in mr, 10661 + 63 + 1 = 10725. A longer value in one locale moves only
         * the offsets that come after it in that locale's file.
         */
        private fun commonFaqItem(): StringResource = StringResource(
  id = "string:common_faq",
  key = "common_faq",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7433,
  size = 58
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6293,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6317,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6409,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10689,
  size = 66
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6081,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6225,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7669,
  size = 42
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 6981,
  size = 46
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10725,
  size = 126
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6209,
  size = 46
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6389,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6349,
  size = 22
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5545,
  size = 34
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5597,
  size = 34
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5485,
  size = 22
    )
    )
)

        /**
         * common_files is the last of the five keys by offset in every file. No other entry here
         * starts after it, so a size change on this key shifts nothing else in this object. In the
         * default file its range is 5508 + 28, ending just before byte 5536.
         */
        private fun commonFilesItem(): StringResource = StringResource(
  id = "string:common_files",
  key = "common_files",
    items = setOf(
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ar")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
      offset = 7492,
  size = 40
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("de")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
      offset = 6316,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("es")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
      offset = 6340,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("fr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
      offset = 6432,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("hi")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
      offset = 10756,
  size = 48
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("id")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
      offset = 6104,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("it")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
      offset = 6248,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ja")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
      offset = 7712,
  size = 36
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("ko")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
      offset = 7028,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("mr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
      offset = 10852,
  size = 44
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("nl")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
      offset = 6256,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
      offset = 6412,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("tr")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
      offset = 6372,
  size = 32
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
      offset = 5580,
  size = 28
    ),
    ResourceItem(
      qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
      offset = 5632,
  size = 28
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
      offset = 5508,
  size = 28
    )
    )
)
}

/**
 * Each ResourceItem names one byte range of a .cvr file, starting at offset and running for size
 * bytes. For the default file here, 3180 + 29 = 3209, so the entry covers bytes 3180 through 3208.
 * Offsets count from the start of the file named in path. That is why "hi" and "mr" can both use
 * offset 6276 without clashing: they read two different files. If a .cvr file is rebuilt and its
 * entries move, these offsets and sizes must be rebuilt with it, or the lookup reads bytes that
 * belong to a neighbouring entry. The entry with an empty qualifier set is the fallback when no
 * language or region entry matches. The OptIn is required because these constructors are marked as
 * internal resource API.
 */
@OptIn(InternalResourceApi::class)
private fun keepItem(): StringResource =
    StringResource(
        id = "string:clipsync_keep",
        key = "clipsync_keep",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4216L,
                    size = 37L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3604L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3628L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3700L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6276L,
                    size = 37L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3504L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3508L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4476L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 3976L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6276L,
                    size = 37L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3532L,
                    size = 33L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3720L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3664L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3204L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3244L,
                    size = 29L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3180L,
                    size = 29L,
                ),
            ),
    )

/**
 * Within each file, an entry starts one byte past the end of the previous key's entry. The default
 * "clipsync_keep" range ends at 3180 + 29 = 3209, and this key's default entry begins at 3210. The
 * same holds per locale, for example "de": 3604 + 33 + 1 = 3638. Changing the length of one entry
 * therefore moves the offset of every later entry in that file, across all the builders below.
 * Editing a single size by hand leaves the later offsets wrong.
 */
@OptIn(InternalResourceApi::class)
private fun linuxQuitItem(): StringResource =
    StringResource(
        id = "string:clipsync_linux_quit",
        key = "clipsync_linux_quit",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4254L,
                    size = 179L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3638L,
                    size = 163L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3662L,
                    size = 167L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3730L,
                    size = 155L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6314L,
                    size = 279L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3534L,
                    size = 159L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3542L,
                    size = 159L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4506L,
                    size = 171L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4006L,
                    size = 151L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6314L,
                    size = 263L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3566L,
                    size = 155L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3750L,
                    size = 147L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3694L,
                    size = 155L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3234L,
                    size = 131L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3274L,
                    size = 131L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3210L,
                    size = 131L,
                ),
            ),
    )

/**
 * Offsets continue from the previous key in every file, for example "ar": 4254 + 179 + 1 = 4434,
 * and "hi": 6314 + 279 + 1 = 6594. Each locale has its own size because each translation has its
 * own byte length. A size cannot be copied from one locale to another or from the default entry.
 */
@OptIn(InternalResourceApi::class)
private fun menuStatusItem(): StringResource =
    StringResource(
        id = "string:clipsync_menu_status",
        key = "clipsync_menu_status",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4434L,
                    size = 72L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3802L,
                    size = 64L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3830L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3886L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6594L,
                    size = 96L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3694L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3702L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4678L,
                    size = 64L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4158L,
                    size = 72L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6578L,
                    size = 92L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3722L,
                    size = 72L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3898L,
                    size = 68L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3850L,
                    size = 64L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3366L,
                    size = 60L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3406L,
                    size = 60L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3342L,
                    size = 60L,
                ),
            ),
    )

/**
 * Entries such as "zh" with "CN" and "zh" with "TW" carry both a language and a region qualifier,
 * so each points at its own file. Each can hold different text under the same key. The "pt" entry
 * here also carries the "BR" region. As before, the "ar" offset 4507 is the previous key's 4434 +
 * 72 + 1.
 */
@OptIn(InternalResourceApi::class)
private fun needsProItem(): StringResource =
    StringResource(
        id = "string:clipsync_needs_pro",
        key = "clipsync_needs_pro",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4507L,
                    size = 214L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 3867L,
                    size = 154L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 3899L,
                    size = 142L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 3955L,
                    size = 150L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6691L,
                    size = 286L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3763L,
                    size = 158L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3771L,
                    size = 162L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4743L,
                    size = 222L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4231L,
                    size = 202L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6671L,
                    size = 278L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3795L,
                    size = 154L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 3967L,
                    size = 146L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 3915L,
                    size = 166L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3427L,
                    size = 142L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3467L,
                    size = 146L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3403L,
                    size = 130L,
                ),
            ),
    )

/**
 * The default entry at 3534 follows the previous key's default range, 3403 + 130 = 3533, plus the
 * one-byte step. Here the id is the key with a "string:" prefix, the same pattern used by every
 * builder in this file. If a key is renamed, the id, the key and the public property name are all
 * changed together so they keep matching.
 */
@OptIn(InternalResourceApi::class)
private fun needsUpdateRowItem(): StringResource =
    StringResource(
        id = "string:clipsync_needs_update_row",
        key = "clipsync_needs_update_row",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 4722L,
                    size = 129L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 4022L,
                    size = 133L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 4042L,
                    size = 121L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 4106L,
                    size = 133L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 6978L,
                    size = 221L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 3922L,
                    size = 121L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 3934L,
                    size = 117L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 4966L,
                    size = 169L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 4434L,
                    size = 153L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 6950L,
                    size = 229L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 3950L,
                    size = 117L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 4114L,
                    size = 141L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 4082L,
                    size = 125L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 3570L,
                    size = 101L,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 3614L,
                    size = 101L,
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 3534L,
                    size = 101L,
                ),
            ),
    )

/**
 * Private, so callers reach it only through clipsync_week. That property runs it at most once.
 * Calling it directly would build a separate instance each time.
 */
private fun createWeek(): StringResource {
    // The first argument is the key with a "string:" prefix, and the second is the bare key. The
    // item with an empty qualifier set points at the unqualified values file and is the one used
    // when no language-specific item matches.
    return StringResource(
  "string:clipsync_week", "clipsync_week",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6986, 93),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5870, 69),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5914, 85),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6022, 69),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10018, 137),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5694, 73),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5826, 73),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7234, 81),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6582, 81),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10038, 161),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5802, 61),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5998, 69),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5942, 81),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5190, 61),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5238, 61),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5118, 65),
  )
)
}

private fun createWillSend(): StringResource {
    // The zh-CN and zh-TW items share the language qualifier and differ only by RegionQualifier,
    // so both qualifiers are needed to tell them apart. pt carries a region as well and is listed
    // only for BR.
    return StringResource(
  "string:clipsync_will_send", "clipsync_will_send",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 7080, 70),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5940, 78),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 6000, 66),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 6092, 66),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 10156, 122),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5768, 66),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5900, 70),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7316, 74),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6664, 78),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 10200, 118),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5864, 74),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 6068, 70),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 6024, 78),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5252, 54),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5300, 54),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5184, 62),
  )
)
}

/**
 * The same chain holds per locale. In values-ar, waiting_for covers 6921 + 64 = 6985, and
 * clipsync_week begins at 6986. In values-de, 5817 + 52 = 5869, and week begins at 5870.
 */
private fun createWaitingFor(): StringResource {
    return StringResource(
  "string:clipsync_waiting_for", "clipsync_waiting_for",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6921, 64),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5817, 52),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5857, 56),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 5965, 56),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 9933, 84),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5641, 52),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5769, 56),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7165, 68),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6521, 60),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 9945, 92),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5749, 52),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5945, 52),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5889, 52),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5133, 56),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5181, 56),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5061, 56),
  )
)
}

/**
 * In every locale file the five keys' byte ranges sit back to back in the order unreachable_row,
 * upgrade, waiting_for, week, will_send. Each range starts one byte after the previous one ends.
 * In the default file, 4899 + 124 = 5023, so clipsync_upgrade begins at 5024. Changing any
 * string's text shifts every later offset in that file, so these numbers hold only for the exact
 * .cvr files they were written against.
 */
private fun createUnreachableRow(): StringResource {
    // Every item here for a given locale names the same .cvr path as the other four functions. All
    // five keys share one file per locale and are told apart only by offset and size.
    return StringResource(
  "string:clipsync_unreachable_row", "clipsync_unreachable_row",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6707, 172),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5639, 140),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5675, 140),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 5783, 136),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 9603, 256),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5467, 136),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5583, 144),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 6923, 188),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6331, 144),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 9619, 256),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5567, 144),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5775, 124),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5711, 140),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 4983, 116),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5027, 120),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 4899, 124),
  )
)
}

/**
 * Sizes differ between translations, so one key sits at a different offset in each file. This key
 * is at 5024 in the default file but at 6880 in values-ar and 9860 in values-hi. An offset taken
 * from one locale cannot be reused for another.
 */
private fun createUpgrade(): StringResource {
    // Sixteen items per key: fifteen qualified locales plus the unqualified default. A locale with
    // no item of its own here is served from the default entry rather than from a neighbouring
    // translation.
    return StringResource(
  "string:clipsync_upgrade", "clipsync_upgrade",
  setOf(
  ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 6880, 40),
  ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 5780, 36),
  ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 5816, 40),
  ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 5920, 44),
  ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 9860, 72),
  ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 5604, 36),
  ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 5728, 40),
  ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 7112, 52),
  ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 6476, 44),
  ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 9876, 68),
  ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 5712, 36),
  ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 5900, 44),
  ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 5852, 36),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 5100, 32),
  ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 5148, 32),
  ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 5024, 36),
  )
)
}
