/*
 * Shows a macOS-only, always-on-top window that asks the user to accept or decline something, and
 * draws the card and icons inside it. DecisionPopupHost reads the current popup from
 * DecisionPopupManager and keeps the last shown one in its own state. It drives one shared
 * MutableTransitionState, so an outgoing popup slides out before the next one is composed.
 * PopupWindow places a native window near the top-right of the screen under the pointer and
 * animates DecisionCard inside it. Button clicks go to the manager's callback with the popup id
 * and true or false. Glyph picks an icon for each PopupGlyph kind, and PageGlyph paints a page
 * icon on a Canvas with an optional extension label and count badge.
 */
package obrenex.lightshare.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Sync
import androidx.compose.material.icons.rounded.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.acceptButton
import lightshare.composeapp.generated.resources.appIcon
import lightshare.composeapp.generated.resources.declineButton
import lightshare.composeapp.generated.resources.incomingFromSender

import dev.nucleusframework.application.NucleusApplicationScope
import dev.nucleusframework.window.material.MaterialDecoratedWindow

import java.awt.GraphicsEnvironment
import java.awt.MouseInfo
import java.awt.Toolkit

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

import obrenex.lightshare.AppState
import obrenex.lightshare.theme.LightShareTheme
import obrenex.lightshare.utils.OperatingSystem

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * This is the card's height in dp: 268 only when both headline and note are set, to leave room for
 * up to eight note lines, otherwise 178. popupHeight adds 28 to get the window height, which is
 * the 14 dp shadow padding above and below.
 */
private fun computePopupHeight(popup: DecisionPopup): Int {
    return if (popup.headline != null && popup.note != null) 268 else 178
}

@Composable
fun DecisionPopupHost(window: NucleusApplicationScope, scheme: ColorScheme) {
    // The return comes before any state is remembered, so on other systems the host composes
    // nothing at all.
    if (!OperatingSystem.isMac()) return

    val popup = DecisionPopupManager.currentPopup()
    // shown lags behind popup. It keeps the outgoing popup on screen while its exit animation
    // runs, and only then takes the new value, which may be null.
    var shown by remember { mutableStateOf<DecisionPopup?>(null) }
    // One transition is reused for every popup. Its target is set to false to play the exit and
    // back to true once the next popup is stored.
    val transition = remember { MutableTransitionState(false) }

    // The effect is keyed on the id alone. A changed object with the same id does not restart it;
    // such updates reach the card through liveOrDisplayed instead.
    LaunchedEffect(popup?.id) {
        // Let the previous popup slide out before the next one replaces it.
        if (shown != null && shown?.id != popup?.id) {
            transition.targetState = false
            // The wait is capped at 380 ms, well over the 180 ms exit tween. If the transition
            // never settles, the next popup still replaces the old one once the timeout returns
            // null.
            withTimeoutOrNull(380) {
                snapshotFlow { transition.currentState }.first { !it }
            }
        }
        shown = popup
        if (popup != null) transition.targetState = true
    }

    val displayed = shown ?: return

    // Keying by id gives each popup a fresh PopupWindow. Its remembered position and window state
    // are therefore computed anew for each popup rather than carried over.
    key(displayed.id) {
        val liveOrDisplayed =
            if (popup != null && popup.id == displayed.id) popup else displayed
        PopupWindow(window, liveOrDisplayed, transition, scheme)
    }
}

@Composable
private fun PopupWindow(
    window: NucleusApplicationScope,
    popup: DecisionPopup,
    transition: MutableTransitionState<Boolean>,
    scheme: ColorScheme,
) {
    // For example, a popup with both headline and note gives 388×296 dp (268+28); any other popup
    // gives 388×206 dp.
    val size = DpSize(popupWidth, popupHeight(popup))
    // The position is computed once per popup id, so the window does not follow the pointer after
    // it appears.
    val position = remember { defaultPopupPosition() }
    val windowState = rememberWindowState(position = position, size = size)
    // rememberWindowState only uses the size when it is first created. This effect pushes later
    // changes, for example when the same popup gains or loses a headline and note.
    LaunchedEffect(size) { windowState.size = size }
    val transparentTitle = remember { !AppState.StatusEvents.AnalyticsTracker.isEnabled() }

    MaterialTheme(colorScheme = scheme) {
        // onCloseRequest does nothing, so the window only goes away when DecisionPopupHost stops
        // composing it. transparent lets the rounded card and its shadow show with no window fill
        // behind them.
        window.MaterialDecoratedWindow(
            onCloseRequest = {},
            state = windowState,
            visible = true,
            title = "Light Share",
            undecorated = false,
            resizable = false,
            transparent = true,
            isDarkTitleBar = transparentTitle,
            alwaysOnTop = true,
            focusable = true,
            showWindowButton = true,
        ) {
            val nativeWindow = nucleusWindow()
            // Runs once per window, raising it in front of other windows when it first composes.
            LaunchedEffect(Unit) {
                nativeWindow.toFront()
            }
            LightShareTheme {
                // The 14 dp padding leaves a margin for the card's shadow. 360 dp card + 2×14 =
                // 388 dp, which is popupWidth.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(popupShadowPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Enter slides in from a third of the card's width over 260 ms. Exit takes 180
                    // ms, which fits inside the host's 380 ms wait.
                    AnimatedVisibility(
                        visibleState = transition,
                        enter = slideInHorizontally(
                            animationSpec = tween(260),
                            initialOffsetX = { it / 3 },
                        ) + fadeIn(animationSpec = tween(260)),
                        exit = slideOutHorizontally(
                            animationSpec = tween(180),
                            targetOffsetX = { it / 3 },
                        ) + fadeOut(animationSpec = tween(180)),
                    ) {
                        // The callback is fetched when the button is clicked, not when the card is
                        // composed. It receives the popup id with true for accept and false for
                        // decline.
                        DecisionCard(
                            popup = popup,
                            onDecision = { accepted -> DecisionPopupManager.getCallback()(popup.id, accepted) },
                        )
                    }
                }
            }
        }
    }
}

// Top-right corner of the screen under the pointer, below the menu bar.
private fun defaultPopupPosition(): WindowPosition {
    // If reading the pointer info throws or yields null, the default screen device is used
    // instead.
    val screen = runCatching { MouseInfo.getPointerInfo() }.getOrNull()?.device
        ?: GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice
    val bounds = screen.defaultConfiguration.bounds
    // If the inset lookup throws, the code falls back to 25 at the top and 0 on the right.
    val insets = runCatching { Toolkit.getDefaultToolkit().getScreenInsets(screen.defaultConfiguration) }
        .getOrNull()
    val topInset = insets?.top ?: 25
    val rightInset = insets?.right ?: 0
    // Example: a screen at x=0 that is 1440 wide with no right inset gives 1440 − 0 − 388 − 6 =
    // 1046. The AWT coordinates are used directly as dp.
    val targetX = bounds.x + bounds.width - rightInset - popupWidth.value.toInt() - 6
    val targetY = bounds.y + topInset + 6
    // Adding the 14 shadow padding moves the card itself, not the window, to 6 from the right
    // edge. With the numbers above: window x=1060, card 1074..1434. Vertically the card lands at
    // topInset + 6 − 7 + 14, so 38 for a 25 inset.
    return WindowPosition(
        x = (targetX + popupShadowPadding.value).dp,
        y = (targetY - 7).dp,
    )
}

private val popupWidth = 388.dp
private val popupShadowPadding = 14.dp

private fun popupHeight(popup: DecisionPopup) =
    (computePopupHeight(popup) + 28).dp

@Composable
private fun DecisionCard(
    popup: DecisionPopup,
    onDecision: (Boolean) -> Unit,
) {
    // Dark mode is decided by the theme surface's luminance being below 0.5. The card surface,
    // decline button and body text then use fixed palettes rather than scheme colours.
    val theme = MaterialTheme.colorScheme
    val isDark = theme.surface.luminance() < 0.5f
    val surface = if (isDark) Color(0xFF1C1C1E) else Color(0xFFF7F7F8)
    val primary = if (isDark) Color(0xFF48484A) else Color(0xFFE4E4E7)
    val body = if (isDark) Color(0xFFA1A1A6) else Color(0xFF6E6E73)

    // The card is exactly computePopupHeight tall, so the window's extra 28 dp is left free for
    // the shadow.
    Surface(
        modifier = Modifier
            .width(360.dp)
            .height(computePopupHeight(popup).dp),
        shape = RoundedCornerShape(26.dp),
        color = surface,
        contentColor = if (isDark) Color.White else Color(0xFF1C1C1E),
        shadowElevation = 8.dp,
    ) {
        Column(
            modifier = Modifier.padding(
                start = 18.dp,
                top = 16.dp,
                end = 18.dp,
                bottom = 16.dp,
            )
        ) {
            // weight(1f) gives this row all the height left over after the button row, which pins
            // the buttons to the bottom of the card.
            Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Column(modifier = Modifier.weight(1f)) {
                    Image(
                        painter = painterResource(Res.drawable.appIcon),
                        contentDescription = null,
                        modifier = Modifier.size(38.dp),
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "Light Share",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                    )
                    // Without a headline the text is the incomingFromSender resource formatted
                    // with popup.sender, on one line. A headline may take two lines.
                    Text(
                        text = popup.headline
                            ?: stringResource(Res.string.incomingFromSender, popup.sender),
                        color = body,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (popup.headline != null) 2 else 1,
                    )
                    // The note appears only together with a headline, which is the same case in
                    // which computePopupHeight picks the taller 268 dp card.
                    if (popup.headline != null && popup.note != null) {
                        Text(
                            text = popup.note,
                            color = body,
                            fontSize = 12.sp,
                            lineHeight = 15.sp,
                            maxLines = 8,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // detail appears only when there is no headline, so a headline without a note
                    // shows neither note nor detail. The Wi-Fi join glyph allows detail a second
                    // line.
                    if (popup.headline == null) {
                        Text(
                            text = popup.detail,
                            color = body,
                            fontSize = 12.sp,
                            lineHeight = 15.sp,
                            maxLines = if (popup.glyph == PopupGlyph.WifiJoinGlyph) 2 else 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                // The glyph sits to the right of the text column, centred vertically within the
                // top row.
                Glyph(popup.glyph, isDark, modifier = Modifier.align(Alignment.CenterVertically))
            }

            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Decline uses the fixed grey palette. Accept, below, uses the theme's primary and
                // onPrimary colours.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .height(42.dp),
                    shape = CircleShape,
                    onClick = { onDecision(false) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primary,
                        contentColor = if (isDark) Color.White else Color(0xFF1C1C1E),
                    ),
                ) {
                    // A null label falls back to the localized resource string; the same applies
                    // to the accept label.
                    Text(
                        text = popup.declineLabel ?: stringResource(Res.string.declineButton),
                        fontSize = 15.sp,
                        maxLines = 1,
                    )
                }
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .height(42.dp),
                    shape = CircleShape,
                    onClick = { onDecision(true) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = theme.primary,
                        contentColor = theme.onPrimary,
                    ),
                ) {
                    Text(
                        text = popup.acceptLabel ?: stringResource(Res.string.acceptButton),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Composable
private fun Glyph(
    glyph: PopupGlyph,
    isDark: Boolean,
    modifier: Modifier = Modifier,
) {
    // FilesGlyph is matched by type because it carries data. The other three cases are matched by
    // equality.
    when (glyph) {
        is PopupGlyph.FilesGlyph -> FilesGlyph(glyph, isDark, modifier)
        PopupGlyph.FolderGlyph -> {
            Icon(
                imageVector = Icons.Rounded.Folder,
                contentDescription = null,
                modifier = modifier.size(66.dp),
                tint = Color(0xFF5AA9F5),
            )
        }

        // The Wi-Fi and clipboard-sync glyphs share the same 58 dp circle at 16% primary alpha and
        // differ only in the icon.
        PopupGlyph.WifiJoinGlyph -> {
            Box(
                modifier = modifier
                    .size(58.dp)
                    .background(
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Wifi,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }

        PopupGlyph.ClipSyncGlyph -> {
            Box(
                modifier = modifier
                    .size(58.dp)
                    .background(
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Sync,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

@Composable
private fun FilesGlyph(
    glyph: PopupGlyph.FilesGlyph,
    isDark: Boolean,
    modifier: Modifier,
) {
    // isDark is passed as PageGlyph's selected flag, so in dark mode the page gets a grey fill and
    // no outline.
    PageGlyph(glyph.count, glyph.extension, isDark, modifier)
}

@Composable
fun PageGlyph(
    count: Int,
    extension: String?,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The count and extension are wrapped back into a FilesGlyph so the drawing helper gets one
    // argument type.
    val glyph = PopupGlyph.FilesGlyph(count, extension)
    // When selected, the page has a light grey fill and no outline; otherwise it is white with a
    // grey outline, which the transparent check in drawPageIcon skips for the selected case.
    val fill = if (selected) Color(0xFFEDEDF0) else Color.White
    val border = if (selected) Color.Transparent else Color(0xFFD5D5DA)
    val accent = Color(0xFFB4B4BB)
    Box(
        modifier = modifier.size(width = 60.dp, height = 72.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawGlyphBackground(glyph, fill, border, accent)
        }
        // A null extension draws no label. With more than one file the label shifts left 6 dp so
        // it sits under the front page. Check: the front page is 46.8 dp wide starting at 0, so
        // its centre is 23.4, close to 30 − 6.
        if (extension != null) {
            Text(
                text = extension,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(
                        x = if (count > 1) (-6).dp else 0.dp,
                    )
                    .padding(bottom = 8.dp),
                color = Color(0xFF8E8E93),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // Count badge for multi-file transfers.
        if (count > 1) {
            // The badge is pushed 6 dp out past the top-right corner so it overlaps the page's
            // edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = 6.dp,
                        y = (-6).dp,
                    )
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = CircleShape,
                    )
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Counts above 99 are capped, for example 150 shows "99+".
                Text(
                    text = if (count > 99) "99+" else count.toString(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

private fun DrawScope.drawGlyphBackground(
    glyph: PopupGlyph.FilesGlyph,
    fill: Color,
    border: Color,
    accent: Color,
) {
    // isBoth is true for a count above 1. In the 60×72 dp box, one page is drawn at 49.2×69.1 dp
    // and centred; two pages are each 46.8×63.4 dp.
    val isBoth = glyph.count > 1
    val width = size.width * if (isBoth) 0.78f else 0.82f
    val height = size.height * if (isBoth) 0.88f else 0.96f

    // A faded page behind the front one stands for more than one file.
    if (isBoth) {
        // The back page is drawn first, so the front page covers it. It sits at the top-right
        // while the front page sits at the bottom-left, so they overlap diagonally.
        drawPageIcon(
            origin = Offset(size.width - width, 0f),
            size = Size(width, height),
            fill = fill.copy(alpha = 0.55f),
            border = border,
        )
    }
    val main = if (isBoth) Offset(0f, size.height - height) else Offset(
        (size.width - width) / 2f,
        (size.height - height) / 2f,
    )
    // Only the front page gets accent. The back page leaves it null, so it is drawn without
    // contents.
    drawPageIcon(
        origin = main,
        size = Size(width, height),
        fill = fill,
        border = border,
        accent = accent,
    )
}

private fun DrawScope.drawPageIcon(
    origin: Offset,
    size: Size,
    fill: Color,
    border: Color,
    accent: Color? = null,
) {
    // fold is 30% of the page width. The outline starts just past the rounded top-left corner,
    // runs to where the fold begins, then goes diagonally down to the right edge at a depth of
    // fold.
    val radius = 4.dp.toPx()
    val fold = size.width * 0.3f
    // Page outline with a cut top-right corner and rounded other corners.
    val path = Path().apply {
        moveTo(origin.x + radius, origin.y)
        lineTo(origin.x + size.width - fold, origin.y)
        lineTo(origin.x + size.width, origin.y + fold)
        lineTo(origin.x + size.width, origin.y + size.height - radius)
        quadraticTo(
            origin.x + size.width,
            origin.y + size.height,
            origin.x + size.width - radius,
            origin.y + size.height,
        )
        lineTo(origin.x + radius, origin.y + size.height)
        quadraticTo(origin.x, origin.y + size.height, origin.x, origin.y + size.height - radius)
        lineTo(origin.x, origin.y + radius)
        quadraticTo(origin.x, origin.y, origin.x + radius, origin.y)
        close()
    }
    drawPath(path, color = fill)
    // A transparent border skips the stroke entirely, which is how selected pages end up with no
    // outline.
    if (border != Color.Transparent) {
        drawPath(path, color = border, style = Stroke(width = 1.dp.toPx()))
    }

    // Folded corner.
    val shade = Path().apply {
        // The flap runs from the start of the fold straight down to the fold depth, turns a
        // rounded inner corner, crosses to the right edge, and closes back along the diagonal. It
        // is filled with a fixed grey.
        moveTo(origin.x + size.width - fold, origin.y)
        lineTo(origin.x + size.width - fold, origin.y + fold - radius)
        quadraticTo(
            origin.x + size.width - fold,
            origin.y + fold,
            origin.x + size.width - fold + radius,
            origin.y + fold,
        )
        lineTo(origin.x + size.width, origin.y + fold)
        close()
    }
    drawPath(shade, color = Color(0xFFD1D1D6))

    // Stylised image block and text lines.
    if (accent != null) {
        // All contents are placed by fractions of the page width. The image block starts 18% in
        // and 24% down, and is 22% of the width wide and 18% tall.
        val left = origin.x + size.width * 0.18f
        val lineHeight = 2.5.dp.toPx()
        val top = origin.y + size.height * 0.24f
        drawRoundRect(
            color = accent,
            topLeft = Offset(left, top),
            size = Size(size.width * 0.22f, size.width * 0.18f),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(1.5.dp.toPx()),
        )
        // Three lines sit beside the block, spaced 2.4 line heights apart. Each line's width works
        // out to 0.82w − 0.18w − 0.28w = 0.36w, so it ends at 82% of the page width.
        for (i in 0..2) {
            val y = top + i * (lineHeight * 2.4f)
            drawRoundRect(
                color = accent,
                topLeft = Offset(left + size.width * 0.28f, y),
                size = Size(origin.x + size.width * 0.82f - (left + size.width * 0.28f), lineHeight),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(lineHeight / 2f),
            )
        }
        // The two lower lines start below the image block (height 0.18w) after a gap of two line
        // heights. Each is 0.64w wide, spanning 18% to 82% of the page.
        val top2 = top + size.width * 0.18f + lineHeight * 2f
        for (i in 0..1) {
            drawRoundRect(
                color = accent,
                topLeft = Offset(left, top2 + i * lineHeight * 2.4f),
                size = Size(size.width * 0.64f, lineHeight),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(lineHeight / 2f),
            )
        }
    }
}
