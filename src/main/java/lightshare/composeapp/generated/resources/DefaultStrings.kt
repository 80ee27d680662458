/*
 * Declares string keys as extension properties on Res.string, each yielding a StringResource that
 * the Compose resources library turns into text only when a caller asks for it. A key with a
 * default text only gets a lazily built resource whose single item, made by defaultItem, names a
 * byte range of one shared strings file. Every other key is a getter that forwards to another
 * Res.string key or to a call on StringResources, ClipSyncStrings or CommonStrings, so many names
 * share one resource. Nothing here opens the file; offsets and sizes are just stored until the
 * library reads them. The file-level opt-in covers every declaration below, because the
 * ResourceItem and StringResource constructors they call are marked with InternalResourceApi and
 * would otherwise each need their own opt-in.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Keys the screens use that have a default text only: each one is a byte range of the default strings file.
// A key whose control shows what a key with a text in each language says reads that key's resource instead.
internal fun defaultItem(offset: Long, size: Long) =
    ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", offset, size)

/**
 * Each lazy entry works like this one: the top-level delegate is created once for the whole
 * program and shared by every receiver, the first read builds the StringResource, and later reads
 * return that same instance, with the default synchronized mode making racing first reads build it
 * only once. The id is "string:" followed by the key, and the key equals the property name.
 * Worked: the library reads 22 bytes starting at 5654, that is bytes 5654 to 5675. Because the
 * item has an empty qualifier set and is the only candidate, those bytes serve every locale.
 */
val Res.string.accept: StringResource by lazy { StringResource("string:accept", "accept", setOf(defaultItem(5654, 22))) }
/**
 * Byte ranges follow positions in the file, not the order of these lines. accept ends at 5675, but
 * acceptButton only starts at 5850; STORE_INTERNET at 5712 and STORE_INTERNET2 at 5759 lie between
 * them. Moving a line here therefore changes nothing about what is read.
 */
val Res.string.acceptButton: StringResource by lazy { StringResource("string:acceptButton", "acceptButton", setOf(defaultItem(5850, 28))) }
/**
 * Adjacent ranges leave exactly one byte between them: 5879 plus 83 is 5962, which no key covers,
 * and account_manage starts at 5963. An edited offset or size must keep to this spacing, or a read
 * will pull in bytes of its neighbour.
 */
val Res.string.account_description: StringResource by lazy { StringResource("string:account_description", "account_description", setOf(defaultItem(5879, 83))) }
val Res.string.account_manage: StringResource by lazy { StringResource("string:account_manage", "account_manage", setOf(defaultItem(5963, 42))) }
/**
 * A plain getter with no lazy: each read evaluates Res.string.settings_section_account again and
 * returns whatever it gives. This name owns no bytes of its own, so any change to the target's
 * text or item shows up here too.
 */
val Res.string.account_title: StringResource get() = Res.string.settings_section_account
/**
 * Shares commonCopy with copy and copyLabel further down, so all three names always show the same
 * text and cannot be given different wording without giving one of them its own range.
 */
val Res.string.actionCopy: StringResource get() = Res.string.commonCopy
/**
 * 6067 plus 44 is 6111, the one-byte gap; the next range in the file, 6112, belongs to addLabel,
 * which is listed three lines further down.
 */
val Res.string.actionFailed: StringResource by lazy { StringResource("string:actionFailed", "actionFailed", setOf(defaultItem(6067, 44))) }
/**
 * add_contact and remove_contact have separate ranges, 6133 for 35 bytes and 21736 for 42 bytes,
 * so the two texts are edited independently.
 */
val Res.string.add_contact: StringResource by lazy { StringResource("string:add_contact", "add_contact", setOf(defaultItem(6133, 35))) }
val Res.string.add_favorite: StringResource by lazy { StringResource("string:add_favorite", "add_favorite", setOf(defaultItem(6169, 44))) }
/**
 * Stored before add_contact even though it is listed after add_favorite: 6112 plus 20 ends at
 * 6131, one byte short of add_contact's 6133.
 */
val Res.string.addLabel: StringResource by lazy { StringResource("string:addLabel", "addLabel", setOf(defaultItem(6112, 20))) }
val Res.string.allow: StringResource by lazy { StringResource("string:allow", "allow", setOf(defaultItem(6214, 21))) }
/**
 * At 96 bytes this is one of the longer default ranges in the first block; the size counts the
 * bytes stored in the file, not the characters the user sees.
 */
val Res.string.analyticsDescription: StringResource by lazy { StringResource("string:analyticsDescription", "analyticsDescription", setOf(defaultItem(6236, 96))) }
val Res.string.analyticsLabel: StringResource by lazy { StringResource("string:analyticsLabel", "analyticsLabel", setOf(defaultItem(6333, 38))) }
val Res.string.app_main_history: StringResource by lazy { StringResource("string:app_main_history", "app_main_history", setOf(defaultItem(6372, 36))) }
/**
 * A separate key for the empty case: the history texts come as distinct resources, so showing this
 * one when the list has no entries is left to the caller.
 */
val Res.string.app_main_history_empty: StringResource by lazy { StringResource("string:app_main_history_empty", "app_main_history_empty", setOf(defaultItem(6409, 58))) }
val Res.string.app_main_history_from: StringResource by lazy { StringResource("string:app_main_history_from", "app_main_history_from", setOf(defaultItem(6468, 41))) }
/**
 * A StringResource, not a plural resource, so no plural rule chooses between this key and
 * app_main_history_items_one; the calling code has to pick the key from the count itself,
 * including for zero.
 */
val Res.string.app_main_history_items_many: StringResource by lazy { StringResource("string:app_main_history_items_many", "app_main_history_items_many", setOf(defaultItem(6510, 59))) }
/**
 * 6570 plus 50 is 6620, the skipped byte, and app_main_history_today begins at 6621; the history
 * keys form one unbroken chain from 6372 to 6761.
 */
val Res.string.app_main_history_items_one: StringResource by lazy { StringResource("string:app_main_history_items_one", "app_main_history_items_one", setOf(defaultItem(6570, 50))) }
val Res.string.app_main_history_today: StringResource by lazy { StringResource("string:app_main_history_today", "app_main_history_today", setOf(defaultItem(6621, 38))) }
val Res.string.app_main_history_yesterday: StringResource by lazy { StringResource("string:app_main_history_yesterday", "app_main_history_yesterday", setOf(defaultItem(6660, 46))) }
val Res.string.app_main_menu_clear_history: StringResource by lazy { StringResource("string:app_main_menu_clear_history", "app_main_menu_clear_history", setOf(defaultItem(6707, 55))) }
/**
 * The confirmation has its own 75-byte range apart from the menu entry's 55 bytes at 6707, so the
 * menu label and the question it raises can differ.
 */
val Res.string.app_main_menu_clear_history_confirm: StringResource by lazy { StringResource("string:app_main_menu_clear_history_confirm", "app_main_menu_clear_history_confirm", setOf(defaultItem(6763, 75))) }
val Res.string.block: StringResource by lazy { StringResource("string:block", "block", setOf(defaultItem(6839, 21))) }
/**
 * Each transfer outcome has a plain and a USB variant with its own range rather than one text with
 * a parameter: body_receive_failed covers 6861 to 6923 and body_receive_failed_usb 6925 to 7003,
 * so editing one leaves the other unchanged.
 */
val Res.string.body_receive_failed: StringResource by lazy { StringResource("string:body_receive_failed", "body_receive_failed", setOf(defaultItem(6861, 63))) }
val Res.string.body_receive_failed_usb: StringResource by lazy { StringResource("string:body_receive_failed_usb", "body_receive_failed_usb", setOf(defaultItem(6925, 79))) }
val Res.string.body_received: StringResource by lazy { StringResource("string:body_received", "body_received", setOf(defaultItem(7005, 41))) }
val Res.string.body_received_usb: StringResource by lazy { StringResource("string:body_received_usb", "body_received_usb", setOf(defaultItem(7047, 57))) }
val Res.string.body_send_failed: StringResource by lazy { StringResource("string:body_send_failed", "body_send_failed", setOf(defaultItem(7105, 56))) }
val Res.string.body_send_failed_usb: StringResource by lazy { StringResource("string:body_send_failed_usb", "body_send_failed_usb", setOf(defaultItem(7162, 72))) }
/**
 * The shortest of the body_ chain at 33 bytes; the chain runs without gaps from 6861 up to
 * body_sent_usb's last byte at 7317.
 */
val Res.string.body_sent: StringResource by lazy { StringResource("string:body_sent", "body_sent", setOf(defaultItem(7235, 33))) }
val Res.string.body_sent_usb: StringResource by lazy { StringResource("string:body_sent_usb", "body_sent_usb", setOf(defaultItem(7269, 49))) }
val Res.string.build_usb_allow_permission: StringResource by lazy { StringResource("string:build_usb_allow_permission", "build_usb_allow_permission", setOf(defaultItem(7319, 58))) }
/**
 * At 100 bytes, 7378 to 7477, this is among the largest ranges before the FAQ block; the byte
 * after it is skipped and cachedString87 begins at 7479.
 */
val Res.string.build_usb_itunes_repair_hint: StringResource by lazy { StringResource("string:build_usb_itunes_repair_hint", "build_usb_itunes_repair_hint", setOf(defaultItem(7378, 100))) }
/**
 * Ends at 7512; the next range this file names, choose_plan, begins at 7565, so 51 bytes from 7514
 * to 7564 are covered by no key declared here.
 */
val Res.string.cachedString87: StringResource by lazy { StringResource("string:cachedString87", "cachedString87", setOf(defaultItem(7479, 34))) }
/**
 * One of four names on commonCancel, together with cancelLabel, core_general_cancel and
 * receiverPaysCancel. common_cancel near the end reads ClipSyncStrings.commonCancel instead, a
 * different expression, so nothing here ties the two together.
 */
val Res.string.cancel: StringResource get() = Res.string.commonCancel
val Res.string.cancelLabel: StringResource get() = Res.string.commonCancel
val Res.string.choose_plan: StringResource by lazy { StringResource("string:choose_plan", "choose_plan", setOf(defaultItem(7565, 39))) }
/**
 * Both CLEAR_ALL and clearAllDescription read cdClearAll, so a name in capitals and a description
 * key show the same text.
 */
val Res.string.CLEAR_ALL: StringResource get() = Res.string.cdClearAll
val Res.string.clearAllDescription: StringResource get() = Res.string.cdClearAll
/**
 * Listed before clipboardFromSender but stored after it: clipboardFromSender spans 7758 to 7812
 * and this range starts at 7814.
 */
val Res.string.clipboard_contents: StringResource by lazy { StringResource("string:clipboard_contents", "clipboard_contents", setOf(defaultItem(7814, 50))) }
val Res.string.clipboardFromSender: StringResource by lazy { StringResource("string:clipboardFromSender", "clipboardFromSender", setOf(defaultItem(7758, 55))) }
/**
 * Starts the chain clipFromDevice, clipSyncEnded, clipboardFromSender, clipboard_contents: 7645
 * plus 50 is 7695, skipped, then 7696, and so on up to 7863.
 */
val Res.string.clipFromDevice: StringResource by lazy { StringResource("string:clipFromDevice", "clipFromDevice", setOf(defaultItem(7645, 50))) }
val Res.string.clipSyncEnded: StringResource by lazy { StringResource("string:clipSyncEnded", "clipSyncEnded", setOf(defaultItem(7696, 61))) }
/**
 * commonClose backs six names: close, close_popup, closeDescription, closeLabel,
 * core_general_close and sbI_close. A change to commonClose reaches all of them at once.
 */
val Res.string.close: StringResource get() = Res.string.commonClose
/**
 * Unlike closeLabel, which forwards to commonClose, close_label owns a 27-byte range at 8278, so
 * the two names that differ only by an underscore can show different texts.
 */
val Res.string.close_label: StringResource by lazy { StringResource("string:close_label", "close_label", setOf(defaultItem(8278, 27))) }
val Res.string.close_popup: StringResource get() = Res.string.commonClose
val Res.string.closeDescription: StringResource get() = Res.string.commonClose
/**
 * 8175 plus 34 ends at 8208; the byte range up to closePreview at 8237 is not claimed by any close
 * key, so 8210 to 8236 stays unread here.
 */
val Res.string.closeGuide: StringResource by lazy { StringResource("string:closeGuide", "closeGuide", setOf(defaultItem(8175, 34))) }
val Res.string.closeLabel: StringResource get() = Res.string.commonClose
val Res.string.closePreview: StringResource by lazy { StringResource("string:closePreview", "closePreview", setOf(defaultItem(8237, 40))) }
val Res.string.common_I_will: StringResource by lazy { StringResource("string:common_I_will", "common_I_will", setOf(defaultItem(8334, 45))) }
/**
 * common_offline has its own range at 8380 for 42 bytes, apart from the internet status texts
 * further down.
 */
val Res.string.common_offline: StringResource by lazy { StringResource("string:common_offline", "common_offline", setOf(defaultItem(8380, 42))) }
val Res.string.common_skip: StringResource by lazy { StringResource("string:common_skip", "common_skip", setOf(defaultItem(8423, 27))) }
/**
 * 8451 plus 65 is 8516, the skipped byte before confirm at 8517, so computerStepLabel and the
 * confirm keys sit back to back.
 */
val Res.string.computerStepLabel: StringResource by lazy { StringResource("string:computerStepLabel", "computerStepLabel", setOf(defaultItem(8451, 65))) }
val Res.string.confirm: StringResource by lazy { StringResource("string:confirm", "confirm", setOf(defaultItem(8517, 27))) }
val Res.string.confirm_message: StringResource by lazy { StringResource("string:confirm_message", "confirm_message", setOf(defaultItem(8545, 55))) }
val Res.string.confirm_title: StringResource by lazy { StringResource("string:confirm_title", "confirm_title", setOf(defaultItem(8601, 41))) }
/**
 * Listed before connectionFailedMessage yet stored after connectionFailedTitle: 8739 plus 53 is
 * 8792, and this range starts at 8793.
 */
val Res.string.connection_description: StringResource by lazy { StringResource("string:connection_description", "connection_description", setOf(defaultItem(8793, 98))) }
val Res.string.connection_title: StringResource by lazy { StringResource("string:connection_title", "connection_title", setOf(defaultItem(8892, 40))) }
/**
 * connectionFailedMessage and connectionFailedTitle form one block, 8643 to 8791, ahead of
 * connection_description and connection_title in the file.
 */
val Res.string.connectionFailedMessage: StringResource by lazy { StringResource("string:connectionFailedMessage", "connectionFailedMessage", setOf(defaultItem(8643, 95))) }
val Res.string.connectionFailedTitle: StringResource by lazy { StringResource("string:connectionFailedTitle", "connectionFailedTitle", setOf(defaultItem(8739, 53))) }
val Res.string.consent_accept: StringResource by lazy { StringResource("string:consent_accept", "consent_accept", setOf(defaultItem(9041, 30))) }
val Res.string.consent_clipboard_title: StringResource by lazy { StringResource("string:consent_clipboard_title", "consent_clipboard_title", setOf(defaultItem(9072, 75))) }
val Res.string.consent_decline: StringResource by lazy { StringResource("string:consent_decline", "consent_decline", setOf(defaultItem(9148, 35))) }
/**
 * The file-count text shares commonFiles with files_panel_title, while consent_folder_count owns
 * its own 40-byte range; neither is a plural resource, so any count-dependent wording is up to the
 * caller.
 */
val Res.string.consent_file_count: StringResource get() = Res.string.commonFiles
val Res.string.consent_files_title: StringResource by lazy { StringResource("string:consent_files_title", "consent_files_title", setOf(defaultItem(9219, 59))) }
val Res.string.consent_folder_count: StringResource by lazy { StringResource("string:consent_folder_count", "consent_folder_count", setOf(defaultItem(9279, 40))) }
/**
 * At 68 bytes, 9320 to 9387, this is the last of the consent keys; consentDeclinedMessage and
 * consentDeclinedTitle are stored earlier, from 8933.
 */
val Res.string.consent_trust_device: StringResource by lazy { StringResource("string:consent_trust_device", "consent_trust_device", setOf(defaultItem(9320, 68))) }
/**
 * Stored before consent_accept: 8933 plus 66 is 8999, the gap, then consentDeclinedTitle at 9000
 * and consent_accept at 9041.
 */
val Res.string.consentDeclinedMessage: StringResource by lazy { StringResource("string:consentDeclinedMessage", "consentDeclinedMessage", setOf(defaultItem(8933, 66))) }
val Res.string.consentDeclinedTitle: StringResource by lazy { StringResource("string:consentDeclinedTitle", "consentDeclinedTitle", setOf(defaultItem(9000, 40))) }
/**
 * copy and copyLabel forward to commonCopy just as actionCopy does, while copyLinkLabel and
 * copyTextLabel keep ranges of their own.
 */
val Res.string.copy: StringResource get() = Res.string.commonCopy
val Res.string.copyLabel: StringResource get() = Res.string.commonCopy
val Res.string.copyLinkLabel: StringResource by lazy { StringResource("string:copyLinkLabel", "copyLinkLabel", setOf(defaultItem(9436, 33))) }
val Res.string.copyright_appeal: StringResource by lazy { StringResource("string:copyright_appeal", "copyright_appeal", setOf(defaultItem(9504, 32))) }
val Res.string.copyTextLabel: StringResource by lazy { StringResource("string:copyTextLabel", "copyTextLabel", setOf(defaultItem(9470, 33))) }
val Res.string.core_general_cancel: StringResource get() = Res.string.commonCancel
/**
 * core_general_clear owns a range, while core_general_cancel and core_general_close forward to
 * common keys, so only the clear text can be changed without affecting other names.
 */
val Res.string.core_general_clear: StringResource by lazy { StringResource("string:core_general_clear", "core_general_clear", setOf(defaultItem(9573, 34))) }
val Res.string.core_general_close: StringResource get() = Res.string.commonClose
/**
 * The internet traffic label reads clipsyncTransportCloud, and wifiIconText at the end reads
 * clipsyncTransportWifi, so both transport names follow those keys.
 */
val Res.string.core_traffic_internet: StringResource get() = Res.string.clipsyncTransportCloud
/**
 * Four count keys, count, countText, count_row_text and count_text, each own a separate range from
 * 9685 onward, so they never share a text even though their names are close.
 */
val Res.string.count: StringResource by lazy { StringResource("string:count", "count", setOf(defaultItem(9685, 21))) }
val Res.string.count_row_text: StringResource by lazy { StringResource("string:count_row_text", "count_row_text", setOf(defaultItem(9733, 34))) }
val Res.string.count_text: StringResource by lazy { StringResource("string:count_text", "count_text", setOf(defaultItem(9768, 38))) }
/**
 * Stored between count and count_row_text: count ends at 9705, this range spans 9707 to 9731, and
 * count_row_text starts at 9733.
 */
val Res.string.countText: StringResource by lazy { StringResource("string:countText", "countText", setOf(defaultItem(9707, 25))) }
val Res.string.currency_accept_label: StringResource by lazy { StringResource("string:currency_accept_label", "currency_accept_label", setOf(defaultItem(9807, 37))) }
val Res.string.currency_decline_label: StringResource by lazy { StringResource("string:currency_decline_label", "currency_decline_label", setOf(defaultItem(9845, 42))) }
/**
 * cut sits far ahead of the alphabetical run at 4380; NETWORK_ANALYZED, OPEN_PLAIN, STORE_LABEL,
 * STORE_DESCRIPTION and STORE_TITLE are the only other keys here below accept's 5654.
 */
val Res.string.cut: StringResource by lazy { StringResource("string:cut", "cut", setOf(defaultItem(4380, 15))) }
val Res.string.decline: StringResource by lazy { StringResource("string:decline", "decline", setOf(defaultItem(9888, 27))) }
val Res.string.declineButton: StringResource by lazy { StringResource("string:declineButton", "declineButton", setOf(defaultItem(9916, 33))) }
/**
 * defaultDeviceName gives a fixed default text; whether any code replaces it with a real device
 * name is decided by its callers.
 */
val Res.string.defaultDeviceName: StringResource by lazy { StringResource("string:defaultDeviceName", "defaultDeviceName", setOf(defaultItem(9950, 45))) }
val Res.string.defaultErrorMessage: StringResource by lazy { StringResource("string:defaultErrorMessage", "defaultErrorMessage", setOf(defaultItem(9996, 79))) }
/**
 * delete and deleteDescription both forward to commonDelete, while delete_link and
 * deleteItemDescription own ranges, so the delete texts fall into one shared group and two
 * independent ones.
 */
val Res.string.delete: StringResource get() = Res.string.commonDelete
/**
 * Stored after deleteItemDescription, which spans 10133 to 10177; 10178 to 10226 is covered by no
 * key in this file.
 */
val Res.string.delete_link: StringResource by lazy { StringResource("string:delete_link", "delete_link", setOf(defaultItem(10227, 35))) }
/**
 * 91 bytes, 10263 to 10353, right after delete_link's range ends at 10261, so the link title and
 * its confirmation text sit next to each other.
 */
val Res.string.delete_link_message: StringResource by lazy { StringResource("string:delete_link_message", "delete_link_message", setOf(defaultItem(10263, 91))) }
val Res.string.deleteDescription: StringResource get() = Res.string.commonDelete
val Res.string.deleteItemDescription: StringResource by lazy { StringResource("string:deleteItemDescription", "deleteItemDescription", setOf(defaultItem(10133, 45))) }
/**
 * Forwards to deleteSelected, a key not declared in this file, so its text is whatever that key
 * resolves to.
 */
val Res.string.deleteSelectedLabel: StringResource get() = Res.string.deleteSelected
val Res.string.description: StringResource by lazy { StringResource("string:description", "description", setOf(defaultItem(10355, 35))) }
val Res.string.desktop_ui_received_files_open_received_files: StringResource by lazy { StringResource("string:desktop_ui_received_files_open_received_files", "desktop_ui_received_files_open_received_files", setOf(defaultItem(10391, 81))) }
val Res.string.device_name: StringResource by lazy { StringResource("string:device_name", "device_name", setOf(defaultItem(10473, 35))) }
val Res.string.devicesFeatureText: StringResource by lazy { StringResource("string:devicesFeatureText", "devicesFeatureText", setOf(defaultItem(10509, 66))) }
/**
 * dialogActionLabel and success both read cdDone, so a dialog action label and a success label
 * always match.
 */
val Res.string.dialogActionLabel: StringResource get() = Res.string.cdDone
val Res.string.dialogTitle: StringResource by lazy { StringResource("string:dialogTitle", "dialogTitle", setOf(defaultItem(10610, 39))) }
/**
 * dismiss and dismissLabel share commonDismiss.
 */
val Res.string.dismiss: StringResource get() = Res.string.commonDismiss
val Res.string.dismissLabel: StringResource get() = Res.string.commonDismiss
val Res.string.diwali_greeting_auto_fmt: StringResource by lazy { StringResource("string:diwali_greeting_auto_fmt", "diwali_greeting_auto_fmt", setOf(defaultItem(10711, 48))) }
val Res.string.downloadAction2: StringResource by lazy { StringResource("string:downloadAction2", "downloadAction2", setOf(defaultItem(10760, 35))) }
val Res.string.edit: StringResource get() = Res.string.commonEdit
/**
 * 10817 plus 53 is 10870, the skipped byte, then enableInternet at 10871, errorActionLabel at
 * 10918, errorLabel at 10955 and errorText at 10982, one chain.
 */
val Res.string.emptyHistoryLabel: StringResource by lazy { StringResource("string:emptyHistoryLabel", "emptyHistoryLabel", setOf(defaultItem(10817, 53))) }
val Res.string.enableInternet: StringResource by lazy { StringResource("string:enableInternet", "enableInternet", setOf(defaultItem(10871, 46))) }
/**
 * This getter and the next three call StringResources with ComposeResources.StringKey on every
 * read, because a plain get() caches nothing; whether repeated reads return the same instance
 * depends on those methods. The four error keys call getIcon86, getIcon85, getIcon89 and
 * getIcon90.
 */
val Res.string.error_start_on_computer_start: StringResource get() = StringResources.getIcon86(ComposeResources.StringKey)
val Res.string.error_start_on_computer_start_blocked: StringResource get() = StringResources.getIcon85(ComposeResources.StringKey)
val Res.string.error_start_on_computer_start_blocked_policy: StringResource get() = StringResources.getIcon89(ComposeResources.StringKey)
val Res.string.error_start_on_computer_start_unsupported: StringResource get() = StringResources.getIcon90(ComposeResources.StringKey)
val Res.string.errorActionLabel: StringResource by lazy { StringResource("string:errorActionLabel", "errorActionLabel", setOf(defaultItem(10918, 36))) }
val Res.string.errorLabel: StringResource by lazy { StringResource("string:errorLabel", "errorLabel", setOf(defaultItem(10955, 26))) }
/**
 * errorText ends at 11026; featuresButtonLabel starts at 11423, so 11028 to 11422, 395 bytes, hold
 * nothing named in this file.
 */
val Res.string.errorText: StringResource by lazy { StringResource("string:errorText", "errorText", setOf(defaultItem(10982, 45))) }
val Res.string.featuresButtonLabel: StringResource by lazy { StringResource("string:featuresButtonLabel", "featuresButtonLabel", setOf(defaultItem(11423, 43))) }
/**
 * Five festival keys, festival_deepavali, festival_divali, festival_diwali,
 * festival_diwali_bandi_chhor and festival_tihar, each own a range from 11467 to 11675, so each
 * variant can be worded separately.
 */
val Res.string.festival_deepavali: StringResource by lazy { StringResource("string:festival_deepavali", "festival_deepavali", setOf(defaultItem(11467, 38))) }
val Res.string.festival_divali: StringResource by lazy { StringResource("string:festival_divali", "festival_divali", setOf(defaultItem(11506, 31))) }
val Res.string.festival_diwali: StringResource by lazy { StringResource("string:festival_diwali", "festival_diwali", setOf(defaultItem(11538, 31))) }
/**
 * At 75 bytes this is the longest festival range, 11570 to 11644; festival_tihar begins at 11646.
 */
val Res.string.festival_diwali_bandi_chhor: StringResource by lazy { StringResource("string:festival_diwali_bandi_chhor", "festival_diwali_bandi_chhor", setOf(defaultItem(11570, 75))) }
val Res.string.festival_tihar: StringResource by lazy { StringResource("string:festival_tihar", "festival_tihar", setOf(defaultItem(11646, 30))) }
val Res.string.festive_card_subtitle: StringResource by lazy { StringResource("string:festive_card_subtitle", "festive_card_subtitle", setOf(defaultItem(11677, 57))) }
val Res.string.festive_card_title: StringResource by lazy { StringResource("string:festive_card_title", "festive_card_title", setOf(defaultItem(11735, 42))) }
/**
 * festive_preview_off and festive_preview_on are two fixed texts; which one shows is chosen by the
 * calling code, not by any state here.
 */
val Res.string.festive_preview_off: StringResource by lazy { StringResource("string:festive_preview_off", "festive_preview_off", setOf(defaultItem(11778, 47))) }
val Res.string.festive_preview_on: StringResource by lazy { StringResource("string:festive_preview_on", "festive_preview_on", setOf(defaultItem(11826, 46))) }
val Res.string.festive_preview_title: StringResource by lazy { StringResource("string:festive_preview_title", "festive_preview_title", setOf(defaultItem(11873, 41))) }
val Res.string.festive_subtitle: StringResource by lazy { StringResource("string:festive_subtitle", "festive_subtitle", setOf(defaultItem(11915, 56))) }
val Res.string.festive_title: StringResource by lazy { StringResource("string:festive_title", "festive_title", setOf(defaultItem(11972, 37))) }
val Res.string.festive_view_card: StringResource by lazy { StringResource("string:festive_view_card", "festive_view_card", setOf(defaultItem(12010, 49))) }
/**
 * Three separate keys for many, none and one, stored at 12121, 12161 and 12197; being plain
 * StringResources, they get no plural handling, so the caller must map a count, including zero, to
 * one of them.
 */
val Res.string.file_count_many: StringResource by lazy { StringResource("string:file_count_many", "file_count_many", setOf(defaultItem(12121, 39))) }
val Res.string.file_count_none: StringResource by lazy { StringResource("string:file_count_none", "file_count_none", setOf(defaultItem(12161, 35))) }
val Res.string.file_count_one: StringResource by lazy { StringResource("string:file_count_one", "file_count_one", setOf(defaultItem(12197, 30))) }
val Res.string.file_received_from: StringResource by lazy { StringResource("string:file_received_from", "file_received_from", setOf(defaultItem(12228, 46))) }
val Res.string.file_received_message: StringResource by lazy { StringResource("string:file_received_message", "file_received_message", setOf(defaultItem(12275, 49))) }
val Res.string.files_panel_title: StringResource get() = Res.string.commonFiles
/**
 * Stored before file_count_many despite the listing: 12060 plus 60 is 12120, the gap, then 12121.
 */
val Res.string.fileTooLarge: StringResource by lazy { StringResource("string:fileTooLarge", "fileTooLarge", setOf(defaultItem(12060, 60))) }
val Res.string.firstLabel: StringResource by lazy { StringResource("string:firstLabel", "firstLabel", setOf(defaultItem(12359, 26))) }
val Res.string.folderAccess: StringResource by lazy { StringResource("string:folderAccess", "folderAccess", setOf(defaultItem(12386, 40))) }
/**
 * folderLabel and Settings_Account_Title both forward to commonFolder, so those two names show the
 * same text.
 */
val Res.string.folderLabel: StringResource get() = Res.string.commonFolder
/**
 * followSystemLanguage at 12455; firstLabel and folderAccess end at 12425, leaving 12427 to 12454
 * uncovered by keys here.
 */
val Res.string.followSystemLanguage: StringResource by lazy { StringResource("string:followSystemLanguage", "followSystemLanguage", setOf(defaultItem(12455, 48))) }
val Res.string.granted: StringResource by lazy { StringResource("string:granted", "granted", setOf(defaultItem(12504, 27))) }
val Res.string.guide: StringResource by lazy { StringResource("string:guide", "guide", setOf(defaultItem(12532, 21))) }
/**
 * help at 12554 for 20 bytes, then helpIconText at 12575, help_contact_support at 12604,
 * help_faq_title at 12653 and help_title at 12704: storage order differs from the listing, where
 * helpIconText comes last.
 */
val Res.string.help: StringResource by lazy { StringResource("string:help", "help", setOf(defaultItem(12554, 20))) }
val Res.string.help_contact_support: StringResource by lazy { StringResource("string:help_contact_support", "help_contact_support", setOf(defaultItem(12604, 48))) }
val Res.string.help_faq_title: StringResource by lazy { StringResource("string:help_faq_title", "help_faq_title", setOf(defaultItem(12653, 50))) }
val Res.string.help_title: StringResource by lazy { StringResource("string:help_title", "help_title", setOf(defaultItem(12704, 26))) }
val Res.string.helpIconText: StringResource by lazy { StringResource("string:helpIconText", "helpIconText", setOf(defaultItem(12575, 28))) }
val Res.string.hintText: StringResource by lazy { StringResource("string:hintText", "hintText", setOf(defaultItem(12731, 60))) }
val Res.string.imageAltLabel: StringResource by lazy { StringResource("string:imageAltLabel", "imageAltLabel", setOf(defaultItem(12792, 29))) }
val Res.string.imageLabel: StringResource by lazy { StringResource("string:imageLabel", "imageLabel", setOf(defaultItem(12822, 26))) }
/**
 * The incoming keys chain from 12849 to 13076: incomingBody, incomingFromSender, incomingLinkBody,
 * incomingLinkTitle, incomingTitle, each starting one byte after the last ends.
 */
val Res.string.incomingBody: StringResource by lazy { StringResource("string:incomingBody", "incomingBody", setOf(defaultItem(12849, 52))) }
val Res.string.incomingFromSender: StringResource by lazy { StringResource("string:incomingFromSender", "incomingFromSender", setOf(defaultItem(12902, 38))) }
val Res.string.incomingLinkBody: StringResource by lazy { StringResource("string:incomingLinkBody", "incomingLinkBody", setOf(defaultItem(12941, 48))) }
val Res.string.incomingLinkTitle: StringResource by lazy { StringResource("string:incomingLinkTitle", "incomingLinkTitle", setOf(defaultItem(12990, 45))) }
val Res.string.incomingTitle: StringResource by lazy { StringResource("string:incomingTitle", "incomingTitle", setOf(defaultItem(13036, 41))) }
val Res.string.input_placeholder: StringResource by lazy { StringResource("string:input_placeholder", "input_placeholder", setOf(defaultItem(13078, 49))) }
val Res.string.install_declined: StringResource by lazy { StringResource("string:install_declined", "install_declined", setOf(defaultItem(13128, 52))) }
val Res.string.install_failed: StringResource by lazy { StringResource("string:install_failed", "install_failed", setOf(defaultItem(13181, 50))) }
val Res.string.install_success: StringResource by lazy { StringResource("string:install_success", "install_success", setOf(defaultItem(13232, 35))) }
val Res.string.installing: StringResource by lazy { StringResource("string:installing", "installing", setOf(defaultItem(13268, 34))) }
/**
 * installing and installing_percent are separate keys, 34 bytes at 13268 and 50 bytes at 13303, so
 * the two states never share wording.
 */
val Res.string.installing_percent: StringResource by lazy { StringResource("string:installing_percent", "installing_percent", setOf(defaultItem(13303, 50))) }
/**
 * Calls StringResources.getIcon61 with ComposeResources.StringKey on each read, like the other
 * StringResources getters in this file.
 */
val Res.string.instructions: StringResource get() = StringResources.getIcon61(ComposeResources.StringKey)
val Res.string.internetNoticeMessage: StringResource by lazy { StringResource("string:internetNoticeMessage", "internetNoticeMessage", setOf(defaultItem(13391, 61))) }
val Res.string.internetRequired: StringResource by lazy { StringResource("string:internetRequired", "internetRequired", setOf(defaultItem(13453, 48))) }
val Res.string.internetStatusConnected: StringResource by lazy { StringResource("string:internetStatusConnected", "internetStatusConnected", setOf(defaultItem(13502, 43))) }
val Res.string.internetStatusConnecting: StringResource by lazy { StringResource("string:internetStatusConnecting", "internetStatusConnecting", setOf(defaultItem(13546, 48))) }
/**
 * internetStatusLabelFormat sits among the status texts at 13595 for 53 bytes; the neighbouring
 * connected, connecting and offline keys are stored around it in the order 13502, 13546, 13595,
 * 13649.
 */
val Res.string.internetStatusLabelFormat: StringResource by lazy { StringResource("string:internetStatusLabelFormat", "internetStatusLabelFormat", setOf(defaultItem(13595, 53))) }
val Res.string.internetStatusOffline: StringResource by lazy { StringResource("string:internetStatusOffline", "internetStatusOffline", setOf(defaultItem(13649, 41))) }
val Res.string.label: StringResource by lazy { StringResource("string:label", "label", setOf(defaultItem(13691, 21))) }
val Res.string.label_app: StringResource by lazy { StringResource("string:label_app", "label_app", setOf(defaultItem(13801, 33))) }
/**
 * label_copied reads commonCopied, while linkCopied, logsCopied and textCopied each own a range,
 * so only this copied label follows the common text.
 */
val Res.string.label_copied: StringResource get() = Res.string.commonCopied
val Res.string.label_copy_link: StringResource by lazy { StringResource("string:label_copy_link", "label_copy_link", setOf(defaultItem(13864, 35))) }
val Res.string.label_get: StringResource by lazy { StringResource("string:label_get", "label_get", setOf(defaultItem(13900, 33))) }
/**
 * labelO ends at 13734; labelY starts at 13759, leaving 13736 to 13758 unread by keys here.
 */
val Res.string.labelO: StringResource by lazy { StringResource("string:labelO", "labelO", setOf(defaultItem(13713, 22))) }
/**
 * labelW, navigateBack and onboarding_back all forward to commonBack. common_back near the end
 * reads ClipSyncStrings.commonBack instead, which this file does not tie to commonBack.
 */
val Res.string.labelW: StringResource get() = Res.string.commonBack
/**
 * At 18 bytes, 13759 to 13776, one of the shortest ranges; the byte at 13777 is skipped and labelZ
 * begins at 13778.
 */
val Res.string.labelY: StringResource by lazy { StringResource("string:labelY", "labelY", setOf(defaultItem(13759, 18))) }
val Res.string.labelZ: StringResource by lazy { StringResource("string:labelZ", "labelZ", setOf(defaultItem(13778, 22))) }
/**
 * Again a many and one pair as two plain StringResources at 14064 and 14132; no plural rule is
 * applied between them.
 */
val Res.string.link_downloads_many: StringResource by lazy { StringResource("string:link_downloads_many", "link_downloads_many", setOf(defaultItem(14064, 67))) }
val Res.string.link_downloads_one: StringResource by lazy { StringResource("string:link_downloads_one", "link_downloads_one", setOf(defaultItem(14132, 62))) }
val Res.string.link_mode_subtitle: StringResource by lazy { StringResource("string:link_mode_subtitle", "link_mode_subtitle", setOf(defaultItem(14195, 46))) }
/**
 * Seven link state keys, active, exhausted, expired, revoked, suspended, taken_down and uploading,
 * chain from 14242 to 14541; a state of a link that has no key here has no text of its own.
 */
val Res.string.link_state_active: StringResource by lazy { StringResource("string:link_state_active", "link_state_active", setOf(defaultItem(14242, 33))) }
val Res.string.link_state_exhausted: StringResource by lazy { StringResource("string:link_state_exhausted", "link_state_exhausted", setOf(defaultItem(14276, 60))) }
val Res.string.link_state_expired: StringResource by lazy { StringResource("string:link_state_expired", "link_state_expired", setOf(defaultItem(14337, 38))) }
val Res.string.link_state_revoked: StringResource by lazy { StringResource("string:link_state_revoked", "link_state_revoked", setOf(defaultItem(14376, 38))) }
val Res.string.link_state_suspended: StringResource by lazy { StringResource("string:link_state_suspended", "link_state_suspended", setOf(defaultItem(14415, 40))) }
val Res.string.link_state_taken_down: StringResource by lazy { StringResource("string:link_state_taken_down", "link_state_taken_down", setOf(defaultItem(14456, 45))) }
val Res.string.link_state_uploading: StringResource by lazy { StringResource("string:link_state_uploading", "link_state_uploading", setOf(defaultItem(14502, 40))) }
/**
 * link_summary_many_files, link_summary_one_file and link_summary_unknown are three fixed texts;
 * the unknown case is a separate key, so callers must choose it when no count applies.
 */
val Res.string.link_summary_many_files: StringResource by lazy { StringResource("string:link_summary_many_files", "link_summary_many_files", setOf(defaultItem(14543, 55))) }
val Res.string.link_summary_one_file: StringResource by lazy { StringResource("string:link_summary_one_file", "link_summary_one_file", setOf(defaultItem(14599, 45))) }
val Res.string.link_summary_unknown: StringResource by lazy { StringResource("string:link_summary_unknown", "link_summary_unknown", setOf(defaultItem(14645, 36))) }
/**
 * linkCheckFailed, linkCheckSucceeded and linkCopied are stored from 13934 to 14062, ahead of the
 * link_ keys listed above them.
 */
val Res.string.linkCheckFailed: StringResource by lazy { StringResource("string:linkCheckFailed", "linkCheckFailed", setOf(defaultItem(13934, 47))) }
val Res.string.linkCheckSucceeded: StringResource by lazy { StringResource("string:linkCheckSucceeded", "linkCheckSucceeded", setOf(defaultItem(13982, 46))) }
val Res.string.linkCopied: StringResource by lazy { StringResource("string:linkCopied", "linkCopied", setOf(defaultItem(14029, 34))) }
val Res.string.links_empty: StringResource by lazy { StringResource("string:links_empty", "links_empty", setOf(defaultItem(14718, 35))) }
val Res.string.links_title: StringResource by lazy { StringResource("string:links_title", "links_title", setOf(defaultItem(14754, 27))) }
val Res.string.linksPaneAction: StringResource by lazy { StringResource("string:linksPaneAction", "linksPaneAction", setOf(defaultItem(14682, 35))) }
val Res.string.listHeader: StringResource by lazy { StringResource("string:listHeader", "listHeader", setOf(defaultItem(14782, 26))) }
/**
 * 14809 plus 56 ends at 14864; listTab starts at 14866 and listUpdateFailed at 14890.
 */
val Res.string.listLimitReached: StringResource by lazy { StringResource("string:listLimitReached", "listLimitReached", setOf(defaultItem(14809, 56))) }
val Res.string.listTab: StringResource by lazy { StringResource("string:listTab", "listTab", setOf(defaultItem(14866, 23))) }
val Res.string.listUpdateFailed: StringResource by lazy { StringResource("string:listUpdateFailed", "listUpdateFailed", setOf(defaultItem(14890, 60))) }
val Res.string.loading_message: StringResource by lazy { StringResource("string:loading_message", "loading_message", setOf(defaultItem(14951, 35))) }
val Res.string.local_host: StringResource by lazy { StringResource("string:local_host", "local_host", setOf(defaultItem(14987, 38))) }
val Res.string.lockFeatureText: StringResource by lazy { StringResource("string:lockFeatureText", "lockFeatureText", setOf(defaultItem(15026, 51))) }
/**
 * The logs keys run from logsClear at 15078 to logsTitle ending at 15336, with logsSaveFailed at
 * 15182 stored before logsSaved at 15237.
 */
val Res.string.logsClear: StringResource by lazy { StringResource("string:logsClear", "logsClear", setOf(defaultItem(15078, 25))) }
val Res.string.logsClearTitle: StringResource by lazy { StringResource("string:logsClearTitle", "logsClearTitle", setOf(defaultItem(15104, 42))) }
val Res.string.logsCopied: StringResource by lazy { StringResource("string:logsCopied", "logsCopied", setOf(defaultItem(15147, 34))) }
val Res.string.logsSaved: StringResource by lazy { StringResource("string:logsSaved", "logsSaved", setOf(defaultItem(15237, 33))) }
val Res.string.logsSaveFailed: StringResource by lazy { StringResource("string:logsSaveFailed", "logsSaveFailed", setOf(defaultItem(15182, 54))) }
val Res.string.logsSubtitle: StringResource by lazy { StringResource("string:logsSubtitle", "logsSubtitle", setOf(defaultItem(15271, 40))) }
val Res.string.logsTitle: StringResource by lazy { StringResource("string:logsTitle", "logsTitle", setOf(defaultItem(15312, 25))) }
val Res.string.macSetupDontShowAgain: StringResource by lazy { StringResource("string:macSetupDontShowAgain", "macSetupDontShowAgain", setOf(defaultItem(15338, 53))) }
/**
 * macSetupIntro spans 117 bytes, 15392 to 15508; 15510 to 15539, before macSetupTitle at 15540, is
 * covered by no key here.
 */
val Res.string.macSetupIntro: StringResource by lazy { StringResource("string:macSetupIntro", "macSetupIntro", setOf(defaultItem(15392, 117))) }
/**
 * Forwards to commonLater; macSetupDontShowAgain, macSetupIntro and macSetupTitle have ranges of
 * their own.
 */
val Res.string.macSetupLater: StringResource get() = Res.string.commonLater
val Res.string.macSetupTitle: StringResource by lazy { StringResource("string:macSetupTitle", "macSetupTitle", setOf(defaultItem(15540, 37))) }
val Res.string.menu_NoticeHistory: StringResource by lazy { StringResource("string:menu_NoticeHistory", "menu_NoticeHistory", setOf(defaultItem(15578, 46))) }
val Res.string.messageText: StringResource by lazy { StringResource("string:messageText", "messageText", setOf(defaultItem(15625, 31))) }
val Res.string.missingFile: StringResource by lazy { StringResource("string:missingFile", "missingFile", setOf(defaultItem(15657, 55))) }
val Res.string.more: StringResource by lazy { StringResource("string:more", "more", setOf(defaultItem(15713, 20))) }
val Res.string.moreOptions: StringResource by lazy { StringResource("string:moreOptions", "moreOptions", setOf(defaultItem(15734, 35))) }
val Res.string.move_down: StringResource by lazy { StringResource("string:move_down", "move_down", setOf(defaultItem(15770, 29))) }
val Res.string.move_up: StringResource by lazy { StringResource("string:move_up", "move_up", setOf(defaultItem(15800, 27))) }
/**
 * The two start-on-computer messages call getIcon87 and getIcon88 with ComposeResources.StringKey
 * on every read, the same pattern as the error_start keys.
 */
val Res.string.msg_start_on_computer_start_disabled: StringResource get() = StringResources.getIcon87(ComposeResources.StringKey)
val Res.string.msg_start_on_computer_start_enabled: StringResource get() = StringResources.getIcon88(ComposeResources.StringKey)
val Res.string.navigateBack: StringResource get() = Res.string.commonBack
/**
 * nearby_off and nearby_on are stored after nearbyJoinBody and nearbyJoinTitle: 16053 plus 47 ends
 * at 16099, then 16101 and 16160.
 */
val Res.string.nearby_off: StringResource by lazy { StringResource("string:nearby_off", "nearby_off", setOf(defaultItem(16101, 58))) }
val Res.string.nearby_on: StringResource by lazy { StringResource("string:nearby_on", "nearby_on", setOf(defaultItem(16160, 53))) }
/**
 * nearby_title calls getIcon64 on StringResources on each read, while the other nearby keys own
 * ranges.
 */
val Res.string.nearby_title: StringResource get() = StringResources.getIcon64(ComposeResources.StringKey)
val Res.string.nearbyJoinBody: StringResource by lazy { StringResource("string:nearbyJoinBody", "nearbyJoinBody", setOf(defaultItem(16002, 50))) }
val Res.string.nearbyJoinTitle: StringResource by lazy { StringResource("string:nearbyJoinTitle", "nearbyJoinTitle", setOf(defaultItem(16053, 47))) }
/**
 * 4137 is the smallest offset in this file. From here a chain runs: 4137 plus 44 is 4181, skipped,
 * OPEN_PLAIN at 4182, plus 26 gives STORE_LABEL at 4209; STORE_DESCRIPTION then starts at 4278, so
 * 4237 to 4277 is uncovered.
 */
val Res.string.NETWORK_ANALYZED: StringResource by lazy { StringResource("string:NETWORK_ANALYZED", "NETWORK_ANALYZED", setOf(defaultItem(4137, 44))) }
val Res.string.networkAccess: StringResource by lazy { StringResource("string:networkAccess", "networkAccess", setOf(defaultItem(16243, 41))) }
/**
 * 16285 plus 54 is 16339, the gap, then noTicketsLeft at 16340 and notGranted at 16386, though
 * they are listed much further down.
 */
val Res.string.networkBlocked: StringResource by lazy { StringResource("string:networkBlocked", "networkBlocked", setOf(defaultItem(16285, 54))) }
val Res.string.notGranted: StringResource by lazy { StringResource("string:notGranted", "notGranted", setOf(defaultItem(16386, 34))) }
val Res.string.notice_appBuilt: StringResource by lazy { StringResource("string:notice_appBuilt", "notice_appBuilt", setOf(defaultItem(16707, 43))) }
val Res.string.notice_contactSupport: StringResource by lazy { StringResource("string:notice_contactSupport", "notice_contactSupport", setOf(defaultItem(16751, 49))) }
val Res.string.notice_LookingForEINorVAT: StringResource by lazy { StringResource("string:notice_LookingForEINorVAT", "notice_LookingForEINorVAT", setOf(defaultItem(16563, 81))) }
val Res.string.notice_title: StringResource by lazy { StringResource("string:notice_title", "notice_title", setOf(defaultItem(16801, 28))) }
val Res.string.notice_transfer_no_folder: StringResource by lazy { StringResource("string:notice_transfer_no_folder", "notice_transfer_no_folder", setOf(defaultItem(16830, 77))) }
val Res.string.notice_ViaTheHelp: StringResource by lazy { StringResource("string:notice_ViaTheHelp", "notice_ViaTheHelp", setOf(defaultItem(16645, 61))) }
val Res.string.noticeTemplate: StringResource by lazy { StringResource("string:noticeTemplate", "noticeTemplate", setOf(defaultItem(16469, 30))) }
val Res.string.noticeText: StringResource by lazy { StringResource("string:noticeText", "noticeText", setOf(defaultItem(16500, 62))) }
/**
 * Listed after noticeText but stored before notGranted: 16340 to 16384, with 16385 skipped.
 */
val Res.string.noTicketsLeft: StringResource by lazy { StringResource("string:noTicketsLeft", "noTicketsLeft", setOf(defaultItem(16340, 45))) }
val Res.string.notification_sender_text: StringResource by lazy { StringResource("string:notification_sender_text", "notification_sender_text", setOf(defaultItem(16908, 44))) }
val Res.string.notRecommendedLabel: StringResource by lazy { StringResource("string:notRecommendedLabel", "notRecommendedLabel", setOf(defaultItem(16421, 47))) }
val Res.string.offerCardAction: StringResource by lazy { StringResource("string:offerCardAction", "offerCardAction", setOf(defaultItem(16953, 35))) }
/**
 * At 14 bytes, 16989 to 17002, the shortest range declared here.
 */
val Res.string.ok: StringResource by lazy { StringResource("string:ok", "ok", setOf(defaultItem(16989, 14))) }
/**
 * The auto sign-in description and label call getIcon51 and getIcon50; settings_secureLine and
 * onboarding_recap_auto_sign_in make the same getIcon50 call with the same argument, and
 * settings_secureLine_description the same getIcon51 call.
 */
val Res.string.onboarding_auto_sign_in_description: StringResource get() = StringResources.getIcon51(ComposeResources.StringKey)
val Res.string.onboarding_auto_sign_in_label: StringResource get() = StringResources.getIcon50(ComposeResources.StringKey)
val Res.string.onboarding_back: StringResource get() = Res.string.commonBack
/**
 * The onboarding keys chain from 17198; each starts one byte after the end of the one before, as
 * 17198 plus 75 is 17273 and onboarding_device_name_label starts at 17274.
 */
val Res.string.onboarding_device_name_body: StringResource by lazy { StringResource("string:onboarding_device_name_body", "onboarding_device_name_body", setOf(defaultItem(17198, 75))) }
val Res.string.onboarding_device_name_label: StringResource by lazy { StringResource("string:onboarding_device_name_label", "onboarding_device_name_label", setOf(defaultItem(17274, 52))) }
val Res.string.onboarding_device_name_title: StringResource by lazy { StringResource("string:onboarding_device_name_title", "onboarding_device_name_title", setOf(defaultItem(17327, 60))) }
val Res.string.onboarding_done_body: StringResource by lazy { StringResource("string:onboarding_done_body", "onboarding_done_body", setOf(defaultItem(17388, 88))) }
val Res.string.onboarding_done_note: StringResource by lazy { StringResource("string:onboarding_done_note", "onboarding_done_note", setOf(defaultItem(17477, 76))) }
val Res.string.onboarding_done_title: StringResource by lazy { StringResource("string:onboarding_done_title", "onboarding_done_title", setOf(defaultItem(17554, 41))) }
val Res.string.onboarding_festive_mode: StringResource by lazy { StringResource("string:onboarding_festive_mode", "onboarding_festive_mode", setOf(defaultItem(17596, 47))) }
val Res.string.onboarding_name_invalid: StringResource by lazy { StringResource("string:onboarding_name_invalid", "onboarding_name_invalid", setOf(defaultItem(17644, 47))) }
/**
 * Forwards to commonNext; common_next near the end reads CommonStrings.commonNextLazy instead, a
 * different source.
 */
val Res.string.onboarding_next: StringResource get() = Res.string.commonNext
val Res.string.onboarding_off: StringResource by lazy { StringResource("string:onboarding_off", "onboarding_off", setOf(defaultItem(17724, 26))) }
val Res.string.onboarding_on: StringResource by lazy { StringResource("string:onboarding_on", "onboarding_on", setOf(defaultItem(17751, 25))) }
val Res.string.onboarding_preferences_title: StringResource by lazy { StringResource("string:onboarding_preferences_title", "onboarding_preferences_title", setOf(defaultItem(17777, 52))) }
/**
 * Same call as onboarding_auto_sign_in_label and settings_secureLine, so the recap line uses what
 * that call returns rather than a recap text of its own.
 */
val Res.string.onboarding_recap_auto_sign_in: StringResource get() = StringResources.getIcon50(ComposeResources.StringKey)
val Res.string.onboarding_recap_device_name: StringResource by lazy { StringResource("string:onboarding_recap_device_name", "onboarding_recap_device_name", setOf(defaultItem(17896, 52))) }
/**
 * onboarding_recap_sync, onboarding_sync_label and settings_preserveDateTime all read
 * settings_preserve_datetime, while onboarding_sync_description keeps its own 87-byte range at
 * 18617.
 */
val Res.string.onboarding_recap_sync: StringResource get() = Res.string.settings_preserve_datetime
val Res.string.onboarding_sign_in_body: StringResource by lazy { StringResource("string:onboarding_sign_in_body", "onboarding_sign_in_body", setOf(defaultItem(17999, 79))) }
/**
 * The sign-in button and the sign-in title both read accountSigninTitleCn, so the two always show
 * one text.
 */
val Res.string.onboarding_sign_in_button: StringResource get() = Res.string.accountSigninTitleCn
/**
 * The sign-in chain runs onboarding_sign_in_body 17999, _failed 18125, _feature_account 18179,
 * _feature_share 18266, _note 18343, _reopen 18407, then _waiting 18522.
 */
val Res.string.onboarding_sign_in_failed: StringResource by lazy { StringResource("string:onboarding_sign_in_failed", "onboarding_sign_in_failed", setOf(defaultItem(18125, 53))) }
val Res.string.onboarding_sign_in_feature_account: StringResource by lazy { StringResource("string:onboarding_sign_in_feature_account", "onboarding_sign_in_feature_account", setOf(defaultItem(18179, 86))) }
val Res.string.onboarding_sign_in_feature_share: StringResource by lazy { StringResource("string:onboarding_sign_in_feature_share", "onboarding_sign_in_feature_share", setOf(defaultItem(18266, 76))) }
val Res.string.onboarding_sign_in_note: StringResource by lazy { StringResource("string:onboarding_sign_in_note", "onboarding_sign_in_note", setOf(defaultItem(18343, 63))) }
val Res.string.onboarding_sign_in_reopen: StringResource by lazy { StringResource("string:onboarding_sign_in_reopen", "onboarding_sign_in_reopen", setOf(defaultItem(18407, 69))) }
val Res.string.onboarding_sign_in_title: StringResource get() = Res.string.accountSigninTitleCn
val Res.string.onboarding_sign_in_waiting: StringResource by lazy { StringResource("string:onboarding_sign_in_waiting", "onboarding_sign_in_waiting", setOf(defaultItem(18522, 62))) }
val Res.string.onboarding_skip: StringResource by lazy { StringResource("string:onboarding_skip", "onboarding_skip", setOf(defaultItem(18585, 31))) }
val Res.string.onboarding_sync_description: StringResource by lazy { StringResource("string:onboarding_sync_description", "onboarding_sync_description", setOf(defaultItem(18617, 87))) }
val Res.string.onboarding_sync_label: StringResource get() = Res.string.settings_preserve_datetime
val Res.string.onboarding_welcome_body: StringResource by lazy { StringResource("string:onboarding_welcome_body", "onboarding_welcome_body", setOf(defaultItem(18755, 87))) }
/**
 * At 123 bytes, 18843 to 18965, the longest range in the first block; onboarding_welcome_body is a
 * separate key at 18755.
 */
val Res.string.onboarding_welcome_body_sign_in: StringResource by lazy { StringResource("string:onboarding_welcome_body_sign_in", "onboarding_welcome_body_sign_in", setOf(defaultItem(18843, 123))) }
val Res.string.onboarding_welcome_title: StringResource by lazy { StringResource("string:onboarding_welcome_title", "onboarding_welcome_title", setOf(defaultItem(18967, 44))) }
val Res.string.open_folder: StringResource by lazy { StringResource("string:open_folder", "open_folder", setOf(defaultItem(19113, 35))) }
/**
 * OPEN_PLAIN sits in the low chain after NETWORK_ANALYZED: 4182 plus 26 is 4208, the gap, then
 * STORE_LABEL at 4209.
 */
val Res.string.OPEN_PLAIN: StringResource by lazy { StringResource("string:OPEN_PLAIN", "OPEN_PLAIN", setOf(defaultItem(4182, 26))) }
val Res.string.openLabel: StringResource by lazy { StringResource("string:openLabel", "openLabel", setOf(defaultItem(19012, 25))) }
/**
 * Forwards to clipOpenLink, so the open-link label follows that key.
 */
val Res.string.openLinkLabel: StringResource get() = Res.string.clipOpenLink
/**
 * openSettings, setupConfirmLabel, shareExtensionOpenSettings and statusBarOpenSettings all read
 * resource62, so the four names change together.
 */
val Res.string.openSettings: StringResource get() = Res.string.resource62
val Res.string.own_device_mode_subtitle: StringResource by lazy { StringResource("string:own_device_mode_subtitle", "own_device_mode_subtitle", setOf(defaultItem(19190, 64))) }
val Res.string.ownDevicesAction: StringResource by lazy { StringResource("string:ownDevicesAction", "ownDevicesAction", setOf(defaultItem(19149, 40))) }
val Res.string.pairing_failed: StringResource by lazy { StringResource("string:pairing_failed", "pairing_failed", setOf(defaultItem(19255, 42))) }
val Res.string.pairing_success: StringResource by lazy { StringResource("string:pairing_success", "pairing_success", setOf(defaultItem(19298, 47))) }
val Res.string.panelTitleAr: StringResource by lazy { StringResource("string:panelTitleAr", "panelTitleAr", setOf(defaultItem(19346, 32))) }
val Res.string.panelTitleDetail: StringResource by lazy { StringResource("string:panelTitleDetail", "panelTitleDetail", setOf(defaultItem(19379, 36))) }
/**
 * paste calls getIcon66 on each read; paste_from_clipboard and paste_nothing_found keep their own
 * ranges at 19438 and 19495.
 */
val Res.string.paste: StringResource get() = StringResources.getIcon66(ComposeResources.StringKey)
val Res.string.paste_from_clipboard: StringResource by lazy { StringResource("string:paste_from_clipboard", "paste_from_clipboard", setOf(defaultItem(19438, 56))) }
val Res.string.paste_nothing_found: StringResource by lazy { StringResource("string:paste_nothing_found", "paste_nothing_found", setOf(defaultItem(19495, 59))) }
val Res.string.peer_prompt_title: StringResource by lazy { StringResource("string:peer_prompt_title", "peer_prompt_title", setOf(defaultItem(19555, 53))) }
/**
 * people_label and peopleLabel are separate keys with separate ranges, 19692 and 19609, so the two
 * spellings can carry different texts.
 */
val Res.string.people_label: StringResource by lazy { StringResource("string:people_label", "people_label", setOf(defaultItem(19692, 28))) }
val Res.string.peopleLabel: StringResource by lazy { StringResource("string:peopleLabel", "peopleLabel", setOf(defaultItem(19609, 27))) }
val Res.string.peopleSubtitle: StringResource by lazy { StringResource("string:peopleSubtitle", "peopleSubtitle", setOf(defaultItem(19637, 54))) }
/**
 * 92969 lies far from its neighbours in the listing: it fills the space between
 * open_source_licenses_description, ending at 92967, and username_taken at 93029, since 92969 plus
 * 59 is 93028, the skipped byte.
 */
val Res.string.personMenuLabel: StringResource by lazy { StringResource("string:personMenuLabel", "personMenuLabel", setOf(defaultItem(92969, 59))) }
val Res.string.photoCameraLabel: StringResource by lazy { StringResource("string:photoCameraLabel", "photoCameraLabel", setOf(defaultItem(19765, 60))) }
val Res.string.pick_files: StringResource by lazy { StringResource("string:pick_files", "pick_files", setOf(defaultItem(19826, 34))) }
val Res.string.pick_folder: StringResource by lazy { StringResource("string:pick_folder", "pick_folder", setOf(defaultItem(19861, 39))) }
val Res.string.pick_hint: StringResource by lazy { StringResource("string:pick_hint", "pick_hint", setOf(defaultItem(19901, 41))) }
val Res.string.plansRequired: StringResource by lazy { StringResource("string:plansRequired", "plansRequired", setOf(defaultItem(19943, 57))) }
/**
 * premium_cta and purchaseTitle both read resource82, so the call to action and the purchase title
 * show one text.
 */
val Res.string.premium_cta: StringResource get() = Res.string.resource82
val Res.string.premium_feature_devices: StringResource by lazy { StringResource("string:premium_feature_devices", "premium_feature_devices", setOf(defaultItem(20033, 47))) }
val Res.string.premium_feature_unlimited: StringResource by lazy { StringResource("string:premium_feature_unlimited", "premium_feature_unlimited", setOf(defaultItem(20081, 61))) }
val Res.string.premium_price_caption: StringResource by lazy { StringResource("string:premium_price_caption", "premium_price_caption", setOf(defaultItem(20143, 53))) }
val Res.string.premium_subtitle: StringResource by lazy { StringResource("string:premium_subtitle", "premium_subtitle", setOf(defaultItem(20197, 52))) }
val Res.string.premium_title: StringResource by lazy { StringResource("string:premium_title", "premium_title", setOf(defaultItem(20250, 33))) }
val Res.string.primaryButtonLabel: StringResource by lazy { StringResource("string:primaryButtonLabel", "primaryButtonLabel", setOf(defaultItem(20284, 38))) }
val Res.string.proceed: StringResource by lazy { StringResource("string:proceed", "proceed", setOf(defaultItem(20323, 27))) }
val Res.string.progressNoticeMessage: StringResource by lazy { StringResource("string:progressNoticeMessage", "progressNoticeMessage", setOf(defaultItem(20351, 53))) }
val Res.string.progressNoticeTitle: StringResource by lazy { StringResource("string:progressNoticeTitle", "progressNoticeTitle", setOf(defaultItem(20405, 55))) }
val Res.string.provide_plans: StringResource by lazy { StringResource("string:provide_plans", "provide_plans", setOf(defaultItem(20461, 41))) }
val Res.string.purchaseHeader: StringResource by lazy { StringResource("string:purchaseHeader", "purchaseHeader", setOf(defaultItem(20503, 34))) }
/**
 * At 84 bytes, 20538 to 20621, the last of the purchase keys; quizTab begins at 20657, leaving
 * 20623 to 20656 uncovered here.
 */
val Res.string.purchaseOtherAccount: StringResource by lazy { StringResource("string:purchaseOtherAccount", "purchaseOtherAccount", setOf(defaultItem(20538, 84))) }
val Res.string.purchaseTitle: StringResource get() = Res.string.resource82
val Res.string.quizTab: StringResource by lazy { StringResource("string:quizTab", "quizTab", setOf(defaultItem(20657, 23))) }
val Res.string.receive: StringResource by lazy { StringResource("string:receive", "receive", setOf(defaultItem(20681, 27))) }
val Res.string.receive_reconnecting: StringResource by lazy { StringResource("string:receive_reconnecting", "receive_reconnecting", setOf(defaultItem(20709, 44))) }
val Res.string.receivedFrom: StringResource by lazy { StringResource("string:receivedFrom", "receivedFrom", setOf(defaultItem(20754, 32))) }
/**
 * receivedLinkTitle reads clipLinkReceived, and receivedTextTitle, text_received_message and
 * title_received_text all read clipTextReceived.
 */
val Res.string.receivedLinkTitle: StringResource get() = Res.string.clipLinkReceived
val Res.string.receivedTextTitle: StringResource get() = Res.string.clipTextReceived
val Res.string.receiverBusyMessage: StringResource by lazy { StringResource("string:receiverBusyMessage", "receiverBusyMessage", setOf(defaultItem(20879, 75))) }
val Res.string.receiverBusyTitle: StringResource by lazy { StringResource("string:receiverBusyTitle", "receiverBusyTitle", setOf(defaultItem(20955, 45))) }
val Res.string.receiverPaysCancel: StringResource get() = Res.string.commonCancel
/**
 * receiverPaysConfirm owns a range while receiverPaysCancel forwards to commonCancel, so only the
 * confirm side of this choice can be reworded alone.
 */
val Res.string.receiverPaysConfirm: StringResource by lazy { StringResource("string:receiverPaysConfirm", "receiverPaysConfirm", setOf(defaultItem(21036, 35))) }
val Res.string.receiverPaysDeclinedMessage: StringResource by lazy { StringResource("string:receiverPaysDeclinedMessage", "receiverPaysDeclinedMessage", setOf(defaultItem(21072, 87))) }
val Res.string.receiverPaysMessage: StringResource by lazy { StringResource("string:receiverPaysMessage", "receiverPaysMessage", setOf(defaultItem(21160, 67))) }
val Res.string.receiverPaysTitle: StringResource by lazy { StringResource("string:receiverPaysTitle", "receiverPaysTitle", setOf(defaultItem(21228, 61))) }
val Res.string.receiving_file: StringResource by lazy { StringResource("string:receiving_file", "receiving_file", setOf(defaultItem(21290, 42))) }
val Res.string.receiving_file_from: StringResource by lazy { StringResource("string:receiving_file_from", "receiving_file_from", setOf(defaultItem(21333, 63))) }
/**
 * receiving_files calls getIcon99 on every read; receiving_file_from ends at 21395 and
 * receiving_files_from starts at 21441, so 21397 to 21440 is uncovered.
 */
val Res.string.receiving_files: StringResource get() = StringResources.getIcon99(ComposeResources.StringKey)
val Res.string.receiving_files_from: StringResource by lazy { StringResource("string:receiving_files_from", "receiving_files_from", setOf(defaultItem(21441, 64))) }
val Res.string.receiving_from: StringResource by lazy { StringResource("string:receiving_from", "receiving_from", setOf(defaultItem(21506, 42))) }
/**
 * The _usb variant again has its own range, 21549 to 21606, next to receiving_from at 21506.
 */
val Res.string.receiving_from_usb: StringResource by lazy { StringResource("string:receiving_from_usb", "receiving_from_usb", setOf(defaultItem(21549, 58))) }
val Res.string.recommendedLabel: StringResource by lazy { StringResource("string:recommendedLabel", "recommendedLabel", setOf(defaultItem(21608, 40))) }
val Res.string.reconnect: StringResource by lazy { StringResource("string:reconnect", "reconnect", setOf(defaultItem(21649, 29))) }
val Res.string.redo: StringResource by lazy { StringResource("string:redo", "redo", setOf(defaultItem(21679, 20))) }
val Res.string.refreshIconText: StringResource by lazy { StringResource("string:refreshIconText", "refreshIconText", setOf(defaultItem(21700, 35))) }
val Res.string.remove_contact: StringResource by lazy { StringResource("string:remove_contact", "remove_contact", setOf(defaultItem(21736, 42))) }
val Res.string.remove_favorite: StringResource by lazy { StringResource("string:remove_favorite", "remove_favorite", setOf(defaultItem(21779, 55))) }
val Res.string.report: StringResource by lazy { StringResource("string:report", "report", setOf(defaultItem(21835, 22))) }
val Res.string.restartLabel: StringResource by lazy { StringResource("string:restartLabel", "restartLabel", setOf(defaultItem(21858, 36))) }
val Res.string.resume_later_hint: StringResource by lazy { StringResource("string:resume_later_hint", "resume_later_hint", setOf(defaultItem(21895, 73))) }
val Res.string.revealLabel: StringResource by lazy { StringResource("string:revealLabel", "revealLabel", setOf(defaultItem(21969, 39))) }
/**
 * row_label and rowLabel are separate keys, 22034 and 22009, stored in the reverse of their
 * listing order.
 */
val Res.string.row_label: StringResource by lazy { StringResource("string:row_label", "row_label", setOf(defaultItem(22034, 29))) }
val Res.string.rowLabel: StringResource by lazy { StringResource("string:rowLabel", "rowLabel", setOf(defaultItem(22009, 24))) }
/**
 * Stored after saveToFileLabel: saveLabel at 22064, saveToFileLabel at 22090 to 22128, then
 * savedToFile at 22130.
 */
val Res.string.savedToFile: StringResource by lazy { StringResource("string:savedToFile", "savedToFile", setOf(defaultItem(22130, 39))) }
val Res.string.saveLabel: StringResource by lazy { StringResource("string:saveLabel", "saveLabel", setOf(defaultItem(22064, 25))) }
val Res.string.saveToFileLabel: StringResource by lazy { StringResource("string:saveToFileLabel", "saveToFileLabel", setOf(defaultItem(22090, 39))) }
/**
 * sbI_close forwards to commonClose, while sbI_loading and sbIC_setting own ranges at 22229 and
 * 22170.
 */
val Res.string.sbI_close: StringResource get() = Res.string.commonClose
val Res.string.sbI_loading: StringResource by lazy { StringResource("string:sbI_loading", "sbI_loading", setOf(defaultItem(22229, 31))) }
val Res.string.sbIC_setting: StringResource by lazy { StringResource("string:sbIC_setting", "sbIC_setting", setOf(defaultItem(22170, 32))) }
val Res.string.scanLabelText: StringResource by lazy { StringResource("string:scanLabelText", "scanLabelText", setOf(defaultItem(22261, 29))) }
val Res.string.searchFeatureText: StringResource by lazy { StringResource("string:searchFeatureText", "searchFeatureText", setOf(defaultItem(22291, 53))) }
val Res.string.secondaryButtonLabel: StringResource by lazy { StringResource("string:secondaryButtonLabel", "secondaryButtonLabel", setOf(defaultItem(22385, 40))) }
val Res.string.secondaryText: StringResource by lazy { StringResource("string:secondaryText", "secondaryText", setOf(defaultItem(22426, 49))) }
val Res.string.secondLabel: StringResource by lazy { StringResource("string:secondLabel", "secondLabel", setOf(defaultItem(22345, 39))) }
val Res.string.select_files: StringResource by lazy { StringResource("string:select_files", "select_files", setOf(defaultItem(22597, 36))) }
val Res.string.select_folder: StringResource by lazy { StringResource("string:select_folder", "select_folder", setOf(defaultItem(22634, 41))) }
val Res.string.selectAll: StringResource by lazy { StringResource("string:selectAll", "selectAll", setOf(defaultItem(22476, 33))) }
val Res.string.selectFilesLabel: StringResource by lazy { StringResource("string:selectFilesLabel", "selectFilesLabel", setOf(defaultItem(22510, 40))) }
val Res.string.selectFolderLabel: StringResource by lazy { StringResource("string:selectFolderLabel", "selectFolderLabel", setOf(defaultItem(22551, 45))) }
val Res.string.send: StringResource by lazy { StringResource("string:send", "send", setOf(defaultItem(22676, 20))) }
val Res.string.send_label: StringResource by lazy { StringResource("string:send_label", "send_label", setOf(defaultItem(22875, 26))) }
val Res.string.send_message: StringResource by lazy { StringResource("string:send_message", "send_message", setOf(defaultItem(22902, 28))) }
val Res.string.send_reconnecting: StringResource by lazy { StringResource("string:send_reconnecting", "send_reconnecting", setOf(defaultItem(22931, 41))) }
/**
 * Three send estimate keys for hours, minutes and under a minute, chained from 22697 to 22873;
 * which one shows is chosen by the caller.
 */
val Res.string.sendEstimateHours: StringResource by lazy { StringResource("string:sendEstimateHours", "sendEstimateHours", setOf(defaultItem(22697, 53))) }
val Res.string.sendEstimateMinutes: StringResource by lazy { StringResource("string:sendEstimateMinutes", "sendEstimateMinutes", setOf(defaultItem(22751, 59))) }
val Res.string.sendEstimateUnderMinute: StringResource by lazy { StringResource("string:sendEstimateUnderMinute", "sendEstimateUnderMinute", setOf(defaultItem(22811, 63))) }
val Res.string.sending_file: StringResource by lazy { StringResource("string:sending_file", "sending_file", setOf(defaultItem(22973, 36))) }
val Res.string.sending_file_to: StringResource by lazy { StringResource("string:sending_file_to", "sending_file_to", setOf(defaultItem(23010, 55))) }
val Res.string.sending_files: StringResource by lazy { StringResource("string:sending_files", "sending_files", setOf(defaultItem(23066, 41))) }
val Res.string.sending_files_to: StringResource by lazy { StringResource("string:sending_files_to", "sending_files_to", setOf(defaultItem(23108, 52))) }
val Res.string.sending_to: StringResource by lazy { StringResource("string:sending_to", "sending_to", setOf(defaultItem(23161, 34))) }
/**
 * sending_to_usb ends at 23245; the next range named here is settings_stickyTray at 24042, so
 * 23247 to 24041 is covered by no key in this file.
 */
val Res.string.sending_to_usb: StringResource by lazy { StringResource("string:sending_to_usb", "sending_to_usb", setOf(defaultItem(23196, 50))) }
/**
 * Forwards to commonFolder, the same key folderLabel reads.
 */
val Res.string.Settings_Account_Title: StringResource get() = Res.string.commonFolder
/**
 * Forwards to secondResource, a key not declared in this file.
 */
val Res.string.settings_autoStart: StringResource get() = Res.string.secondResource
/**
 * The autoStart description and its Mac variant call getIcon25 and getIcon26 on StringResources
 * with ComposeResources.StringKey.
 */
val Res.string.settings_autoStart_description: StringResource get() = StringResources.getIcon25(ComposeResources.StringKey)
val Res.string.settings_autoStart_descriptionMac: StringResource get() = StringResources.getIcon26(ComposeResources.StringKey)
/**
 * settings_logOut and settings_logout differ only in the case of one letter; this one reads the
 * other on each access.
 */
val Res.string.settings_logOut: StringResource get() = Res.string.settings_logout
/**
 * These four getters name settings_oled_dark and the like without a receiver; Kotlin resolves such
 * a name through the getter's implicit Res.string receiver or through package scope, whichever
 * declaration is visible.
 */
val Res.string.settings_oledDark: StringResource get() = settings_oled_dark
val Res.string.settings_oledDark_description: StringResource get() = settings_oled_dark_desc
val Res.string.settings_overwriteExisting: StringResource get() = settings_overwrite_files
val Res.string.settings_overwriteExisting_description: StringResource get() = settings_overwrite_files_desc
val Res.string.settings_preserveDateTime: StringResource get() = Res.string.settings_preserve_datetime
/**
 * Same call as onboarding_auto_sign_in_label; the description below makes the same call as
 * onboarding_auto_sign_in_description.
 */
val Res.string.settings_secureLine: StringResource get() = StringResources.getIcon50(ComposeResources.StringKey)
val Res.string.settings_secureLine_description: StringResource get() = StringResources.getIcon51(ComposeResources.StringKey)
/**
 * Calls getIcon52 on each read, the third in the run of getIcon50, 51 and 52 used by these
 * settings keys.
 */
val Res.string.settings_showIpAddress: StringResource get() = StringResources.getIcon52(ComposeResources.StringKey)
val Res.string.settings_stickyTray: StringResource by lazy { StringResource("string:settings_stickyTray", "settings_stickyTray", setOf(defaultItem(24042, 43))) }
/**
 * 103 bytes, 24086 to 24188, directly after settings_stickyTray's range ends at 24084.
 */
val Res.string.settings_stickyTray_description: StringResource by lazy { StringResource("string:settings_stickyTray_description", "settings_stickyTray_description", setOf(defaultItem(24086, 103))) }
val Res.string.setupBodyLabel: StringResource by lazy { StringResource("string:setupBodyLabel", "setupBodyLabel", setOf(defaultItem(24190, 74))) }
val Res.string.setupConfirmLabel: StringResource get() = Res.string.resource62
/**
 * shareExtensionDone ends at 24360; shareExtensionTitle starts at 24417, so 24362 to 24416 is not
 * covered by any key here.
 */
val Res.string.shareExtensionDone: StringResource by lazy { StringResource("string:shareExtensionDone", "shareExtensionDone", setOf(defaultItem(24311, 50))) }
val Res.string.shareExtensionOpenSettings: StringResource get() = Res.string.resource62
val Res.string.shareExtensionTitle: StringResource by lazy { StringResource("string:shareExtensionTitle", "shareExtensionTitle", setOf(defaultItem(24417, 43))) }
val Res.string.shareExtensionTodo: StringResource by lazy { StringResource("string:shareExtensionTodo", "shareExtensionTodo", setOf(defaultItem(24461, 66))) }
val Res.string.show_all_links: StringResource by lazy { StringResource("string:show_all_links", "show_all_links", setOf(defaultItem(24528, 42))) }
val Res.string.skip: StringResource by lazy { StringResource("string:skip", "skip", setOf(defaultItem(24571, 20))) }
val Res.string.speed_test_tile_desc: StringResource by lazy { StringResource("string:speed_test_tile_desc", "speed_test_tile_desc", setOf(defaultItem(24592, 88))) }
/**
 * stagedLinkTitle and stagedTextTitle are consecutive, 24681 to 24727 and 24729 to 24775.
 */
val Res.string.stagedLinkTitle: StringResource by lazy { StringResource("string:stagedLinkTitle", "stagedLinkTitle", setOf(defaultItem(24681, 47))) }
val Res.string.stagedTextTitle: StringResource by lazy { StringResource("string:stagedTextTitle", "stagedTextTitle", setOf(defaultItem(24729, 47))) }
val Res.string.status: StringResource by lazy { StringResource("string:status", "status", setOf(defaultItem(24777, 22))) }
/**
 * status_receiving and status_sending are stored after statusWork: 25156 plus 30 is 25186, the
 * gap, then 25187 and 25224.
 */
val Res.string.status_receiving: StringResource by lazy { StringResource("string:status_receiving", "status_receiving", setOf(defaultItem(25187, 36))) }
val Res.string.status_sending: StringResource by lazy { StringResource("string:status_sending", "status_sending", setOf(defaultItem(25224, 34))) }
/**
 * statusBarDone ends at 24848; statusBarTitle begins at 24900, so 24850 to 24899 is uncovered
 * here.
 */
val Res.string.statusBarDone: StringResource by lazy { StringResource("string:statusBarDone", "statusBarDone", setOf(defaultItem(24800, 49))) }
val Res.string.statusBarOpenSettings: StringResource get() = Res.string.resource62
val Res.string.statusBarTitle: StringResource by lazy { StringResource("string:statusBarTitle", "statusBarTitle", setOf(defaultItem(24900, 34))) }
val Res.string.statusBarTodo: StringResource by lazy { StringResource("string:statusBarTodo", "statusBarTodo", setOf(defaultItem(24935, 57))) }
/**
 * statusSendingArchive and statusSendingFiles are separate texts at 24993 and 25058; the choice
 * between them is made where they are read.
 */
val Res.string.statusSendingArchive: StringResource by lazy { StringResource("string:statusSendingArchive", "statusSendingArchive", setOf(defaultItem(24993, 64))) }
val Res.string.statusSendingFiles: StringResource by lazy { StringResource("string:statusSendingFiles", "statusSendingFiles", setOf(defaultItem(25058, 42))) }
val Res.string.statusText: StringResource by lazy { StringResource("string:statusText", "statusText", setOf(defaultItem(25101, 54))) }
val Res.string.statusWork: StringResource by lazy { StringResource("string:statusWork", "statusWork", setOf(defaultItem(25156, 30))) }
val Res.string.stop: StringResource by lazy { StringResource("string:stop", "stop", setOf(defaultItem(25259, 20))) }
val Res.string.storageFullMessage: StringResource by lazy { StringResource("string:storageFullMessage", "storageFullMessage", setOf(defaultItem(25280, 58))) }
val Res.string.storageFullTitle: StringResource by lazy { StringResource("string:storageFullTitle", "storageFullTitle", setOf(defaultItem(25339, 40))) }
/**
 * The STORE_ keys are split across the file: STORE_DESCRIPTION at 4278, STORE_LABEL at 4209,
 * STORE_TITLE at 4352, and STORE_INTERNET and STORE_INTERNET2 at 5712 and 5759 between accept and
 * acceptButton.
 */
val Res.string.STORE_DESCRIPTION: StringResource by lazy { StringResource("string:STORE_DESCRIPTION", "STORE_DESCRIPTION", setOf(defaultItem(4278, 73))) }
val Res.string.STORE_INTERNET: StringResource by lazy { StringResource("string:STORE_INTERNET", "STORE_INTERNET", setOf(defaultItem(5712, 46))) }
val Res.string.STORE_INTERNET2: StringResource by lazy { StringResource("string:STORE_INTERNET2", "STORE_INTERNET2", setOf(defaultItem(5759, 47))) }
val Res.string.STORE_LABEL: StringResource by lazy { StringResource("string:STORE_LABEL", "STORE_LABEL", setOf(defaultItem(4209, 27))) }
val Res.string.STORE_TITLE: StringResource by lazy { StringResource("string:STORE_TITLE", "STORE_TITLE", setOf(defaultItem(4352, 27))) }
val Res.string.submit: StringResource by lazy { StringResource("string:submit", "submit", setOf(defaultItem(25380, 22))) }
val Res.string.subtitle: StringResource by lazy { StringResource("string:subtitle", "subtitle", setOf(defaultItem(25403, 28))) }
val Res.string.subtitleLabel: StringResource by lazy { StringResource("string:subtitleLabel", "subtitleLabel", setOf(defaultItem(25432, 49))) }
val Res.string.subtitlePrimary: StringResource by lazy { StringResource("string:subtitlePrimary", "subtitlePrimary", setOf(defaultItem(25482, 47))) }
val Res.string.subtitleSecondary: StringResource by lazy { StringResource("string:subtitleSecondary", "subtitleSecondary", setOf(defaultItem(25530, 45))) }
val Res.string.success: StringResource get() = Res.string.cdDone
/**
 * subtitleSecondary ends at 25574; switchServerPrompt starts at 25600, so 25576 to 25599 is
 * uncovered.
 */
val Res.string.switchServerPrompt: StringResource by lazy { StringResource("string:switchServerPrompt", "switchServerPrompt", setOf(defaultItem(25600, 66))) }
/**
 * Four sync states, connected, connecting, unavailable and waiting, chained from 25667 to 25902.
 */
val Res.string.syncConnected: StringResource by lazy { StringResource("string:syncConnected", "syncConnected", setOf(defaultItem(25667, 49))) }
val Res.string.syncConnecting: StringResource by lazy { StringResource("string:syncConnecting", "syncConnecting", setOf(defaultItem(25717, 58))) }
val Res.string.syncUnavailable: StringResource by lazy { StringResource("string:syncUnavailable", "syncUnavailable", setOf(defaultItem(25776, 67))) }
val Res.string.syncWaiting: StringResource by lazy { StringResource("string:syncWaiting", "syncWaiting", setOf(defaultItem(25844, 59))) }
val Res.string.tertiaryText: StringResource by lazy { StringResource("string:tertiaryText", "tertiaryText", setOf(defaultItem(25904, 48))) }
val Res.string.text_received_from: StringResource by lazy { StringResource("string:text_received_from", "text_received_from", setOf(defaultItem(26057, 46))) }
val Res.string.text_received_message: StringResource get() = Res.string.clipTextReceived
val Res.string.textButtonText: StringResource by lazy { StringResource("string:textButtonText", "textButtonText", setOf(defaultItem(25953, 34))) }
val Res.string.textClipboard: StringResource by lazy { StringResource("string:textClipboard", "textClipboard", setOf(defaultItem(25988, 33))) }
val Res.string.textCopied: StringResource by lazy { StringResource("string:textCopied", "textCopied", setOf(defaultItem(26022, 34))) }
val Res.string.title: StringResource by lazy { StringResource("string:title", "title", setOf(defaultItem(26154, 21))) }
/**
 * The title_ keys run from 26176 up to title_sent_to ending at 26598, each one byte after the
 * previous.
 */
val Res.string.title_delivered: StringResource by lazy { StringResource("string:title_delivered", "title_delivered", setOf(defaultItem(26176, 35))) }
val Res.string.title_failed: StringResource by lazy { StringResource("string:title_failed", "title_failed", setOf(defaultItem(26212, 40))) }
val Res.string.title_link_ready: StringResource by lazy { StringResource("string:title_link_ready", "title_link_ready", setOf(defaultItem(26253, 40))) }
val Res.string.title_link_transfer: StringResource by lazy { StringResource("string:title_link_transfer", "title_link_transfer", setOf(defaultItem(26294, 47))) }
val Res.string.title_not_downloaded: StringResource by lazy { StringResource("string:title_not_downloaded", "title_not_downloaded", setOf(defaultItem(26342, 60))) }
val Res.string.title_received: StringResource by lazy { StringResource("string:title_received", "title_received", setOf(defaultItem(26403, 34))) }
val Res.string.title_received_files: StringResource by lazy { StringResource("string:title_received_files", "title_received_files", setOf(defaultItem(26438, 48))) }
val Res.string.title_received_text: StringResource get() = Res.string.clipTextReceived
val Res.string.title_sent: StringResource by lazy { StringResource("string:title_sent", "title_sent", setOf(defaultItem(26535, 26))) }
val Res.string.title_sent_to: StringResource by lazy { StringResource("string:title_sent_to", "title_sent_to", setOf(defaultItem(26562, 37))) }
/**
 * Stored after transferStarting: 27019 plus 36 is 27055, then this range at 27056 to 27102.
 */
val Res.string.transfer_progress_bytes: StringResource by lazy { StringResource("string:transfer_progress_bytes", "transfer_progress_bytes", setOf(defaultItem(27056, 47))) }
val Res.string.transferBusyMessage: StringResource by lazy { StringResource("string:transferBusyMessage", "transferBusyMessage", setOf(defaultItem(26634, 67))) }
val Res.string.transferBusyTitle: StringResource by lazy { StringResource("string:transferBusyTitle", "transferBusyTitle", setOf(defaultItem(26702, 33))) }
val Res.string.transferCancelledMessage: StringResource by lazy { StringResource("string:transferCancelledMessage", "transferCancelledMessage", setOf(defaultItem(26736, 68))) }
val Res.string.transferCancelledTitle: StringResource by lazy { StringResource("string:transferCancelledTitle", "transferCancelledTitle", setOf(defaultItem(26805, 42))) }
val Res.string.transferErrorTitle: StringResource by lazy { StringResource("string:transferErrorTitle", "transferErrorTitle", setOf(defaultItem(26848, 46))) }
val Res.string.transferResetMessage: StringResource by lazy { StringResource("string:transferResetMessage", "transferResetMessage", setOf(defaultItem(26895, 76))) }
val Res.string.transferResetTitle: StringResource by lazy { StringResource("string:transferResetTitle", "transferResetTitle", setOf(defaultItem(26972, 46))) }
val Res.string.transferStarting: StringResource by lazy { StringResource("string:transferStarting", "transferStarting", setOf(defaultItem(27019, 36))) }
/**
 * Listed after transferStarting but stored first: 26600 to 26632, then transferBusyMessage at
 * 26634.
 */
val Res.string.transReceived: StringResource by lazy { StringResource("string:transReceived", "transReceived", setOf(defaultItem(26600, 33))) }
val Res.string.unblock: StringResource by lazy { StringResource("string:unblock", "unblock", setOf(defaultItem(27104, 27))) }
val Res.string.undo: StringResource by lazy { StringResource("string:undo", "undo", setOf(defaultItem(27132, 20))) }
/**
 * Stored after unknownError: 27153 plus 40 is 27193, the skipped byte, then 27194.
 */
val Res.string.unknown_device: StringResource by lazy { StringResource("string:unknown_device", "unknown_device", setOf(defaultItem(27194, 42))) }
val Res.string.unknownError: StringResource by lazy { StringResource("string:unknownError", "unknownError", setOf(defaultItem(27153, 40))) }
val Res.string.unlink: StringResource by lazy { StringResource("string:unlink", "unlink", setOf(defaultItem(27237, 22))) }
val Res.string.unlinkMessage: StringResource by lazy { StringResource("string:unlinkMessage", "unlinkMessage", setOf(defaultItem(27260, 85))) }
val Res.string.unnamedServer: StringResource by lazy { StringResource("string:unnamedServer", "unnamedServer", setOf(defaultItem(27346, 41))) }
/**
 * Four update keys chain from 27388 to 27665; update_required_message, at 99 bytes, is the
 * longest.
 */
val Res.string.update_downloading: StringResource by lazy { StringResource("string:update_downloading", "update_downloading", setOf(defaultItem(27388, 50))) }
val Res.string.update_now: StringResource by lazy { StringResource("string:update_now", "update_now", setOf(defaultItem(27439, 34))) }
val Res.string.update_ready: StringResource by lazy { StringResource("string:update_ready", "update_ready", setOf(defaultItem(27474, 48))) }
val Res.string.update_required: StringResource by lazy { StringResource("string:update_required", "update_required", setOf(defaultItem(27523, 43))) }
val Res.string.update_required_message: StringResource by lazy { StringResource("string:update_required_message", "update_required_message", setOf(defaultItem(27567, 99))) }
/**
 * The camel-case usb keys, usbLabelAText at 27667 through usbLinkTitle ending at 27822, are stored
 * before this first snake-case usb key at 27824.
 */
val Res.string.usb_cable_detected: StringResource by lazy { StringResource("string:usb_cable_detected", "usb_cable_detected", setOf(defaultItem(27824, 46))) }
val Res.string.usb_cable_link_prompt: StringResource by lazy { StringResource("string:usb_cable_link_prompt", "usb_cable_link_prompt", setOf(defaultItem(27871, 61))) }
val Res.string.usb_cable_link_ready: StringResource by lazy { StringResource("string:usb_cable_link_ready", "usb_cable_link_ready", setOf(defaultItem(27933, 40))) }
val Res.string.usb_connect_hint: StringResource by lazy { StringResource("string:usb_connect_hint", "usb_connect_hint", setOf(defaultItem(27974, 72))) }
val Res.string.usb_connect_title: StringResource by lazy { StringResource("string:usb_connect_title", "usb_connect_title", setOf(defaultItem(28047, 45))) }
val Res.string.usb_connected_to: StringResource by lazy { StringResource("string:usb_connected_to", "usb_connected_to", setOf(defaultItem(28093, 48))) }
/**
 * The iTunes-related keys, usb_download_itunes, usb_itunes_hint, usb_itunes_ready and
 * usb_open_itunes_page, each have a range; none is built from another.
 */
val Res.string.usb_download_itunes: StringResource by lazy { StringResource("string:usb_download_itunes", "usb_download_itunes", setOf(defaultItem(28142, 67))) }
val Res.string.usb_driver_missing: StringResource by lazy { StringResource("string:usb_driver_missing", "usb_driver_missing", setOf(defaultItem(28210, 62))) }
val Res.string.usb_driver_not_running: StringResource by lazy { StringResource("string:usb_driver_not_running", "usb_driver_not_running", setOf(defaultItem(28273, 70))) }
val Res.string.usb_error: StringResource by lazy { StringResource("string:usb_error", "usb_error", setOf(defaultItem(28344, 29))) }
val Res.string.usb_install_preparing: StringResource by lazy { StringResource("string:usb_install_preparing", "usb_install_preparing", setOf(defaultItem(28374, 41))) }
val Res.string.usb_install_support: StringResource by lazy { StringResource("string:usb_install_support", "usb_install_support", setOf(defaultItem(28416, 47))) }
val Res.string.usb_invalid: StringResource by lazy { StringResource("string:usb_invalid", "usb_invalid", setOf(defaultItem(28464, 47))) }
val Res.string.usb_itunes_hint: StringResource by lazy { StringResource("string:usb_itunes_hint", "usb_itunes_hint", setOf(defaultItem(28512, 67))) }
val Res.string.usb_itunes_ready: StringResource by lazy { StringResource("string:usb_itunes_ready", "usb_itunes_ready", setOf(defaultItem(28580, 64))) }
val Res.string.usb_open_itunes_page: StringResource by lazy { StringResource("string:usb_open_itunes_page", "usb_open_itunes_page", setOf(defaultItem(28645, 52))) }
val Res.string.usb_please_wait: StringResource by lazy { StringResource("string:usb_please_wait", "usb_please_wait", setOf(defaultItem(28698, 39))) }
val Res.string.usb_progress: StringResource by lazy { StringResource("string:usb_progress", "usb_progress", setOf(defaultItem(28738, 32))) }
val Res.string.usb_recheck: StringResource by lazy { StringResource("string:usb_recheck", "usb_recheck", setOf(defaultItem(28771, 35))) }
val Res.string.usb_send_confirm: StringResource by lazy { StringResource("string:usb_send_confirm", "usb_send_confirm", setOf(defaultItem(28807, 68))) }
/**
 * usb_send_files calls getIcon70 on each read; usb_send_confirm ends at 28874 and
 * usb_send_selected_dummy starts at 28915, so 28876 to 28914 is uncovered.
 */
val Res.string.usb_send_files: StringResource get() = StringResources.getIcon70(ComposeResources.StringKey)
val Res.string.usb_send_selected_dummy: StringResource by lazy { StringResource("string:usb_send_selected_dummy", "usb_send_selected_dummy", setOf(defaultItem(28915, 51))) }
val Res.string.usb_subtitle: StringResource by lazy { StringResource("string:usb_subtitle", "usb_subtitle", setOf(defaultItem(28967, 44))) }
val Res.string.usb_support: StringResource by lazy { StringResource("string:usb_support", "usb_support", setOf(defaultItem(29012, 35))) }
/**
 * At 21 bytes, 29048 to 29068, the shortest usb range.
 */
val Res.string.usb_title: StringResource by lazy { StringResource("string:usb_title", "usb_title", setOf(defaultItem(29048, 21))) }
val Res.string.usb_waiting_for_address: StringResource by lazy { StringResource("string:usb_waiting_for_address", "usb_waiting_for_address", setOf(defaultItem(29070, 71))) }
/**
 * update_required_message ends at 27665, so this range at 27667 continues the chain directly.
 */
val Res.string.usbLabelAText: StringResource by lazy { StringResource("string:usbLabelAText", "usbLabelAText", setOf(defaultItem(27667, 25))) }
val Res.string.usbLabelBText: StringResource by lazy { StringResource("string:usbLabelBText", "usbLabelBText", setOf(defaultItem(27693, 29))) }
val Res.string.usbLinkHint: StringResource by lazy { StringResource("string:usbLinkHint", "usbLinkHint", setOf(defaultItem(27723, 59))) }
val Res.string.usbLinkTitle: StringResource by lazy { StringResource("string:usbLinkTitle", "usbLinkTitle", setOf(defaultItem(27783, 40))) }
/**
 * The username check keys chain from 29142 to 29389: available, checking, limited and rules.
 */
val Res.string.username_check_available: StringResource by lazy { StringResource("string:username_check_available", "username_check_available", setOf(defaultItem(29142, 56))) }
val Res.string.username_check_checking: StringResource by lazy { StringResource("string:username_check_checking", "username_check_checking", setOf(defaultItem(29199, 43))) }
val Res.string.username_check_limited: StringResource by lazy { StringResource("string:username_check_limited", "username_check_limited", setOf(defaultItem(29243, 70))) }
val Res.string.username_check_rules: StringResource by lazy { StringResource("string:username_check_rules", "username_check_rules", setOf(defaultItem(29314, 76))) }
val Res.string.username_view_model_lookup_optional_user_hint: StringResource by lazy { StringResource("string:username_view_model_lookup_optional_user_hint", "username_view_model_lookup_optional_user_hint", setOf(defaultItem(29391, 85))) }
val Res.string.username_view_model_lookup_private_user_hint: StringResource by lazy { StringResource("string:username_view_model_lookup_private_user_hint", "username_view_model_lookup_private_user_hint", setOf(defaultItem(29477, 92))) }
val Res.string.username_view_model_lookup_screen_choose: StringResource by lazy { StringResource("string:username_view_model_lookup_screen_choose", "username_view_model_lookup_screen_choose", setOf(defaultItem(29570, 56))) }
val Res.string.username_view_model_lookup_screen_create_usename: StringResource by lazy { StringResource("string:username_view_model_lookup_screen_create_usename", "username_view_model_lookup_screen_create_usename", setOf(defaultItem(29627, 80))) }
val Res.string.username_view_model_lookup_screen_create_usename_change: StringResource by lazy { StringResource("string:username_view_model_lookup_screen_create_usename_change", "username_view_model_lookup_screen_create_usename_change", setOf(defaultItem(29708, 91))) }
/**
 * At 106 bytes, 29800 to 29905, the longest of the username lookup keys.
 */
val Res.string.username_view_model_lookup_screen_hidden_user_hint: StringResource by lazy { StringResource("string:username_view_model_lookup_screen_hidden_user_hint", "username_view_model_lookup_screen_hidden_user_hint", setOf(defaultItem(29800, 106))) }
val Res.string.username_view_model_lookup_screen_username: StringResource by lazy { StringResource("string:username_view_model_lookup_screen_username", "username_view_model_lookup_screen_username", setOf(defaultItem(29907, 62))) }
val Res.string.view_profile: StringResource by lazy { StringResource("string:view_profile", "view_profile", setOf(defaultItem(29970, 36))) }
val Res.string.visibilityOffLabel: StringResource by lazy { StringResource("string:visibilityOffLabel", "visibilityOffLabel", setOf(defaultItem(30007, 34))) }
/**
 * Ends at 30120, the last byte of the first block; the next range in this file,
 * faq_devices_question, starts at 92089.
 */
val Res.string.waiting_for_consent: StringResource by lazy { StringResource("string:waiting_for_consent", "waiting_for_consent", setOf(defaultItem(30042, 79))) }
/**
 * warning reads cdWarning and wifiIconText reads clipsyncTransportWifi, both re-evaluated on each
 * access.
 */
val Res.string.warning: StringResource get() = Res.string.cdWarning
val Res.string.wifiIconText: StringResource get() = Res.string.clipsyncTransportWifi

// Names the callers use for three keys that ClipSyncStrings and CommonStrings build.
val Res.string.common_back: StringResource get() = ClipSyncStrings.commonBack
/**
 * Reads ClipSyncStrings.commonCancel each time; this is a separate expression from
 * Res.string.commonCancel used by cancel and its siblings.
 */
val Res.string.common_cancel: StringResource get() = ClipSyncStrings.commonCancel
/**
 * Reads commonNextLazy.value on CommonStrings every time this getter runs.
 */
val Res.string.common_next: StringResource get() = CommonStrings.commonNextLazy.value

// The settings screen's help and licence texts (default text only).
val Res.string.faq_devices_question: StringResource by lazy { StringResource("string:faq_devices_question", "faq_devices_question", setOf(defaultItem(92089, 76))) }
/**
 * At 198 bytes, 92166 to 92363, the largest range in this file; its question ends at 92164, so
 * question and answer sit back to back.
 */
val Res.string.faq_devices_answer: StringResource by lazy { StringResource("string:faq_devices_answer", "faq_devices_answer", setOf(defaultItem(92166, 198))) }
val Res.string.faq_folder_question: StringResource by lazy { StringResource("string:faq_folder_question", "faq_folder_question", setOf(defaultItem(92365, 63))) }
/**
 * The FAQ keys alternate question and answer: 92365 for 63 bytes, then 92429 for 137, then 92567
 * and 92621.
 */
val Res.string.faq_folder_answer: StringResource by lazy { StringResource("string:faq_folder_answer", "faq_folder_answer", setOf(defaultItem(92429, 137))) }
val Res.string.faq_text_question: StringResource by lazy { StringResource("string:faq_text_question", "faq_text_question", setOf(defaultItem(92567, 53))) }
val Res.string.faq_text_answer: StringResource by lazy { StringResource("string:faq_text_answer", "faq_text_answer", setOf(defaultItem(92621, 167))) }
val Res.string.open_source_licenses_title: StringResource by lazy { StringResource("string:open_source_licenses_title", "open_source_licenses_title", setOf(defaultItem(92789, 62))) }
/**
 * Ends at 92967; the next range, 92969, belongs to personMenuLabel, which is listed among the
 * earlier keys.
 */
val Res.string.open_source_licenses_description: StringResource by lazy { StringResource("string:open_source_licenses_description", "open_source_licenses_description", setOf(defaultItem(92852, 116))) }
/**
 * 93029 begins one byte after personMenuLabel's end at 93027, so this later block continues from
 * it.
 */
val Res.string.username_taken: StringResource by lazy { StringResource("string:username_taken", "username_taken", setOf(defaultItem(93029, 62))) }
val Res.string.people_search_hint: StringResource by lazy { StringResource("string:people_search_hint", "people_search_hint", setOf(defaultItem(93092, 50))) }
val Res.string.people_search_none: StringResource by lazy { StringResource("string:people_search_none", "people_search_none", setOf(defaultItem(93143, 42))) }
val Res.string.people_blocked: StringResource by lazy { StringResource("string:people_blocked", "people_blocked", setOf(defaultItem(93186, 34))) }
/**
 * Five report reasons, spam, harassment, impersonation, unwanted and other, chain from 93221 to
 * 93490, each a separate text for the caller to pick.
 */
val Res.string.report_reason_spam: StringResource by lazy { StringResource("string:report_reason_spam", "report_reason_spam", setOf(defaultItem(93221, 34))) }
val Res.string.report_reason_harassment: StringResource by lazy { StringResource("string:report_reason_harassment", "report_reason_harassment", setOf(defaultItem(93256, 60))) }
val Res.string.report_reason_impersonation: StringResource by lazy { StringResource("string:report_reason_impersonation", "report_reason_impersonation", setOf(defaultItem(93317, 75))) }
val Res.string.report_reason_unwanted: StringResource by lazy { StringResource("string:report_reason_unwanted", "report_reason_unwanted", setOf(defaultItem(93393, 50))) }
val Res.string.report_reason_other: StringResource by lazy { StringResource("string:report_reason_other", "report_reason_other", setOf(defaultItem(93444, 47))) }
/**
 * report_sent and report_sent_blocked are two fixed texts, 55 and 71 bytes; choosing the blocked
 * variant is left to the caller.
 */
val Res.string.report_sent: StringResource by lazy { StringResource("string:report_sent", "report_sent", setOf(defaultItem(93492, 55))) }
val Res.string.report_sent_blocked: StringResource by lazy { StringResource("string:report_sent_blocked", "report_sent_blocked", setOf(defaultItem(93548, 71))) }
val Res.string.profile_member_since: StringResource by lazy { StringResource("string:profile_member_since", "profile_member_since", setOf(defaultItem(93620, 52))) }
val Res.string.this_device: StringResource by lazy { StringResource("string:this_device", "this_device", setOf(defaultItem(93673, 35))) }
val Res.string.device_online: StringResource by lazy { StringResource("string:device_online", "device_online", setOf(defaultItem(93709, 29))) }
val Res.string.find_by_email: StringResource by lazy { StringResource("string:find_by_email", "find_by_email", setOf(defaultItem(93739, 65))) }
/**
 * The error keys run from 93805 to 94652, each one byte after the previous; error_device_revoked
 * at 104 bytes and error_own_device_unavailable at 120 are the longest.
 */
val Res.string.error_session_expired: StringResource by lazy { StringResource("string:error_session_expired", "error_session_expired", setOf(defaultItem(93805, 77))) }
val Res.string.error_suspended: StringResource by lazy { StringResource("string:error_suspended", "error_suspended", setOf(defaultItem(93883, 59))) }
val Res.string.error_recipient_unavailable: StringResource by lazy { StringResource("string:error_recipient_unavailable", "error_recipient_unavailable", setOf(defaultItem(93943, 75))) }
val Res.string.error_not_subscribed: StringResource by lazy { StringResource("string:error_not_subscribed", "error_not_subscribed", setOf(defaultItem(94019, 52))) }
val Res.string.error_expired: StringResource by lazy { StringResource("string:error_expired", "error_expired", setOf(defaultItem(94072, 45))) }
val Res.string.error_forbidden: StringResource by lazy { StringResource("string:error_forbidden", "error_forbidden", setOf(defaultItem(94118, 51))) }
val Res.string.error_device_revoked: StringResource by lazy { StringResource("string:error_device_revoked", "error_device_revoked", setOf(defaultItem(94170, 104))) }
val Res.string.error_quota: StringResource by lazy { StringResource("string:error_quota", "error_quota", setOf(defaultItem(94275, 67))) }
val Res.string.error_update_needed: StringResource by lazy { StringResource("string:error_update_needed", "error_update_needed", setOf(defaultItem(94343, 63))) }
val Res.string.error_username_required: StringResource by lazy { StringResource("string:error_username_required", "error_username_required", setOf(defaultItem(94407, 63))) }
val Res.string.error_in_progress: StringResource by lazy { StringResource("string:error_in_progress", "error_in_progress", setOf(defaultItem(94471, 61))) }
/**
 * 120 bytes, 94533 to 94652; the byte after is skipped and status_menu_open starts at 94654.
 */
val Res.string.error_own_device_unavailable: StringResource by lazy { StringResource("string:error_own_device_unavailable", "error_own_device_unavailable", setOf(defaultItem(94533, 120))) }
/**
 * The four status menu keys are stored in listing order: 94654, 94703, 94761 and 94823.
 */
val Res.string.status_menu_open: StringResource by lazy { StringResource("string:status_menu_open", "status_menu_open", setOf(defaultItem(94654, 48))) }
val Res.string.status_menu_add_files: StringResource by lazy { StringResource("string:status_menu_add_files", "status_menu_add_files", setOf(defaultItem(94703, 57))) }
val Res.string.status_menu_check_updates: StringResource by lazy { StringResource("string:status_menu_check_updates", "status_menu_check_updates", setOf(defaultItem(94761, 61))) }
/**
 * 94823 plus 48 is 94871, so 94870 is the highest byte any range here reads.
 */
val Res.string.status_menu_quit: StringResource by lazy { StringResource("string:status_menu_quit", "status_menu_quit", setOf(defaultItem(94823, 48))) }
