package obrenex.lightshare.notifications

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

//  FadeIn
private suspend fun Animatable<Float, AnimationVector1D>.FadeInAnimation() = this.animateTo(1f, tween(durationMillis = 320))
