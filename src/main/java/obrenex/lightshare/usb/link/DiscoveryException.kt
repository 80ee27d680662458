/*
 * Defines a closed set of failures for talking to usbmuxd, each subclass building its user-facing
 * message from its arguments, so a when over DiscoveryException can be exhaustive.
 */
package obrenex.lightshare.usb.link

sealed class DiscoveryException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    class MissingResultCode(detail: String) :
        DiscoveryException("usbmuxd protocol error: $detail")

    class ConnectFailure(cause: Throwable) :
        DiscoveryException("I/O error communicating with usbmuxd", cause)

    class TransportOpenFailure(cause: Throwable) :
        DiscoveryException("usbmuxd is not running. ${platformHint()}", cause)

    private companion object {

        private fun platformHint(): String {
            // orEmpty guards a missing os.name, and lowercasing lets the checks below match names
            // such as "Windows 10" or "Linux".
            val os = System.getProperty("os.name").orEmpty().lowercase()
            // Windows is checked first; names containing neither fragment get an empty hint.
            return when {
                os.contains("win") -> "On Windows, ensure iTunes/Apple Devices is installed."
                os.contains("nux") || os.contains("nix") -> "On Linux, install it with: sudo apt install usbmuxd (then replug the device)."
                else -> ""
            }
        }
    }

    class ConnectRejected(port: Int, code: Int) :
        DiscoveryException("Device refused connection on port $port (usbmuxd code $code). Is your iOS app running?")

    class NoDeviceFound :
        DiscoveryException("No iOS device attached via USB")

    class DiscoveryTimeout(operation: String) :
        DiscoveryException("Timed out during: $operation")
}
