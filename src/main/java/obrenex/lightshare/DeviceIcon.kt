/*
 * Picks an outlined Material icon for a device from its form factor and operating system, and can
 * wrap that icon in a round avatar. DeviceIconAvatar owns the circle, its clip and its colour, and
 * passes a smaller size down to DeviceIcon. DeviceIcon itself draws no background.
 */
package obrenex.lightshare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Computer
import androidx.compose.material.icons.outlined.DesktopMac
import androidx.compose.material.icons.outlined.DesktopWindows
import androidx.compose.material.icons.outlined.LaptopMac
import androidx.compose.material.icons.outlined.LaptopWindows
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.PhoneIphone
import androidx.compose.material.icons.outlined.TabletAndroid
import androidx.compose.material.icons.outlined.TabletMac
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.OsType

/** The icon for the device's form factor, Apple styled for Apple systems. */
@Composable
fun DeviceIcon(info: DeviceInfo, size: Dp) {
    // Only iOS and macOS count as Apple. Every other system, including an unrecognised one, gets
    // the Android or Windows variant.
    val apple = info.os == OsType.Ios || info.os == OsType.Macos
    val icon = when (info.deviceFormFactor) {
        // Foldables are drawn as phones, so an Android foldable gets PhoneAndroid and an iOS one
        // gets PhoneIphone.
        DeviceKind.Phone, DeviceKind.Foldable -> if (apple) Icons.Outlined.PhoneIphone else Icons.Outlined.PhoneAndroid
        DeviceKind.Tablet -> if (apple) Icons.Outlined.TabletMac else Icons.Outlined.TabletAndroid
        DeviceKind.Laptop -> if (apple) Icons.Outlined.LaptopMac else Icons.Outlined.LaptopWindows
        DeviceKind.Desktop -> if (apple) Icons.Outlined.DesktopMac else Icons.Outlined.DesktopWindows
        else -> Icons.Outlined.Computer
    }
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Icon(icon, contentDescription = null, modifier = Modifier.size(size))
}

/** [DeviceIcon] on a round primary-container background. */
@Composable
fun DeviceIconAvatar(info: DeviceInfo, size: Dp) {
    Box(
        Modifier.size(size).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        // The icon fills 60% of the circle. A 40 dp avatar draws a 24 dp icon, which leaves 8 dp
        // on each side.
        DeviceIcon(info, size * 0.6f)
    }
}
