package obrenex.lightshare.ui.devices

/** Drawable names of device pictures, by platform and form factor. */
object DeviceIcons {
    fun iconFor(platform: String?, formFactor: String?, name: String): String =
        "device_${platform ?: "unknown"}_${formFactor ?: "phone"}"
}
