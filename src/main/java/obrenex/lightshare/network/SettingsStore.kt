/*
 * Keeps the app's saved settings and identity as properties of one singleton, each backed by a
 * property delegate keyed by a PreferenceKey and given a Gson TypeToken, so generic types such as
 * Set<String> or ArrayList<URI> keep their element types when read back. Nullable properties use
 * ObjectPreference or StatefulPreference, while non-null ones use StatefulDefaultPreference with a
 * fallback value. Peer consent combines a persisted set of allowed ids with an in-memory set that
 * lasts only for the process. ensureOurUid derives the local identity, and resetPrefs clears
 * stored keys apart from syncPreferenceKeys. AppPrefs groups user options and SessionState groups
 * session flags.
 */
package obrenex.lightshare.network

import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import obrenex.lightshare.api.api_dtos.DesktopReleaseDto
import obrenex.lightshare.festive.RegionChecker
import obrenex.lightshare.history.ReceivedFolder
import obrenex.lightshare.utils.InternalSharedPref
import obrenex.lightshare.utils.sha256Hex

/**
 * Every property here calls its delegate's getValue or setValue on each access instead of keeping
 * a value of its own.
 */
object SettingsStore {
    /**
     * ensureOurUid fills this the first time it runs with no email set; null means no id has been
     * stored yet.
     */
    var ourUid: String? by ObjectPreference(PreferenceKey.OurUid, object : com.google.gson.reflect.TypeToken<String>() {})

    /**
     * Private, so code outside this object changes it only through addAllowedConsentId; null means
     * no id has ever been saved.
     */
    private var allowedConsentIds: Set<String>? by ObjectPreference(
        PreferenceKey.AllowedConsentIds,
        object : com.google.gson.reflect.TypeToken<Set<String>>() {},
    )

    var name: String? by StatefulPreference(PreferenceKey.Name, object : com.google.gson.reflect.TypeToken<String?>() {})
    /**
     * ensureOurUid reads this first, so setting or clearing the email changes the id it returns.
     */
    var email: String? by StatefulPreference(PreferenceKey.Email, object : com.google.gson.reflect.TypeToken<String?>() {})
    var uid: String? by StatefulPreference(PreferenceKey.Uid, object : com.google.gson.reflect.TypeToken<String?>() {})

    var profileImageUrl: URI? by StatefulPreference(
        PreferenceKey.ProfileImageUrl,
        object : com.google.gson.reflect.TypeToken<URI?>() {},
    )

    var loginToken: String? by StatefulPreference(
        PreferenceKey.LoginToken,
        object : com.google.gson.reflect.TypeToken<String?>() {},
    )

    /**
     * Both this function and internetToken below only read loginToken, so all three always give
     * the same value.
     */
    fun getLoginToken2(): String? = loginToken

    val internetToken: String? get() = loginToken

    var logoutToken: String? by ObjectPreference(
        PreferenceKey.LogoutToken,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var licenseKey: String? by StatefulPreference(
        PreferenceKey.LicenseKey,
        object : com.google.gson.reflect.TypeToken<String?>() {},
    )

    /**
     * The ArrayList<URI> TypeToken makes Gson rebuild URI elements instead of plain strings when
     * the queue is read.
     */
    var selectedUrisQueue: ArrayList<URI>? by ObjectPreference(
        PreferenceKey.SelectedFileQueue,
        object : com.google.gson.reflect.TypeToken<ArrayList<URI>>() {},
    )

    var publicKey: String? by ObjectPreference(
        PreferenceKey.PublicKey,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var isWelcomeHappened: Boolean? by StatefulPreference(
        PreferenceKey.IsWelcomeHappened,
        object : com.google.gson.reflect.TypeToken<Boolean?>() {},
    )

    /**
     * Non-null, with false as the default passed to the delegate.
     */
    var isOnboardingDone: Boolean by StatefulDefaultPreference(
        PreferenceKey.IsOnboardingDone,
        object : com.google.gson.reflect.TypeToken<Boolean>() {},
        false,
    )

    var deviceNickName: String? by StatefulPreference(
        PreferenceKey.DeviceNickName,
        object : com.google.gson.reflect.TypeToken<String?>() {},
    )

    // Cached desktop release.
    var desktopRelease: DesktopReleaseDto? by ObjectPreference(
        PreferenceKey.DesktopRelease,
        object : com.google.gson.reflect.TypeToken<DesktopReleaseDto>() {},
    )

    var priceCache: String? by ObjectPreference(
        PreferenceKey.PriceCache,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var nearbyHotspotSsid: String? by ObjectPreference(
        PreferenceKey.NearbyHotspotSsid,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var nearbyHotspotPassword: String? by ObjectPreference(
        PreferenceKey.NearbyHotspotPassword,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var nearbyWifiLeftForHotspot: String? by ObjectPreference(
        PreferenceKey.NearbyWifiLeftForHotspot,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var nearbyTetherOriginal: String? by ObjectPreference(
        PreferenceKey.NearbyTetherOriginal,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var nearbyLinuxGattHandles: String? by ObjectPreference(
        PreferenceKey.NearbyLinuxGattHandles,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var internetJwt: String? by StatefulPreference(
        PreferenceKey.InternetEntitlementJwt,
        object : com.google.gson.reflect.TypeToken<String?>() {},
    )

    var internetUploadBytesPerSecond: Long? by ObjectPreference(
        PreferenceKey.InternetUploadBytesPerSecond,
        object : com.google.gson.reflect.TypeToken<Long>() {},
    )

    var internetStorageHost: String? by ObjectPreference(
        PreferenceKey.InternetStorageHost,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var internetChunkRules: String? by ObjectPreference(
        PreferenceKey.InternetChunkRules,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var clipSyncPartner: String? by ObjectPreference(
        PreferenceKey.ClipSyncPartner,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    var clipSyncAbsenceNotice: String? by ObjectPreference(
        PreferenceKey.ClipSyncAbsenceNotice,
        object : com.google.gson.reflect.TypeToken<String>() {},
    )

    /**
     * Stored as a Long, and stays null until something assigns it.
     */
    var lastAppVersion: Long? by ObjectPreference(
        PreferenceKey.LastAppVersion,
        object : com.google.gson.reflect.TypeToken<Long>() {},
    )

    fun addAllowedConsentId(id: String) {
        // Copies the current set into a new HashSet, adds the id and assigns the whole set back,
        // so the delegate's setter runs; changing the read set in place would never reach that
        // setter. E.g. stored {"a"} plus "b" stores {"a","b"}, adding "a" again stores {"a"}
        // unchanged, and a null set starts from empty.
        allowedConsentIds = HashSet(allowedConsentIds.orEmpty()).also { it.add(id) }
    }

    fun hasAllowedConsentId(id: String): Boolean {
        // A missing set means no id has been allowed, so this returns false rather than null. An id
        // allowed only while a direct-path tunnel is served counts too.
        return isTrusted(id) || id in temporaryConsentIds
    }

    // Peers let in while the direct-path tunnel they send through is served (LanSender); never saved.
    private val temporaryConsentIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Whether [id] is allowed for good, by the consent card's trust box or nearby's trust. */
    fun isTrusted(id: String): Boolean = allowedConsentIds?.contains(id) == true

    /** The consent check keeps no list of refused peers, so none is blocked. */
    fun isBlocked(id: String): Boolean = false

    /**
     * The set is a concurrent key set, so threads can add and revoke at once; adding the same id
     * twice keeps one entry, so a single revokeTemporary removes it.
     */
    fun allowTemporarily(id: String) {
        temporaryConsentIds.add(id)
    }

    /**
     * Removing an absent id does nothing, and any persisted trust from addAllowedConsentId stays
     * in place.
     */
    fun revokeTemporary(id: String) {
        temporaryConsentIds.remove(id)
    }

    // Returns an id derived from the email when one is set, else the stored
    // per-install UUID, created on first use.
    fun ensureOurUid(): String {
        // With an email set, the id is its SHA-256 hex and ourUid is neither read nor created.
        // When the email is cleared, the stored or newly made UUID is used instead.
        email?.let {
            return sha256Hex(it)
        }
        var id =
            ourUid
        // Only the first call on an install with no stored id reaches here; later calls return the
        // saved value.
        if (id == null) {
            id = UUID.randomUUID().toString()

            // Persist this install's identity so it stays stable across restarts.
            ourUid =
                id
        }
        return id
    }

    /**
     * Only stored keys are affected; the in-memory temporaryConsentIds set is left as it is.
     */
    fun resetPrefs() {
        // Removes every stored key except those listed in syncPreferenceKeys, so those
        // entries survive a reset.
        InternalSharedPref.removeExcept(syncPreferenceKeys)
    }

    /**
     * User-facing options. Every property has a default, so a reader never gets null even before
     * anything is saved.
     */
    object AppPrefs {
        var doesShowIpAddress: Boolean by StatefulDefaultPreference(
            PreferenceKey.DoesShowIpAddress,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        var shouldShowMbps: Boolean by StatefulDefaultPreference(
            PreferenceKey.ShouldShowMbps,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            true,
        )

        var isSecureLineEnabled: Boolean by StatefulDefaultPreference(
            PreferenceKey.IsSecureLineEnabled,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        // The app language, "" for the default.
        var appLanguage: String by StatefulDefaultPreference(
            PreferenceKey.AppLanguage,
            object : com.google.gson.reflect.TypeToken<String>() {},
            "",
        )

        /**
         * The default is true, as it is for shouldShowMbps, notifyWhileInFront,
         * isInternetAutoAcceptEnabled, isFestiveGreetingOn and doesOverwriteExistingFiles; the
         * other Boolean options here default to false unless stated otherwise.
         */
        var isStickyTrayEnabled: Boolean by StatefulDefaultPreference(
            PreferenceKey.IsStickyTrayEnabled,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            true,
        )

        var notifyWhileInFront: Boolean by StatefulDefaultPreference(
            PreferenceKey.NotifyWhileInFront,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            true,
        )

        var isAutoStartEnabled: Boolean by StatefulDefaultPreference(
            PreferenceKey.IsAutoStartEnabled,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        var isOledDark: Boolean by StatefulDefaultPreference(
            PreferenceKey.OledDark,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        var isInternetAutoAcceptEnabled: Boolean by StatefulDefaultPreference(
            PreferenceKey.InternetAutoAccept,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            true,
        )

        var isInternetKeepRunningEnabled: Boolean by StatefulDefaultPreference(
            PreferenceKey.InternetKeepRunning,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        var logsUnlocked: Boolean by StatefulDefaultPreference(
            PreferenceKey.LogsUnlocked,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        /**
         * The default is the result of RegionChecker.isIndianRegion(). It is computed once, when
         * AppPrefs initializes and builds this delegate, so a later change of region does not move
         * the default.
         */
        var festiveThemeEnabled: Boolean by StatefulDefaultPreference(
            PreferenceKey.FestiveThemeEnabled,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            RegionChecker.isIndianRegion(),
        )

        /**
         * Defaults to an empty set; the Set<String> TypeToken keeps the element type when Gson
         * reads it back.
         */
        var festiveChoices: Set<String> by StatefulDefaultPreference(
            PreferenceKey.FestiveChoices,
            object : com.google.gson.reflect.TypeToken<Set<String>>() {},
            emptySet(),
        )

        var isFestiveGreetingOn: Boolean by StatefulDefaultPreference(
            PreferenceKey.FestiveGreetingOn,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            true,
        )

        /**
         * Stored as an Int with 0 as the default.
         */
        var festiveRangoliMix: Int by StatefulDefaultPreference(
            PreferenceKey.FestiveRangoliMix,
            object : com.google.gson.reflect.TypeToken<Int>() {},
            0,
        )

        var doesPreserveDateTimeForReceivedFiles: Boolean by StatefulDefaultPreference(
            PreferenceKey.DoesPreserveDateTimeForReceivedFiles,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        var doesOverwriteExistingFiles: Boolean by StatefulDefaultPreference(
            PreferenceKey.DoesOverwriteExistingFiles,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            true,
        )

        /**
         * Saved through Gson with a Duration TypeToken; ten minutes is the default.
         */
        var timeToBeActive: Duration by StatefulDefaultPreference(
            PreferenceKey.TimeToBeActive,
            object : com.google.gson.reflect.TypeToken<Duration>() {},
            10.minutes,
        )

        /**
         * Read once when AppPrefs initializes, so the default below is the absolute path of
         * ReceivedFolder.receivedDir at that moment.
         */
        private val defaultReceivedDirPath: String = ReceivedFolder.receivedDir.absolutePath

        /**
         * This default is used only while no path has been stored; once a path is assigned, that
         * stored value is returned instead.
         */
        var defaultPathForReceivedFiles: String by StatefulDefaultPreference(
            PreferenceKey.DefaultPathForReceivedFiles,
            object : com.google.gson.reflect.TypeToken<String>() {},
            defaultReceivedDirPath,
        )
    }

    /**
     * Flags for the running session and for one-time prompts; both default to false.
     */
    object SessionState {
        var isAppClosing: Boolean by StatefulDefaultPreference(
            PreferenceKey.IsAppClosing,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        var macSetupPromptDismissed: Boolean by StatefulDefaultPreference(
            PreferenceKey.MacSetupPromptDismissed,
            object : com.google.gson.reflect.TypeToken<Boolean>() {},
            false,
        )

        /**
         * Only ever sets the flag to true; nothing in this object sets it back to false.
         */
        fun dismissMacSetupPrompt() {
            macSetupPromptDismissed = true
        }
    }
}
