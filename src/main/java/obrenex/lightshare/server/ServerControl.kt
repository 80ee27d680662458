package obrenex.lightshare.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.plugins.origin
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obrenex.lightshare.security.PairRequest
import obrenex.lightshare.security.PairingManager
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.buildDeviceInfo
import org.koin.java.KoinJavaComponent

class ServerControl {

class PairingRoute {

	class PairingServiceHolder {
		private val pairingService: PairingManager by KoinJavaComponent.inject<PairingManager>(PairingManager::class.java)
		fun getPairingService() = pairingService
	}

	suspend operator fun invoke(context: RoutingContext) {
		with(context) {
			val request = call.receive<PairRequest>()
			val requestOrigin = call.request.origin.remoteHost
			val pairingService = PairingServiceHolder().getPairingService()
			val deviceInfo = buildDeviceInfo(proposeResume = true).deviceName
			when (val result = pairingService.verifyPairing(request, deviceInfo, requestOrigin)) {
				is PairingManager.PairingResult.PairingSuccess -> {
					call.respond(result.response)
				}

				is PairingManager.PairingResult.InvalidProof -> {
					call.respond(HttpStatusCode.Unauthorized, "Invalid pairing code")
				}

				is PairingManager.PairingResult.Expired -> {
					call.respond(HttpStatusCode.Forbidden, "No active pairing session")
				}

				is PairingManager.PairingResult.Rejected -> {
					call.respond(HttpStatusCode.Forbidden, "Pairing declined")
				}

				is PairingManager.PairingResult.RateLimited -> {
					call.respondText(
						text = """{"error":"rate_limited","retryAfterSeconds":${result.retryAfterSeconds}}""",
						contentType = ContentType.Application.Json,
						status = HttpStatusCode.TooManyRequests
					)
				}
			}
		}
	}
}

class PingDiscoveryRoute {
	suspend operator fun invoke(context: RoutingContext) {
		with(context) {
			val deviceReservation = call.receive<DevicePingDiscovery>()
			CoroutineScope(Dispatchers.IO).launch {
				try {
					pingDevice(DiscoveredDevice(deviceReservation.ip))
				}
				catch (e : Exception) {
					Logger.error(e)
				}
			}
			call.respond(HttpStatusCode.OK, "Success")
		}
	}
}

}
