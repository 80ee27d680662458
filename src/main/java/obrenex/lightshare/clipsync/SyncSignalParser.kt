package obrenex.lightshare.clipsync

import obrenex.lightshare.internet.JsonConfig
import obrenex.lightshare.internet.SyncSignalBody

/** Decodes the JSON body of a ClipSync sync signal. */
object SyncSignalParser {

	/** The body, or null if the string cannot be decoded as one. */
	fun decode(string: String): SyncSignalBody? {
		// Any failure while decoding, whether bad JSON or the wrong shape, becomes null, so
		// callers never see an exception from here.
		return try {
			JsonConfig.lenientJson.decodeFromString(SyncSignalBody.serializer(), string)
		} catch (_: Throwable) {
			null
		}
	}
}
