/*
 * Lists every stored preference as one enum constant, with key giving the text it is stored under.
 */
package obrenex.lightshare.network

/**
 * The stored preferences. Each is stored under its enum name, which [key] gives as text.
 */
enum class PreferenceKey {
    OurUid, AllowedConsentIds, Name, Email, Uid, ProfileImageUrl, LoginToken,
    LogoutToken, LicenseKey, SelectedFileQueue, PublicKey, IsWelcomeHappened,
    IsOnboardingDone, DeviceNickName, DesktopRelease, PriceCache, NearbyHotspotSsid,
    NearbyHotspotPassword, NearbyWifiLeftForHotspot, NearbyTetherOriginal,
    NearbyLinuxGattHandles, InternetEntitlementJwt, InternetUploadBytesPerSecond,
    InternetStorageHost, InternetChunkRules, ClipSyncPartner, ClipSyncAbsenceNotice,
    LastAppVersion, DoesShowIpAddress, ShouldShowMbps, IsSecureLineEnabled,
    AppLanguage, IsStickyTrayEnabled, NotifyWhileInFront, IsAutoStartEnabled,
    OledDark, InternetAutoAccept, InternetKeepRunning, LogsUnlocked,
    FestiveThemeEnabled, FestiveChoices, FestiveGreetingOn, FestiveRangoliMix,
    DoesPreserveDateTimeForReceivedFiles, DoesOverwriteExistingFiles, TimeToBeActive,
    DefaultPathForReceivedFiles, IsAppClosing, MacSetupPromptDismissed;

    /**
     * The key comes from the constant's name, not its position, so reordering constants keeps
     * stored values found, while renaming one stops finding what was saved under the old name.
     */
    val key: String get() = name
}
