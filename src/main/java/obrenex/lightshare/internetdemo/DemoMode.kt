package obrenex.lightshare.internetdemo

import obrenex.lightshare.api.api_dtos.MeDto

/** The internet demo (made-up account, no network); off unless something turns it on. */
object DemoMode {
    @Volatile
    private var active = false

    fun isActive(): Boolean = active

    val isEnabled: Boolean get() = active

    fun disable() {
        active = false
    }

    /** The demo's own profile; null outside the demo. */
    fun demoMe(): MeDto? = null

    /** The demo photo index for [userId]; null outside the demo. */
    fun resolve(userId: String?): Int? = null

    /** The theme the demo forces (true: dark); null to follow the system. */
    fun darkThemeOverride(): Boolean? = null
}
