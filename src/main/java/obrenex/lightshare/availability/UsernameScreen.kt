/*
 * Lets the user pick a username: an avatar or placeholder, a title and hint chosen by account type
 * and visibility rules, a text field, a submit button and a cancel or skip button. Each edit is
 * normalized and passed to a remembered UsernameChecker. The checker's state drives the status
 * line under the field, and its validUsername gates submission. The button and the keyboard's Done
 * action both go through submitUsername, which stores the name, starts the initial sync and passes
 * the returned MeDto to onSaved, or writes a message into the shared error state. The isSubmitting
 * flag disables the field and both buttons while a save runs.
 */
package obrenex.lightshare.availability

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.common_I_will
import lightshare.composeapp.generated.resources.common_cancel
import lightshare.composeapp.generated.resources.common_offline
import lightshare.composeapp.generated.resources.common_skip
import lightshare.composeapp.generated.resources.username_check_available
import lightshare.composeapp.generated.resources.username_check_checking
import lightshare.composeapp.generated.resources.username_check_limited
import lightshare.composeapp.generated.resources.username_check_rules
import lightshare.composeapp.generated.resources.username_view_model_lookup_optional_user_hint
import lightshare.composeapp.generated.resources.username_view_model_lookup_private_user_hint
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_choose
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_create_usename
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_create_usename_change
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_hidden_user_hint
import lightshare.composeapp.generated.resources.username_view_model_lookup_screen_username

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.IdentityParser
import obrenex.lightshare.internet.InternetApi
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.InternetException
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.components.PersonAvatar
import obrenex.lightshare.ui.components.VerticalSpacer

import org.jetbrains.compose.resources.stringResource

/**
 * These statuses mark the field as in error even when no save error is set; the status line then
 * shows the limited or offline text.
 */
private val ignoredStatuses = setOf(UsernameState.Limited, UsernameState.Offline)

/**
 * The typed name, the submitting flag and the last save error live in remember blocks, so they
 * survive recomposition but reset when the screen leaves composition. Only AccountType.Change
 * prefills the field with me's current username; other types start empty even if me has one.
 */
@Composable
fun UsernameScreen(
    type: AccountType,
    me: MeDto?,
    onSaved: (MeDto) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    val initialUsername = me?.username.takeIf { type == AccountType.Change }
    val username = remember { mutableStateOf(initialUsername ?: "") }
    val isSubmitting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    // The checker is created once, with the first composition's scope and initial name, so later
    // changes to type or me do not recreate it. Its lookup reads the login token on each call and
    // throws SESSION_EXPIRED when none is stored.
    val checker = remember {
        UsernameChecker(coroutineScope, initialUsername) {
            val token = SettingsStore.loginToken ?: throw InternetException(ErrorCode.SESSION_EXPIRED)
            InternetApi.checkUsername(token, it)
        }
    }

    val focusRequester = remember { FocusRequester() }
    // This runs once on entering composition; runCatching keeps a focus request that throws from
    // crashing the screen.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .widthIn(max = 420.dp)
            .animateContentSize()
    ) {

        // A known account without a username falls back to its email for the avatar. With no
        // account, a plain circle with an @ icon fills the same 88 dp slot.
        if (me != null) {
            PersonAvatar(me.avatarUrl.orEmpty(), me.displayName, me.username ?: me.email, 88.dp)
        } else {
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Outlined.AlternateEmail,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        }

        VerticalSpacer(24.dp)

        Text(
            stringResource(
                if (type == AccountType.Change) {
                    Res.string.username_view_model_lookup_screen_create_usename_change
                } else {
                    Res.string.username_view_model_lookup_screen_create_usename
                }
            ),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        VerticalSpacer(8.dp)

        // The hint depends only on ValidationRules' verdict about me, not on the account type.
        // This when has no else branch, so a new RuleVisibility value needs its own hint to
        // compile.
        Text(
            stringResource(
                when (ValidationRules.visibilityOf(me)) {
                    RuleVisibility.Hidden -> Res.string.username_view_model_lookup_screen_hidden_user_hint
                    RuleVisibility.Private -> Res.string.username_view_model_lookup_private_user_hint
                    RuleVisibility.Optional -> Res.string.username_view_model_lookup_optional_user_hint
                }
            ),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )

        VerticalSpacer(24.dp)

        // The status is read once per composition and shared by the supporting line and the
        // isError check, so both reflect the same state.
        val status = checker.value

        // The field is disabled while a save runs, so the name cannot change before submitUsername
        // compares the checker's result with the submitted handle.
        OutlinedTextField(
            value = username.value,
            onValueChange = {
                val normalized = IdentityParser.normalizeUsername(it)
                if (normalized != username.value) {
                    // Edits whose normalized form equals the current text are dropped, so the
                    // field keeps the normalized value and the checker is not called again. A real
                    // change clears any stale save error before the new name is checked.
                    username.value = normalized
                    error.value = null
                    checker.onUsernameChanged(normalized)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            enabled = !isSubmitting.value,
            label = { Text(stringResource(Res.string.username_view_model_lookup_screen_username)) },
            prefix = { Text("@", style = MaterialTheme.typography.bodyLarge) },
            supportingText = { UsernameStatusLine(status, error.value) },
            isError = error.value != null || status in ignoredStatuses,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { submitUsername(checker, coroutineScope, isSubmitting, error, onSaved) }
            ),
            readOnly = false,
            singleLine = true
        )

        VerticalSpacer(16.dp)

        // The button is enabled only with a checked valid name and no save running. submitUsername
        // repeats both checks because the Done key bypasses this enabled state.
        Button(
            onClick = { submitUsername(checker, coroutineScope, isSubmitting, error, onSaved) },
            enabled = checker.validUsername != null && !isSubmitting.value,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
        ) {
            if (isSubmitting.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = LocalContentColor.current
                )
            } else {
                Text(stringResource(Res.string.username_view_model_lookup_screen_choose))
            }
        }

        VerticalSpacer(8.dp)

        // Every type uses the same onCancel callback; only the label differs, from cancel to skip
        // to common_I_will for a change.
        OutlinedButton(
            onClick = onCancel,
            enabled = !isSubmitting.value,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
        ) {
            Text(
                stringResource(
                    when (type) {
                        AccountType.Strict -> Res.string.common_cancel
                        AccountType.Optional -> Res.string.common_skip
                        AccountType.Change -> Res.string.common_I_will
                    }
                )
            )
        }
    }
}

/**
 * Shows one line in priority order: a save error, then the Checking spinner, then text for the
 * current status. The polite live region lets accessibility services announce each change without
 * interrupting speech.
 */
@Composable
private fun UsernameStatusLine(status: UsernameState, error: String?) {
    val modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite }
    if (error != null) {
        Text(error, modifier)
        return
    }
    if (status == UsernameState.Checking) {
        Row(
            modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 1.5.dp)
            Text(stringResource(Res.string.username_check_checking))
        }
        return
    }
    // Available names the checked username and is drawn in the primary color. Refused maps its
    // reason to a message resource. Any other state not handled above falls back to the naming
    // rules text.
    val text = when (status) {
        is UsernameState.Available -> stringResource(Res.string.username_check_available, status.username)
        is UsernameState.Refused -> stringResource(MessageFormatter.usernameErrorResource(status.reason))
        UsernameState.Limited -> stringResource(Res.string.username_check_limited)
        UsernameState.Offline -> stringResource(Res.string.common_offline)
        else -> stringResource(Res.string.username_check_rules)
    }
    val color = if (status is UsernameState.Available) {
        MaterialTheme.colorScheme.primary
    } else {
        LocalContentColor.current
    }
    Text(text, modifier, color = color)
}

// Saves the checked username; the result goes to onSaved or into the error line.
private fun submitUsername(
    checker: UsernameChecker,
    coroutineScope: CoroutineScope,
    isSubmitting: MutableState<Boolean>,
    error: MutableState<String?>,
    onSaved: (MeDto) -> Unit
) {
    // Returns silently when there is no checked name or no login token, or when a save is already
    // running, since the button and the Done key can both fire.
    val handle = checker.validUsername ?: return
    val token = SettingsStore.loginToken ?: return
    if (isSubmitting.value) return
    isSubmitting.value = true
    error.value = null
    // The scope comes from rememberCoroutineScope, so the save is cancelled if the screen leaves
    // composition first.
    coroutineScope.launch {
        try {
            // onSaved runs only after setUsername returns and the initial sync has been launched.
            val meDto = InternetStore.setUsername(handle)
            AuthSessionManager.launchInitialSync()
            onSaved(meDto)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: InternetException) {
            // The failure is fed back to the checker as the lookup result for this handle. If the
            // handle stays valid, the message goes into the error line. Otherwise, because the
            // error was cleared before launching, the status line shows the checker's new verdict.
            checker.onLookupResult(handle, e.details)
            if (checker.validUsername == handle)
                error.value = MessageFormatter.describeError(e.details)
        } catch (e: Exception) {
            // Any other failure is logged and shown as a generic INTERNAL error.
            AuthSessionManager.logUnexpected(e)
            error.value = MessageFormatter.describeError(InternetError(ErrorCode.INTERNAL))
        } finally {
            // Resetting this in finally re-enables the field and buttons after success, failure or
            // cancellation.
            isSubmitting.value = false
        }
    }
}
