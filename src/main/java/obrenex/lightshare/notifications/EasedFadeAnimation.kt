/*
 * Fades the receiver to 1 over 320 ms, slowing at the end when easeInBack is true, else ending at
 * full speed.
 */
package obrenex.lightshare.notifications

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Eased fade animation
private suspend fun Animatable<Float, AnimationVector1D>.EasedFadeAnimation(easeInBack: Boolean) {
    // Suspends until the value reaches 1 or the animation is cancelled.
    this.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 320,
            easing = if (easeInBack) FastOutSlowInEasing else FastOutLinearInEasing,
        ),
    )
}
