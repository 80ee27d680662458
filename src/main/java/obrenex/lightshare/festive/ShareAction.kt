package obrenex.lightshare.festive

import androidx.compose.runtime.staticCompositionLocalOf
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.send
import org.jetbrains.compose.resources.StringResource

/** The action a festive card's primary button stands for; its style is the button's label. */
enum class ShareAction(val style: StringResource) { Send(Res.string.send) }

/** The share action style the festive cards draw their primary button in. */
val LocalShareAction = staticCompositionLocalOf { ShareAction.Send.style }
