/*
 * Builds the internet mode's screens. InternetEntry opens the home through
 * AnalyticsTracker.setActive(true), and the home's back button leaves it with false. The home
 * always lists links and the speed test. Only with a login token and a session that has not
 * expired does it add the account panel, people, own devices, incoming offers and this session's
 * transfers. Reads of InternetStore, SettingsStore, AppTransfers and SessionState during
 * composition decide what shows, and dialogs open from local flags or SessionState selections.
 * Server calls run in the composition's coroutine scope, the account ones through runApiCall so
 * that failures become toasts.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.launch
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.account_description
import lightshare.composeapp.generated.resources.account_title
import lightshare.composeapp.generated.resources.common_back
import lightshare.composeapp.generated.resources.core_traffic_internet
import lightshare.composeapp.generated.resources.edit
import lightshare.composeapp.generated.resources.find_by_email
import lightshare.composeapp.generated.resources.onboarding_sign_in_button
import lightshare.composeapp.generated.resources.own_device_mode_subtitle
import lightshare.composeapp.generated.resources.saveLabel
import lightshare.composeapp.generated.resources.links_title
import lightshare.composeapp.generated.resources.settings_logOut
import lightshare.composeapp.generated.resources.speed_test_tile_desc
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_create_usename
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_username
import obrenex.lightshare.AppState
import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.AuthState
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.IdentityParser
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.SignInProblemHolder
import obrenex.lightshare.server.createLoginUrl
import obrenex.lightshare.theme.SpacingTokens
import obrenex.lightshare.ui.InternetStatusRow
import obrenex.lightshare.ui.components.SectionPanel
import obrenex.lightshare.ui.components.openInBrowser
import obrenex.lightshare.ui.settings.LogoutAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.key
import lightshare.composeapp.generated.resources.accept
import lightshare.composeapp.generated.resources.decline
import lightshare.composeapp.generated.resources.incomingBody
import lightshare.composeapp.generated.resources.incomingTitle
import lightshare.composeapp.generated.resources.link_summary_many_files
import lightshare.composeapp.generated.resources.link_summary_one_file
import lightshare.composeapp.generated.resources.receiving_files_from
import lightshare.composeapp.generated.resources.sending_files_to
import lightshare.composeapp.generated.resources.stop
import lightshare.composeapp.generated.resources.title_delivered
import lightshare.composeapp.generated.resources.title_received
import lightshare.composeapp.generated.resources.transferCancelledTitle
import lightshare.composeapp.generated.resources.transfer_progress_bytes
import lightshare.composeapp.generated.resources.waiting_for_consent
import obrenex.lightshare.AppTransfers
import obrenex.lightshare.internet.IncomingOffer
import obrenex.lightshare.internet.InternetTransfer
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.TransferPhase
import obrenex.lightshare.internet.acceptOffer
import obrenex.lightshare.internet.cancelTask
import obrenex.lightshare.internet.declineOffer
import obrenex.lightshare.utils.ByteFormat
import org.jetbrains.compose.resources.stringResource

/** The main window's way into the internet mode: its status (with reconnect) and the button that opens its home. */
@Composable
fun InternetEntry(modifier: Modifier = Modifier) {
    // With the feature flag off, the entry draws nothing at all.
    if (!FeatureFlags.isEnabled()) return
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        InternetStatusRow()
        // The button only sets AnalyticsTracker's active flag to true; the home's back button sets
        // it to false.
        TextButton(onClick = { AnalyticsTracker.setActive(true) }) { Text(stringResource(Res.string.core_traffic_internet)) }
    }
}

/** The internet mode's home: its status, the account, people and own devices. */
@Composable
fun InternetHomeScreen(toaster: ToasterState, modifier: Modifier = Modifier) {
    // These two flags open the people and own-devices dialogs drawn after the Column. The rows
    // below set them, and each dialog's close callback clears them.
    val people = remember { mutableStateOf(false) }
    val devices = remember { mutableStateOf(false) }
    // The whole page scrolls as one Column, so the offer and transfer lists below grow it instead
    // of scrolling on their own.
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(SpacingTokens.spaceLg),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.spaceMd),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { AnalyticsTracker.setActive(false) }) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(Res.string.common_back))
            }
            Text(stringResource(Res.string.core_traffic_internet), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // The header passes isConnectedHidden = true, which InternetEntry's status row does
            // not.
            InternetStatusRow(isConnectedHidden = true)
        }
        // A row with the update button appears only while internetUpdateRequired is true.
        if (AppState.Session.updateStatus.internetUpdateRequired.value) {
            Row(horizontalArrangement = Arrangement.spacedBy(SpacingTokens.spaceSm)) { InternetHomeScreenSingletons.outlinedButton() }
        }
        // Links and the speed test are open signed out too: each asks for sign-in itself.
        ListItem(
            headlineContent = { Text(stringResource(Res.string.links_title)) },
            modifier = Modifier.clickable { ReportActions.setLinksVisible(true) },
            leadingContent = { circleTileIcon(Icons.Outlined.Link) },
            trailingContent = InternetHomeScreenSingletons.trailingIconOne,
        )
        // The links preview sits under the links row whether or not the user is signed in.
        LinksPreview(toaster)
        ListItem(
            headlineContent = { Text("Speed test") },
            modifier = Modifier.clickable { AnalyticsTracker.setSpeedTestVisible(true) },
            supportingContent = { Text(stringResource(Res.string.speed_test_tile_desc)) },
            leadingContent = { circleTileIcon(Icons.Outlined.Speed) },
        )
        // Signed out means no stored login token or an expired session. Either way, the page ends
        // with the sign-in prompt.
        if (SettingsStore.loginToken == null || AuthSessionManager.authState == AuthState.SessionExpiredState) {
            Text(stringResource(Res.string.account_description))
            // runCatching drops any failure in building the login URL or opening the browser, so a
            // failed tap does nothing instead of throwing.
            Button(onClick = { runCatching { openInBrowser(createLoginUrl()) } }) { Text(stringResource(Res.string.onboarding_sign_in_button)) }
            // A sign-in problem, when one is held, shows below the button in the error colour.
            SignInProblemHolder.problem?.let { Text(stringResource(it.message), color = MaterialTheme.colorScheme.error) }
            // return@Column leaves only the Column's content, so everything from the account panel
            // down is skipped. The dialogs after the Column are still composed.
            return@Column
        }
        // From here on, the page is built only for a signed-in session.
        AccountPanel(toaster)
        // The people and own-devices rows only set local flags. Their headline and supporting
        // lambdas come from shared holders and are passed on as they are.
        ListItem(
            headlineContent = PeoplePanesSingletons.labelText,
            modifier = Modifier.clickable { people.value = true },
            supportingContent = PeoplePanesSingletons.subtitleText,
            leadingContent = { circleTileIcon(Icons.Outlined.People) },
            trailingContent = InternetHomeScreenSingletons.trailingIconOne,
        )
        ListItem(
            headlineContent = OwnDevicesSingletons.textLambda,
            modifier = Modifier.clickable { devices.value = true },
            supportingContent = { Text(stringResource(Res.string.own_device_mode_subtitle)) },
            leadingContent = { circleTileIcon(Icons.Outlined.Devices) },
            trailingContent = InternetHomeScreenSingletons.trailingIconOne,
        )
        // key(offer.bodyId) ties each card's composition state to its offer, so the state follows
        // the right offer when offers come and go.
        AppTransfers.Internet.offers().forEach { offer -> key(offer.bodyId) { OfferCard(offer) } }
        // Transfers are listed newest first by startedAtMs. Keying by id keeps each row's
        // composition state, including what rememberInternetSpeed holds, with its own transfer
        // when the order changes.
        AppTransfers.Internet.transfers().values.sortedByDescending { it.startedAtMs }.forEach { row -> key(row.id) { TransferRow(row) } }
    }
    // Each dialog's closing callback clears the flag that opened it.
    if (people.value) PeopleDialog(toaster) { people.value = false }
    if (devices.value) OwnDevicesDialog(toaster) { devices.value = false }
    // The profile and report dialogs open whenever SessionState holds a selection, apart from the
    // flags above. Only the report dialog gets the toaster.
    SessionState.selectedItem?.let { ProfileDialog(it) }
    SessionState.selectedTunnel?.let { ReportDialog(it, toaster) }
}

// The signed-in account: name, plan, email (and whether others find it), username, log out.
@Composable
private fun AccountPanel(toaster: ToasterState) {
    // Calls launched here belong to this panel's composition and are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // When me is null, the rows fall back to SettingsStore's name and email, the switch shows off,
    // and the username row offers to create one.
    val me = InternetStore.me
    // The log out button launches only while loggingOut is false, and the state itself is handed
    // to LogoutAction.
    val loggingOut = remember { mutableStateOf(false) }
    // editing switches the username row between text and field, username holds the field's text,
    // and saving disables Save while a save runs.
    val editing = remember { mutableStateOf(false) }
    val username = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    SectionPanel(title = stringResource(Res.string.account_title), icon = Icons.Outlined.AccountCircle) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(me?.displayName ?: SettingsStore.name.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // The chip shows the current tier and opens the paywall for plans.
            AssistChip(
                onClick = { AuthSessionManager.showPaywallFor("plans") },
                label = { Text(AuthSessionManager.getState().tier) },
                leadingIcon = InternetHomeScreenSingletons.workspacePremiumIcon,
            )
        }
        // The switch is checked only when me says discoverableByEmail is true. A toggle sends the
        // new value through runApiCall, so the switch moves only once me itself changes, and a
        // failure leaves it unchanged with a toast.
        ListItem(
            headlineContent = { Text(me?.email ?: SettingsStore.email.orEmpty()) },
            supportingContent = { Text(stringResource(Res.string.find_by_email)) },
            leadingContent = InternetHomeScreenSingletons.emailIcon,
            trailingContent = {
                Switch(me?.discoverableByEmail == true, onCheckedChange = { on -> scope.launch { runApiCall(toaster, FlagUpdateLambda(on)) } })
            },
        )
        // While editing, the username row swaps its text for a field and Edit for Save.
        ListItem(
            headlineContent = {
                if (editing.value) {
                    OutlinedTextField(
                        username.value, { username.value = it }, singleLine = true,
                        label = { Text(stringResource(Res.string.username_view_model_lookup_screen_username)) },
                    )
                } else {
                    // A set username shows with a leading @, so ann shows as @ann. Without one,
                    // the row offers to create it.
                    Text(me?.username?.let { "@$it" } ?: stringResource(Res.string.username_view_model_lookup_screen_create_usename))
                }
            },
            leadingContent = InternetHomeScreenSingletons.alternateEmailIcon,
            trailingContent = {
                if (editing.value) {
                    // saving is set before the launch, so a second tap finds Save already
                    // disabled. The same state is passed to the save lambda.
                    TextButton(enabled = !saving.value, onClick = {
                        saving.value = true
                        scope.launch {
                            ConnectEffectSuspendLambda(toaster, username.value, saving)()
                            // The field closes only when the stored username now equals the
                            // normalized input. A failed or rejected save leaves it open with the
                            // typed text.
                            if (InternetStore.me?.username == IdentityParser.normalizeUsername(username.value)) editing.value = false
                        }
                    }) { Text(stringResource(Res.string.saveLabel)) }
                } else {
                    // Edit seeds the field with the current username, or with an empty string if
                    // there is none.
                    TextButton(onClick = { username.value = me?.username.orEmpty(); editing.value = true }) { Text(stringResource(Res.string.edit)) }
                }
            },
        )
        // The loggingOut check skips the launch while a log out is in progress.
        TextButton(onClick = { if (!loggingOut.value) scope.launch { LogoutAction(loggingOut)() } }) {
            Text(stringResource(Res.string.settings_logOut))
        }
    }
}

// An incoming offer: who sends, how many files and how much; accept or decline.
@Composable
private fun OfferCard(offer: IncomingOffer) {
    OutlinedCard {
        // A fileCount of exactly 1 picks the one-file summary with the total size. Any other
        // count, 0 included, uses the many-files summary with the count, so 3 files read as 3 with
        // their total size.
        ListItem(
            overlineContent = { Text(stringResource(Res.string.incomingTitle)) },
            headlineContent = {
                Text(stringResource(Res.string.incomingBody, offer.senderName, if (offer.meta.fileCount == 1L) stringResource(Res.string.link_summary_one_file, MessageFormatter.formatSize(offer.meta.totalBytes))
                    else stringResource(Res.string.link_summary_many_files, offer.meta.fileCount, MessageFormatter.formatSize(offer.meta.totalBytes))))
            },
            trailingContent = {
                Row {
                    // Decline and accept hand the whole offer to AuthSessionManager. The card is
                    // drawn only while offers() still holds that offer.
                    TextButton(onClick = { AuthSessionManager.declineOffer(offer) }) { Text(stringResource(Res.string.decline)) }
                    Button(onClick = { AuthSessionManager.acceptOffer(offer) }) { Text(stringResource(Res.string.accept)) }
                }
            },
        )
    }
}

// A send or receive of this session: with whom, how far, and how it ended.
@Composable
private fun TransferRow(row: InternetTransfer) {
    // Without a peer name, the row uses the formatter's unknown text.
    val peer = row.peerName ?: MessageFormatter.unknownText()
    val speed = rememberInternetSpeed(row)
    ListItem(
        headlineContent = { Text(stringResource(if (row.outgoing) Res.string.sending_files_to else Res.string.receiving_files_from, peer)) },
        supportingContent = {
            Column {
                // The order picks one line. An error wins over any phase, then come Delivered,
                // Received and Cancelled, then waiting for consent; a Delivered row that carries
                // an error shows the error. Otherwise it shows bytes done of the total, with the
                // speed in MB/s added only while the row is not terminal.
                Text(
                    when {
                        row.error != null -> MessageFormatter.describeError(row.error)
                        row.phase == TransferPhase.Delivered -> stringResource(Res.string.title_delivered)
                        row.phase == TransferPhase.Received -> stringResource(Res.string.title_received)
                        row.phase == TransferPhase.Cancelled -> stringResource(Res.string.transferCancelledTitle)
                        row.waitingForAccept || row.waitingForReceiver -> stringResource(Res.string.waiting_for_consent)
                        else -> stringResource(Res.string.transfer_progress_bytes, MessageFormatter.formatSize(row.bytesDone), MessageFormatter.formatSize(row.totalBytes)) +
                            if (row.isTerminal) "" else " · " + ByteFormat.format(speed) + " MB/s"
                    },
                )
                // The bar shows only for unfinished rows, and its progress lambda reads
                // row.progress when it draws.
                if (!row.isTerminal) LinearProgressIndicator(progress = { row.progress }, modifier = Modifier.fillMaxWidth())
            }
        },
        // An unfinished send or receive can be stopped; a send waiting in Uploaded for its receiver too.
        trailingContent = {
            if (!row.isTerminal || row.phase == TransferPhase.Uploaded) {
                // Stop cancels the transfer by the row's id.
                TextButton(onClick = { AuthSessionManager.cancelTask(row.id) }) { Text(stringResource(Res.string.stop)) }
            }
        },
    )
}
