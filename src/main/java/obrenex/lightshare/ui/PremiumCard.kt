/*
 * Shows an upgrade card to users who lack premium, either as a full-width list card (PremiumCard)
 * or as a carousel tile in a small or large size (PremiumCarouselCard). Both public composables
 * emit nothing when isPremiumAvailable reports access. Otherwise each one starts a one-time
 * background job that drives PurchaseState through billing setup, product queries and purchase
 * restore. Each then picks a FestivePremium frame or a plain bordered clickable container,
 * depending on rememberFestivePresentation().decorates. It fills the container with shared pieces:
 * a logo from rememberPremiumLogo, the title and subtitle, PriceBlock, two FeatureBadges and a
 * call-to-action pill, passing the festive flag down to switch the gradient and button colours.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.outlined.AllInclusive
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.loading_logo_full
import lightshare.composeapp.generated.resources.premium_cta
import lightshare.composeapp.generated.resources.premium_feature_devices
import lightshare.composeapp.generated.resources.premium_feature_unlimited
import lightshare.composeapp.generated.resources.premium_price_caption
import lightshare.composeapp.generated.resources.premium_subtitle
import lightshare.composeapp.generated.resources.premium_title

import obrenex.lightshare.festive.FestiveColors
import obrenex.lightshare.festive.FestiveHeadline
import obrenex.lightshare.festive.FestivePremium
import obrenex.lightshare.festive.cardShadow
import obrenex.lightshare.festive.festiveIsDark
import obrenex.lightshare.festive.rememberFestivePresentation
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.LicenceManager
import obrenex.lightshare.theme.sizeIfAlphabetic
import obrenex.lightshare.utils.ImageScaler

import org.jetbrains.compose.resources.imageResource
import org.jetbrains.compose.resources.stringResource

// True when the user already has premium access, so the premium cards are hidden.
fun isPremiumAvailable(): Boolean = LicenceManager.isLicenceCurrent || LicenceManager.isSubscriptionActive || AuthSessionManager.getState().hasPremium()

/**
 * List-style card. It stretches to full width, and its height comes from the content. The early
 * return sits before LaunchedEffect, so a recomposition that finds premium available drops the
 * effect, and leaving composition cancels its coroutine.
 */
@Composable
fun PremiumCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    if (isPremiumAvailable()) return
    // Refresh the purchase state in the background.
    LaunchedEffect(Unit) {
        // The job is a child of the effect's scope and runs on Dispatchers.IO, off the composition
        // thread. It is cancelled with the effect.
        launch(Dispatchers.IO) {
            val sharing = PurchaseState.getBillingRepository()
            PurchaseState.ensureReady()
            // If the repository is still not ready after ensureReady, the job ends quietly.
            // PriceBlock then keeps showing whatever PurchaseState already holds (a placeholder,
            // nothing, or an older price).
            if (!sharing.isReady()) return@launch
            // Order used here: in-app products first, then restoring purchases through the
            // repository, and product details last.
            PurchaseState.queryInAppProducts()
            sharing.restorePurchases()
            PurchaseState.queryProductDetails()
        }
    }

    // 50.dp matches the Image height in PremiumCardContent, so the bitmap is scaled to about its
    // displayed pixel height.
    val logo = rememberPremiumLogo(50.dp)
    val festive = rememberFestivePresentation().decorates
    val shape = RoundedCornerShape(16.dp)

    // In festive mode the frame receives onClick and the caller's modifier. In the plain branch,
    // clip comes before background and clickable, so the fill and the ripple both follow the 16dp
    // rounded shape.
    if (festive) {
        FestivePremium.premiumFrame(shape, onClick, modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                PremiumCardContent(logo, true)
            }
        }
    } else {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .background(MaterialTheme.colorScheme.background)
                .border(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f), shape)
                .clickable(onClick = onClick)
        ) {
            PremiumCardContent(logo, false)
        }
    }
}

/**
 * Emits a Row, a divider and a second Row straight into the caller's scope. Both callers wrap it
 * in a Column, so the three stack vertically.
 */
@Composable
private fun PremiumCardContent(
    logo: ImageBitmap,
    festive: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Image(
            bitmap = logo,
            contentDescription = null,
            modifier = Modifier.height(50.dp),
            contentScale = ContentScale.Fit,
            filterQuality = FilterQuality.High
        )
        // weight(1f) lets the text column take the width left between the logo and PriceBlock.
        // Long titles or subtitles wrap to two lines and then end in an ellipsis.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = stringResource(Res.string.premium_title),
                style = if (festive) {
                    // Festive titles get a horizontal gradient brush from FestiveColors; the plain
                    // style is the ambient LocalTextStyle unchanged.
                    LocalTextStyle.current.copy(brush = Brush.horizontalGradient(FestiveColors.gradientColors))
                } else {
                    LocalTextStyle.current
                },
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onBackground
            )
            Text(
                text = stringResource(Res.string.premium_subtitle),
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Uses PriceBlock's default style: the ambient text style at 18sp, semibold.
        PriceBlock()
    }

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.outlineVariant
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FeatureBadge(Icons.Outlined.AllInclusive, stringResource(Res.string.premium_feature_unlimited))
        Box(Modifier.width(16.dp))
        FeatureBadge(Icons.Outlined.Devices, stringResource(Res.string.premium_feature_devices))
        // This weighted spacer takes all leftway space, pushing the call-to-action pill to the
        // row's end after the two badges.
        Box(Modifier.weight(1f))
        val buttonBg =
            if (festive) FestiveColors.primaryColor else MaterialTheme.colorScheme.onBackground
        val buttonFg =
            if (festive) Color.White else MaterialTheme.colorScheme.background
        // The pill has no click handler of its own. A tap on it reaches the card-level clickable
        // or the festive frame's onClick.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(buttonBg)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.premium_cta),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                color = buttonFg,
                maxLines = 1
            )
            Box(Modifier.width(6.dp))
            Icon(
                Icons.AutoMirrored.Outlined.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = buttonFg
            )
        }
    }
}

/**
 * Carousel tile. fillMaxSize makes the caller's modifier decide its size. large switches the logo
 * (48/40dp), corner radius (26/22dp), festive minimum size (168/140dp) and padding.
 */
@Composable
fun PremiumCarouselCard(large: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    if (isPremiumAvailable()) return
    // Refresh the purchase state in the background.
    LaunchedEffect(Unit) {
        launch(Dispatchers.IO) {
            val repo = PurchaseState.getBillingRepository()
            PurchaseState.ensureReady()
            if (!repo.isReady()) return@launch
            PurchaseState.queryInAppProducts()
            // Same sequence as PremiumCard's job, except the restore goes through
            // PurchaseState.restorePurchases rather than the repository object.
            PurchaseState.restorePurchases()
            PurchaseState.queryProductDetails()
        }
    }
    val logoSize = if (large) 48.dp else 40.dp
    val logo = rememberPremiumLogo(logoSize)
    val festive = rememberFestivePresentation().decorates
    val cornerRadius = if (large) 26.dp else 22.dp
    val shape = RoundedCornerShape(cornerRadius)

    if (festive) {
        // The festive frame gets materialShadows = false, and the shadow comes from cardShadow
        // instead, drawn stronger when festiveIsDark() is true.
        FestivePremium.premiumFrame(
            shape = shape,
            onClick = onClick,
            modifier =
                modifier.fillMaxSize().cardShadow(
                    shape = shape,
                    strong = festiveIsDark()
                ),
            minSize = if (large) 168.dp else 140.dp,
            materialShadows = false
        ) {
            PremiumCarouselContent(logo, large, true)
        }
    } else {
        // The plain tile sets no background, so the parent's surface shows inside the border.
        // contentAlignment TopStart pins the content column to the top-left corner.
        Box(
            modifier = modifier
                .fillMaxSize()
                .clip(shape)
                .border(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f), shape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            PremiumCarouselContent(logo, large, false)
        }
    }
}

/**
 * The header row sits at the top, and the badges and pill sit at the bottom. The weighted spacer
 * between them absorbs any extra height the tile is given.
 */
@Composable
private fun PremiumCarouselContent(logo: ImageBitmap, large:Boolean, festive: Boolean) {
    val contentPadding = if (large) 18.dp else 16.dp
    Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This size must match logoSize in PremiumCarouselCard (48/40dp). Otherwise the
            // pre-scaled bitmap is stretched or shrunk again at draw time.
            Image(
                bitmap = logo,
                contentDescription = null,
                modifier = Modifier.size(if (large) 48.dp else 40.dp),
                contentScale = ContentScale.Fit,
                filterQuality = FilterQuality.High
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = stringResource(Res.string.premium_title),
                    style = FestivePremium.textStyle(if (large) FestiveHeadline.hero() else FestiveHeadline.compact(), festive),
                    color = MaterialTheme.colorScheme.onBackground
                )
                Text(
                    text = stringResource(Res.string.premium_subtitle),
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp, lineHeight = 20.sp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // The price gets a larger style than in the list card: titleLarge on large tiles,
            // titleMedium otherwise, both made semibold.
            val priceTextStyle = (if (large) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium)
                .copy(fontWeight = FontWeight.SemiBold)
            PriceBlock(priceTextStyle)
        }

        // The weighted spacer can shrink to zero when the tile is tight. The fixed 12dp spacer
        // after it still keeps that much gap above the badges.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            FeatureBadge(Icons.Outlined.AllInclusive, stringResource(Res.string.premium_feature_unlimited))
            Box(Modifier.width(16.dp))
            FeatureBadge(Icons.Outlined.Devices, stringResource(Res.string.premium_feature_devices))
        }
        Spacer(Modifier.height(12.dp))
        val buttonBg =
            if (festive) FestiveColors.primaryColor else MaterialTheme.colorScheme.onBackground
        val buttonFg =
            if (festive) Color.White else MaterialTheme.colorScheme.background
        // heightIn(min = 40.dp) keeps the pill at least 40dp tall even with small label text.
        // CircleShape rounds its ends fully.
        Row(
            modifier =
                Modifier
                    .heightIn(min = 40.dp)
                    .clip(CircleShape)
                    .background(buttonBg)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.premium_cta),
                fontWeight = FontWeight.SemiBold,
                color = buttonFg,
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1
            )
            Box(Modifier.width(8.dp))
            Icon(
                Icons.AutoMirrored.Outlined.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = buttonFg
            )
        }
    }
}

/**
 * Scales the logo resource to a square pixel size taken from a Dp value. For example, 50.dp at
 * density 2.625 gives 131.25, which roundToPx turns into 131 px. remember is keyed on the
 * resource, density and size, so scaling reruns only when one of them changes, such as a density
 * change or a different tile size.
 */
@Composable
fun rememberPremiumLogo(size: Dp): ImageBitmap {
    val logo = imageResource(Res.drawable.loading_logo_full)
    val density = LocalDensity.current
    return remember(logo, density, size) {
        ImageScaler.scaleImageBitmap(logo, with(density) { size.roundToPx() })
    }
}

/**
 * Has three states, driven by PurchaseState. A known price shows as text. A null price with
 * isLocalizedPriceUnavailable set renders nothing, not even the caption. A null price otherwise
 * shows a 52x22dp placeholder box above the caption.
 */
@Composable
private fun PriceBlock(style: TextStyle = LocalTextStyle.current.copy(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)) {
    val price = PurchaseState.localizedPriceText
    if (price == null && PurchaseState.isLocalizedPriceUnavailable) return
    Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        if (price == null) {
            // Placeholder while the price is still loading.
            Box(
                modifier = Modifier
                    .width(52.dp)
                    .height(22.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f))
            )
        } else {
            Text(
                price,
                style = style,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1
            )
        }
        // The caption is uppercased with the device's default locale. Letter spacing is the result
        // of sizeIfAlphabetic for this caption text and 0.4sp.
        val caption = stringResource(Res.string.premium_price_caption).uppercase(Locale.getDefault())
        Text(
            caption,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            letterSpacing = sizeIfAlphabetic(caption, 0.4.sp)
        )
    }
}

/**
 * A small icon and label pair. The icon has no content description, so only the label text
 * describes the feature. The label is one line and is clipped rather than ellipsised when too
 * long.
 */
@Composable
private fun FeatureBadge(icon: ImageVector, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Box(Modifier.width(5.dp))
        Text(
            label,
            fontSize = 11.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1
        )
    }
}
