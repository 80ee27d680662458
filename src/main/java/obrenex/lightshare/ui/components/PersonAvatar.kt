/*
 * Draws a circular user avatar that shows one of three things: a demo photo when DemoMode resolves
 * an id for the user, otherwise the initials until a remote photo finishes loading on top of them.
 * The imageLoaded state is the link between the parts. The AsyncImage callbacks set it, and it
 * decides whether the initials are drawn and whether the thin outline ring appears. When a
 * connected device is given, a cookie-shaped badge with its icon overhangs the bottom-end corner,
 * and the private Initials helper shrinks and shifts its text to make room.
 */
package obrenex.lightshare.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.Precision
import obrenex.lightshare.DeviceIcon
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.internetdemo.DemoMode
import obrenex.lightshare.internetdemo.InternetDemoPhoto

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun PersonAvatar(
    userId: String,
    firstName: String,
    lastName: String?,
    size: Dp,
    modifier: Modifier = Modifier,
    connectDevice: DeviceInfo? = null,
    ringInset: Dp = size * 0.46f,
    ringColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    contentDescription: String? = null,
) {
    // Remembered per userId so the URL is not rebuilt on each recomposition; a null result means
    // no remote photo is ever requested.
    val photoUrl = remember(userId) { Initials.secureUrlOf(userId) }
    // A non-null demo id takes precedence over both the initials and the remote photo.
    val demoId = DemoMode.resolve(userId)
    // Keyed on photoUrl, so a new URL resets this to false and the initials show again until the
    // new image succeeds.
    var imageLoaded by remember(photoUrl) { mutableStateOf(false) }

    Box(
        modifier = modifier
            .size(size)
            .then(
                if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription }
                else Modifier
            )
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The branch order matters: a demo photo wins, initials show only while no photo has
            // loaded, and otherwise nothing is drawn beneath the AsyncImage.
            when {
                demoId != null -> InternetDemoPhoto(
                    demoId,
                    Modifier.size(size).clip(CircleShape)
                )
                !imageLoaded -> {
                    val initials = remember(firstName, lastName) { Initials.initialsOf(firstName, lastName) }
                    Initials(initials, size, isOnline = connectDevice != null)
                }
                else -> {}
            }

            // The image is composed even while the initials are visible. Because it comes later in
            // the Box it draws above them, and the initials are removed only after onSuccess
            // fires.
            if (photoUrl != null && demoId == null) {
                val density = LocalDensity.current
                val request = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(photoUrl)
                    .size(density.run { size.roundToPx() })
                    .precision(Precision.EXACT)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()

                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier.size(size).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    onSuccess = { imageLoaded = true },
                    onError = { imageLoaded = false },
                )
            }

            // The outline is drawn only around photos, never around initials.
            if (imageLoaded || demoId != null) {
                Box(
                    modifier = Modifier
                        .size(size)
                        .border(
                            Initials.thinSpacing,
                            MaterialTheme.colorScheme.outlineVariant,
                            CircleShape,
                        ),
                )
            }
        }

        // Device badge in the bottom-end corner
        if (connectDevice != null) {
            // The badge is ringInset plus twice thickSpacing wide and is pushed out by
            // thickSpacing on both axes, so it hangs past the corner. With the default inset, a
            // 48.dp avatar gets an inset of about 22.08.dp.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = Initials.thickSpacing, y = Initials.thickSpacing)
                    .size(ringInset + Initials.thickSpacing * 2)
                    .clip(
                        MaterialShapes.Cookie12Sided.toShape(),
                    )
                    .background(ringColor),
                contentAlignment = Alignment.Center,
            ) {
                // The icon takes ringInset, which leaves thickSpacing of ring on each side.
                DeviceIcon(connectDevice, ringInset)
            }
        }
    }
}

@Composable
private fun Initials(
    nickname: String,
    size: Dp,
    isOnline: Boolean = false,
) {
    val textColor = MaterialTheme.colorScheme.onPrimaryContainer
    // The text is smaller when online to clear the badge. A 48.dp avatar gets 19.2.dp text offline
    // and 15.84.dp online; converting through density keeps the text tied to the avatar size.
    val ratio = if (isOnline) 0.33f else 0.4f

    // An empty nickname falls back to a person icon half the avatar's size.
    if (nickname.isEmpty()) {
        Icon(
            imageVector = Icons.Outlined.Person,
            contentDescription = null,
            modifier = Modifier.size(size * 0.5f),
            tint = textColor,
        )
    } else {
        // When online, the text shifts up and to the left by 10% of the size (-4.8.dp for 48.dp),
        // away from the bottom-end badge.
        val outward = if (isOnline) (-size) * 0.1f else 0.dp
        Text(
            text = nickname,
            fontSize = with(LocalDensity.current) { (size * ratio).toSp() },
            fontWeight = FontWeight.SemiBold,
            color = textColor,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier.offset(x = outward, y = outward),
        )
    }
}
