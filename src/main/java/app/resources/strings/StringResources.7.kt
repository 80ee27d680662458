@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import kotlin.Lazy
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

public object Res {
    /**
     * Each descriptor is created lazily on first read. Every one lists the same sixteen locale
     * variants. Each variant's offset and size must stay in step with the bytes of the strings
     * file it names.
     */
    public object string

    public object drawable
}
