@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import kotlin.collections.setOf
import kotlin.Lazy
import org.jetbrains.compose.resources.ExperimentalResourceApi
import kotlin.lazy
import kotlin.collections.emptySet

/**
 * Holds one cached StringResource per getter. As an object it is built once, on first access, and its property
 * initializers then run top to bottom. No descriptor is built at that point, because each
 * one is wrapped in lazy.
 */
object StringResources {

    /**
     * Each getIconN returns the value behind resourceN, so the number in the name decides which
     * value comes back. The first call builds the descriptor, and every later call returns that same
     * instance without running it again.
     */
    fun getIcon1(key: ComposeResources.StringKey): StringResource = resource1.value

    fun getIcon2(key: ComposeResources.StringKey): StringResource = resource2.value

    fun getIcon3(key: ComposeResources.StringKey): StringResource = resource3.value

    fun getIcon4(key: ComposeResources.StringKey): StringResource = resource4.value

    fun getIcon5(key: ComposeResources.StringKey): StringResource = resource5.value

    fun getIcon6(key: ComposeResources.StringKey): StringResource = resource6.value

    fun getIcon7(key: ComposeResources.StringKey): StringResource = resource7.value

    fun getIcon8(key: ComposeResources.StringKey): StringResource = resource8.value

    fun getIcon9(key: ComposeResources.StringKey): StringResource = resource9.value

    fun getIcon10(key: ComposeResources.StringKey): StringResource = resource10.value

    fun getIcon11(key: ComposeResources.StringKey): StringResource = resource11.value

    fun getIcon12(key: ComposeResources.StringKey): StringResource = resource12.value

    fun getIcon13(key: ComposeResources.StringKey): StringResource = resource13.value

    fun getIcon14(key: ComposeResources.StringKey): StringResource = resource14.value

    fun getIcon15(key: ComposeResources.StringKey): StringResource = resource15.value

    fun getIcon16(key: ComposeResources.StringKey): StringResource = resource16.value

    fun getIcon17(key: ComposeResources.StringKey): StringResource = resource17.value

    fun getIcon18(key: ComposeResources.StringKey): StringResource = resource18.value

    fun getIcon19(key: ComposeResources.StringKey): StringResource = resource19.value

    fun getIcon20(key: ComposeResources.StringKey): StringResource = resource20.value

    fun getIcon21(key: ComposeResources.StringKey): StringResource = resource21.value

    fun getIcon22(key: ComposeResources.StringKey): StringResource = resource22.value

    fun getIcon23(key: ComposeResources.StringKey): StringResource = resource23.value

    fun getIcon24(key: ComposeResources.StringKey): StringResource = resource24.value

    fun getIcon25(key: ComposeResources.StringKey): StringResource = resource25.value

    fun getIcon26(key: ComposeResources.StringKey): StringResource = resource26.value

    fun getIcon27(key: ComposeResources.StringKey): StringResource = resource27.value

    fun getIcon28(key: ComposeResources.StringKey): StringResource = resource28.value

    fun getIcon29(key: ComposeResources.StringKey): StringResource = resource29.value

    fun getIcon30(key: ComposeResources.StringKey): StringResource = resource30.value

    fun getIcon31(key: ComposeResources.StringKey): StringResource = resource31.value

    fun getIcon32(key: ComposeResources.StringKey): StringResource = resource32.value

    fun getIcon33(key: ComposeResources.StringKey): StringResource = resource33.value

    fun getIcon34(key: ComposeResources.StringKey): StringResource = resource34.value

    fun getIcon35(key: ComposeResources.StringKey): StringResource = resource35.value

    fun getIcon36(key: ComposeResources.StringKey): StringResource = resource36.value

    fun getIcon37(key: ComposeResources.StringKey): StringResource = resource37.value

    fun getIcon38(key: ComposeResources.StringKey): StringResource = resource38.value

    fun getIcon39(key: ComposeResources.StringKey): StringResource = resource39.value

    fun getIcon40(key: ComposeResources.StringKey): StringResource = resource40.value

    fun getIcon41(key: ComposeResources.StringKey): StringResource = resource41.value

    fun getIcon42(key: ComposeResources.StringKey): StringResource = resource42.value

    fun getIcon43(key: ComposeResources.StringKey): StringResource = resource43.value

    fun getIcon44(key: ComposeResources.StringKey): StringResource = resource44.value

    fun getIcon45(key: ComposeResources.StringKey): StringResource = resource45.value

    fun getIcon46(key: ComposeResources.StringKey): StringResource = resource46.value

    fun getIcon47(key: ComposeResources.StringKey): StringResource = resource47.value

    fun getIcon48(key: ComposeResources.StringKey): StringResource = resource48.value

    fun getIcon49(key: ComposeResources.StringKey): StringResource = resource49.value

    fun getIcon50(key: ComposeResources.StringKey): StringResource = resource50.value

    fun getIcon51(key: ComposeResources.StringKey): StringResource = resource51.value

    fun getIcon52(key: ComposeResources.StringKey): StringResource = resource52.value

    fun getIcon53(key: ComposeResources.StringKey): StringResource = resource53.value

    fun getIcon54(key: ComposeResources.StringKey): StringResource = resource54.value

    fun getIcon55(key: ComposeResources.StringKey): StringResource = resource55.value

    fun getIcon56(key: ComposeResources.StringKey): StringResource = resource56.value

    fun getIcon57(key: ComposeResources.StringKey): StringResource = resource57.value

    fun getIcon58(key: ComposeResources.StringKey): StringResource = resource58.value

    fun getIcon59(key: ComposeResources.StringKey): StringResource = resource59.value

    fun getIcon60(key: ComposeResources.StringKey): StringResource = resource60.value

    fun getIcon61(key: ComposeResources.StringKey): StringResource = resource61.value

    fun getIcon62(key: ComposeResources.StringKey): StringResource = resource62.value

    fun getIcon63(key: ComposeResources.StringKey): StringResource = resource63.value

    fun getIcon64(key: ComposeResources.StringKey): StringResource = resource64.value

    fun getIcon65(key: ComposeResources.StringKey): StringResource = resource65.value

    fun getIcon66(key: ComposeResources.StringKey): StringResource = resource66.value

    fun getIcon67(key: ComposeResources.StringKey): StringResource = resource67.value

    fun getIcon68(key: ComposeResources.StringKey): StringResource = resource68.value

    fun getIcon69(key: ComposeResources.StringKey): StringResource = resource69.value

    fun getIcon70(key: ComposeResources.StringKey): StringResource = resource70.value

    fun getIcon71(key: ComposeResources.StringKey): StringResource = resource71.value

    fun getIcon72(key: ComposeResources.StringKey): StringResource = resource72.value

    fun getIcon73(key: ComposeResources.StringKey): StringResource = resource73.value

    fun getIcon74(key: ComposeResources.StringKey): StringResource = resource74.value

    fun getIcon75(key: ComposeResources.StringKey): StringResource = resource75.value

    fun getIcon76(key: ComposeResources.StringKey): StringResource = resource76.value

    fun getIcon77(key: ComposeResources.StringKey): StringResource = resource77.value

    fun getIcon78(key: ComposeResources.StringKey): StringResource = resource78.value

    fun getIcon79(key: ComposeResources.StringKey): StringResource = resource79.value

    fun getIcon80(key: ComposeResources.StringKey): StringResource = resource80.value

    fun getIcon81(key: ComposeResources.StringKey): StringResource = resource81.value

    fun getIcon82(key: ComposeResources.StringKey): StringResource = resource82.value

    fun getIcon83(key: ComposeResources.StringKey): StringResource = resource83.value

    fun getIcon84(key: ComposeResources.StringKey): StringResource = resource84.value

    fun getIcon85(key: ComposeResources.StringKey): StringResource = resource85.value

    fun getIcon86(key: ComposeResources.StringKey): StringResource = resource86.value

    fun getIcon87(key: ComposeResources.StringKey): StringResource = resource87.value

    fun getIcon88(key: ComposeResources.StringKey): StringResource = resource88.value

    fun getIcon89(key: ComposeResources.StringKey): StringResource = resource89.value

    fun getIcon90(key: ComposeResources.StringKey): StringResource = resource90.value

    fun getIcon91(key: ComposeResources.StringKey): StringResource = resource91.value

    fun getIcon92(key: ComposeResources.StringKey): StringResource = resource92.value

    fun getIcon93(key: ComposeResources.StringKey): StringResource = resource93.value

    fun getIcon94(key: ComposeResources.StringKey): StringResource = resource94.value

    fun getIcon95(key: ComposeResources.StringKey): StringResource = resource95.value

    fun getIcon96(key: ComposeResources.StringKey): StringResource = resource96.value

    fun getIcon97(key: ComposeResources.StringKey): StringResource = resource97.value

    fun getIcon98(key: ComposeResources.StringKey): StringResource = resource98.value

    fun getIcon99(key: ComposeResources.StringKey): StringResource = resource99.value

    /**
     * lazy without a mode argument uses LazyThreadSafetyMode.SYNCHRONIZED. Concurrent first calls
     * therefore build resource2 only once, and the other callers block until it returns. If the
     * initializer throws, the exception reaches the getter's caller and nothing is cached, so the
     * next call runs it again.
     */
    private val resource2: Lazy<StringResource> = lazy { androidNameHolder.value }

    private val resource3: Lazy<StringResource> = lazy { appleDescHolder.value }

    private val resource4: Lazy<StringResource> = lazy { appleNameHolder.value }

    private val resource5: Lazy<StringResource> = lazy { purchase_platform_linux_desc }

    private val resource6: Lazy<StringResource> = lazy { purchase_platform_linux_name }

    private val resource7: Lazy<StringResource> = lazy { purchase_platform_windows_desc }

    private val resource8: Lazy<StringResource> = lazy { purchase_platform_windows_name }

    private val resource9: Lazy<StringResource> = lazy { purchasePrivacyLazy.value }

    private val resource10: Lazy<StringResource> = lazy { purchaseProductByLazy.value }

    private val resource11: Lazy<StringResource> = lazy { purchaseReasonOptionalLazy.value }

    private val resource12: Lazy<StringResource> = lazy { purchaseRefundBodyLazy.value }

    private val resource13: Lazy<StringResource> = lazy { purchaseRefundProcessingLazy.value }

    private val resource14: Lazy<StringResource> = lazy { icon14 }

    private val resource15: Lazy<StringResource> = lazy { icon15 }

    private val resource16: Lazy<StringResource> = lazy { icon16 }

    private val resource17: Lazy<StringResource> = lazy { icon17 }

    private val resource18: Lazy<StringResource> = lazy { icon18 }

    private val resource19: Lazy<StringResource> = lazy { icon19 }

    private val resource20: Lazy<StringResource> = lazy { purchase_use_free }

    private val resource21: Lazy<StringResource> = lazy { resume_resume }

    private val resource22: Lazy<StringResource> = lazy { resume_send_unfinished }

    private val resource23: Lazy<StringResource> = lazy { resume_send_unfinished_usb }

    private val resource24: Lazy<StringResource> = lazy { secondResource.value }

    private val resource25: Lazy<StringResource> = lazy { settingsAutostartDesc.value }

    private val resource26: Lazy<StringResource> = lazy { settingsAutostartMacDesc.value }

    private val resource27: Lazy<StringResource> = lazy { settingsGetPro.value }

    private val resource28: Lazy<StringResource> = lazy { settingsHeaderAccount.value }

    private val resource29: Lazy<StringResource> = lazy { settings_header_personalise }

    private val resource30: Lazy<StringResource> = lazy { settings_header_sharing }

    private val resource31: Lazy<StringResource> = lazy { settings_header_support }

    private val resource32: Lazy<StringResource> = lazy { icon32 }

    private val resource33: Lazy<StringResource> = lazy { icon33 }

    private val resource34: Lazy<StringResource> = lazy { icon34 }

    private val resource35: Lazy<StringResource> = lazy { Res.string.settings_notifications }

    private val resource36: Lazy<StringResource> = lazy { Res.string.settings_notifications_always }

    private val resource37: Lazy<StringResource> = lazy { Res.string.settings_notifications_desc }

    private val resource38: Lazy<StringResource> = lazy { Res.string.settings_notifications_hidden }

    private val resource39: Lazy<StringResource> = lazy { settings_oled_dark }

    private val resource40: Lazy<StringResource> = lazy { settings_oled_dark_desc }

    private val resource41: Lazy<StringResource> = lazy { settings_overwrite_files }

    private val resource42: Lazy<StringResource> = lazy { settings_overwrite_files_desc }

    private val resource43: Lazy<StringResource> = lazy { Res.string.settings_preserve_datetime }

    private val resource44: Lazy<StringResource> = lazy { Res.string.settings_save_location }

    private val resource45: Lazy<StringResource> = lazy { Res.string.settings_section_account }

    private val resource46: Lazy<StringResource> = lazy { Res.string.settings_section_appearance }

    private val resource47: Lazy<StringResource> = lazy { Res.string.settings_section_general }

    private val resource48: Lazy<StringResource> = lazy { icon48.value }

    private val resource49: Lazy<StringResource> = lazy { icon49.value }

    private val resource50: Lazy<StringResource> = lazy { icon50.value }

    private val resource51: Lazy<StringResource> = lazy { icon51.value }

    private val resource52: Lazy<StringResource> = lazy { icon52.value }

    private val resource53: Lazy<StringResource> = lazy { settings_speed_mbps }

    private val resource54: Lazy<StringResource> = lazy { settings_speed_mbs }

    private val resource55: Lazy<StringResource> = lazy { settings_speed_unit }

    private val resource56: Lazy<StringResource> = lazy { settings_sticky_tray }

    private val resource57: Lazy<StringResource> = lazy { settings_sticky_tray_desc }

    private val resource58: Lazy<StringResource> = lazy { settings_updates }

    private val resource59: Lazy<StringResource> = lazy { share_code_empty }

    private val resource60: Lazy<StringResource> = lazy { share_code_invalid }

    private val resource61: Lazy<StringResource> = lazy { icon61.value }
    /**
     * Like resource61, these read the descriptors built further down in this object.
     */
    private val resource62: Lazy<StringResource> = lazy { icon62.value }
    private val resource63: Lazy<StringResource> = lazy { icon63.value }
    private val resource64: Lazy<StringResource> = lazy { icon64.value }
    private val resource65: Lazy<StringResource> = lazy { icon65.value }
    private val resource66: Lazy<StringResource> = lazy { sharePasteResource.value }
    private val resource67: Lazy<StringResource> = lazy { sharePasteClipboardResource.value }
    private val resource68: Lazy<StringResource> = lazy { shareProcessingFilesResource.value }
    private val resource69: Lazy<StringResource> = lazy { shareReceiveFilesResource.value }
    private val resource70: Lazy<StringResource> = lazy { shareSendFilesResource.value }
    private val resource71: Lazy<StringResource> = lazy { Res.string.signin_failed_connection }
    private val resource72: Lazy<StringResource> = lazy { Res.string.signin_failed_device }
    private val resource73: Lazy<StringResource> = lazy { Res.string.signin_failed_server }
    private val resource74: Lazy<StringResource> = lazy { Res.string.signin_methods_desktop_body }
    private val resource75: Lazy<StringResource> = lazy { Res.string.signin_methods_manage }
    private val resource76: Lazy<StringResource> = lazy { signin_methods_title.value }
    private val resource77: Lazy<StringResource> = lazy { speedtest_intro.value }
    private val resource78: Lazy<StringResource> = lazy { speedtest_raw_step.value }
    private val resource79: Lazy<StringResource> = lazy { tab_license.value }
    private val resource80: Lazy<StringResource> = lazy { tab_settings.value }
    private val resource81: Lazy<StringResource> = lazy { tab_share }
    private val resource82: Lazy<StringResource> = lazy { time_hr_ago }
    private val resource83: Lazy<StringResource> = lazy { time_just_now }
    private val resource84: Lazy<StringResource> = lazy { time_min_ago }
    private val resource85: Lazy<StringResource> = lazy { toast_autostart_blocked }
    private val resource86: Lazy<StringResource> = lazy { toastAutostartError }
    private val resource87: Lazy<StringResource> = lazy { toastAutostartOff }
    private val resource88: Lazy<StringResource> = lazy { toastAutostartOn }
    private val resource89: Lazy<StringResource> = lazy { toastAutostartPolicy }
    private val resource90: Lazy<StringResource> = lazy { toastAutostartUnsupported }
    private val resource91: Lazy<StringResource> = lazy { toast_code_copied }
    private val resource92: Lazy<StringResource> = lazy { toast_drop_add_first }
    private val resource93: Lazy<StringResource> = lazy { toast_failed_to_connect }
    private val resource94: Lazy<StringResource> = lazy { toast_invalid_file }
    private val resource95: Lazy<StringResource> = lazy { toast_pick_files_first }
    private val resource96: Lazy<StringResource> = lazy { toast_unsupported_format }
    private val resource97: Lazy<StringResource> = lazy { transfer_encrypted }
    private val resource98: Lazy<StringResource> = lazy { transfer_interrupted }
    private val resource99: Lazy<StringResource> = lazy { transfer_receiving_many }

    // Purchase platform strings for Android and Apple, each built lazily on first access.
  /**
   * Each holder uses the default lazy mode, which is synchronized. Its builder runs at most once,
   * even when several threads read it first at the same time, so every caller shares one
   * StringResource instead of each call building a new one. The holders are independent: reading
   * one never builds another.
   */
  private val androidDescHolder = lazy(::purchasePlatformAndroidDesc)

  /**
   * The order of these holders does not matter, because nothing reads them while the object is
   * being set up. Each builder runs only on its first read.
   */
  private val leadingHolder = lazy(::createFirstResource)

  private val followingHolder = lazy(::createSecondResource)

  private val androidNameHolder = lazy(::purchasePlatformAndroidName)

  private val appleDescHolder = lazy(::purchasePlatformAppleDesc)

  private val appleNameHolder = lazy(::purchasePlatformAppleName)

  private val linuxDescHolder = lazy { purchase_platform_linux_desc }

  /**
   * Builds the resource for key purchase_platform_android_desc. The id must stay "string:"
   * followed by the key, so change both together. Each item points at a byte range (offset and
   * size) inside one per-locale .cvr file. Together the ranges must match that file exactly, so
   * these numbers change only along with the file. The item with an empty qualifier set is the one
   * chosen when no language qualifier fits. The pt, zh-CN and zh-TW items need both their language
   * and region qualifiers. Without the region, the two zh items would carry the same qualifier set
   * and could not be told apart. Within each file this entry comes first of the four in this
   * object, and each later entry starts one byte after the previous one ends. In the default file
   * this entry covers 83853 to 83958 (106 bytes), and the next one begins at 83853 + 106 + 1 =
   * 83960. If a string here grows or shrinks, every later offset in that same file shifts by the
   * same amount.
   */
  private fun purchasePlatformAndroidDesc(): StringResource = StringResource(
    id = "string:purchase_platform_android_desc",
    key = "purchase_platform_android_desc",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 117749,
        size = 118,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96629,
        size = 110,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 93973,
        size = 110,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97513,
        size = 118,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 173681,
        size = 162,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91025,
        size = 102,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 92657,
        size = 138,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116037,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 101933,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 178653,
        size = 174,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93133,
        size = 106,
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
        offset = 94249,
        size = 114,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 93973,
        size = 106,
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
        offset = 84049,
        size = 122,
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
        offset = 85389,
        size = 114,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 83853,
        size = 106,
      ),
    ),
  )

  /**
   * Builds the resource for key purchase_platform_android_name. Every locale uses 50 bytes, unlike
   * the description, whose size varies from 98 to 174. Each offset is the android description's
   * offset plus its size plus one. For ar that is 117749 + 118 + 1 = 117868, and for pt-rBR it is
   * 94249 + 114 + 1 = 94364. Matching offsets in different files, such as es and tr both starting
   * the description at 93973, are unrelated, because every offset is relative to its own file.
   */
  private fun purchasePlatformAndroidName(): StringResource = StringResource(
    id = "string:purchase_platform_android_name",
    key = "purchase_platform_android_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 117868,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96740,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 94084,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97632,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 173844,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91128,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 92796,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116136,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 102032,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 178828,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93240,
        size = 50,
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
        offset = 94364,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 94080,
        size = 50,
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
        offset = 84172,
        size = 50,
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
        offset = 85504,
        size = 50,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 83960,
        size = 50,
      ),
    ),
  )

  /**
   * Builds the resource for key purchase_platform_apple_desc. It starts one byte after the android
   * name in the same file. In the default file that is 83960 + 50 + 1 = 84011, and for hi it is
   * 173844 + 50 + 1 = 173895. Sizes run from 112 (ja) to 228 (mr), so the apple name that follows
   * is placed by this size, not by a fixed step.
   */
  private fun purchasePlatformAppleDesc(): StringResource = StringResource(
    id = "string:purchase_platform_apple_desc",
    key = "purchase_platform_apple_desc",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 117919,
        size = 144,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96791,
        size = 132,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 94135,
        size = 132,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97683,
        size = 144,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 173895,
        size = 208,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91179,
        size = 120,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 92847,
        size = 176,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116187,
        size = 112,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 102083,
        size = 116,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 178879,
        size = 228,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93291,
        size = 124,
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
        offset = 94415,
        size = 136,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 94131,
        size = 128,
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
        offset = 84223,
        size = 152,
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
        offset = 85555,
        size = 140,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 84011,
        size = 128,
      ),
    ),
  )

  /**
   * Builds the resource for key purchase_platform_apple_name. Every locale uses 44 bytes. It is
   * the last of the four entries here in each file. Its offset is the apple description's offset
   * plus that entry's size plus one. For mr that is 178879 + 228 + 1 = 179108, and for zh-rTW it
   * is 85555 + 140 + 1 = 85696. So in the default file it ends at 84140 + 44 - 1 = 84183.
   */
  private fun purchasePlatformAppleName(): StringResource = StringResource(
    id = "string:purchase_platform_apple_name",
    key = "purchase_platform_apple_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ar",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 118064,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "de",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 96924,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "es",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 94268,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "fr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 97828,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "hi",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 174104,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "id",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 91300,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "it",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 93024,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ja",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 116300,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "ko",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 102200,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "mr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 179108,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "nl",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 93416,
        size = 44,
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
        offset = 94552,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier(
            language = "tr",
          ),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 94260,
        size = 44,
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
        offset = 84376,
        size = 44,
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
        offset = 85696,
        size = 44,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 84140,
        size = 44,
      ),
    ),
  )

    // Lazily built purchase-platform string resources, one entry per locale file.
  /**
   * Built on first read through a lazy delegate, so no entry is created until a caller touches
   * this property. Kotlin's default lazy is synchronized, so concurrent first reads still share
   * one instance. Each item names one per-locale file and a byte range inside it: offset is where
   * the entry starts and size is how many bytes to read. In the default file this range covers
   * 84185 through 84264 (84185 plus 80). The next property starts at 84266, leaving one byte
   * between neighbours. The same one-byte spacing holds in every locale file for all four
   * properties.
   */
  public val purchase_platform_linux_desc: StringResource by lazy {
  // The offsets, not the id or key, decide which bytes are read. Renaming the key therefore does
  // not move anything in the files, and editing a string's text without regenerating the offsets
  // makes every later entry in that file read the wrong range. The id is the key with a "string:"
  // prefix, and the key equals the property name. The item with an empty qualifier set is the
  // default, used when no language item matches the current locale.
  StringResource(
    id = "string:purchase_platform_linux_desc", 
    key = "purchase_platform_linux_desc", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118109,
                          size = 124
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 96969,
                          size = 100
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94313,
                          size = 100
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 97873,
                          size = 100
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174149,
                          size = 156
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91345,
                          size = 84
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93069,
                          size = 92
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116345,
                          size = 108
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102245,
                          size = 88
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179153,
                          size = 144
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93461,
                          size = 96
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94597,
                          size = 96
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94305,
                          size = 92
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84421,
                          size = 92
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85741,
                          size = 84
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84185,
                          size = 80
                      )
           )
        )
  }

  /**
   * Sizes differ by locale because the stored bytes differ in length. For this key, hi takes 84
   * bytes and id takes 52. A change in one locale's size shifts every offset after it in that file
   * only. Other files keep their offsets. The Arabic file shows the chaining: the previous entry
   * ends at 118233 (118109 plus 124), the one-byte gap follows, and this one starts at 118234.
   */
  public val purchase_platform_linux_name: StringResource by lazy {
  // This range must end before the next property's range begins. In the default file it runs from
  // 84266 for 56 bytes, through 84321. Byte 84322 is the gap, and the Windows description starts
  // at 84323. Chinese needs two region-qualified items here because CN and TW text live in
  // separate files. Portuguese is present only with the BR region.
  StringResource(
    id = "string:purchase_platform_linux_name", 
    key = "purchase_platform_linux_name", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118234,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 97070,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94414,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 97974,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174306,
                          size = 84
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91430,
                          size = 52
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93162,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116454,
                          size = 88
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102334,
                          size = 56
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179298,
                          size = 80
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93558,
                          size = 60
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94694,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94398,
                          size = 64
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84514,
                          size = 56
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85826,
                          size = 56
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84266,
                          size = 56
                      )
           )
        )
  }

  /**
   * Every locale item for this key has the same size, 78, so whichever locale matches, the same
   * number of bytes is read. The offsets still differ per file because the entries before it in
   * each file have different lengths. For example, de starts at 97135 and fr at 98039. In Turkish
   * the previous entry ends at 94462 (94398 plus 64), so this one begins at 94463.
   */
  public val purchase_platform_windows_desc: StringResource by lazy {
  // Fifteen qualified items plus one default make sixteen, the same set of locale files listed for
  // the other three properties. Keeping the lists identical means a locale resolves to the same
  // file for every purchase-platform string. The ranges here must keep the same relative order as
  // in the other files: in zh-rCN the previous entry ends at 84569, and this one starts at 84571.
  StringResource(
    id = "string:purchase_platform_windows_desc", 
    key = "purchase_platform_windows_desc", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118299,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 97135,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94479,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 98039,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174391,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91483,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93227,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116543,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102391,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179379,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93619,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94759,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94463,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84571,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85883,
                          size = 78
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84323,
                          size = 78
                      )
           )
        )
  }

  /**
   * Last of the four properties in each file, with a size of 50 in every locale. In the default
   * file it spans 84402 through 84451. In Marathi it starts at 179458, one byte after the Windows
   * description ends at 179456 (179379 plus 78). Adding a new key between these entries would
   * change every offset after it in each affected file.
   */
  public val purchase_platform_windows_name: StringResource by lazy {
  // Items are held in a set, so their order here has no effect on which one is picked; the
  // qualifiers alone decide. An item carrying both a language and a region qualifier is tied to
  // that region, which is why zh-rCN and zh-rTW point at different files with different offsets,
  // 84650 and 85962.
  StringResource(
    id = "string:purchase_platform_windows_name", 
    key = "purchase_platform_windows_name", 
    items = setOf(
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ar")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                          offset = 118378,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("de")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                          offset = 97214,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("es")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                          offset = 94558,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("fr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                          offset = 98118,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("hi")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                          offset = 174470,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("id")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                          offset = 91562,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("it")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                          offset = 93306,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ja")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                          offset = 116622,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("ko")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                          offset = 102470,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("mr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                          offset = 179458,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("nl")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                          offset = 93698,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("pt"),
                              RegionQualifier("BR")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                          offset = 94838,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(LanguageQualifier("tr")),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                          offset = 94542,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("CN")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                          offset = 84650,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = setOf(
                              LanguageQualifier("zh"),
                              RegionQualifier("TW")
                          ),
                          path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                          offset = 85962,
                          size = 50
                      ),
      ResourceItem(
                          qualifiers = emptySet(),
                          path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                          offset = 84402,
                          size = 50
                      )
           )
        )
  }

    // Builds the per-locale resource entries for the purchase strings (privacy, product by,
    // reason optional, refund body and refund processing) and holds their lazy holders.
    // Members used here, declared elsewhere in this object:
    //   fun createFirstResource(): StringResource
    //   fun createSecondResource(): StringResource
  /**
   * By default, lazy synchronizes first access and caches the result. The StringResource and its
   * sixteen items are built once, and every caller shares that one instance. If the builder
   * throws, nothing is cached, and the next access runs the builder again.
   */
  private val purchasePrivacyLazy: Lazy<StringResource> = lazy { purchasePrivacy() }

  /**
   * The builder call is deferred to the first read of value, and its result is reused after that,
   * the same way as for the purchase strings.
   */
  private val firstResourceLazy: Lazy<StringResource> = lazy { createFirstResource() }

  /**
   * The same holds here: the builder runs once on first access, and the cached StringResource is
   * returned from then on.
   */
  private val secondResourceLazy: Lazy<StringResource> = lazy { createSecondResource() }

  /**
   * Each item selects the bytes from offset up to offset + size - 1 in its path. In each file, the
   * five purchase entries here sit back to back with a one-byte step between them. In the default
   * file, purchase_privacy runs from 84453 to 84453 + 44 - 1 = 84496, and purchase_product_by
   * starts at 84453 + 44 + 1 = 84498. If a size changes, every later offset in that same file has
   * to move too. Otherwise the later strings read the wrong bytes. The id is always "string:"
   * followed by the key, and every builder here keeps that pattern.
   */
  private fun purchasePrivacy(): StringResource = StringResource(
      id = "string:purchase_privacy",
      key = "purchase_privacy",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118429,
              size = 60,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97265,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94609,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98169,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174521,
              size = 88,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91613,
              size = 48,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93357,
              size = 60,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116673,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102521,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179509,
              size = 76,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93749,
              size = 44,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 94889,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94593,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84701,
              size = 40,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86013,
              size = 44,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84453,
              size = 44,
          ),
      ),
  )

  /**
   * Only the lambda is stored when the object initializes. purchaseProductBy runs on first access,
   * so the order of the property and the function in this file has no effect.
   */
  private val purchaseProductByLazy: Lazy<StringResource> = lazy { purchaseProductBy() }

  /**
   * The same chaining holds here. In the ar file, 118429 + 60 + 1 = 118490, which is this key's
   * offset. Each language has its own file, so offsets in different files are unrelated. This key
   * starts at 97318 in de and at 118490 in ar, and moving one has no effect on the other.
   */
  private fun purchaseProductBy(): StringResource = StringResource(
      id = "string:purchase_product_by",
      key = "purchase_product_by",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118490,
              size = 51,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97318,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94666,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98234,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174610,
              size = 99,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91662,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93418,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116738,
              size = 39,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102578,
              size = 35,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179586,
              size = 79,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93794,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 94946,
              size = 43,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94646,
              size = 51,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84742,
              size = 31,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86058,
              size = 31,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84498,
              size = 43,
          ),
      ),
  )

  /**
   * Nothing is built until value is read. A string that is never shown never allocates its item
   * set.
   */
  private val purchaseReasonOptionalLazy: Lazy<StringResource> = lazy { purchaseReasonOptional() }

  /**
   * Every key here has sixteen items: fifteen with qualifiers and one with an empty qualifier set
   * that points at the plain values directory. The empty set is the default the resource library
   * falls back to when no language item matches. Without it, other locales have nothing to resolve
   * to. The two zh items differ only in their RegionQualifier, CN or TW, so the region is what
   * tells them apart. pt appears only together with region BR.
   */
  private fun purchaseReasonOptional(): StringResource = StringResource(
      id = "string:purchase_reason_optional",
      key = "purchase_reason_optional",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118542,
              size = 68,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97362,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94710,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98278,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174710,
              size = 84,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91706,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93462,
              size = 60,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116778,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102614,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179666,
              size = 76,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93838,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 94990,
              size = 56,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94698,
              size = 64,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84774,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86090,
              size = 52,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84542,
              size = 56,
          ),
      ),
  )

  /**
   * This is the same one-time, synchronized construction as the other holders. The refund body has
   * the largest byte ranges here, but it is still read only through this cached instance.
   */
  private val purchaseRefundBodyLazy: Lazy<StringResource> = lazy { purchaseRefundBody() }

  /**
   * Byte sizes for one key vary widely between languages. Here hi takes 504 and zh-CN takes 180.
   * Each size therefore has to come from its own file and can't be copied from another language.
   * The chain still holds: in hi, reason optional ends where 174710 + 84 + 1 = 174795 begins this
   * entry.
   */
  private fun purchaseRefundBody(): StringResource = StringResource(
      id = "string:purchase_refund_body",
      key = "purchase_refund_body",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118611,
              size = 268,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97419,
              size = 256,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 94767,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98335,
              size = 236,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 174795,
              size = 504,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91763,
              size = 212,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93523,
              size = 244,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 116831,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102679,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 179743,
              size = 508,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 93895,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 95047,
              size = 232,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94763,
              size = 212,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 84827,
              size = 180,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86143,
              size = 180,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84599,
              size = 212,
          ),
      ),
  )

  /**
   * This cached holder for purchase_refund_processing is built on first access. Like the others,
   * it lives as long as this object.
   */
  private val purchaseRefundProcessingLazy: Lazy<StringResource> = lazy { purchaseRefundProcessing() }

  /**
   * This key follows the refund body in every file shown. In the default file, 84599 + 212 + 1 =
   * 84812 is its offset, and in ar, 118611 + 268 + 1 = 118880. So a change to the refund body's
   * size shifts this entry in that same file.
   */
  private fun purchaseRefundProcessing(): StringResource = StringResource(
      id = "string:purchase_refund_processing",
      key = "purchase_refund_processing",
      items = setOf(
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ar"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
              offset = 118880,
              size = 170,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("de"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
              offset = 97676,
              size = 134,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("es"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
              offset = 95000,
              size = 126,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("fr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
              offset = 98572,
              size = 126,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("hi"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
              offset = 175300,
              size = 266,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("id"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
              offset = 91976,
              size = 138,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("it"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
              offset = 93768,
              size = 134,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ja"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
              offset = 117064,
              size = 138,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("ko"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
              offset = 102912,
              size = 134,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("mr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
              offset = 180252,
              size = 290,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("nl"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
              offset = 94128,
              size = 142,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("pt"),
                  RegionQualifier("BR"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
              offset = 95280,
              size = 150,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("tr"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
              offset = 94976,
              size = 130,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("CN"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
              offset = 85008,
              size = 110,
          ),
          ResourceItem(
              qualifiers = setOf(
                  LanguageQualifier("zh"),
                  RegionQualifier("TW"),
              ),
              path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
              offset = 86324,
              size = 106,
          ),
          ResourceItem(
              qualifiers = setOf(),
              path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
              offset = 84812,
              size = 122,
          ),
      ),
  )

    // Lazily built string resource definitions, one localized variant per qualifier set.
    /**
     * Reads go through secondResource. The StringResource is therefore built on the first read,
     * and every later read returns that same instance.
     */
    val first: StringResource get() = secondResource.value

    /**
     * This is kept as an explicit Lazy so that first can read .value. Kotlin's default lazy mode
     * is synchronized, so concurrent first reads still build a single instance.
     */
    private val secondResource: Lazy<StringResource> = lazy { createSecondResource() }

    /**
     * Built only on first access, so a string that is never shown never allocates its sixteen
     * items. icon18 holds purchase_terms.
     */
    val icon18: StringResource by lazy { createFirstResource() }

    /**
     * The inspection suppression covers the locale codes and file paths in the literals below.
     */
    @Suppress("SpellCheckingInspection")
    @OptIn(ExperimentalResourceApi::class)
    private fun createFirstResource(): StringResource {
        // Each ResourceItem pairs a qualifier set with one locale's strings file and gives the
        // byte offset and byte length of this string's entry in that file. These numbers are valid
        // only for the file contents they were read from. In the default file the entries sit back
        // to back with one byte between them. For example, purchase_refund_title starts at 84935
        // and runs 53 bytes, so it ends before 84988, and purchase_request_refund starts at 84989.
        // Changing the text of one string therefore moves every later offset in that locale's
        // file.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119395L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 98131L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95431L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 99003L, 54L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 176091L, 74L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92419L, 46L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 94195L, 50L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117551L, 38L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103359L, 38L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 181051L, 54L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94575L, 46L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95723L, 46L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95419L, 50L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85363L, 38L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86687L, 38L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85195L, 46L)
        )
        // The id is the key with a "string:" prefix, and every builder here follows that form. The
        // items are passed as a set built from the array.
        return StringResource(
            "string:purchase_terms",
            "purchase_terms",
            setOf(*rs)
        )
    }

    /**
     * icon14 holds purchase_refund_title. Like the other properties, it is built once, on first
     * read.
     */
    val icon14: StringResource by lazy { purchaseRefundTitle() }

    /**
     * This builder lists the same sixteen qualifier sets as the others, ending with the empty set.
     * The empty set is the default entry, used when no language or region set matches.
     */
    private fun purchaseRefundTitle(): StringResource {
        // The Arabic entry shows the same layout: 119051 + 61 = 119112, and
        // purchase_request_refund starts one byte later, at 119113. Any offset or length edited
        // here has to agree with the neighbouring entries in the other builders.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119051L, 61L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 97811L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95127L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98699L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 175567L, 105L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92115L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 93903L, 61L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117203L, 81L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103047L, 65L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180543L, 89L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94271L, 61L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95431L, 57L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95107L, 69L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85119L, 49L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86431L, 57L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 84935L, 53L)
        )
        // Same id and key convention as the other builders: "string:purchase_refund_title" and
        // "purchase_refund_title".
        return StringResource(
            "string:purchase_refund_title",
            "purchase_refund_title",
            setOf(*rs)
        )
    }

    /**
     * icon15 holds purchase_request_refund and is built lazily like the rest.
     */
    val icon15: StringResource by lazy { purchaseRequestRefund() }

    /**
     * In every locale file this entry follows purchase_refund_title and precedes
     * purchase_restore_none_cn.
     */
    private fun purchaseRequestRefund(): StringResource {
        // Lengths differ by locale, for example 103 for hi against 47 for zh-CN. Each item needs
        // its own measured length, and no value can be copied from another locale.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119113L, 59L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 97877L, 67L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95193L, 59L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98765L, 67L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 175673L, 103L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92181L, 63L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 93965L, 55L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117285L, 63L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103113L, 51L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180633L, 79L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94333L, 63L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95489L, 59L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95177L, 59L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85169L, 47L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86489L, 47L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 84989L, 51L)
        )
        // The id and key must name the same string. The prefix is the only difference between
        // them.
        return StringResource(
            "string:purchase_request_refund",
            "purchase_request_refund",
            setOf(*rs)
        )
    }

    /**
     * icon16 holds purchase_restore and is created once, on first access.
     */
    val icon16: StringResource by lazy { purchaseRestore() }

    /**
     * pt, zh-CN and zh-TW carry a RegionQualifier in addition to the language. The other locales
     * carry a language only.
     */
    private fun purchaseRestore(): StringResource {
        // In the default file this entry covers 85146 + 48 = 85194, which leaves one byte before
        // purchase_terms at 85195. In the Arabic file the same step gives 119334 + 60 = 119394,
        // one byte before 119395.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119334L, 60L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 98078L, 52L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95382L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98954L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 176002L, 88L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92370L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 94142L, 52L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117506L, 44L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103314L, 44L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180946L, 104L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94526L, 48L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95674L, 48L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95358L, 60L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85322L, 40L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86646L, 40L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85146L, 48L)
        )
        // The key "purchase_restore" is kept distinct from "purchase_restore_none_cn", which has
        // its own offsets in every file.
        return StringResource(
            "string:purchase_restore",
            "purchase_restore",
            setOf(*rs)
        )
    }

    /**
     * icon17 holds purchase_restore_none_cn and is built on first read.
     */
    val icon17: StringResource by lazy { purchaseRestoreNoneCn() }

    /**
     * Its entries are the largest in this object. Any change to this string's text shifts
     * purchase_restore and purchase_terms in the same locale file.
     */
    private fun purchaseRestoreNoneCn(): StringResource {
        // This string has the longest entries in this object, from 104 to 232 bytes. In every file
        // it lies between purchase_request_refund and purchase_restore, so its offsets move with
        // theirs.
        val rs = arrayOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 119173L, 160L),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 97945L, 132L),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 95253L, 128L),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 98833L, 120L),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 175777L, 224L),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 92245L, 124L),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 94021L, 120L),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 117349L, 156L),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 103165L, 148L),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 180713L, 232L),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 94397L, 128L),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 95549L, 124L),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 95237L, 120L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 85217L, 104L),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 86537L, 108L),
            ResourceItem(
                setOf(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85041L, 104L)
        )
        // Id and key follow the shared form, "string:" plus the key.
        return StringResource(
            "string:purchase_restore_none_cn",
            "purchase_restore_none_cn",
            setOf(*rs)
        )
    }

    /**
     * icon19 follows the same pattern as the other properties. It is built on first read and then
     * cached.
     */
    val icon19: StringResource by lazy { createPurchaseUpdatesAuto() }

    /**
     * Because this marker is an opt-in annotation, putting it on the object makes every caller outside
     * it opt in as well. The object is internal, so only this module can reach it.
     */
    /**
     * Builds the purchase_buy resource with one entry per locale. Each entry points at a byte
     * range in that locale's strings file. The id is always "string:" followed by the key, and the
     * key matches the property name. If one changes without the others, lookups by id or key stop
     * lining up with the accessor. At runtime the entry whose qualifiers best fit the current
     * locale is read. The entry with an empty qualifier set is the default that other locales fall
     * back to.
     */
    private fun createPurchaseBuy(): StringResource =
        StringResource(
            id = "string:purchase_buy",
            key = "purchase_buy",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 83572,
                    size = 105
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 62320,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 59680,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 63220,
                    size = 93
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 140276,
                    size = 157
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 56790,
                    size = 77
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 58496,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 81816,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 67648,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 145122,
                    size = 137
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 58856,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 60018,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 59692,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 50126,
                    size = 69
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 50958,
                    size = 73
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 50038,
                    size = 77
                )
            )
        )

    /**
     * Offsets are byte positions in the file named by the path, and size is the byte length read
     * from there. The numbers are therefore only meaningful together with that exact file.
     * Example: the default entry reads 357 bytes starting at 91073, ending before 91430. The
     * Arabic entry covers 127729 up to 128238. The Arabic entry of purchase_free_02 begins at
     * 128239, right after it. Editing a translation shifts the ranges of everything stored after
     * it in that file, so these numbers must change together with the file.
     */
    private fun createPurchaseFree01(): StringResource =
        StringResource(
            id = "string:purchase_free_01",
            key = "purchase_free_01",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 127729,
                    size = 509
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 105029,
                    size = 357
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 102301,
                    size = 357
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 105933,
                    size = 409
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 187809,
                    size = 589
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 98793,
                    size = 297
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 100849,
                    size = 357
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 125193,
                    size = 377
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 110265,
                    size = 509
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 192745,
                    size = 621
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 101149,
                    size = 349
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 102445,
                    size = 413
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 101913,
                    size = 373
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 91085,
                    size = 261
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 92465,
                    size = 293
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 91073,
                    size = 357
                )
            )
        )

    /**
     * Kotlin's lazy defaults to synchronized mode. The set of entries is built at most once, on
     * the first read of purchase_buy, even when several threads read it at once. If building
     * threw, the value would stay uninitialized and the next read would try again.
     */
    private val purchaseBuyLazy: Lazy<StringResource> = lazy { createPurchaseBuy() }

    /**
     * Reading this property goes through the Lazy above. Every read after the first returns the
     * same StringResource instance, so holding on to it or comparing instances across reads is
     * consistent.
     */
    val purchase_buy: StringResource by purchaseBuyLazy

    /**
     * Holds purchase_free_01 until first use. Objects the program never reads are never built,
     * which keeps loading this object cheap.
     */
    private val purchaseFree01Lazy: Lazy<StringResource> = lazy { createPurchaseFree01() }

    /**
     * Delegates to purchaseFree01Lazy, so the first read builds the resource and later reads reuse it.
     */
    val purchase_free_01: StringResource by purchaseFree01Lazy

    /**
     * Each folder suffix mirrors the entry's qualifier set. LanguageQualifier("pt") with
     * RegionQualifier("BR") is stored under values-pt-rBR, while a bare language such as "de" is
     * stored under values-de. A new locale needs both the qualifiers and the path. Example for
     * this key: the German entry spans 105387 to 105620, which is 233 bytes. The default entry spans
     * 91431 to 91688.
     */
    private fun createPurchaseFree02(): StringResource =
        StringResource(
            id = "string:purchase_free_02",
            key = "purchase_free_02",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 128239,
                    size = 305
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 105387,
                    size = 233
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 102659,
                    size = 241
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 106343,
                    size = 261
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 188399,
                    size = 377
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 99091,
                    size = 185
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 101207,
                    size = 241
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 125571,
                    size = 245
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 110775,
                    size = 317
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 193367,
                    size = 433
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 101499,
                    size = 285
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 102859,
                    size = 249
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 102287,
                    size = 301
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 91347,
                    size = 189
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 92759,
                    size = 197
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 91431,
                    size = 257
                )
            )
        )

    /**
     * Synchronized lazy holder for purchase_free_02. The factory runs once on first access.
     */
    private val icon20: Lazy<StringResource> = lazy { createPurchaseFree02() }

    /**
     * Delegates to icon20. Reads after the first return the cached instance.
     */
    val purchase_free_02: StringResource by icon20

    /**
     * Same sixteen locales as the other keys: fifteen with qualifiers plus one default. The Hindi
     * entry reads 593 bytes from 188777, ending before 189370. The default entry reads 261 bytes
     * from 91689, ending before 91950. Each offset refers only to its own locale's file, so
     * offsets from different locales cannot be compared.
     */
    private fun createPurchaseResume(): StringResource =
        StringResource(
            id = "string:purchase_resume",
            key = "purchase_resume",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 128545,
                    size = 237
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 105621,
                    size = 401
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 102901,
                    size = 325
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 106605,
                    size = 409
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 188777,
                    size = 593
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 99277,
                    size = 369
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 101449,
                    size = 373
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 125817,
                    size = 233
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 111093,
                    size = 289
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 193801,
                    size = 661
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 101785,
                    size = 373
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 103109,
                    size = 317
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 102589,
                    size = 381
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 91537,
                    size = 133
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 92957,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 91689,
                    size = 261
                )
            )
        )

    /**
     * Lazy holder for purchase_resume. Kotlin's default lazy mode runs the factory once even when
     * reads race.
     */
    private val icon21: Lazy<StringResource> = lazy { createPurchaseResume() }

    /**
     * Delegates to icon21, so the entry set is built only when this property is first read.
     */
    val purchase_resume: StringResource by icon21

    /**
     * The Arabic entry reads 233 bytes from 128783. The default entry spans 91951 to 92088. Keys stored
     * next to each other in a file share boundaries, so a size change here shifts the next key's
     * offset in that same file.
     */
    private fun createPurchaseUpdates(): StringResource =
        StringResource(
            id = "string:purchase_updates",
            key = "purchase_updates",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 128783,
                    size = 233
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 106023,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 103227,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 107015,
                    size = 165
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 189371,
                    size = 245
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 99647,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 101823,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 126051,
                    size = 177
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 111383,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 194463,
                    size = 205
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 102159,
                    size = 141
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 103427,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 102971,
                    size = 161
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 91671,
                    size = 105
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 93103,
                    size = 125
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 91951,
                    size = 137
                )
            )
        )

    /**
     * Lazy holder for purchase_updates. Nothing is built until the property below is read.
     */
    private val icon22: Lazy<StringResource> = lazy { createPurchaseUpdates() }

    /**
     * Delegates to icon22. Every read after the first returns the same StringResource instance.
     */
    val purchase_updates: StringResource by icon22

    /**
     * The default entry covers 85242 up to 85335. The default entry of purchase_use_free begins at
     * 85336. The Arabic entry covers 119446 up to 119567, and purchase_use_free's Arabic entry
     * starts at 119568.
     */
    private fun createPurchaseUpdatesAuto(): StringResource =
        StringResource(
            id = "string:purchase_updates_auto",
            key = "purchase_updates_auto",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119446,
                    size = 121
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98182,
                    size = 117
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95482,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99058,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176166,
                    size = 205
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92466,
                    size = 97
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94246,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117590,
                    size = 121
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103398,
                    size = 125
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181106,
                    size = 169
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94622,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95770,
                    size = 109
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95470,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85402,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86726,
                    size = 89
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85242,
                    size = 93
                )
            )
        )

    /**
     * Synchronized lazy holder. createPurchaseUpdatesAuto runs at most once, on the first read of
     * purchase_updates_auto.
     */
    private val purchaseUpdatesAutoLazy: Lazy<StringResource> = lazy { createPurchaseUpdatesAuto() }

    /**
     * Delegates to the holder above. The instance is built on first access and reused afterwards.
     */
    val purchase_updates_auto: StringResource by purchaseUpdatesAutoLazy

    /**
     * These entries are small, between 45 and 113 bytes. Sizes are bytes, not characters, so a
     * translation with the same number of characters can need a different size in another script.
     * Example: the default entry spans 85336 to 85385. The Hindi entry spans 176372 to 176485.
     */
    private fun createPurchaseUseFree(): StringResource =
        StringResource(
            id = "string:purchase_use_free",
            key = "purchase_use_free",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119568,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98300,
                    size = 65
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95596,
                    size = 57
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99172,
                    size = 65
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176372,
                    size = 113
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92564,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94360,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117712,
                    size = 49
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103524,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181276,
                    size = 93
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94724,
                    size = 57
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95880,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95572,
                    size = 61
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85488,
                    size = 45
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86816,
                    size = 45
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85336,
                    size = 49
                )
            )
        )

    /**
     * Synchronized lazy holder for purchase_use_free. A failed build is not cached, so the next
     * read would retry it.
     */
    private val purchaseUseFreeLazy: Lazy<StringResource> = lazy { createPurchaseUseFree() }

    /**
     * Delegates to purchaseUseFreeLazy, so the same instance is returned on every read after the
     * first.
     */
    val purchase_use_free: StringResource by purchaseUseFreeLazy

    /**
     * The shortest key in this object, with 29 to 77 bytes per locale. The default entry covers
     * 85386 to 85415, and resume_send_unfinished_usb's default entry begins at 85416. The Japanese
     * entry covers 117762 to 117791, followed by the _usb Japanese entry at 117792.
     */
    private fun createResumeResume(): StringResource =
        StringResource(
            id = "string:resume_resume",
            key = "resume_resume",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119654,
                    size = 41
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98366,
                    size = 37
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95654,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99238,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176486,
                    size = 77
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92618,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94414,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117762,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103578,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181370,
                    size = 77
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94782,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95934,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95634,
                    size = 33
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85534,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86862,
                    size = 29
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85386,
                    size = 29
                )
            )
        )

    /**
     * Lazy holder for resume_resume. The factory runs once on first read.
     */
    private val resumeResumeLazy: Lazy<StringResource> = lazy { createResumeResume() }

    /**
     * Delegates to resumeResumeLazy. Later reads reuse the first instance.
     */
    val resume_resume: StringResource by resumeResumeLazy

    /**
     * Within each locale file this key sits after resume_send_unfinished_usb. For example, the
     * default _usb entry ends at 85538 and this key's default entry starts at 85539. The Arabic
     * entry covers 119879 up to 120041. Lookup goes by qualifiers and key, never by position in
     * the set, so the order of entries here does not affect which one is chosen.
     */
    private fun createResumeSendUnfinished(): StringResource =
        StringResource(
            id = "string:resume_send_unfinished",
            key = "resume_send_unfinished",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119879,
                    size = 162
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98567,
                    size = 142
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95823,
                    size = 118
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99419,
                    size = 130
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176843,
                    size = 258
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92791,
                    size = 118
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94595,
                    size = 126
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117951,
                    size = 138
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103795,
                    size = 166
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181747,
                    size = 262
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94955,
                    size = 126
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 96091,
                    size = 106
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95823,
                    size = 130
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85683,
                    size = 98
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 87015,
                    size = 106
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85539,
                    size = 106
                )
            )
        )

    /**
     * Synchronized lazy holder for resume_send_unfinished, initialized on first access only.
     */
    private val resumeSendUnfinishedLazy: Lazy<StringResource> = lazy { createResumeSendUnfinished() }

    /**
     * Delegates to resumeSendUnfinishedLazy, so the entry set is built once and reused.
     */
    val resume_send_unfinished: StringResource by resumeSendUnfinishedLazy

    /**
     * A separate key from resume_send_unfinished, with its own byte ranges in every locale file.
     * Changing one never updates the other. The default entry covers 85416 to 85538, which is 122
     * bytes. The Marathi entry covers 181448 to 181746, which is 298 bytes.
     */
    private fun createResumeSendUnfinishedUsb(): StringResource =
        StringResource(
            id = "string:resume_send_unfinished_usb",
            key = "resume_send_unfinished_usb",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 119696,
                    size = 182
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 98404,
                    size = 162
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 95688,
                    size = 134
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 99272,
                    size = 146
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 176564,
                    size = 278
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 92652,
                    size = 138
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 94448,
                    size = 146
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 117792,
                    size = 158
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 103608,
                    size = 186
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 181448,
                    size = 298
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 94816,
                    size = 138
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 95968,
                    size = 122
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 95668,
                    size = 154
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("CN")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 85564,
                    size = 118
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("TW")
                    ),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 86892,
                    size = 122
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 85416,
                    size = 122
                )
            )
        )

    /**
     * Lazy holder for resume_send_unfinished_usb. The factory runs at most once, even under
     * concurrent reads.
     */
    private val resumeSendUnfinishedUsbLazy: Lazy<StringResource> = lazy { createResumeSendUnfinishedUsb() }

    /**
     * Delegates to resumeSendUnfinishedUsbLazy. The first read builds the resource, and later
     * reads return that same instance.
     */
    val resume_send_unfinished_usb: StringResource by resumeSendUnfinishedUsbLazy

    // Lazily created string resource entries, one item per locale variant,
    // each pointing at its offset and size inside the locale's strings file.
    /**
     * Within one locale file the entries sit back to back in this order, each starting one byte
     * after the previous one ends: de personalise runs from 99066 for 55 bytes, so 99066 + 55 + 1
     * = 99122 is where de sharing begins. Changing one entry's size shifts every later offset in
     * that same file.
     */
    private val settings_header_personalise by lazy {
        StringResource(
            "string:settings_header_personalise", "settings_header_personalise", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120518, 55),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99066, 55),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96314, 51),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 99966, 59),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177738, 95),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93262, 55),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95094, 59),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118578, 59),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104354, 55),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182598, 75),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95434, 55),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96542, 59),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96326, 59),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86150, 47),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87490, 47),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 85990, 51),
            )
        )
    }
    /**
     * Continues directly after personalise in every file. In the default file personalise ends at
     * 85990 + 51 = 86041, and this entry starts at 86042.
     */
    private val settings_header_sharing by lazy {
        StringResource(
            "string:settings_header_sharing", "settings_header_sharing", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120574, 55),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99122, 39),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96366, 43),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100026, 43),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177834, 59),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93318, 43),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95154, 47),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118638, 39),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104410, 39),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182674, 59),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95490, 39),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96602, 55),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96386, 47),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86198, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87538, 39),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86042, 43),
            )
        )
    }
    /**
     * Follows sharing with the same one-byte step. In ar, 120574 + 55 + 1 = 120630.
     */
    private val settings_header_support by lazy {
        StringResource(
            "string:settings_header_support", "settings_header_support", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120630, 47),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99162, 43),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96410, 39),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100070, 47),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177894, 55),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93362, 43),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95202, 47),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118678, 47),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104450, 39),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182734, 43),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95530, 51),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96658, 43),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96434, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86238, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87578, 39),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86086, 43),
            )
        )
    }
    /**
     * The property name does not follow the key it holds. Lookups go by the id and key strings
     * passed to StringResource, not by this name.
     */
    private val icon33 by lazy {
        StringResource(
            "string:settings_language_desc", "settings_language_desc", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120678, 106),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99206, 90),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96450, 78),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100118, 90),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 177950, 138),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93406, 82),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95250, 86),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118726, 98),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104490, 98),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182778, 130),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95582, 82),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96702, 82),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96474, 86),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86278, 78),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87618, 78),
                ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 86130, 78),
            )
        )
    }
    /**
     * Last entry of this run in each file. The default item starts at 86130 + 78 + 1 = 86209,
     * matching the offset given below.
     */
    private val icon32 by lazy {
        StringResource(
            "string:settings_language", "settings_language", setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 120785, 41),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 99297, 37),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 96529, 33),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 100209, 33),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 178089, 41),
                ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 93489, 33),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 95337, 33),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 118825, 33),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 104589, 33),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 182909, 41),
                ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 95665, 33),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 96785, 33),
                ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 96561, 29),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 86357, 33),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 87697, 33),
                ResourceItem(
                    setOf(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    86209,
                    37
                ),
            )
        )
    }
    /**
     * Defers the call to settingsLogout until the first read, then returns the cached result on
     * every read after that.
     */
    private val icon34 by lazy {
        Res.string.settings_logout
    }

    // This excerpt of StringResources covers the lazily built settings string resources,
    // each one listing its per-language resource items. It uses these members declared elsewhere:
    // private fun createFirstResource(): StringResource
    // private fun createSecondResource(): StringResource
  /**
   * lazy with its default mode synchronizes the first read, so createFirstResource runs once even
   * when several threads read the value at the same moment. Every later read returns that same
   * StringResource instance. If the create function throws, nothing is stored, and the next read
   * calls it again.
   */
  private val firstResource: Lazy<StringResource> = lazy(::createFirstResource)

  /**
   * Built by createSettingsSectionSecurity only when value is first read. Until then, none of the
   * ResourceItem sets below are allocated. The property and its create function are linked only by
   * this function reference, so renaming the function means updating this line.
   */
  private val icon48: Lazy<StringResource> = lazy(::createSettingsSectionSecurity)

  /**
   * Built by createSettingsSectionTransfers on the first read of value and cached afterwards.
   */
  private val icon49: Lazy<StringResource> = lazy(::createSettingsSectionTransfers)

  /**
   * Built by createSettingsSecureLine on the first read of value and cached afterwards.
   */
  private val icon50: Lazy<StringResource> = lazy(::createSettingsSecureLine)

  /**
   * Built by createSettingsSecureLineDesc on the first read of value and cached afterwards. This
   * resource carries the largest slices in this object, up to 381 bytes in the hi file.
   */
  private val icon51: Lazy<StringResource> = lazy(::createSettingsSecureLineDesc)

  /**
   * Built by createSettingsShowIp on the first read of value and cached afterwards.
   */
  private val icon52: Lazy<StringResource> = lazy(::createSettingsShowIp)

  /**
   * Builds the resource for key settings_section_security. It has one ResourceItem per language
   * file plus one item with no qualifiers. Each item points at a byte slice of its
   * strings.jvmMain.cvr: offset is where the slice starts and size is how many bytes it spans. In
   * the default values file this slice starts at 87268 and runs 45 bytes, ending at 87312. The
   * next entry in that file, settings_section_transfers, starts at 87314, so slices sit back to
   * back with one byte between them. In the ar file the pattern is the same: 122228 + 49 = 122277,
   * and the next entry starts at 122278. If one value's length changes, every later offset in that
   * file moves. These numbers must then be rewritten together with the file, or lookups will read
   * bytes belonging to a neighbouring string.
   */
  private fun createSettingsSectionSecurity(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_section_security",
    key = "settings_section_security",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122228L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100516L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97704L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101396L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 179996L,
        size = 61L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94620L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96448L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120060L,
        size = 57L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105752L,
        size = 41L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 184920L,
        size = 61L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 96800L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 97920L,
        size = 49L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97668L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87352L,
        size = 41L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88688L,
        size = 45L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87268L,
        size = 45L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_section_transfers. Its slices directly follow
   * settings_section_security in every file. In de, for example, 100516 + 49 = 100565, and this
   * entry starts one byte later at 100566. The item with an empty qualifier set is the fallback.
   * Compose resources uses it when none of the language items matches the current locale, so it
   * must stay in the set for every key.
   */
  private fun createSettingsSectionTransfers(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_section_transfers",
    key = "settings_section_transfers",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122278L,
        size = 66L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100566L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97750L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101446L,
        size = 50L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180058L,
        size = 66L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94666L,
        size = 46L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96494L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120118L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105794L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 184982L,
        size = 70L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 96850L,
        size = 50L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 97970L,
        size = 54L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97714L,
        size = 50L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87394L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88734L,
        size = 42L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87314L,
        size = 46L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_secure_line. In every resource here the id is "string:"
   * followed by the key, so the two must be changed together. In the default file this slice
   * starts at 87491, right after settings_secure_line_desc: 87361 + 129 = 87490, plus one byte. So
   * the order of slices inside a file does not follow the order of the create functions in this
   * object. Find neighbours by offset, not by where a function sits in the source.
   */
  private fun createSettingsSecureLine(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_secure_line",
    key = "settings_secure_line",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122551L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100787L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97967L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101655L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180507L,
        size = 76L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94851L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96711L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120327L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105999L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 185395L,
        size = 80L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 97051L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 98199L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97915L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87551L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88891L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87491L,
        size = 44L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_secure_line_desc. Sizes here vary widely by file: 129
   * bytes in the default file, 381 for hi, 341 for mr and 113 for both zh files. A size belongs to
   * its own file and cannot be copied from another language's item. The zh-CN and zh-TW items
   * share the same LanguageQualifier and are told apart only by their RegionQualifier. If the
   * region were dropped from either item, the two would carry the same qualifiers.
   */
  private fun createSettingsSecureLineDesc(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_secure_line_desc",
    key = "settings_secure_line_desc",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122345L,
        size = 205L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100621L,
        size = 165L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 97805L,
        size = 161L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101497L,
        size = 157L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180125L,
        size = 381L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94713L,
        size = 137L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96549L,
        size = 161L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120161L,
        size = 165L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 105837L,
        size = 161L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 185053L,
        size = 341L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 96901L,
        size = 149L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 98025L,
        size = 173L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97765L,
        size = 149L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87437L,
        size = 113L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88777L,
        size = 113L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87361L,
        size = 129L,
      ),
    ),
  )

  /**
   * Builds the resource for key settings_show_ip. In the default file it begins at 87536, one byte
   * past the end of settings_secure_line: 87491 + 44 = 87535. In the ko file it follows the same
   * rule: 105999 + 48 = 106047, then 106048. pt is listed only with region BR, and zh only with
   * regions CN and TW. Any other language or region combination matches none of these items beyond
   * what the qualifiers shown allow.
   */
  private fun createSettingsShowIp(): StringResource = org.jetbrains.compose.resources.StringResource(
    id = "string:settings_show_ip",
    key = "settings_show_ip",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ar"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
        offset = 122608L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("de"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
        offset = 100840L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("es"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
        offset = 98016L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("fr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
        offset = 101708L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("hi"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
        offset = 180584L,
        size = 68L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("id"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
        offset = 94896L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("it"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
        offset = 96756L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ja"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
        offset = 120384L,
        size = 56L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("ko"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
        offset = 106048L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("mr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
        offset = 185476L,
        size = 84L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("nl"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
        offset = 97100L,
        size = 44L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("pt"),
          org.jetbrains.compose.resources.RegionQualifier("BR"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
        offset = 98244L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("tr"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
        offset = 97960L,
        size = 52L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("CN"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
        offset = 87596L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(
          org.jetbrains.compose.resources.LanguageQualifier("zh"),
          org.jetbrains.compose.resources.RegionQualifier("TW"),
        ),
        path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
        offset = 88936L,
        size = 48L,
      ),
      org.jetbrains.compose.resources.ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
        offset = 87536L,
        size = 44L,
      ),
    ),
  )

    // Lazily built string resources; each item points at the entry's offset and size
    // in the compiled strings file for one locale.

    /**
     * Each item pairs a locale qualifier set with one per-locale strings file, plus the entry's
     * byte offset and size inside that file. The item with an empty qualifier set reads from the
     * unqualified values folder and is the fallback when no locale item matches.
     */
    private val settings_speed_mbps: StringResource by lazy {
      // The id is always "string:" followed by the key, here and in every other entry.
      StringResource(
  			id = "string:settings_speed_mbps", 
  			key = "settings_speed_mbps", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122665, 95), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100893, 67), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98069, 63), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101761, 67), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 180653, 119), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 94949, 63), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96809, 63), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120441, 63), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106097, 59), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 185561, 119), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97145, 63), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98297, 63), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98013, 59), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87645, 51), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 88985, 59), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87581, 63)
    		)
    	)
    }

    /**
     * In the files shown, this entry starts one byte past the end of the previous key's entry. For
     * the default file, 87581 + 63 + 1 = 87645, and for "ar", 122665 + 95 + 1 = 122761. Any change
     * to the file contents shifts these offsets, so they must be regenerated together with the
     * file.
     */
    private val settings_speed_mbs: StringResource by lazy {
      // Sizes differ per locale for the same key, for example 106 bytes for "ar" and 54 for
      // "zh-rCN". One locale's size can never be reused for another.
      StringResource(
  			id = "string:settings_speed_mbs", 
  			key = "settings_speed_mbs", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122761, 106), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 100961, 62), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98133, 66), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101829, 66), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 180773, 122), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 95013, 62), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96873, 62), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120505, 62), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106157, 62), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 185681, 122), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97209, 62), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98361, 66), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98073, 58), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87697, 54), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 89045, 62), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87645, 66)
    		)
    	)
    }

    /**
     * This entry follows the same one-byte spacing. In the default file, 87645 + 66 + 1 = 87712,
     * and in "hi", 180773 + 122 + 1 = 180896.
     */
    private val settings_speed_unit: StringResource by lazy {
      // Only the "pt" and "zh" items carry a RegionQualifier next to the language. Because of
      // this, "zh" has two separate items, CN and TW, and each points at its own file.
      StringResource(
  			id = "string:settings_speed_unit", 
  			key = "settings_speed_unit", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 122868, 55), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 101024, 59), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98200, 55), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 101896, 51), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 180896, 71), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 95076, 51), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 96936, 55), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120568, 47), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106220, 47), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 185804, 71), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97272, 51), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98428, 55), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98132, 43), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87752, 43), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 89108, 43), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87712, 43)
    		)
    	)
    }

    /**
     * This key does not follow settings_speed_unit directly in the files. In the default file,
     * 87712 + 43 + 1 = 87756, but this entry starts at 87894. Other entries sit in between, so
     * offsets cannot be worked out from neighbouring keys.
     */
    private val settings_sticky_tray: StringResource by lazy {
      // Every item here names a different file, so the set holds one entry per locale plus the
      // default. Dropping the empty-qualifier item would leave locales outside this list with
      // nothing to fall back to.
      StringResource(
  			id = "string:settings_sticky_tray", 
  			key = "settings_sticky_tray", 
    		items = setOf(
    			ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 123138, 104), 
    			ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 101254, 68), 
    			ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 98446, 84), 
    			ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 102134, 100), 
    			ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 181306, 100), 
    			ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 95282, 76), 
    			ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 97182, 96), 
    			ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 120810, 96), 
    			ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 106434, 64), 
    			ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 186218, 100), 
    			ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 97478, 60), 
    			ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 98662, 72), 
    			ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 98346, 68), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 87926, 60), 
    			ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 89286, 64), 
    			ResourceItem(setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 87894, 56)
    		)
    	)
    }

    /**
     * Holds one StringResource per string key. Each resource is only a table of where that key's text
     * sits in every localized string file, so nothing is read from disk here; the text is read later
     * through the path, offset and size of the chosen entry.
     */
    /**
     * The by lazy delegate builds the resource on first access and returns the same instance
     * afterwards. Kotlin's default lazy mode is synchronized, so first reads from several threads
     * still build it only once.
     */
    val settings_sticky_tray_desc: StringResource by lazy { settingsStickyTrayDesc() }
    /**
     * Offsets of neighbouring keys in one file are chained, with one byte between entries. In the
     * default file, settings_updates starts at 87951 with 36 bytes and ends at 87987, and
     * share_code_empty starts at 87988. Any change in one string's length shifts every later
     * offset in that file.
     */
    val settings_updates: StringResource by lazy { settingsUpdates() }
    /**
     * In Arabic the chain holds too: settings_updates starts at 123243 and 123243 + 48 = 123291,
     * so share_code_empty starts at 123292. These numbers and the .cvr files have to be
     * regenerated together; editing one offset by hand makes the entry read the wrong bytes.
     */
    val share_code_empty: StringResource by lazy { shareCodeEmpty() }
    /**
     * The id is "string:" followed by the key, and the key is the property name. Renaming either
     * side alone breaks lookup by key.
     */
    val share_code_invalid: StringResource by lazy { shareCodeInvalid() }

    // Each entry is (qualifiers, file path, byte offset, byte size) into the localized string file.
    private fun settingsStickyTrayDesc(): StringResource = StringResource(
        id = "string:settings_sticky_tray_desc",
        key = "settings_sticky_tray_desc",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                122924,
                213,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101084,
                169,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98256,
                189,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                101948,
                185,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                180968,
                337,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95128,
                153,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                96992,
                189,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                120616,
                193,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106268,
                165,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                185876,
                341,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97324,
                153,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98484,
                177,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98176,
                169,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                87796,
                129,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89152,
                133,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                87756,
                137,
            ),
        ),
    )

    /**
     * Each of the 16 entries is valid only for its own file path. For example, de at 101323 and es
     * at 98531 point into different files, so an offset cannot be moved to another locale's entry.
     * The trailing number is a byte size, not a character count.
     */
    private fun settingsUpdates(): StringResource = StringResource(
        id = "string:settings_updates",
        key = "settings_updates",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                123243,
                48,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101323,
                36,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98531,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                102235,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                181407,
                52,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95359,
                36,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                97279,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                120907,
                48,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106499,
                40,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                186319,
                52,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97539,
                36,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98735,
                44,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98415,
                44,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                87987,
                32,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89351,
                32,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                87951,
                36,
            ),
        ),
    )

    /**
     * Sizes differ per language even for the same message because they count bytes. Here hi takes
     * 128 bytes and mr takes 136, while the default takes 68. When a translation changes, only the
     * size and the offsets after it in that file change; other locales keep their numbers.
     */
    private fun shareCodeEmpty(): StringResource = StringResource(
        id = "string:share_code_empty",
        key = "share_code_empty",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                123292,
                108,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101360,
                80,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98576,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                102280,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                181460,
                128,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95396,
                68,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                97324,
                88,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                120956,
                80,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106540,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                186372,
                136,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97576,
                72,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98780,
                84,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98460,
                60,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                88020,
                52,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89384,
                56,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                87988,
                68,
            ),
        ),
    )

    /**
     * The entry with an empty qualifier set has no language or region condition and is the
     * fallback when no qualified entry fits the current environment. The pt and zh entries carry
     * both a language and a region qualifier, so they are chosen on both. Every key here lists the
     * same 16 files, which keeps any supported locale from falling back for some strings only.
     */
    private fun shareCodeInvalid(): StringResource = StringResource(
        id = "string:share_code_invalid",
        key = "share_code_invalid",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                123401,
                78,
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                101441,
                78,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                98661,
                82,
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                102365,
                70,
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                181589,
                102,
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                95465,
                70,
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                97413,
                82,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                121037,
                94,
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                106625,
                82,
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                186509,
                98,
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                97649,
                74,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                98865,
                78,
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                98521,
                74,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                88073,
                62,
            ),
            ResourceItem(
                setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW"),
                ),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                89441,
                66,
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                88057,
                62,
            ),
        ),
    )

    /**
     * As an object, its fields are set up once, on first access, under the JVM class-initialization
     * lock. The lazy fields keep that step cheap, because no StringResource is built until a field's
     * value is read.
     */

    /**
     * Its type is Lazy, so the StringResource is built on the first value read, and each later read
     * returns that same instance.
     */
    private val icon61: Lazy<StringResource> = lazy { shareConnectionCode() }

    /**
     * Same rule as icon61: the wrapped value is built only when it is first read.
     */
    private val icon62: Lazy<StringResource> = lazy { shareDropAnywhere() }

    /**
     * Same rule as icon61: the wrapped value is built only when it is first read.
     */
    private val icon63: Lazy<StringResource> = lazy { shareEnterCodeLabel() }

    /**
     * Same rule as icon61: the wrapped value is built only when it is first read.
     */
    private val icon64: Lazy<StringResource> = lazy { shareNearbyDevices() }

    /**
     * Same rule as icon61: the wrapped value is built only when it is first read.
     */
    private val icon65: Lazy<StringResource> = lazy { shareNothingToPaste() }

    /**
     * Builds the entry for "share_connection_code". Each ResourceItem holds a byte range inside
     * one locale's strings .cvr file, not the text itself. The reader takes size bytes starting at
     * offset, so these numbers are only right while the file matches them byte for byte. The
     * default item has no qualifiers and is used when no language item fits. It covers bytes 88120
     * up to 88185 exclusive (88120 + 65). The next key in that file starts at 88186, one byte
     * later. Every language file shows the same one-byte gap; for example, de ends at 101585 and
     * the next de entry starts at 101586. If any stored entry changes length, every later offset
     * in that file moves, across all the functions below.
     */
    private fun shareConnectionCode(): StringResource = StringResource(
        id = "string:share_connection_code",
        key = "share_connection_code",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123480L,
                size = 89L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101520L,
                size = 65L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 98744L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102436L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 181692L,
                size = 97L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95536L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97496L,
                size = 77L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121132L,
                size = 73L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106708L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 186608L,
                size = 101L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97724L,
                size = 65L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 98944L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98596L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88136L,
                size = 57L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89508L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88120L,
                size = 65L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_drop_anywhere". In every file its entries sit right after the
     * share_connection_code entries. For example, ar 123480 + 89 = 123569 exclusive, and this ar
     * item starts at 123570. Sizes count bytes, not characters, so comparing sizes says nothing
     * about text length: hi is 179 here while the default is 67.
     */
    private fun shareDropAnywhere(): StringResource = StringResource(
        id = "string:share_drop_anywhere",
        key = "share_drop_anywhere",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123570L,
                size = 107L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101586L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 98814L,
                size = 99L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102506L,
                size = 99L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 181790L,
                size = 179L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95598L,
                size = 91L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97574L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121206L,
                size = 99L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106770L,
                size = 95L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 186710L,
                size = 171L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97790L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99014L,
                size = 95L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98658L,
                size = 103L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88194L,
                size = 83L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89570L,
                size = 79L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88186L,
                size = 67L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_enter_code_label". The id is always the key prefixed with
     * "string:", so when a key is renamed both fields must change together. The offsets continue
     * the same per-file chain. For example, es 98914 + 102 = 99016 exclusive, and the es item of
     * the next function starts at 99017. The default item runs from 88254 to 88324 exclusive, and
     * the next default entry starts at 88325.
     */
    private fun shareEnterCodeLabel(): StringResource = StringResource(
        id = "string:share_enter_code_label",
        key = "share_enter_code_label",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123678L,
                size = 82L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101670L,
                size = 82L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 98914L,
                size = 102L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102606L,
                size = 90L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 181970L,
                size = 150L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95690L,
                size = 74L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97658L,
                size = 94L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121306L,
                size = 86L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106866L,
                size = 74L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 186882L,
                size = 174L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97874L,
                size = 86L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99110L,
                size = 94L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98762L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88278L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89650L,
                size = 66L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88254L,
                size = 70L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_nearby_devices". The two zh items differ only by their region
     * qualifier, CN or TW, and each points at its own file. Removing a RegionQualifier would leave
     * two items with the same language, each with different bytes. The default item covers 88325
     * to 88373 exclusive, and the next default entry starts at 88374.
     */
    private fun shareNearbyDevices(): StringResource = StringResource(
        id = "string:share_nearby_devices",
        key = "share_nearby_devices",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123761L,
                size = 68L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101753L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99017L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102697L,
                size = 60L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182121L,
                size = 84L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95765L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97753L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121393L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106941L,
                size = 48L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187057L,
                size = 104L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 97961L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99205L,
                size = 60L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98833L,
                size = 56L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88349L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89717L,
                size = 48L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88325L,
                size = 48L,
            ),
        ),
    )

    /**
     * Builds the entry for "share_nothing_to_paste", the last in this chain. Its default item
     * covers 88374 to 88428 exclusive (88374 + 54). Each call creates a new StringResource with a
     * new set of sixteen items; nothing inside these functions keeps the result between calls.
     */
    private fun shareNothingToPaste(): StringResource = StringResource(
        id = "string:share_nothing_to_paste",
        key = "share_nothing_to_paste",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123830L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101810L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99074L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102758L,
                size = 50L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182206L,
                size = 130L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95822L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97806L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121450L,
                size = 86L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 106990L,
                size = 78L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187162L,
                size = 134L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98018L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99266L,
                size = 50L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98890L,
                size = 74L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88394L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89766L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = emptySet(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88374L,
                size = 54L,
            ),
        ),
    )

    // String resources of the app, each built lazily from its per-locale resource items.

    private val sharePasteResource: Lazy<StringResource> = lazy { buildSharePaste() }
    /**
     * Builds share_paste with the id "string:share_paste" and the plain key "share_paste". There
     * is one item per locale folder, and the item with an empty qualifier set points at values/,
     * which is the entry with no language or region attached. Every offset and size is a byte
     * range inside that locale's own .cvr file, so none of these numbers can be copied from one
     * locale to another. In values/, this entry covers bytes 88479 to 88505 (27 bytes). It starts
     * one byte after share_paste_clipboard ends (88429 + 49 = 88478), so in that file the
     * clipboard string sits before this one.
     */
    private fun buildSharePaste(): StringResource = StringResource(
        "string:share_paste", "share_paste", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123959L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101931L,
                size = 31L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99187L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102871L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182447L,
                size = 59L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95947L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97915L,
                size = 31L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121615L,
                size = 35L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107135L,
                size = 35L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187403L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98131L,
                size = 31L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99387L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99019L,
                size = 35L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88507L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89879L,
                size = 27L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88479L,
                size = 27L,
            ),
        )
    )

    private val sharePasteClipboardResource: Lazy<StringResource> = lazy { buildSharePasteClipboard() }
    /**
     * Builds share_paste_clipboard. Its ranges sit just ahead of share_paste in every locale file
     * shown. In values-ar, 123901 + 57 = 123958, and share_paste starts at 123959. In values-de,
     * 101869 + 61 = 101930, and share_paste starts at 101931. Because the offsets are absolute
     * positions, any change in length to an entry earlier in a .cvr file shifts every later offset
     * in that file. In that case these numbers and the ones in the other builders have to be
     * brought back in line with the file together.
     */
    private fun buildSharePasteClipboard(): StringResource = StringResource(
        "string:share_paste_clipboard", "share_paste_clipboard", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123901L,
                size = 57L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101869L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99133L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102809L,
                size = 61L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182337L,
                size = 109L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95893L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97865L,
                size = 49L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121537L,
                size = 77L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107069L,
                size = 65L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187297L,
                size = 105L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98077L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99317L,
                size = 69L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 98965L,
                size = 53L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88457L,
                size = 49L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89829L,
                size = 49L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88429L,
                size = 49L,
            ),
        )
    )

    private val shareProcessingFilesResource: Lazy<StringResource> = lazy { buildShareProcessingFiles() }
    /**
     * Builds share_processing_files. Sizes differ widely by locale for the same key: 58 bytes in
     * values/, 130 in values-hi and 134 in values-mr. Each size therefore belongs to its own file
     * and locale. In values/, the range 88507 to 88564 begins one byte after share_paste ends
     * (88479 + 27 = 88506). The zh-rCN and zh-rTW items share the language qualifier "zh" and
     * differ only in region. Each points at its own values-zh-r.. file with its own offsets (88535
     * versus 89907), so both qualifiers are needed to tell them apart.
     */
    private fun buildShareProcessingFiles(): StringResource = StringResource(
        "string:share_processing_files", "share_processing_files", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 123987L,
                size = 82L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 101963L,
                size = 70L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99215L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102899L,
                size = 66L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182507L,
                size = 130L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 95975L,
                size = 54L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 97947L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121651L,
                size = 66L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107171L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187459L,
                size = 134L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98163L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99415L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99055L,
                size = 62L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88535L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89907L,
                size = 58L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88507L,
                size = 58L,
            ),
        )
    )

    private val shareReceiveFilesResource: Lazy<StringResource> = lazy { buildShareReceiveFiles() }
    /**
     * Builds share_receive_files. The pt item carries both LanguageQualifier("pt") and
     * RegionQualifier("BR"), and its path uses the matching values-pt-rBR folder. The qualifier
     * set and the folder name must agree, or the lookup would read bytes from a different locale's
     * file. In values-pt-rBR this entry starts at 99478, right after share_processing_files (99415
     * + 62 = 99477). In values/, it covers 88566 to 88612, following 88507 + 58 = 88565.
     */
    private fun buildShareReceiveFiles(): StringResource = StringResource(
        "string:share_receive_files", "share_receive_files", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 124070L,
                size = 63L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 102034L,
                size = 51L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99278L,
                size = 51L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 102966L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182638L,
                size = 103L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 96030L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 98006L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121718L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107230L,
                size = 47L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187594L,
                size = 95L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98226L,
                size = 55L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99478L,
                size = 51L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99118L,
                size = 39L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88594L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 89966L,
                size = 43L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88566L,
                size = 47L,
            ),
        )
    )

    private val shareSendFilesResource: Lazy<StringResource> = lazy { buildShareSendFiles() }
    /**
     * Builds share_send_files, the last key here. Its ranges continue the same one-byte-gap chain.
     * In values/, 88566 + 47 = 88613 and this entry starts at 88614. In values-tr, 99118 + 39 =
     * 99157 and it starts at 99158. In values-fr, 102966 + 55 = 103021 and it starts at 103022.
     * Each builder lists the same sixteen targets: fifteen qualified locales plus the unqualified
     * values/ item. A key with no item for a locale would have only the values/ range left to read
     * for it.
     */
    private fun buildShareSendFiles(): StringResource = StringResource(
        "string:share_send_files", "share_send_files", setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 124134L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 102086L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 99330L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 103022L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 182742L,
                size = 76L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 96074L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 98050L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 121774L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 107278L,
                size = 48L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 187690L,
                size = 72L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 98282L,
                size = 52L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 99530L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 99158L,
                size = 44L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 88638L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 90010L,
                size = 40L,
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 88614L,
                size = 40L,
            ),
        )
    )

    // Lazily built string resource entries: the signin methods title, the speedtest texts and the tab labels.
    // The factories of the first two entries are declared elsewhere in this object.
    /**
     * Each entry is built on its first read and then reused. The default lazy mode locks that
     * first build, so two threads reading at once still share one StringResource.
     */
    private val firstStringResource: Lazy<StringResource> = lazy { createFirstResource() }
    private val secondStringResource: Lazy<StringResource> = lazy { createSecondResource() }
    /**
     * The entries below are listed in the same order as their offsets rise in every strings file.
     * Keeping that order makes a shift in one locale's offsets easy to follow down the list.
     */
    private val signin_methods_title: Lazy<StringResource> = lazy { createSigninMethodsTitle() }
    private val speedtest_intro: Lazy<StringResource> = lazy { createSpeedtestIntro() }
    private val speedtest_raw_step: Lazy<StringResource> = lazy { createSpeedtestRawStep() }
    private val tab_license: Lazy<StringResource> = lazy { createTabLicense() }
    private val tab_settings: Lazy<StringResource> = lazy { createTabSettings() }

    /**
     * The first argument is the id, which is the key with a "string:" prefix. The second is the
     * bare key, and the two must stay in step. Each item gives a qualifier set, the strings file
     * for that locale, an offset and a size in that file. Within one file, each entry starts one
     * byte after the previous one ends. In the unqualified file, for example, 89252 + 48 + 1 =
     * 89301, which is where speedtest_intro starts. Changing this text's length in any locale
     * shifts the offsets of every later entry in that same file.
     */
    private fun createSigninMethodsTitle(): StringResource = StringResource(
        "string:signin_methods_title", "signin_methods_title",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125076, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                102852, 48
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100068, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                103736, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                184088, 84
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                96752, 44
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                98768, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                122776, 56
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108084, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                189052, 80
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99008, 48
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100236, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                99832, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89292, 44
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                90664, 44
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89252, 48
            ),
        )
    )

    /**
     * This is the longest entry in every locale, so a change here moves later offsets the most. In
     * the hi file, 184173 + 1059 + 1 = 185233, which is the offset of speedtest_raw_step there. In
     * the unqualified file, 89301 + 451 + 1 = 89753. Sizes differ widely by locale (435 to 1071),
     * so no offset can be carried over from one language file to another.
     */
    private fun createSpeedtestIntro(): StringResource = StringResource(
        "string:speedtest_intro", "speedtest_intro",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125145, 715
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                102901, 531
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100137, 543
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                103797, 527
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                184173, 1059
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                96797, 503
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                98821, 511
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                122833, 567
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108137, 507
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                189133, 1071
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99057, 523
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100289, 543
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                99885, 487
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89337, 439
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                90709, 435
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89301, 451
            ),
        )
    )

    /**
     * The offsets here follow speedtest_intro in each file and lead into tab_license. In the tr
     * file, 100373 + 38 + 1 = 100412, the tab_license offset there. In the unqualified file, 89753
     * + 38 + 1 = 89792. If a locale's item is removed, the other files keep their offsets. Only
     * the file whose content changed needs new numbers.
     */
    private fun createSpeedtestRawStep(): StringResource = StringResource(
        "string:speedtest_raw_step", "speedtest_raw_step",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125861, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                103433, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100681, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                104325, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                185233, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                97301, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                99333, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                123401, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108645, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                190205, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99581, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100833, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                100373, 38
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89777, 42
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                91145, 42
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89753, 38
            ),
        )
    )

    /**
     * Same sixteen locales as the other entries: fifteen qualified items and one unqualified
     * fallback. In the zh-TW file, 91188 + 27 + 1 = 91216, which is where tab_settings begins. In
     * the ar file, 125920 + 39 + 1 = 125960 does the same. A wrong offset or size here would make
     * the read land inside a neighbouring entry's bytes rather than fail outright.
     */
    private fun createTabLicense(): StringResource = StringResource(
        "string:tab_license", "tab_license",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125920, 39
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                103484, 27
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100728, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                104368, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                185292, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                97352, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                99384, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                123444, 39
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108692, 35
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                190264, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99628, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100884, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                100412, 27
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89820, 31
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                91188, 27
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89792, 31
            ),
        )
    )

    /**
     * This is the last entry shown in each file's run. Its range ends at offset + size, for
     * example 89824 + 32 = 89856 in the unqualified file. Any entry that follows in that file is
     * expected to start one byte later. Adding a locale means adding one more item here that
     * points at that locale's file with its own offset and size. The same must be done in each
     * factory above, or those strings fall back to the unqualified text for that locale.
     */
    private fun createTabSettings(): StringResource = StringResource(
        "string:tab_settings", "tab_settings",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                125960, 44
            ),
            ResourceItem(
                setOf(LanguageQualifier("de")),
                "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                103512, 40
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                100760, 32
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                104400, 32
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                185340, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("id")),
                "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                97384, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("it")),
                "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                99416, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("ja")),
                "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                123484, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("ko")),
                "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                108728, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("mr")),
                "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                190312, 52
            ),
            ResourceItem(
                setOf(LanguageQualifier("nl")),
                "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                99660, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                100916, 40
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                100440, 32
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                89852, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                91216, 28
            ),
            ResourceItem(
                emptySet(),
                "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                89824, 32
            ),
        )
    )

    // Lazily created string resources, one entry per language/region variant of strings.jvmMain.cvr.

    /**
     * Each entry is built only on first access, so a wrong path or offset here shows up when this
     * string is first read, not when the object is loaded.
     */
    private val tab_share: StringResource by lazy {
        // The id is "string:" followed by the key passed next. Every ResourceItem gives
        // qualifiers, the values file path, then the byte offset and byte size of this key's entry
        // in that file. The item with an empty qualifier set points at the unqualified values file
        // and is the fallback when no qualified item matches. The pt, zh-CN and zh-TW items carry
        // both a language and a region qualifier.
        StringResource(
            "string:tab_share",
            "tab_share",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126005, 33),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103553, 25),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100793, 29),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104433, 29),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185393, 33),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97421, 29),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99453, 29),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123513, 25),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108757, 25),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190365, 33),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99697, 25),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 100957, 33),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100473, 29),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89881, 25),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91245, 25),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89857, 25),
            )
        )
    }

    /**
     * Within one file, entries sit back to back with one byte between them: next offset = previous
     * offset + previous size + 1. In the default file tab_share starts at 89857 with size 25, so
     * this key starts at 89857 + 25 + 1 = 89883. Entries follow key order: tab_share, time_hr_ago,
     * time_just_now, time_min_ago, toast_autostart_blocked.
     */
    private val time_hr_ago: StringResource by lazy {
        // Sizes differ per language because each file stores its own translation. Here the default
        // entry is 35 bytes, ar is 47 and mr is 71. Lengthening any one translation shifts every
        // later offset in that same file, so all items pointing at that file must change together.
        StringResource(
            "string:time_hr_ago",
            "time_hr_ago",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126039, 47),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103579, 39),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100823, 35),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104463, 39),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185427, 59),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97451, 39),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99483, 31),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123539, 39),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108783, 39),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190399, 71),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99723, 43),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 100991, 35),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100503, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89907, 39),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91271, 39),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89883, 35),
            )
        )
    }

    /**
     * The same spacing rule holds in every language file. In the ar file time_hr_ago starts at
     * 126039 with size 47, so this entry starts at 126039 + 47 + 1 = 126087. In zh-rCN it is 89907
     * + 39 + 1 = 89947.
     */
    private val time_just_now: StringResource by lazy {
        // The offsets are only meaningful for the exact generated file named in each path. Pairing
        // an offset from one language with the path of another would read the wrong span of bytes.
        StringResource(
            "string:time_just_now",
            "time_just_now",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126087, 33),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103619, 37),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100859, 37),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104503, 37),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185487, 49),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97491, 33),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99515, 37),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123579, 37),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108823, 37),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190471, 45),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99767, 33),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101027, 37),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100543, 33),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89947, 29),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91311, 29),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89919, 33),
            )
        )
    }

    /**
     * In the de file time_just_now starts at 103619 with size 37, so this entry starts at 103619 +
     * 37 + 1 = 103657. In the default file it is 89919 + 33 + 1 = 89953.
     */
    private val time_min_ago: StringResource by lazy {
        // Sixteen items per key: fifteen qualified variants plus the unqualified fallback. Every
        // key in this object lists the same set of qualifier combinations, so a locale that
        // resolves for one key resolves the same way for the others.
        StringResource(
            "string:time_min_ago",
            "time_min_ago",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126121, 52),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103657, 40),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100897, 40),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104541, 40),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185537, 60),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97525, 40),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99553, 36),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123617, 36),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108861, 36),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190517, 80),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99801, 44),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101065, 36),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100577, 44),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89977, 40),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91341, 40),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89953, 36),
            )
        )
    }

    /**
     * This is the last key listed, and its offsets follow time_min_ago in every file. In hi,
     * 185537 + 60 + 1 = 185598. In the default file, 89953 + 36 + 1 = 89990. Because it is last
     * here, its size does not push any offset listed in this object.
     */
    private val toast_autostart_blocked: StringResource by lazy {
        // These sizes are much larger than the other keys' sizes, for example 119 bytes in the
        // default file and 223 in hi and mr. The span read is exactly offset to offset + size, so
        // a size that is too small truncates the text and one that is too large runs into the next
        // entry.
        StringResource(
            "string:toast_autostart_blocked",
            "toast_autostart_blocked",
            setOf(
                ResourceItem(setOf(LanguageQualifier("ar")),"composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126174, 183),
                ResourceItem(setOf(LanguageQualifier("de")),"composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 103698, 135),
                ResourceItem(setOf(LanguageQualifier("es")),"composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100938, 159),
                ResourceItem(setOf(LanguageQualifier("fr")),"composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 104582, 139),
                ResourceItem(setOf(LanguageQualifier("hi")),"composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 185598, 223),
                ResourceItem(setOf(LanguageQualifier("id")),"composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 97566, 135),
                ResourceItem(setOf(LanguageQualifier("it")),"composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 99590, 135),
                ResourceItem(setOf(LanguageQualifier("ja")),"composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 123654, 175),
                ResourceItem(setOf(LanguageQualifier("ko")),"composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108898, 147),
                ResourceItem(setOf(LanguageQualifier("mr")),"composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 190598, 223),
                ResourceItem(setOf(LanguageQualifier("nl")),"composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 99846, 143),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),"composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101102, 119),
                ResourceItem(setOf(LanguageQualifier("tr")),"composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 100622, 151),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90018, 111),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),"composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91382, 115),
                ResourceItem(emptySet(),"composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89990, 119),
            )
        )
    }

    /**
     * StringResource and ResourceItem are built directly below. The library marks that API with
     * InternalResourceApi, so this opt-in is required. Without it, the compiler flags every
     * constructor call in this object.
     */
    /**
     * Built on first read and reused after that. Kotlin's lazy uses the synchronized mode by
     * default, so two threads reading it for the first time still share one instance. The property
     * and its builder function share a name, which Kotlin allows because the call is written with
     * parentheses and the property without.
     */
    private val toastAutostartError: StringResource by lazy { toastAutostartError() }

    /**
     * Same once-only construction as the error toast. Each of these properties is private, so it
     * can only be reached from inside StringResources.
     */
    private val toastAutostartOff: StringResource by lazy { toastAutostartOff() }

    /**
     * Holds the resource for toast_autostart_on. It follows the same lazy, build-once rule as the
     * properties above.
     */
    private val toastAutostartOn: StringResource by lazy { toastAutostartOn() }

    /**
     * Holds the resource for toast_autostart_policy. It is built once, on first read, like the
     * others.
     */
    private val toastAutostartPolicy: StringResource by lazy { toastAutostartPolicy() }

    /**
     * Holds the resource for toast_autostart_unsupported. The last of the five keys is built
     * lazily as well.
     */
    private val toastAutostartUnsupported: StringResource by lazy { toastAutostartUnsupported() }

    /**
     * Each item names a .cvr file and a byte slice of it: the text for that locale is the size
     * bytes starting at offset. For the default item here, offset 90110 and size 65 cover bytes
     * 90110 through 90174. The next key in that file, toast_autostart_off, starts at 90176, one
     * byte later. The same one-byte step holds in every file, for example Arabic 126358 + 101 =
     * 126459, then 126460 for the next key. So within each file the five keys lie back to back in
     * this order: error, off, on, policy, unsupported. Changing the length of any one translation
     * shifts the offset of every later key in that same file. All those offsets must then be
     * updated together, or reads return cut-off text or text from a neighbouring key.
     */
    private fun toastAutostartError(): StringResource =
        StringResource(
            "string:toast_autostart_error",
            "toast_autostart_error",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126358L,
                    size = 101L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 103834L,
                    size = 85L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101098L,
                    size = 89L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104722L,
                    size = 93L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 185822L,
                    size = 133L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97702L,
                    size = 81L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99726L,
                    size = 85L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 123830L,
                    size = 101L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109046L,
                    size = 97L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 190822L,
                    size = 141L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 99990L,
                    size = 81L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101222L,
                    size = 97L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 100774L,
                    size = 77L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90130L,
                    size = 69L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91498L,
                    size = 69L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90110L,
                    size = 65L
                )
            )
        )

    /**
     * Every builder lists the same sixteen items: fifteen locale-qualified entries and one with an
     * empty qualifier set. The empty set is the default, used when no language entry matches.
     * Adding a locale therefore means adding an item to all five builders, each with that file's
     * own offset. Offsets here continue the chain from the error key: previous offset plus
     * previous size plus one. In Korean that is 109046 + 97 + 1 = 109144, and in the default file
     * 90110 + 65 + 1 = 90176.
     */
    private fun toastAutostartOff(): StringResource =
        StringResource(
            "string:toast_autostart_off",
            "toast_autostart_off",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126460L,
                    size = 91L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 103920L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101188L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104816L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 185956L,
                    size = 123L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97784L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99812L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 123932L,
                    size = 75L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109144L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 190964L,
                    size = 95L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100072L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101320L,
                    size = 67L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 100852L,
                    size = 71L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90200L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91568L,
                    size = 55L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90176L,
                    size = 55L
                )
            )
        )

    /**
     * The first argument is the id and the second the key. In all five builders the id is
     * "string:" followed by the key, and the two should be kept in step when a key is renamed. The
     * chain continues in this builder too: Hindi 185956 + 123 + 1 = 186080, and default 90176 + 55
     * + 1 = 90232. Sizes differ widely between languages for the same key, from 78 bytes in the
     * default file to 146 in Marathi. An offset can't be estimated from another language's
     * numbers.
     */
    private fun toastAutostartOn(): StringResource =
        StringResource(
            "string:toast_autostart_on",
            "toast_autostart_on",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126552L,
                    size = 114L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 103976L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101256L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104892L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 186080L,
                    size = 134L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97852L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99880L,
                    size = 94L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 124008L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109216L,
                    size = 98L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 191060L,
                    size = 146L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100144L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101388L,
                    size = 102L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 100924L,
                    size = 82L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90256L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91624L,
                    size = 78L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90232L,
                    size = 78L
                )
            )
        )

    /**
     * Portuguese and Chinese appear only with a region qualifier, as pt with BR, zh with CN and zh
     * with TW. There is no item for those languages alone. The zh-CN and zh-TW items have equal
     * sizes for every key, 74 and 74 here, yet their offsets differ by 1368 (91703 - 90335).
     * Offsets from one file therefore can't be copied into another, even when the sizes agree. The
     * chain still holds: zh-CN 90256 + 78 + 1 = 90335.
     */
    private fun toastAutostartPolicy(): StringResource =
        StringResource(
            "string:toast_autostart_policy",
            "toast_autostart_policy",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126667L,
                    size = 114L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 104075L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101359L,
                    size = 122L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 104991L,
                    size = 114L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 186215L,
                    size = 206L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 97947L,
                    size = 90L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 99975L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 124115L,
                    size = 130L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109315L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 191207L,
                    size = 194L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100247L,
                    size = 106L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101491L,
                    size = 118L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 101007L,
                    size = 118L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90335L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91703L,
                    size = 74L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90311L,
                    size = 86L
                )
            )
        )

    /**
     * This key comes last of the five in every file. In the default file it starts at 90311 + 86 +
     * 1 = 90398 and its 99 bytes end at byte 90496. Its own offsets move whenever any earlier key
     * in the same file changes length, even if this translation stays the same.
     */
    private fun toastAutostartUnsupported(): StringResource =
        StringResource(
            "string:toast_autostart_unsupported",
            "toast_autostart_unsupported",
            setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    offset = 126782L,
                    size = 175L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    offset = 104182L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    offset = 101482L,
                    size = 151L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    offset = 105106L,
                    size = 143L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    offset = 186422L,
                    size = 187L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("id")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    offset = 98038L,
                    size = 107L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    offset = 100082L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    offset = 124246L,
                    size = 127L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    offset = 109422L,
                    size = 127L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("mr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    offset = 191402L,
                    size = 199L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("nl")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    offset = 100354L,
                    size = 139L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    offset = 101610L,
                    size = 143L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("tr")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    offset = 101126L,
                    size = 135L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    offset = 90410L,
                    size = 95L
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
                    path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    offset = 91778L,
                    size = 95L
                ),
                ResourceItem(
                    qualifiers = setOf(),
                    path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    offset = 90398L,
                    size = 99L
                )
            )
        )

    // Toast string resources, each with its per-language resource items.
  /**
   * Built on first read and then kept; Kotlin's default lazy is synchronized, so concurrent first
   * reads still construct one instance. In each item the two trailing numbers are the byte offset
   * and byte length of that entry inside its .cvr file. They stay valid only while that file's
   * layout is unchanged. Editing one translation shifts the offset of every later entry in the
   * same file, so these numbers must be regenerated with it.
   */
  public val toast_code_copied: StringResource by lazy {
    // The id is the "string:" prefix plus the key, and the key equals the property name. Lookups
    // go by these values, so renaming one without the others breaks the link to the stored text.
    // The item with an empty qualifier set is the fallback for any locale that no other item
    // matches. Portuguese and Chinese items also require a region. A Portuguese locale other than
    // BR, or Chinese with a region other than CN or TW, therefore finds no language item here and
    // gets the unqualified text.
    StringResource(
      id = "string:toast_code_copied",
      key = "toast_code_copied",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 126958, 85),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104318, 73),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101634, 69),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105250, 73),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186610, 129),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98146, 61),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100218, 65),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124374, 101),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109550, 73),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191602, 121),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100494, 65),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101754, 89),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101262, 57),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90506, 61),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91874, 61),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90498, 57)
      )
    )
  }

  /**
   * Entries in each file follow on from the previous resource with a one-byte gap. The unqualified
   * entry above spans 90498 + 57, ending before 90555, and this one starts at 90556. Arabic
   * follows the same pattern: 126958 + 85 = 127043, and this entry starts at 127044.
   */
  public val toast_drop_add_first: StringResource by lazy {
    // Lengths differ widely between languages for the same message, for example 60 bytes
    // unqualified against 132 for Hindi. Sizes are therefore read per item and never derived from
    // another language.
    StringResource(
      id = "string:toast_drop_add_first",
      key = "toast_drop_add_first",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127044, 84),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104392, 92),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101704, 72),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105324, 80),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186740, 132),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98208, 88),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100284, 72),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124476, 116),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109624, 84),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191724, 140),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100560, 76),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101844, 80),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101320, 76),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90568, 64),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 91936, 64),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90556, 60)
      )
    )
  }

  /**
   * The same chaining holds here. German above is 104392 + 92 = 104484, and this entry starts at
   * 104485. A mismatch anywhere in the chain would make the entry read a slice of its neighbour.
   */
  public val toast_failed_to_connect: StringResource by lazy {
    // Every resource lists the same sixteen qualifier sets. A language missing from one resource
    // would quietly fall back to the unqualified text for that message only.
    StringResource(
      id = "string:toast_failed_to_connect",
      key = "toast_failed_to_connect",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127129, 67),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104485, 67),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101777, 59),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105405, 63),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186873, 103),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98297, 55),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100357, 59),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124593, 71),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109709, 71),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191865, 115),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100637, 55),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101925, 55),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101397, 55),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90633, 51),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 92001, 51),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90617, 55)
      )
    )
  }

  /**
   * Chinese (TW) above spans 92001 + 51 = 92052, and this entry starts at 92053. The unqualified
   * file continues the same way: 90617 + 55 = 90672, then 90673 here.
   */
  public val toast_invalid_file: StringResource by lazy {
    StringResource(
      id = "string:toast_invalid_file",
      key = "toast_invalid_file",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127197, 78),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104553, 66),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101837, 70),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105469, 66),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 186977, 98),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98353, 66),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100417, 62),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124665, 86),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109781, 82),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 191981, 86),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100693, 66),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 101981, 66),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101453, 58),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90685, 50),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 92053, 54),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90673, 54)
      )
    )
  }

  /**
   * This is the last resource in the object. Its unqualified entry covers bytes 90728 through
   * 90789 (90728 + 62 − 1). In Hindi, the previous entry ends at 186977 + 98 = 187075, and this
   * one starts at 187076.
   */
  public val toast_pick_files_first: StringResource by lazy {
    // Each item names a file under a per-locale folder, such as values-pt-rBR for language pt with
    // region BR. The qualifier set on the item must agree with that folder, because selection uses
    // the qualifiers, not the path.
    StringResource(
      id = "string:toast_pick_files_first",
      key = "toast_pick_files_first",
      items = setOf(
          ResourceItem(
            setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 127276, 98),
          ResourceItem(
            setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 104620, 78),
          ResourceItem(
            setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 101908, 90),
          ResourceItem(
            setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 105536, 82),
          ResourceItem(
            setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 187076, 142),
          ResourceItem(
            setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 98420, 86),
          ResourceItem(
            setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 100480, 74),
          ResourceItem(
            setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 124752, 106),
          ResourceItem(
            setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 109864, 82),
          ResourceItem(
            setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 192068, 138),
          ResourceItem(
            setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 100760, 78),
          ResourceItem(
            setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 102048, 86),
          ResourceItem(
            setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 101512, 78),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 90736, 70),
          ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 92108, 70),
          ResourceItem(
            setOf(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 90728, 62)
      )
    )
  }

    /**
     * Lazily built string resources, each pointing at its localized entries in the generated .cvr files.
     */

    /**
     * The two numbers in each ResourceItem are the byte offset and length of that entry inside its
     * .cvr file. Entries in one file sit back to back with one byte between them: the default
     * entry here starts at 90791 and is 60 bytes long, so it ends at 90850, and the next entry in
     * that file starts at 90852 (transfer_encrypted). Editing one entry's text changes its length
     * and shifts every later offset in the same file, so these values must be regenerated together
     * with the files and never patched by hand.
     */
    private val toast_unsupported_format: StringResource by lazy {
        // The id is the key with a "string:" prefix. The item set holds one entry per locale
        // folder plus the entry with empty qualifiers, which is the fallback when no localized
        // entry matches.
        StringResource(
    "string:toast_unsupported_format", "toast_unsupported_format", setOf(
        ResourceItem(
    setOf(
        LanguageQualifier("ar"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
    127375,
    72),
        ResourceItem(
    setOf(
        LanguageQualifier("de"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
    104699,
    72),
        ResourceItem(
    setOf(
        LanguageQualifier("es"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
    101999,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("fr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
    105619,
    68),
        ResourceItem(
    setOf(
        LanguageQualifier("hi"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
    187219,
    120),
        ResourceItem(
    setOf(
        LanguageQualifier("id"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
    98507,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("it"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
    100555,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("ja"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
    124859,
    68),
        ResourceItem(
    setOf(
        LanguageQualifier("ko"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
    109947,
    80),
        ResourceItem(
    setOf(
        LanguageQualifier("mr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
    192207,
    92),
        ResourceItem(
    setOf(
        LanguageQualifier("nl"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
    100839,
    68),
        ResourceItem(
    setOf(
        LanguageQualifier("pt"), 
        RegionQualifier("BR"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
    102135,
    68),
        ResourceItem(
    setOf(
        LanguageQualifier("tr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
    101591,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("CN"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
    90807,
    60),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("TW"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
    92179,
    60),
        ResourceItem(
    setOf(
    ),
    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
    90791,
    60)
    ))
    }
    
    /**
     * Same layout as above. In the Arabic file, toast_unsupported_format occupies 127375 to
     * 127446, and this entry starts at 127448, one byte later. The offsets of neighbouring strings
     * therefore depend on each other.
     */
    private val transfer_encrypted: StringResource by lazy {
        // The zh entries differ only by region, CN versus TW. Without the RegionQualifier the two
        // would carry the same qualifiers and could not be told apart.
        StringResource(
    "string:transfer_encrypted", "transfer_encrypted", setOf(
        ResourceItem(
    setOf(
        LanguageQualifier("ar"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
    127448,
    42),
        ResourceItem(
    setOf(
        LanguageQualifier("de"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
    104772,
    46),
        ResourceItem(
    setOf(
        LanguageQualifier("es"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
    102064,
    38),
        ResourceItem(
    setOf(
        LanguageQualifier("fr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
    105688,
    38),
        ResourceItem(
    setOf(
        LanguageQualifier("hi"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
    187340,
    74),
        ResourceItem(
    setOf(
        LanguageQualifier("id"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
    98572,
    42),
        ResourceItem(
    setOf(
        LanguageQualifier("it"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
    100620,
    46),
        ResourceItem(
    setOf(
        LanguageQualifier("ja"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
    124928,
    46),
        ResourceItem(
    setOf(
        LanguageQualifier("ko"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
    110028,
    42),
        ResourceItem(
    setOf(
        LanguageQualifier("mr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
    192300,
    74),
        ResourceItem(
    setOf(
        LanguageQualifier("nl"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
    100908,
    42),
        ResourceItem(
    setOf(
        LanguageQualifier("pt"), 
        RegionQualifier("BR"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
    102204,
    46),
        ResourceItem(
    setOf(
        LanguageQualifier("tr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
    101656,
    46),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("CN"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
    90868,
    38),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("TW"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
    92240,
    38),
        ResourceItem(
    setOf(
    ),
    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
    90852,
    38)
    ))
    }
    
    /**
     * The Hindi and Marathi entries are roughly twice the length of the default one, for example
     * 116 bytes against 56 here. Lengths are per file and per string, so one size must never be
     * reused for another locale.
     */
    private val transfer_interrupted: StringResource by lazy {
        // The default entry reads 56 bytes at offset 90891, which is directly after
        // transfer_encrypted: 90852 plus 38 is 90890, plus the one separating byte.
        StringResource(
    "string:transfer_interrupted", "transfer_interrupted", setOf(
        ResourceItem(
    setOf(
        LanguageQualifier("ar"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
    127491,
    56),
        ResourceItem(
    setOf(
        LanguageQualifier("de"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
    104819,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("es"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
    102103,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("fr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
    105727,
    56),
        ResourceItem(
    setOf(
        LanguageQualifier("hi"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
    187415,
    116),
        ResourceItem(
    setOf(
        LanguageQualifier("id"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
    98615,
    52),
        ResourceItem(
    setOf(
        LanguageQualifier("it"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
    100667,
    60),
        ResourceItem(
    setOf(
        LanguageQualifier("ja"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
    124975,
    68),
        ResourceItem(
    setOf(
        LanguageQualifier("ko"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
    110071,
    56),
        ResourceItem(
    setOf(
        LanguageQualifier("mr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
    192375,
    116),
        ResourceItem(
    setOf(
        LanguageQualifier("nl"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
    100951,
    60),
        ResourceItem(
    setOf(
        LanguageQualifier("pt"), 
        RegionQualifier("BR"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
    102251,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("tr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
    101703,
    64),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("CN"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
    90907,
    48),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("TW"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
    92279,
    48),
        ResourceItem(
    setOf(
    ),
    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
    90891,
    56)
    ))
    }
    
    /**
     * In every file this entry follows transfer_receiving_many_from rather than coming before it.
     * The default entry of that string runs from 90948 for 72 bytes to 91019, and this one starts
     * at 91021. The order of the properties in this object does not reflect the order in the
     * files.
     */
    private val transfer_receiving_many: StringResource by lazy {
        // pt carries RegionQualifier("BR") and so points at the values-pt-rBR folder. No entry has
        // a bare pt language qualifier.
        StringResource(
    "string:transfer_receiving_many", "transfer_receiving_many", setOf(
        ResourceItem(
    setOf(
        LanguageQualifier("ar"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
    127645,
    83),
        ResourceItem(
    setOf(
        LanguageQualifier("de"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
    104965,
    63),
        ResourceItem(
    setOf(
        LanguageQualifier("es"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
    102241,
    59),
        ResourceItem(
    setOf(
        LanguageQualifier("fr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
    105869,
    63),
        ResourceItem(
    setOf(
        LanguageQualifier("hi"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
    187681,
    127),
        ResourceItem(
    setOf(
        LanguageQualifier("id"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
    98741,
    51),
        ResourceItem(
    setOf(
        LanguageQualifier("it"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
    100797,
    51),
        ResourceItem(
    setOf(
        LanguageQualifier("ja"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
    125129,
    63),
        ResourceItem(
    setOf(
        LanguageQualifier("ko"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
    110209,
    55),
        ResourceItem(
    setOf(
        LanguageQualifier("mr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
    192633,
    111),
        ResourceItem(
    setOf(
        LanguageQualifier("nl"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
    101089,
    59),
        ResourceItem(
    setOf(
        LanguageQualifier("pt"), 
        RegionQualifier("BR"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
    102389,
    55),
        ResourceItem(
    setOf(
        LanguageQualifier("tr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
    101853,
    59),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("CN"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
    91029,
    55),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("TW"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
    92409,
    55),
        ResourceItem(
    setOf(
    ),
    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
    91021,
    51)
    ))
    }
    
    /**
     * This entry sits between transfer_interrupted and transfer_receiving_many in each file. For
     * example, in the default file transfer_interrupted ends at 90946 (90891 plus 56 minus one),
     * and this entry starts at 90948.
     */
    private val transfer_receiving_many_from: StringResource by lazy {
        // Sixteen items again: fifteen localized entries and one default with an empty qualifier
        // set. Removing the default leaves no entry for locales outside the listed ones.
        StringResource(
    "string:transfer_receiving_many_from", "transfer_receiving_many_from", setOf(
        ResourceItem(
    setOf(
        LanguageQualifier("ar"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
    127548,
    96),
        ResourceItem(
    setOf(
        LanguageQualifier("de"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
    104884,
    80),
        ResourceItem(
    setOf(
        LanguageQualifier("es"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
    102168,
    72),
        ResourceItem(
    setOf(
        LanguageQualifier("fr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
    105784,
    84),
        ResourceItem(
    setOf(
        LanguageQualifier("hi"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
    187532,
    148),
        ResourceItem(
    setOf(
        LanguageQualifier("id"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
    98668,
    72),
        ResourceItem(
    setOf(
        LanguageQualifier("it"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
    100728,
    68),
        ResourceItem(
    setOf(
        LanguageQualifier("ja"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
    125044,
    84),
        ResourceItem(
    setOf(
        LanguageQualifier("ko"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
    110128,
    80),
        ResourceItem(
    setOf(
        LanguageQualifier("mr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
    192492,
    140),
        ResourceItem(
    setOf(
        LanguageQualifier("nl"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
    101012,
    76),
        ResourceItem(
    setOf(
        LanguageQualifier("pt"), 
        RegionQualifier("BR"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
    102316,
    72),
        ResourceItem(
    setOf(
        LanguageQualifier("tr"),
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
    101768,
    84),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("CN"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
    90956,
    72),
        ResourceItem(
    setOf(
        LanguageQualifier("zh"), 
        RegionQualifier("TW"), 
    ),
    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
    92328,
    80),
        ResourceItem(
    setOf(
    ),
    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
    90948,
    72)
    ))
    }

    // Lazily built string resource descriptors for the settings screen, each listing
    // its per-locale resource file together with the entry's byte offset and size.

        /**
         * Each ResourceItem pairs a qualifier set with a file path, a byte offset into that file
         * and a byte length. In the default file, settings_autostart takes 46 bytes from offset
         * 85862, so its last byte is 85907. The next entry there, settings_get_pro, starts at
         * 85909, one byte later.
         */
        private fun createSecondResource(): StringResource {
            // Brazilian Portuguese is chosen by language and region together. A language-only pt
            // qualifier would match more broadly.
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            // The two Chinese variants share the language zh and differ only in region. The region
            // qualifier is the only thing that tells them apart.
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // Sixteen variants: eleven keyed by language alone, three by language plus region, and
            // one with an empty qualifier set. The empty one points at the unqualified values file
            // and acts as the fallback when no locale entry matches.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120334,
                    82
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98934,
                    54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96174,
                    58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99818,
                    62
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177542,
                    90
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93130,
                    50
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    94958,
                    50
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118422,
                    58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104218,
                    54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182402,
                    94
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95298,
                    54
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96406,
                    58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96198,
                    50
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    86022,
                    46
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87362,
                    46
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85862,
                    46
                )
            )
            // The id carries a "string:" prefix ahead of the same key that is passed as the second
            // argument.
            return StringResource("string:settings_autostart", "settings_autostart", setOf(*rs))
        }

        /**
         * Descriptor for settings_autostart_desc, built on first read.
         */
        private val settingsAutostartDesc: Lazy<StringResource> = lazy { settingsAutostartDescString() }

        /**
         * These ranges sit one byte before the settings_autostart_mac_desc entries in the same
         * file. In the default file this entry covers offsets 85646 to 85744 (99 bytes), and the
         * next one starts at 85746. In the Arabic file it spans 120042 plus 123 bytes, ending just
         * before 120166.
         */
        private fun settingsAutostartDescString(): StringResource {
            // These are the same three regional qualifier sets as for settings_autostart. Each
            // builder creates its own copies.
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // Offsets differ per file because each locale's file holds its own translations. The
            // same key sits at a different position in each file, and its byte length varies with
            // the translated text.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120042,
                    123
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98710,
                    95
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    95942,
                    103
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99550,
                    119
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177102,
                    199
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    92910,
                    99
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    94722,
                    103
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118090,
                    151
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    103962,
                    115
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182010,
                    175
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95082,
                    99
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96198,
                    91
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    95954,
                    107
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    85782,
                    107
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87122,
                    107
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85646,
                    99
                )
            )
            // The prefixed id and the plain key must name this same settings_autostart_desc entry.
            return StringResource(
                "string:settings_autostart_desc",
                "settings_autostart_desc",
                setOf(*rs)
            )
        }

        /**
         * Descriptor for settings_autostart_mac_desc, built on first read.
         */
        private val settingsAutostartMacDesc: Lazy<StringResource> = lazy { settingsAutostartMacDescString() }

        /**
         * These ranges are followed one byte later by the settings_autostart entries. In the
         * default file: 85746 plus 115 bytes ends at 85860, and settings_autostart starts at
         * 85862. In the Hindi file: 177302 plus 239 ends at 177540, and the next entry starts at
         * 177542.
         */
        private fun settingsAutostartMacDescString(): StringResource {
            // The regional qualifier sets are rebuilt here rather than shared with the other
            // builders.
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // This key has the longest byte lengths of the five shown, from 115 to 239 bytes
            // depending on locale.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120166,
                    167
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98806,
                    127
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96046,
                    127
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99670,
                    147
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177302,
                    239
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93010,
                    119
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    94826,
                    131
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118242,
                    179
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104078,
                    139
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182186,
                    215
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95182,
                    115
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96290,
                    115
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96062,
                    135
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    85890,
                    131
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87230,
                    131
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85746,
                    115
                )
            )
            // The prefixed id and the plain key both name settings_autostart_mac_desc.
            return StringResource(
                "string:settings_autostart_mac_desc",
                "settings_autostart_mac_desc",
                setOf(*rs)
            )
        }

        /**
         * Descriptor for settings_get_pro, built on first read.
         */
        private val settingsGetPro: Lazy<StringResource> = lazy { settingsGetProString() }

        /**
         * Each range here starts one byte after the settings_autostart range in the same file. In
         * German, settings_autostart covers 98934 plus 54 bytes, ending at 98987, and this entry
         * starts at 98989 with 36 bytes.
         */
        private fun settingsGetProString(): StringResource {
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // Lengths here run from 36 to 52 bytes. A change to the text in one locale's file
            // shifts every later offset in that file only, not in the other locales.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120417,
                    52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    98989,
                    36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96233,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99881,
                    44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177633,
                    48
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93181,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    95009,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118481,
                    44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104273,
                    40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182497,
                    52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95353,
                    36
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96465,
                    36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96249,
                    36
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    86069,
                    40
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87409,
                    40
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85909,
                    36
                )
            )
            // The prefixed id and the plain key both name settings_get_pro.
            return StringResource(
                "string:settings_get_pro",
                "settings_get_pro",
                setOf(*rs)
            )
        }

        /**
         * Descriptor for settings_header_account, built on first read.
         */
        private val settingsHeaderAccount: Lazy<StringResource> = lazy { settingsHeaderAccountString() }

        /**
         * Each range follows settings_get_pro one byte later. In the default file,
         * settings_get_pro ends at 85944 (85909 plus 36), and this entry begins at 85946 with 43
         * bytes.
         */
        private fun settingsHeaderAccountString(): StringResource {
            val qualifiers: Array<Qualifier> = arrayOf(
                LanguageQualifier("pt"),
                RegionQualifier("BR")
            )
            val qualifiers1: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("CN")
            )
            val qualifiers2: Array<Qualifier> = arrayOf(
                LanguageQualifier("zh"),
                RegionQualifier("TW")
            )
            // The zh-CN and zh-TW entries here have equal lengths (39 bytes) but sit at different
            // offsets, 86110 and 87450. Each points into its own file.
            val rs: kotlin.Array<org.jetbrains.compose.resources.ResourceItem> = arrayOf<org.jetbrains.compose.resources.ResourceItem>(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                    120470,
                    47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                    99026,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                    96274,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                    99926,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                    177682,
                    55
                ),
                ResourceItem(
                    setOf(LanguageQualifier("id")),
                    "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                    93222,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                    95050,
                    43
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                    118526,
                    51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                    104314,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("mr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                    182550,
                    47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("nl")),
                    "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                    95390,
                    43
                ),
                ResourceItem(
                    setOf(*qualifiers),
                    "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                    96502,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("tr")),
                    "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                    96286,
                    39
                ),
                ResourceItem(
                    setOf(*qualifiers1),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                    86110,
                    39
                ),
                ResourceItem(
                    setOf(*qualifiers2),
                    "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                    87450,
                    39
                ),
                ResourceItem(
                    emptySet(),
                    "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                    85946,
                    43
                )
            )
            // The prefixed id and the plain key both name settings_header_account.
            return StringResource(
                "string:settings_header_account",
                "settings_header_account",
                setOf(*rs)
            )
        }

        /**
         * Reads settings_header_personalise on first access, and synchronized like the other lazy
         * descriptors.
         */
        private val headerPersonalise: Lazy<StringResource> = lazy { settings_header_personalise }

    /**
     * Declared after every other property, so its initializer runs last during construction. An
     * initializer or init block placed above this line that calls getIcon1 would read resource1
     * before it is set. Only calls made after construction finishes are sure to see it assigned.
     */
    private val resource1: Lazy<StringResource> = lazy { androidDescHolder.value }
}
