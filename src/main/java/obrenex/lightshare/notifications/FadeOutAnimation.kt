package obrenex.lightshare.notifications

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

// Fade out animation
private suspend fun Animatable<Float, AnimationVector1D>.FadeOutAnimation() = this.animateTo(0f, tween(200))
