/*
 * Registers a device under name through the shared InternetApi instance and returns its
 * RegisterResponse.
 */
package obrenex.lightshare.internet

class RegisterSuspend
{
    suspend operator fun invoke(name: String): RegisterResponse {
        val api = InternetApi.instance
        return api.registerDevice(name)
    }
}
