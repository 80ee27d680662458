/*
 * Shows notification popups on Windows as separate transparent, non-focusable windows stacked
 * upwards from the bottom-right corner of the screen's work area. WindowsPopupHost reads
 * PopupStore.popups and gives every entry not yet handled a target top edge. PopupWindow animates
 * its window towards that edge and slides it in and out horizontally. PopupCard measures its
 * content and writes the height back into the entry, and that height drives both the stacking and
 * the window size. Dismissal flows one way: something marks the entry handled, the window slides
 * out, and only then is the entry removed from the store.
 */
package obrenex.lightshare.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Link
import androidx.compose.material.icons.rounded.Sync
import androidx.compose.material.icons.rounded.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.appLogo
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import dev.nucleusframework.application.NucleusApplicationScope
import dev.nucleusframework.window.DecoratedWindowScope
import dev.nucleusframework.window.WindowsBackdrop
import dev.nucleusframework.window.WindowsBackdropStyle
import dev.nucleusframework.window.WindowsBackdropTier
import dev.nucleusframework.window.material.MaterialDecoratedWindow
import obrenex.lightshare.integration.NativePopup
import obrenex.lightshare.theme.appTypography
import obrenex.lightshare.utils.OperatingSystem
import org.jetbrains.compose.resources.painterResource
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lowercase extensions that ReceivedGlyph previews as images; they are compared with an extension
 * that has already been lowercased.
 */
private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")

/** Renders the stacked popups as separate windows in the bottom-right corner of the screen. */
@Composable
fun WindowsPopupHost(window: NucleusApplicationScope, colorScheme: ColorScheme) {
    // On other systems this returns before the DisposableEffect, so PopupStore.hostShown is never
    // set to true.
    if (!OperatingSystem.isWindows()) return
    // The host is marked shown before the empty-list return, so the mark stays while no popups
    // are showing. It is cleared only when this host leaves composition.
    DisposableEffect(Unit) {
        PopupStore.hostShown = true
        onDispose { PopupStore.hostShown = false }
    }
    val popupList = PopupStore.popups
    if (popupList.isEmpty()) return

    // This sits after the empty-list return, so it leaves composition whenever the list empties
    // and the corner is measured again when popups next appear.
    val anchor = remember { computeAnchor() }
    val margin = 12f
    val gap = 10f
    // 372 is the popup width used for the window size in PopupWindow, so x is the left edge of a
    // window that ends margin short of the anchor's right side.
    val x = anchor.right - 372f - margin
    val targets = HashMap<PopupStore.PopupEntry, Float>()
    // Stacks from the bottom up with the last list entry lowest. For example, with bottom 1032 the
    // cursor starts at 1020; an entry 100 high gets y 920 and the cursor moves to 910; the next
    // entry, 80 high, gets y 830.
    var cursor = anchor.bottom - margin
    popupList.asReversed().forEach { entry ->
        if (entry.handled) return@forEach
        val y = cursor - entry.height
        targets[entry] = y
        cursor = y - gap
    }

    // Render a snapshot so an entry removed by a closing dismiss animation
    // doesn't perturb the iteration.
    popupList.toList().forEach { entry ->
        key(entry) { PopupWindow(window, entry, x, targets[entry], colorScheme) }
    }
}

/** The bottom-right corner of the default screen's work area. */
private fun computeAnchor(): EdgePoint {
    val configuration = GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice.defaultConfiguration
    val bounds = configuration.bounds
    // getScreenInsets can throw; in that case the code falls back to no right inset and a bottom
    // inset of 48. For example, bounds (0, 0, 1920, 1080) with a bottom inset of 40 give the
    // corner (1920, 1040).
    val insets = runCatching { Toolkit.getDefaultToolkit().getScreenInsets(configuration) }.getOrNull()
    return EdgePoint(
        (bounds.x + bounds.width - (insets?.right ?: 0)).toFloat(),
        (bounds.y + bounds.height - (insets?.bottom ?: 48)).toFloat(),
    )
}

@Composable
private fun PopupWindow(
    parent: NucleusApplicationScope,
    entry: PopupStore.PopupEntry,
    x: Float,
    targetY: Float?,
    colorScheme: ColorScheme,
) {
    // Slides in from the right on appear and back out to the right on dismiss.
    val y = remember { Animatable(targetY ?: 0f) }
    // slideProgress is a horizontal offset added to x: 48 puts the window to the right of its slot
    // and 0 puts it in place. The initial window position of x + 48 matches it.
    val slideProgress = remember { Animatable(48f) }
    // slideAlpha is passed to PopupCard as its fade, so the card's opacity follows the slide.
    val slideAlpha = remember { Animatable(0f) }
    val visible = remember { mutableStateOf(false) }
    // visible only becomes true once the window content has composed, so the slide-in waits for
    // the window. The 100 ms fade runs alongside the 320 ms slide.
    LaunchedEffect(visible.value) {
        if (!visible.value) return@LaunchedEffect
        launch { slideAlpha.animateTo(1f, tween(100, easing = FastOutSlowInEasing)) }
        slideProgress.animateTo(0f, tween(320, easing = CubicBezierEasing(0.2f, 0.9f, 0.25f, 1f)))
    }
    // Reruns whenever the host assigns a new slot, for example when a popup lower down is
    // dismissed. A null target leaves the window where it is.
    LaunchedEffect(targetY) {
        val target = targetY ?: return@LaunchedEffect
        if (target == y.value) return@LaunchedEffect
        y.animateTo(target, tween(250, easing = FastOutSlowInEasing))
    }
    LaunchedEffect(entry.handled) {
        if (!entry.handled) return@LaunchedEffect
        // Slide and fade out, then drop the entry.
        launch { slideAlpha.animateTo(0f, tween(100, easing = FastOutLinearInEasing)) }
        // The entry is removed only after the slide-out finishes; removing it recomposes the host,
        // which drops this window.
        slideProgress.animateTo(48f, tween(200, easing = FastOutLinearInEasing))
        PopupStore.removeEntry(entry)
    }
    // The keys restart the countdown whenever count, hover or the timeout changes. Moving the
    // pointer away therefore starts the full delay again, and a change to count resets it too.
    LaunchedEffect(entry.count, entry.popup.autoDismissMs, entry.hovering, entry.handled) {
        val ms = entry.popup.autoDismissMs ?: return@LaunchedEffect
        // Hovering suspends auto-dismiss, and a handled entry needs no timer.
        if (entry.hovering || entry.handled) return@LaunchedEffect
        delay(ms.toLong())
        PopupStore.markHandledById(entry.popupId)
    }

    // Only the initial values matter here; afterwards the two collectors below drive position and
    // size.
    val state = rememberWindowState(
        position = WindowPosition((x + 48f).dp, y.value.dp),
        size = DpSize(372.dp, entry.height.dp),
    )
    // The position collector runs once for each window state, so it reads x through this updated
    // reference instead of restarting when x changes.
    val xRef = rememberUpdatedState(x)
    LaunchedEffect(state) {
        // snapshotFlow emits again whenever slideProgress or y changes, so every animation frame
        // moves the native window.
        snapshotFlow { WindowPosition((xRef.value + slideProgress.value).dp, y.value.dp) }
            .collect { state.position = it }
    }
    // Follow the entry's measured height.
    LaunchedEffect(state) {
        // entry.height is written by PopupCard's size callback, so the window grows or shrinks to
        // fit the card.
        snapshotFlow { entry.height }.collect { state.size = DpSize(372.dp, it.dp) }
    }

    MaterialTheme(colorScheme = colorScheme) {
        MaterialDecoratedWindow(
            parent = parent,
            state = state,
            visible = visible.value,
            resizable = false,
            transparent = true,
            appTitle = "Light Share",
            focusable = false,
            draggable = false,
            experimentalUndecoratedShadow = false,
            onCloseRequest = { PopupStore.markHandledById(entry.popupId) },
        ) {
            // The acrylic backdrop below is only attached when this returns non-null.
            val window = nucleusWindow()
            // Runs on the first composition of the window content, which starts the entrance
            // animation in PopupWindow.
            LaunchedEffect(Unit) { visible.value = true }
            MaterialTheme(
                colorScheme = colorScheme,
                typography = appTypography(),
            ) {
                // Surfaces with luminance below 0.5 count as dark; this choice sets every text,
                // tint and backdrop colour below.
                val isDark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
                // The acrylic backdrop is attached only once the window is shown.
                val acrylicReady = remember { mutableStateOf(false) }
                LaunchedEffect(visible.value) {
                    // acrylicReady is never reset, so once the backdrop is attached it stays
                    // attached for the life of the window.
                    if (visible.value && window != null) acrylicReady.value = true
                }
                if (acrylicReady.value) {
                    WindowsBackdrop(
                        scope = this as DecoratedWindowScope,
                        style = WindowsBackdropStyle.Acrylic,
                        color = if (isDark) Color(0xFF1C1C1C).copy(alpha = 0.72f)
                        else Color(0xFFF7F7F7).copy(alpha = 0.74f),
                        tier = WindowsBackdropTier.Windows10Acrylic,
                    )
                }
                // The fade is applied to the card's layer, so the content fades while the backdrop
                // tint stays as it is.
                PopupCard(entry = entry, isDark = isDark, fade = slideAlpha.value)
            }
        }
    }
}

/** The popup card: title, body, optional progress and action buttons. */
@Composable
private fun PopupCard(entry: PopupStore.PopupEntry, isDark: Boolean, fade: Float) {
    val popup = entry.popup
    val title = if (isDark) Color.White else Color(0xFF1B1B1B)
    val detail = if (isDark) Color(0xFFC8C8C8) else Color(0xFF5C5C5C)
    val density = LocalDensity.current
    val interactionSource = remember { MutableInteractionSource() }
    // The same interaction source feeds hover detection and the close button's visibility.
    val hovering = interactionSource.collectIsHoveredAsState()
    // Copies hover into the entry, where PopupWindow's auto-dismiss effect reads it.
    LaunchedEffect(hovering.value) { entry.hovering = hovering.value }
    // wrapContentHeight with unbounded = true lets the card measure its full height even while the
    // window is still smaller. onSizeChanged converts pixels to dp and stores the result in
    // entry.height, which the host and the window then use.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top, unbounded = true)
            .onSizeChanged { entry.height = with(density) { it.height.toDp() }.value }
            .graphicsLayer { alpha = fade }
            .hoverable(interactionSource)
            .clickable(interactionSource = null, indication = null) { PopupStore.actOn(entry, "click") },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(
                start = 18.dp, top = 16.dp, end = 18.dp,
                bottom = if (popup.buttons.isEmpty()) 16.dp else 18.dp,
            ),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.appLogo),
                        contentDescription = null, modifier = Modifier.size(38.dp),
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        popup.title, color = title, fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        popup.subtitle, color = detail, fontSize = 13.sp,
                        maxLines = if (popup.wrapsText) 2 else 1, lineHeight = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // A detail that is null or empty adds no Text, so it takes no height.
                    popup.detail?.takeIf { it.isNotEmpty() }?.let { detailText ->
                        Text(
                            detailText, color = detail, fontSize = 12.sp,
                            style = TextStyle(fontFeatureSettings = "tnum"),
                            maxLines = if (popup.wrapsText) 8 else 2, lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    popup.progress?.let { progress ->
                        val clamped = progress.toFloat().coerceIn(0f, 1f)
                        LinearProgressIndicator(
                            progress = { clamped },
                            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().height(4.dp).clip(CircleShape),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = if (isDark) Color.White.copy(alpha = 0.16f) else Color.Black.copy(alpha = 0.1f),
                            gapSize = 0.dp,
                            drawStopIndicator = {},
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                // A fixed 68 dp slot keeps the text column's width the same whatever glyph is
                // drawn.
                Box(modifier = Modifier.size(68.dp), contentAlignment = Alignment.Center) {
                    PopupGlyph(popup.glyph, isDark, title)
                }
            }
            if (popup.buttons.isNotEmpty()) {
                Spacer(Modifier.height(14.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Every button gets weight 1, so they share the row equally, and each reports
                    // its own id to PopupStore.actOn.
                    popup.buttons.forEach { button ->
                        PopupButton(
                            button = button, isDark = isDark, title = title,
                            modifier = Modifier.weight(1f),
                            onClick = { PopupStore.actOn(entry, button.id) },
                        )
                    }
                }
            }
        }
        // The close control exists only for closable popups and fades in only while the card is
        // hovered.
        if (popup.closable) {
            AnimatedVisibility(
                visible = hovering.value,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                enter = fadeIn(tween(150)),
                exit = fadeOut(tween(150)),
            ) {
                CloseButton(isDark = isDark, tint = detail) {
                    PopupStore.actOn(entry, "close")
                }
            }
        }
    }
}

@Composable
private fun PopupButton(
    button: NativePopup.Button, isDark: Boolean, title: Color,
    modifier: Modifier, onClick: () -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    Button(
        onClick = onClick,
        modifier = modifier.height(36.dp),
        shape = RoundedCornerShape(8.dp),
        colors = if (button.prominent) {
            ButtonDefaults.buttonColors(containerColor = scheme.primary, contentColor = scheme.onPrimary)
        } else {
            ButtonDefaults.buttonColors(
                containerColor = if (isDark) Color.White.copy(alpha = 0.12f) else Color.Black.copy(alpha = 0.06f),
                contentColor = title,
            )
        },
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
    ) {
        Text(
            button.label, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            fontWeight = if (button.prominent) FontWeight.SemiBold else FontWeight.Medium,
        )
    }
}

@Composable
private fun CloseButton(isDark: Boolean, tint: Color, onClick: () -> Unit) {
    // A 22 dp circle that reports its click to the onClick passed in; PopupCard passes a handler
    // that sends "close" to PopupStore.actOn.
    Box(
        modifier = Modifier.size(22.dp)
            .clip(CircleShape)
            .background(if (isDark) Color(0xFF3A3A3A).copy(alpha = 0.92f) else Color.White.copy(alpha = 0.92f))
            .border(
                0.5.dp,
                if (isDark) Color.White.copy(alpha = 0.14f) else Color.Black.copy(alpha = 0.12f),
                CircleShape,
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            Icons.Rounded.Close, contentDescription = null, tint = tint, modifier = Modifier.size(13.dp),
        )
    }
}

@Composable
private fun PopupGlyph(glyph: NativePopup.Glyph, isDark: Boolean, title: Color) {
    // A missing count is treated as 1.
    val count = glyph.count ?: 1
    when (glyph.type) {
        "sent", "failed" -> AnimatedResultGlyph(
            count = count, failed = glyph.type == "failed", isDark = isDark, tint = title,
        )
        "paths" -> ReceivedGlyph(paths = glyph.paths ?: emptyList(), count = maxOf(count, glyph.paths?.size ?: 1), isDark = isDark)
        "folder" -> Icon(
            Icons.Rounded.Folder, contentDescription = null, tint = Color(0xFFFFC83D), modifier = Modifier.size(64.dp),
        )
        "wifi" -> Box(
            modifier = Modifier.size(58.dp).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.18f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Rounded.Wifi, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(30.dp))
        }
        "sync" -> Box(
            modifier = Modifier.size(58.dp).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.18f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Rounded.Sync, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(30.dp))
        }
        else -> if (glyph.ext.equals("webloc", ignoreCase = true)) {
            Box(
                modifier = Modifier.size(58.dp).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.18f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Rounded.Link, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(30.dp))
            }
        } else {
            PageGlyph(count, badgeLabel(glyph.ext), isDark)
        }
    }
}

/** Received files: a preview of the first image, otherwise the file-type page. */
@Composable
private fun ReceivedGlyph(paths: List<String>, count: Int, isDark: Boolean) {
    val path = paths.firstOrNull()
    // Takes the text after the last dot, lowercased, or "" when there is no dot or no path. For
    // example, "Photo.JPG" gives "jpg".
    val ext = path?.substringAfterLast('.', "")?.lowercase().orEmpty()
    val entrance = remember { Animatable(0f) }
    // A damping ratio of 0.65 lets the spring overshoot 1, so the scale briefly passes full size;
    // alpha is clamped for that reason.
    LaunchedEffect(Unit) { entrance.animateTo(1f, spring(dampingRatio = 0.65f, stiffness = 200f)) }
    Box(
        modifier = Modifier.size(68.dp).graphicsLayer {
            scaleX = lerp(0.6f, 1f, entrance.value)
            scaleY = lerp(0.6f, 1f, entrance.value)
            alpha = entrance.value.coerceIn(0f, 1f)
        },
        contentAlignment = Alignment.Center,
    ) {
        if (path != null && ext in imageExtensions) {
            val platformContext = LocalPlatformContext.current
            // Decode at a small size; the preview is drawn at most 62dp.
            val maxPx = LocalDensity.current.run { 120.dp.roundToPx() }
            // The request is rebuilt only when the path or the pixel limit changes.
            val request = remember(path, maxPx) {
                ImageRequest.Builder(platformContext).data(File(path)).size(maxPx).build()
            }
            val loaded = remember(path) { mutableStateOf(false) }
            // The page glyph shows under the image until the load succeeds; if loading fails, the
            // page stays. The flag resets when the path changes.
            if (!loaded.value) PageGlyph(1, badgeLabel(ext), isDark)
            AsyncImage(
                model = request,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                onSuccess = { loaded.value = true },
                modifier = Modifier.sizeIn(maxWidth = 62.dp, maxHeight = 62.dp).clip(RoundedCornerShape(6.dp)),
            )
            // Only the image preview needs its own badge; on the other branch the count is passed
            // to PageGlyph.
            if (count > 1) {
                CountBadge(count = count, modifier = Modifier.align(Alignment.TopEnd).offset(x = 4.dp, y = (-4).dp))
            }
        } else {
            PageGlyph(count, badgeLabel(ext), isDark)
        }
    }
}

/**
 * Returns the uppercased extension only if it has one to four letters or digits. For example,
 * "pdf" gives "PDF" and "jpeg" gives "JPEG", while "html5", "" and null give null.
 */
private fun badgeLabel(ext: String?): String? =
    ext?.uppercase()?.takeIf { it.isNotEmpty() && it.length <= 4 && it.all(Char::isLetterOrDigit) }

@Composable
private fun CountBadge(count: Int, modifier: Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary, CircleShape)
            .padding(horizontal = 6.dp, vertical = 1.dp),
    ) {
        Text(
            if (count > 99) "99+" else "$count", color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * The sent/failed glyph: the file page shrinks away while a ring draws in,
 * followed by a tick for success or an exclamation mark for failure.
 */
@Composable
private fun AnimatedResultGlyph(count: Int, failed: Boolean, isDark: Boolean, tint: Color) {
    // Timeline: the page exit runs from 0 ms, lasting 420 ms for success or 260 ms for failure.
    // The ring starts at 220 ms and runs for 520 ms, ending at about 740 ms.
    val exit = remember { Animatable(0f) }
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        launch { exit.animateTo(1f, tween(if (failed) 260 else 420, easing = FastOutSlowInEasing)) }
        delay(220)
        progress.animateTo(1f, tween(520, easing = FastOutSlowInEasing))
    }
    Box(
        modifier = Modifier.size(68.dp),
        contentAlignment = Alignment.Center,
    ) {
        PageGlyph(
            count, null, isDark,
            Modifier.graphicsLayer {
                val p = exit.value
                // On success the page shrinks to 0.45 and drifts up and to the right by 22 dp and
                // 26 dp. On failure it shrinks to 0.7 and drops 16 dp. In both cases it fades out
                // as p reaches 1.
                val s = lerp(1f, if (failed) 0.7f else 0.45f, p)
                scaleX = s
                scaleY = s
                translationX = if (failed) 0f else 22.dp.toPx() * p
                translationY = (if (failed) 16.dp else (-26).dp).toPx() * p
                alpha = 1f - p
            },
        )
        Canvas(modifier = Modifier.size(50.dp)) {
            drawProgressRing(progress.value, tint, failed)
        }
    }
}

/**
 * The radius is inset by half the stroke so the round stroke stays inside the canvas. On the 50 dp
 * canvas with a 3 dp stroke the radius is 23.5 dp.
 */
private fun DrawScope.drawProgressRing(progress: Float, tint: Color, failed: Boolean) {
    if (progress <= 0f) return
    val weight = 3.dp.toPx()
    val radius = size.minDimension / 2f - weight / 2f
    // The ring closes when progress reaches 0.55. For example, at 0.5 the sweep is 0.909, about
    // 327 degrees, drawn clockwise from the top.
    val sweep = (progress / 0.55f).coerceIn(0f, 1f)
    drawArc(
        color = tint.copy(alpha = 0.9f),
        startAngle = -90f,
        sweepAngle = 360f * sweep,
        useCenter = false,
        topLeft = Offset(center.x - radius, center.y - radius),
        size = Size(radius * 2f, radius * 2f),
        style = Stroke(width = weight, cap = StrokeCap.Round),
    )
    // The mark starts drawing once the ring is nearly closed.
    val mark = ((progress - 0.45f) / 0.55f).coerceIn(0f, 1f)
    if (mark <= 0f) return
    val side = size.width
    if (failed) {
        // Exclamation mark: the bar grows downwards, then the dot appears.
        val top = Offset(side * 0.5f, side * 0.27f)
        val bottom = Offset(side * 0.5f, side * 0.58f)
        // The bar reaches its full length at mark 0.75, and the dot appears after 0.8. All
        // positions are fractions of the canvas width.
        val barEnd = lerp(top.y, bottom.y, (mark / 0.75f).coerceIn(0f, 1f))
        drawLine(tint, top, Offset(top.x, barEnd), weight, StrokeCap.Round)
        if (mark > 0.8f) {
            drawCircle(tint, weight * 0.75f, Offset(side * 0.5f, side * 0.73f))
        }
    } else {
        // Tick: the short leg first, then the long one.
        val start = Offset(side * 0.29f, side * 0.52f)
        val corner = Offset(side * 0.44f, side * 0.66f)
        val end = Offset(side * 0.71f, side * 0.37f)
        // The short leg uses mark 0 to 0.4, and the long leg is scaled over the remaining 0.4 to
        // 1.0.
        val first = (mark / 0.4f).coerceIn(0f, 1f)
        drawLine(
            tint, start,
            Offset(lerp(start.x, corner.x, first), lerp(start.y, corner.y, first)),
            weight, StrokeCap.Round,
        )
        if (mark > 0.4f) {
            val second = ((mark - 0.4f) / 0.6f).coerceIn(0f, 1f)
            drawLine(
                tint, corner,
                Offset(lerp(corner.x, end.x, second), lerp(corner.y, end.y, second)),
                weight, StrokeCap.Round,
            )
        }
    }
}
