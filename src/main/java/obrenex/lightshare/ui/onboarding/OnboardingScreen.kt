/*
 * Runs a paged first-launch setup flow: welcome and language, device name, two preference toggles,
 * a recap, an optional browser sign-in, and a username step for accounts that need one. Every page
 * reads and writes the shared OnboardingState object, and its progress field selects which page is
 * shown. The Next button goes through next(), which validates the name and advances. The Back
 * button steps down one page. Three LaunchedEffects drive sign-in: one on page 4 waits for
 * SettingsStore.loginToken and loads the account, and two watch the Waiting status to mark a
 * failed or timed-out login, while the shown exits from the flow go through finishOnboarding,
 * which saves the choices, resets the shared state and calls onDone.
 */
package obrenex.lightshare.ui.onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.PI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import lightshare.composeapp.generated.resources.*

import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.internetdemo.DemoMode
import obrenex.lightshare.festive.FestiveWind
import obrenex.lightshare.festive.KandilSlot
import obrenex.lightshare.festive.CollarSpec
import obrenex.lightshare.festive.PowderRangoli
import obrenex.lightshare.festive.KandilString
import obrenex.lightshare.festive.Palette
import obrenex.lightshare.festive.festiveIsAvailable
import obrenex.lightshare.festive.festiveIsDark
import obrenex.lightshare.festive.toDegrees
import obrenex.lightshare.festive.festiveReduceMotion
import obrenex.lightshare.festive.rememberFestiveClock
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.locale.LanguagePicker
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.server.cancelLogin
import obrenex.lightshare.server.createLoginUrl
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.BuyButtonState
import obrenex.lightshare.ui.PurchaseState
import obrenex.lightshare.availability.AccountType
import obrenex.lightshare.availability.UsernameScreen
import obrenex.lightshare.availability.ValidationRules
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.RowCenter
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.calculateCustomWindowSize
import obrenex.lightshare.ui.components.openInBrowser
import obrenex.lightshare.utils.ImageScaler
import obrenex.lightshare.utils.getDeviceName

import org.jetbrains.compose.resources.imageResource
import org.jetbrains.compose.resources.stringResource

/**
 * Wind setting passed to KandilString for the lantern string drawn across the top of the screen in
 * festive mode.
 */
private val indicatorSpec = FestiveWind(1.0, 2.6)

/**
 * Four lantern slots for that string, written for left-to-right layouts; OnboardingFestive mirrors
 * each one when the layout direction is RTL.
 */
private val indicatorItems = listOf(
    KandilSlot(0.1f, 14f, 24f, Palette.marigold, 0.7, 0.5),
    KandilSlot(0.2f, 30f, 20f, Palette.rose, 0.5, 1.4),
    KandilSlot(0.58f, 26f, 21f, Palette.diya, 0.55, 2.3),
    KandilSlot(0.66f, 12f, 25f, Palette.peacock, 0.8, 3.2),
)

/**
 * Entry composable for the flow. It owns only the name error and scroll state; page, sign-in
 * status and choices live in OnboardingState, so they outlast this composable. onDone is passed on
 * to finishOnboarding and is called only after the state has been reset.
 */
@Composable
fun OnboardingScreen(onDone: () -> Unit) {
    // Validation message shown under the device-name field; set by next() on a bad name and
    // cleared on each edit.
    val nameError = remember { mutableStateOf<String?>(null) }
    // Resolved here because next() is a plain function and cannot call the composable
    // stringResource.
    val invalidNameMessage = stringResource(Res.string.onboarding_name_invalid)
    val scrollState = rememberScrollState()
    // Scope tied to this composition; the retry callback launches the new sign-in attempt in it.
    val scope = rememberCoroutineScope()

    // Keyed on the page number, so each page change scrolls back to the top and a new page never
    // opens at the previous page's scroll offset.
    LaunchedEffect(OnboardingState.progress) { scrollState.scrollTo(0) }

    // Because the effect sits inside this if, it exists only while progress is 4; leaving the page
    // cancels the wait, and returning starts a fresh one.
    if (OnboardingState.progress == 4) {
        // Once a login token arrives, load the account and decide whether a username page is needed
        LaunchedEffect(Unit) {
            // Suspends until a token is stored; if one is already present, first() returns at
            // once.
            val token = snapshotFlow { SettingsStore.loginToken }.filterNotNull().first()
            OnboardingState.signInStatus = SignInStatus.Checking
            OnboardingState.clearSignInProblem()
            // CancellationException is rethrown so that leaving the page cancels the effect rather
            // than counting as a failed load; any other exception yields a null account.
            val me = try {
                InternetStore.loadMe(token)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // When strictnessOf gives no account type, onboarding ends without the username page.
            // Otherwise the account and its type are kept for page 5.
            val accountType = ValidationRules.strictnessOf(me)
            if (accountType == null) {
                finishOnboarding(onDone)
            } else {
                OnboardingState.userInfo = me
                OnboardingState.accountType = accountType
                OnboardingState.signInStatus = SignInStatus.Idle
                // Reaching page 5 also raises the dot count to 6 and hides both Back and Next.
                OnboardingState.progress = 5
            }
        }
    }

    // First failure watcher. It restarts on every status change and acts only while Waiting. It
    // waits for the login server to report any result, and if no token was stored by then it marks
    // the attempt Failed. The inner check changes only a status that is still Waiting.
    LaunchedEffect(OnboardingState.signInStatus) {
        if (OnboardingState.signInStatus != SignInStatus.Waiting) return@LaunchedEffect
        snapshotFlow { LoginServer.latestResult }.filterNotNull().first()
        if (SettingsStore.loginToken == null) {
            if (OnboardingState.signInStatus == SignInStatus.Waiting) {
                OnboardingState.signInStatus = SignInStatus.Failed
            }
        }
    }

    // Second watcher on the same key, running alongside the first; it covers the case where the
    // login server never reports back at all.
    LaunchedEffect(OnboardingState.signInStatus) {
        if (OnboardingState.signInStatus != SignInStatus.Waiting) return@LaunchedEffect
        // Fail the sign-in if no token arrives within ten minutes
        withTimeoutOrNull(600_000L) {
            snapshotFlow { SettingsStore.loginToken }.filterNotNull().first()
        }
        // Reached either because a token arrived or because the timeout gave null; only the second
        // case leaves the token null and leads to Failed.
        if (SettingsStore.loginToken == null) {
            if (OnboardingState.signInStatus == SignInStatus.Waiting) {
                OnboardingState.signInStatus = SignInStatus.Failed
                // A timed-out login also returns the purchase button from its signing-in state to
                // ENABLED, so it is not left stuck.
                if (PurchaseState.buyButtonState == BuyButtonState.USER_SIGNING_IN) {
                    PurchaseState.buyButtonState = BuyButtonState.ENABLED
                }
            }
        }
    }

    // Read once per composition and used twice: to enable the decorations together with the user's
    // switch, and to decide whether the welcome page offers that switch at all.
    val festiveSeason = festiveIsAvailable()
    OnboardingFestive(festiveSeason && OnboardingState.festiveEnabled, OnboardingState.progress) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Dot count: pages 0 to 3 without sign-in, one more with the sign-in page, and six
            // once on the username page. For example, progress 2 with sign-in available gives 5
            // dots with the first three filled.
            val total = if (OnboardingState.progress == 5) {
                6
            } else if (!FeatureFlags.isSignInAvailable()) {
                4
            } else {
                5
            }
            OnboardingProgress(OnboardingState.progress, total)
            VerticalSpacer(16.dp)
            // weight(1f) gives the page area all the height left between the dots and the button
            // row, so the buttons stay at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) {
                // Scrollable inner box; Center alignment keeps short pages vertically centered and
                // lets tall pages scroll.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.Center,
                ) {
                    // Moving forward slides the new page in from a third of the width on the right
                    // while the old one leaves to the left; moving back mirrors this. All parts
                    // last 220 ms.
                    AnimatedContent(
                        targetState = OnboardingState.progress,
                        modifier = Modifier.fillMaxWidth(),
                        transitionSpec = {
                            if (targetState >= initialState) {
                                (slideInHorizontally(tween(220)) { it / 3 } + fadeIn(tween(220))) togetherWith
                                    (slideOutHorizontally(tween(220)) { -it / 3 } + fadeOut(tween(220)))
                            } else {
                                (slideInHorizontally(tween(220)) { -it / 3 } + fadeIn(tween(220))) togetherWith
                                    (slideOutHorizontally(tween(220)) { it / 3 } + fadeOut(tween(220)))
                            }
                        },
                    ) { page ->
                        when (page) {
                            // The festive switch is offered only in season, whatever its current
                            // value.
                            0 -> WelcomePage(festiveSeason)
                            1 -> DeviceNamePage(
                                OnboardingState.username,
                                {
                                    // Any edit clears the previous validation error at once.
                                    OnboardingState.username = it
                                    nameError.value = null
                                },
                                nameError.value,
                            )
                            2 -> PreferencesPage()
                            3 -> FinalPage(OnboardingState.username)
                            // Sign-in callbacks: start opens the browser, retry restarts the
                            // attempt, and skip ends onboarding without an account.
                            4 -> SignInPage(
                                OnboardingState.signInStatus,
                                { OnboardingState.startSignIn() },
                                { OnboardingState.retrySignIn(scope) },
                                { finishOnboarding(onDone) },
                            )
                            else -> {
                                // Page 5, the username step. It needs a stored token, a loaded
                                // account and sign-in still being available.
                                val me = OnboardingState.userInfo
                                if (SettingsStore.loginToken != null && me != null && FeatureFlags.isSignInAvailable()) {
                                    // Both callbacks end onboarding; the MeDto passed to the first
                                    // one is not used here.
                                    UsernameScreen(
                                        OnboardingState.accountType,
                                        me,
                                        { _: MeDto -> finishOnboarding(onDone) },
                                        { finishOnboarding(onDone) },
                                    )
                                } else {
                                    // When the conditions fail, onboarding is finished from an
                                    // effect rather than during composition, because it changes
                                    // state and calls onDone.
                                    LaunchedEffect(Unit) { finishOnboarding(onDone) }
                                }
                            }
                        }
                    }
                }
                // Scrollbar overlaid on the end edge of the page area and driven by the same
                // scroll state as the page content.
                VerticalScrollbar(
                    rememberScrollbarAdapter(scrollState),
                    Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight(),
                )
            }
            VerticalSpacer(16.dp)
            RowCenter(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 40.dp),
            ) {
                val page = OnboardingState.progress
                // Back appears only on pages 1 to 4 and is hidden while a login is Waiting or
                // Checking, so the sign-in page cannot be left mid-login.
                if (page in 1..4 &&
                    OnboardingState.signInStatus != SignInStatus.Waiting &&
                    OnboardingState.signInStatus != SignInStatus.Checking
                ) {
                    // Leaving the sign-in page after a failure resets the status to Idle, so the
                    // failure text does not reappear on return.
                    TextButton(onClick = {
                        if (OnboardingState.signInStatus == SignInStatus.Failed) {
                            OnboardingState.signInStatus = SignInStatus.Idle
                        }
                        OnboardingState.progress = OnboardingState.progress - 1
                    }) {
                        Text(stringResource(Res.string.onboarding_back))
                    }
                } else {
                    // Placeholder shown in place of the Back button.
                    Spacer(Modifier.width(1.dp))
                }
                Spacer(Modifier.weight(1f))
                // Next appears only on pages 0 to 3; the sign-in page has its own buttons and page
                // 5 is handled by UsernameScreen.
                if (OnboardingState.progress < 4) {
                    Button(onClick = {
                        next(invalidNameMessage, nameError, onDone)
                    }) {
                        Text(stringResource(Res.string.onboarding_next))
                    }
                }
            }
        }
    }
}

/**
 * Advances one page. On page 1 it validates and trims the name first. For example, "  Laptop  " is
 * stored as "Laptop", while an all-space name sets the error and keeps the page. On page 3 without
 * sign-in it finishes instead of advancing.
 */
private fun next(
    invalidNameMessage: String,
    nameError: androidx.compose.runtime.MutableState<String?>,
    onDone: () -> Unit,
) {
    if (OnboardingState.progress == 1) {
        val trimmed = OnboardingState.username.trim()
        // The 60-character limit matches the cap in the text field and the take(60) in
        // finishOnboarding.
        if (trimmed.isEmpty() || trimmed.length > 60) {
            nameError.value = invalidNameMessage
            return
        }
        OnboardingState.username = trimmed
        nameError.value = null
    }
    // Without sign-in support the recap page is the last one
    if (OnboardingState.progress == 3 && !FeatureFlags.isSignInAvailable()) {
        finishOnboarding(onDone)
        return
    }
    // Guards against advancing past the sign-in page; page 5 is reached only from the token
    // effect.
    if (OnboardingState.progress < 4) {
        OnboardingState.progress = OnboardingState.progress + 1
    }
}

/**
 * One dot per page. The current dot is 10 dp and the others 8 dp, and dots up to and including the
 * current one use the primary color. For example, current 2 and total 5 gives three primary dots,
 * the third larger, then two outlined ones.
 */
@Composable
private fun OnboardingProgress(current: Int, total: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(total) { index ->
            Box(
                modifier = Modifier
                    .size(if (index == current) 10.dp else 8.dp)
                    .clip(CircleShape)
                    .background(
                        if (index <= current) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.outlineVariant
                        },
                    ),
            )
        }
    }
}

@Composable
private fun PageTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

/**
 * Body text in the muted color, with its width capped at 420 dp on wide windows.
 */
@Composable
private fun PageBody(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        modifier = Modifier.widthIn(max = 420.dp),
    )
}

/**
 * 88 dp circle on the primary container color that holds the icons of the name, recap and sign-in
 * pages.
 */
@Composable
private fun PageIcon(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(88.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * First page: logo, title, a body text chosen through FeatureFlags.pick from two strings, the
 * language picker, and the festive switch when showFestiveSwitch is true.
 */
@Composable
private fun WelcomePage(showFestiveSwitch: Boolean) {
    // Welcome + language
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val logo = imageResource(Res.drawable.app_logo)
        val density = LocalDensity.current
        // Scales the logo once per logo and density to 96 dp in pixels, so the Image draws a
        // bitmap already at its final size. At density 2.0 that is 192 px.
        val scaled = remember(logo, density) {
            ImageScaler.scaleImageBitmap(logo, with(density) { 96.dp.roundToPx() })
        }
        Image(
            bitmap = scaled,
            contentDescription = null,
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(20.dp)),
            filterQuality = FilterQuality.High,
        )
        VerticalSpacer(24.dp)
        PageTitle(stringResource(Res.string.onboarding_welcome_title))
        VerticalSpacer(8.dp)
        PageBody(
            stringResource(
                FeatureFlags.pick(
                    Res.string.onboarding_welcome_body_sign_in,
                    Res.string.onboarding_welcome_body,
                ),
            ),
        )

        VerticalSpacer(16.dp)
        LanguagePicker()

        if (showFestiveSwitch) {
            VerticalSpacer(24.dp)
            FestiveSwitchCard()
        }
    }
}

/**
 * The whole card is toggleable with the Switch role. The Switch itself has no handler, so a tap
 * anywhere on the card toggles exactly once. festiveChanged records that the user touched it, and
 * finishOnboarding clears it again.
 */
@Composable
private fun FestiveSwitchCard() {
    OutlinedMaterialCard(
        Modifier
            .widthIn(min = 280.dp, max = 420.dp)
            .toggleable(
                value = OnboardingState.festiveEnabled,
                role = Role.Switch,
                onValueChange = {
                    OnboardingState.festiveEnabled = it
                    OnboardingState.festiveChanged = true
                },
            ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(Res.string.onboarding_festive_mode),
                modifier = Modifier.weight(1f),
            )
            Switch(checked = OnboardingState.festiveEnabled, onCheckedChange = null)
        }
    }
}

/**
 * Wraps the page content in festive decorations. The two rangoli are drawn before the content, so
 * they sit behind it, and only on the welcome page. The lantern string is drawn after the content,
 * so it lies on top, and appears on every page while festive is true.
 */
@Composable
private fun OnboardingFestive(
    festive: Boolean,
    progress: Int,
    content: @Composable () -> Unit,
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val clock = rememberFestiveClock(!festive)
        if (festive && progress == 0) {
            val dimmed = festiveIsDark()
            // Size is 30% of the width clamped to 220 to 320 dp. For example, 900 dp gives 270 dp
            // and a 75.6 dp offset, while 600 dp gives 180 dp, clamped to 220 dp with a 61.6 dp
            // offset. The offset pushes each rangoli partly past its corner.
            val lanternSize = (maxWidth * 0.3f).coerceIn(220.dp, 320.dp)
            val lanternOffset = lanternSize * 0.28f
            PowderRangoli(
                CollarSpec.standard, Palette.rose, { 1.0 },
                Modifier
                    .align(Alignment.BottomStart)
                    .offset(-lanternOffset, lanternOffset)
                    .size(lanternSize)
                    .graphicsLayer {
                        // Slightly more transparent when festiveIsDark is true.
                        alpha = if (dimmed) 0.75f else 0.9f
                        // One full turn per 150 units of clock(): the value is turned into radians
                        // and then degrees.
                        rotationZ = (clock() * 2.0 * PI / 150.0).toDegrees()
                    },
            )
            PowderRangoli(
                CollarSpec.standard, Palette.peacock, { 1.0 },
                Modifier
                    .align(Alignment.TopEnd)
                    .offset(lanternOffset, -lanternOffset)
                    .size(lanternSize)
                    .graphicsLayer {
                        alpha = if (dimmed) 0.75f else 0.9f
                        // Turns the opposite way from the first rangoli and starts 22.5 degrees
                        // ahead.
                        rotationZ = 22.5f - (clock() * 2.0 * PI / 150.0).toDegrees()
                    },
            )
        }
        content()
        if (festive) {
            val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            // Keyed on direction, so the mirrored list is rebuilt only when the layout direction
            // changes.
            val lanterns = remember(rtl) {
                if (rtl) indicatorItems.map { it.mirrored() } else indicatorItems
            }
            // Animation is turned off when festiveReduceMotion is true; the lanterns are still
            // drawn.
            KandilString(
                lanterns,
                indicatorSpec,
                festiveIsDark(),
                Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .height(150.dp),
                phase = clock,
                animate = !festiveReduceMotion(),
            )
        }
    }
}

/**
 * Device-name page. It only reports edits through onNameChange; trimming and validation happen in
 * next().
 */
@Composable
private fun DeviceNamePage(
    name: String,
    onNameChange: (String) -> Unit,
    error: String?,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PageIcon {
            Icon(
                Icons.Filled.Edit,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.size(40.dp),
            )
        }
        VerticalSpacer(24.dp)
        PageTitle(stringResource(Res.string.onboarding_device_name_title))
        VerticalSpacer(8.dp)
        PageBody(stringResource(Res.string.onboarding_device_name_body))
        VerticalSpacer(24.dp)
        // Edits longer than 60 characters are dropped whole rather than cut. For example, pasting
        // 70 characters leaves the field unchanged. The error text, when present, is shown below
        // the field and turns it red.
        OutlinedTextField(
            modifier = Modifier.widthIn(min = 280.dp, max = 420.dp),
            value = name,
            onValueChange = { if (it.length <= 60) onNameChange(it) },
            label = { Text(stringResource(Res.string.onboarding_device_name_label)) },
            supportingText = if (error != null) {
                { Text(error) }
            } else {
                null
            },
            isError = error != null,
            singleLine = true,
        )
    }
}

/**
 * Two toggle cards writing syncEnabled and autoSignIn in OnboardingState. As on the festive card,
 * each whole card is the toggle and its Switch only displays the value.
 */
@Composable
private fun PreferencesPage() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PageTitle(stringResource(Res.string.onboarding_preferences_title))
        VerticalSpacer(24.dp)
        OutlinedMaterialCard(
            Modifier
                .widthIn(min = 280.dp, max = 420.dp)
                .toggleable(
                    value = OnboardingState.syncEnabled,
                    role = Role.Switch,
                    onValueChange = { OnboardingState.syncEnabled = it },
                ),
        ) {
            Column(Modifier.fillMaxWidth()) {
                RowCenter(Modifier.fillMaxWidth()) {
                    Text(stringResource(Res.string.onboarding_sync_label))
                    Spacer(Modifier.weight(1f))
                    Switch(checked = OnboardingState.syncEnabled, onCheckedChange = null)
                }
                VerticalSpacer(4.dp)
                Text(
                    stringResource(Res.string.onboarding_sync_description),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        VerticalSpacer(16.dp)
        OutlinedMaterialCard(
            Modifier
                .widthIn(min = 280.dp, max = 420.dp)
                .toggleable(
                    value = OnboardingState.autoSignIn,
                    role = Role.Switch,
                    onValueChange = { OnboardingState.autoSignIn = it },
                ),
        ) {
            Column(Modifier.fillMaxWidth()) {
                RowCenter(Modifier.fillMaxWidth()) {
                    Text(stringResource(Res.string.onboarding_auto_sign_in_label))
                    Spacer(Modifier.weight(1f))
                    Switch(checked = OnboardingState.autoSignIn, onCheckedChange = null)
                }
                VerticalSpacer(4.dp)
                Text(
                    stringResource(Res.string.onboarding_auto_sign_in_description),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Recap page showing the chosen device name and the two toggles as on or off; it only reads the
 * state.
 */
@Composable
private fun FinalPage(deviceName: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PageIcon {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.size(40.dp),
            )
        }
        VerticalSpacer(24.dp)
        PageTitle(stringResource(Res.string.onboarding_done_title))
        VerticalSpacer(24.dp)
        OutlinedMaterialCard(Modifier.widthIn(min = 280.dp, max = 420.dp)) {
            Column(Modifier.fillMaxWidth()) {
                RecapRow(stringResource(Res.string.onboarding_recap_device_name), deviceName)
                VerticalSpacer(8.dp)
                RecapRow(
                    stringResource(Res.string.onboarding_recap_sync),
                    stringResource(if (OnboardingState.syncEnabled) Res.string.onboarding_on else Res.string.onboarding_off),
                )
                VerticalSpacer(8.dp)
                RecapRow(
                    stringResource(Res.string.onboarding_recap_auto_sign_in),
                    stringResource(if (OnboardingState.autoSignIn) Res.string.onboarding_on else Res.string.onboarding_off),
                )
            }
        }
        VerticalSpacer(16.dp)
        PageBody(stringResource(Res.string.onboarding_done_body))
        VerticalSpacer(16.dp)
        Text(
            stringResource(Res.string.onboarding_done_note),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier.widthIn(max = 420.dp),
        )
    }
}

/**
 * Label at the start in the muted color; the weighted spacer pushes the value to the end edge.
 */
@Composable
private fun RecapRow(label: String, value: String) {
    RowCenter(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.weight(1f))
        Text(value, fontWeight = FontWeight.Medium)
    }
}

/**
 * Side by side only when the window is at least 760 dp wide and under 720 dp tall, with each half
 * weighted equally. For example, 1024 by 600 gives a row and 800 by 800 stacks the parts.
 */
@Composable
private fun SignInPage(
    status: SignInStatus,
    onSignIn: () -> Unit,
    onRetry: () -> Unit,
    onSkip: () -> Unit,
) {
    val window = calculateCustomWindowSize()
    val med = window.widthDp >= 760f
    val compactH = window.heightDp < 720f
    if (med && compactH) {
        Row(
            modifier = Modifier
                .widthIn(max = 880.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SignInHeader(Modifier.weight(1f))
            SignInActions(status, onSignIn, onRetry, onSkip, Modifier.weight(1f))
        }
    } else {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            SignInHeader()
            VerticalSpacer(24.dp)
            SignInActions(status, onSignIn, onRetry, onSkip)
        }
    }
}

@Composable
private fun SignInHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        PageIcon {
            Icon(
                Icons.Filled.Person,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.size(40.dp),
            )
        }
        VerticalSpacer(24.dp)
        PageTitle(stringResource(Res.string.onboarding_sign_in_title))
        VerticalSpacer(8.dp)
        PageBody(stringResource(Res.string.onboarding_sign_in_body))
    }
}

/**
 * While Waiting or Checking, both buttons are disabled and the sign-in button shows a spinner
 * instead of its label. animateContentSize smooths the height change when the waiting row or the
 * failure text appears.
 */
@Composable
private fun SignInActions(
    status: SignInStatus,
    onSignIn: () -> Unit,
    onRetry: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val busy = status == SignInStatus.Waiting || status == SignInStatus.Checking
    Column(
        modifier = modifier
            .widthIn(min = 280.dp, max = 420.dp)
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OutlinedMaterialCard(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth()) {
                FeatureRow(Icons.Filled.AccountCircle, stringResource(Res.string.onboarding_sign_in_feature_account))
                VerticalSpacer(8.dp)
                FeatureRow(Icons.Filled.Share, stringResource(Res.string.onboarding_sign_in_feature_share))
            }
        }
        VerticalSpacer(24.dp)
        Button(
            onClick = onSignIn,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            enabled = !busy,
        ) {
            if (busy) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = LocalContentColor.current,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(stringResource(Res.string.onboarding_sign_in_button))
            }
        }
        AnimatedVisibility(visible = status == SignInStatus.Waiting) {
            // The polite live region lets screen readers announce the waiting text when it
            // appears.
            RowCenter(
                Modifier
                    .padding(top = 4.dp)
                    .semantics { liveRegion = LiveRegionMode.Polite },
            ) {
                Text(
                    stringResource(Res.string.onboarding_sign_in_waiting),
                    modifier = Modifier.weight(1f, fill = false),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Reopen calls retrySignIn, which restarts the attempt and the ten-minute timeout.
                TextButton(onClick = onRetry) {
                    Text(stringResource(Res.string.onboarding_sign_in_reopen))
                }
            }
        }
        AnimatedVisibility(visible = status == SignInStatus.Failed) {
            Text(
                stringResource(Res.string.onboarding_sign_in_failed),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
            )
        }
        VerticalSpacer(8.dp)
        OutlinedButton(
            onClick = onSkip,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            enabled = !busy,
        ) {
            Text(stringResource(Res.string.onboarding_skip))
        }
        VerticalSpacer(8.dp)
        Text(
            stringResource(Res.string.onboarding_sign_in_note),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Icon in a 36 dp primary container circle, followed by a line of text; used for the two sign-in
 * feature rows.
 */
@Composable
internal fun FeatureRow(
    icon: ImageVector,
    text: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.size(20.dp),
            )
        }
        Spacer(Modifier.width(14.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

// Saves the choices, resets the onboarding state for the next run and marks onboarding as completed
internal fun finishOnboarding(onDone: () -> Unit) {
    // Saving must come first, because the lines below overwrite the user's choices with defaults.
    OnboardingState.saveSettings()
    OnboardingState.clearSignInProblem()
    SettingsStore.isOnboardingDone = true
    // The following resets prepare the next run: it starts on the welcome page, and its toggles
    // are loaded from the values now stored in AppPrefs.
    OnboardingState.progress = 0
    // Cut to 60 characters to match the limit that the name field and next() enforce.
    OnboardingState.username = getDeviceName().take(60)
    OnboardingState.syncEnabled = SettingsStore.AppPrefs.doesPreserveDateTimeForReceivedFiles
    OnboardingState.autoSignIn = SettingsStore.AppPrefs.isSecureLineEnabled
    OnboardingState.festiveEnabled = SettingsStore.AppPrefs.festiveThemeEnabled
    OnboardingState.festiveChanged = false
    OnboardingState.signInStatus = SignInStatus.Idle
    OnboardingState.userInfo = null
    OnboardingState.accountType = AccountType.Optional
    // Called last, so onDone sees a fully reset state.
    onDone()
}

/**
 * Setting Waiting first changes the key of the two watchers in OnboardingScreen and starts them.
 * Failure to build the URL or open the browser marks the attempt Failed at once, which stops those
 * watchers. DemoMode is disabled whether or not the browser opened.
 */
internal fun OnboardingState.startSignIn() {
    signInStatus = SignInStatus.Waiting
    // Returns the purchase button from its signing-in state to ENABLED.
    if (PurchaseState.buyButtonState == BuyButtonState.USER_SIGNING_IN) {
        PurchaseState.buyButtonState = BuyButtonState.ENABLED
    }
    clearSignInProblem()
    runCatching {
        openInBrowser(createLoginUrl())
    }.onFailure {
        signInStatus = SignInStatus.Failed
    }
    DemoMode.disable()
}

/**
 * Setting Idle before startSignIn sets Waiting again moves the watcher key away and back, so both
 * watchers restart, including a fresh ten-minute timeout. The pending login is cancelled first,
 * and startSignIn then runs on Dispatchers.IO in the given scope, so this call returns before the
 * browser is opened.
 */
internal fun OnboardingState.retrySignIn(scope: CoroutineScope) {
    signInStatus = SignInStatus.Idle
    cancelLogin()
    createLoginUrl()
    scope.launch(Dispatchers.IO) {
        startSignIn()
    }
}
