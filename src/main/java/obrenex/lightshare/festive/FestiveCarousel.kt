package obrenex.lightshare.festive

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

private val itemSpacing: Dp = 16.dp

// Lets the carousel content report whether one of its callbacks is active.
val LocalCarouselCallback = staticCompositionLocalOf<(Boolean) -> Unit> { {} }

@Composable
fun FestiveCarousel(
    content: @Composable (Int) -> Unit,
    indicator: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val isRTL = LocalLayoutDirection.current == LayoutDirection.Rtl

    val reduceMotion = festiveReduceMotion()

    val spacingPx = with(LocalDensity.current) { itemSpacing.toPx() }
    var offset by remember { mutableFloatStateOf(0f) }
    // Held in an array, so the write during measure does not trigger recomposition and the lambdas
    // read the latest value. It starts at 1 so a division before the first measure cannot hit
    // zero.
    val pageWidth = remember { FloatArray(1) { 1f } }

    // Poor man's coroutine ref
    val autoScrollJob = remember { arrayOfNulls<Job>(1) }
    // Whether the current drag raised the index when it started.
    val raisedOnDrag = remember { BooleanArray(1) }

    var index by remember { mutableIntStateOf(0) }
    // True only while the content slot is a whole page away (odd offsets such as 1.0 or 3.0),
    // meaning the indicator is showing. derivedStateOf recomposes readers only when this result
    // flips.
    val isSettledAtZoroethIndex by remember { derivedStateOf { wrapOffset(0, offset) >= 0.999f } }

    // We handle these cases for this carousel:
    // 1. The user hovers on the carousel, then it shouldn't go away from the mouse.
    var isHovered by remember { mutableStateOf(false) }
    // 2. The user touches on the carousel on touch screen, then it shouldn't go away from theirs finger.
    var isPressed by remember { mutableStateOf(false) }
    // 2b. Although it also apply for dragging, it's the same case with behavior.
    var isDragging by remember { mutableStateOf(false) }
    // 3. The window isn't focused, so it shouldn't go away.
    // 4. (Accessibility) The callback in the carousel is active, thus it shouldn't try to go away.
    var isCallbackActive by remember { mutableStateOf(false) }
    // 5. (Accessibility) The user has a focus on the carousel through tab-and-arrow binds.
    // So it shouldn't change.
    var isFocused by remember { mutableStateOf(false) }

    val isCarouselAutoScrollFrozen =
        isPressed || isHovered || isDragging || isCallbackActive || isFocused || FestiveController.isVisible

    val longIdleTime = festiveTimeToRead(12000)
    val shortIdleTime = festiveTimeToRead(6000)

    LaunchedEffect(isCarouselAutoScrollFrozen) {
        if (isCarouselAutoScrollFrozen) {
            return@LaunchedEffect
        }

        // Wait for the "fresh" state after being thawed
        autoScrollJob[0]?.join()

        while (true) {
            val currentPage = offset.roundToInt()
            // A fractional offset, for example from a cancelled animation, is first snapped back
            // onto a whole page.
            if (offset != currentPage.toFloat()) {
                // Not settled on a page, so settle back onto the nearest one
                restartJobAndTarget(autoScrollJob, coroutineScope, reduceMotion, { offset }, { offset = it }, { isSettledAtZoroethIndex }, { index }, { index = it }, currentPage)
            } else {
                // Every other page has a longer cooldown time
                val idleTime = if (currentPage % 2 == 0) longIdleTime else shortIdleTime
                delay(idleTime)
                restartJobAndTarget(autoScrollJob, coroutineScope, reduceMotion, { offset }, { offset = it }, { isSettledAtZoroethIndex }, { index }, { index = it }, currentPage + 1)
            }
            autoScrollJob[0]?.join()
        }
    }

    val setIsCallbackActive = { it: Boolean -> isCallbackActive = it }

    val draggableState =
        rememberDraggableState { delta ->
            offset -= (if (isRTL) -delta else delta) / pageWidth[0]
        }

    Layout(
        contents = listOf(
            {
                CompositionLocalProvider(LocalCarouselCallback provides setIsCallbackActive) {
                    content(index)
                }
            },
            indicator,
        ),
        modifier = modifier
            .fillMaxWidth()
            .drawWithContent {
                // Ensure the neighbors and their spacing around it can be displayed.
                val canvas = drawContext.canvas
                val size = drawContext.size
                canvas.save()
                try {
                    drawContext.transform.clipRect(
                        left = -spacingPx,
                        top = -spacingPx,
                        right = this.size.width + spacingPx,
                        bottom = this.size.height + spacingPx,
                        clipOp = ClipOp.Intersect,
                    )
                    drawContent()
                } finally {
                    canvas.restore()
                    // Puts back the size captured before drawing, together with the canvas state.
                    drawContext.size = size
                }
            }
            .onFocusChanged {
                // A touch press can also give focus. Ignoring focus gained while pressed stops it
                // from freezing auto-scroll after release.
                isFocused = it.hasFocus && !isPressed
            }
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        // The Initial pass sees events before the children consume them, so hover
                        // and press are still tracked over interactive content.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        when (event.type) {
                            PointerEventType.Enter -> isHovered = true
                            PointerEventType.Exit -> isHovered = false
                        }
                        isPressed = event.changes.any { it.pressed }
                    }
                }
            }
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStarted = {
                    autoScrollJob[0]?.cancel()
                    isDragging = true
                    raisedOnDrag[0] = isSettledAtZoroethIndex
                    if (raisedOnDrag[0]) index = index.inc()
                },
                onDragStopped = {
                    val velocity = (if (isRTL) -it else it).let { -it / pageWidth[0] }
                    // Note that the velocity is in this page width, thus let's make it a multiplier.
                    val targetIndex =
                        if (velocity > 0.5f) {
                            // Velocity is in pages per second. Above 0.5 it moves one page forward
                            // from the page behind the offset: 2.3 goes to 3. Below -0.5 it goes
                            // one page back from the page ahead: 2.3 goes to 2.
                            offset.let { floor(it) }.toInt().inc()
                        } else if (velocity < -0.5f) {
                            offset.let { ceil(it) }.toInt().dec()
                        } else {
                            // A slow release settles on the nearest page.
                            offset.roundToInt()
                        }
                    // Settling back on the indicator, so the item raised at drag start was not shown.
                    if (raisedOnDrag[0] && targetIndex % 2 != 0) index = index.dec()
                    raisedOnDrag[0] = false
                    restartJobAndTarget(autoScrollJob, coroutineScope, reduceMotion, { offset }, { offset = it }, { isSettledAtZoroethIndex }, { index }, { index = it }, targetIndex, velocity, snapToExact = true)
                    isDragging = false
                },
            ),
    ) { (pages, indicators), constraints ->
        val maxCarouselWidth = constraints.maxWidth
        // One page step is the width plus spacing on both sides. Drag deltas are divided by this
        // to turn pixels into pages.
        pageWidth[0] = maxCarouselWidth + 2 * (spacingPx)

        val pagesPlaceables =
            pages.map { it.measure(Constraints(maxCarouselWidth, maxCarouselWidth, 0, constraints.maxHeight)) }
        val contentHeight = pagesPlaceables.maxOfOrNull { it.height } ?: 0
        // The indicator only sets a minimum height. It is then stretched to the carousel's full
        // height.
        val indicatorHeight = indicators.maxOfOrNull { it.minIntrinsicHeight(maxCarouselWidth) } ?: 0
        val carouselHeight = max(contentHeight, indicatorHeight)

        val indicatorsPlaceables =
            indicators.map { measurable ->
                measurable.measure(Constraints.fixed(maxCarouselWidth, carouselHeight))
            }

        layout(maxCarouselWidth, carouselHeight) {
            fun placeAll(
                placeables: List<Placeable>,
                index: Int,
            ) {
                val wrappedOffset = wrapOffset(index, offset)
                // A slot exactly one page away (about 1) is not placed at all, so only the visible
                // slot and the one sliding in get drawn.
                if (wrappedOffset < 0.999f) {
                    placeables.forEach {
                        it.placeRelative((wrappedOffset * pageWidth[0]).roundToInt(), 0)
                    }
                }
            }

            // Slot 0 holds the content and slot 1 the indicator. At offset 0 the indicator is one
            // page away and not placed.
            placeAll(pagesPlaceables, 0)
            // The placeable will be ignored as needed
            placeAll(indicatorsPlaceables, 1)
        }
    }
}

// Distance from the current offset to the target page, wrapped into (-1, 1].
private fun wrapOffset(
    targetPage: Int,
    currentOffset: Float,
): Float {
    val fromCenter = targetPage - currentOffset
    // The slots repeat every 2 pages. Example: target 0 at offset 2.3 gives -2.3, then 1.7, then
    // -0.3, so slot 0 sits 0.3 page left of centre.
    return ((fromCenter % 2 + 2) % 2).let { if (it > 1) it - 2 else it }
}

private fun restartJobAndTarget(
    job: Array<Job?>,
    scope: CoroutineScope,
    reduceMotion: Boolean,
    getCurrent: () -> Float,
    setCurrent: (Float) -> Unit,
    atZero: () -> Boolean,
    getTarget: () -> Int,
    setTarget: (Int) -> Unit,
    targetOfCurrentStep: Int,
    velocity: Float = 0f,
    snapToExact: Boolean = false,
) {
    // Only one job may write the offset at a time, so the previous one is cancelled first.
    job[0]?.cancel()

    job[0] =
        scope.launch {
            // When heading to an even page while the indicator is showing, advance the content
            // index first, so the slot that slides in already shows the next item. Odd negative
            // targets give -1 here, not 0, so they are excluded.
            if (targetOfCurrentStep % 2 == 0 && atZero()) {
                setTarget(getTarget() + 1)
                // Let a few frames pass before moving on
                repeat(3) { withFrameNanos { } }
            }

            if (reduceMotion) {
                // Skip the search for the finite animation spec if no animation is going to be performed
                setCurrent(targetOfCurrentStep.toFloat())
            } else {
                val spec: FiniteAnimationSpec<Float> =
                    if (snapToExact) {
                        spring(stiffness = Spring.StiffnessMediumLow)
                    } else {
                        tween(durationMillis = 700, easing = FastOutSlowInEasing)
                    }
                animate(
                    initialValue = getCurrent(),
                    targetValue = targetOfCurrentStep.toFloat(),
                    initialVelocity = velocity,
                    animationSpec = spec,
                ) { value, _ ->
                    setCurrent(value)
                }
            }
        }
}
