package obrenex.lightshare.festive

/**
 * The user's festive settings: whether festive surfaces are enabled, the selected [choices], and
 * whether the greeting is shown.
 */
data class FestivePrefs(
    val isEnabled: Boolean,
    val choices: Set<String>,
    val isGreetingOn: Boolean,
)
