package obrenex.lightshare.server

import io.ktor.server.i.t
import kotlin.reflect.typeOf
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.utils.buildDeviceInfo

class DeviceInfoHandler {
    suspend fun invoke(ctx: t) {
        val call = ctx.a()
        val info = buildDeviceInfo(false)
        // Type information for the response body; the Kotlin type may be unavailable
        val type = try {
            typeOf<DeviceInfo>()
        } catch (e: Throwable) {
            // Falls back to null instead of failing the request.
            null
        }
        // Class is always given; only the full type may be null.
        call.a(info, io.ktor.util.g.a(DeviceInfo::class, type))
    }
}
