package obrenex.lightshare.server

import io.ktor.server.routing.RoutingContext
import kotlin.reflect.typeOf
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.utils.buildDeviceInfo

class DeviceInfoHandler {
    suspend fun invoke(ctx: RoutingContext) {
        val call = ctx.call
        val info = buildDeviceInfo(false)
        // Type information for the response body; the Kotlin type may be unavailable
        val type = try {
            typeOf<DeviceInfo>()
        } catch (e: Throwable) {
            // Falls back to null instead of failing the request.
            null
        }
        // Class is always given; only the full type may be null.
        call.respond(info, io.ktor.util.reflect.TypeInfo(DeviceInfo::class, type))
    }
}
