/*
 * Pairs the hello and frame labels with a port set for each of two fixed protocols; the private
 * constructor means only the two companion instances exist.
 */
package obrenex.lightshare.internet

class ProtocolSpec private constructor(
    val helloLabel: String,
    val frameLabel: String,
    val allowedPorts: Set<Int>,
) {
    companion object {
        @JvmStatic
        val internetProtocol = ProtocolSpec(
            helloLabel = "ls-internet-v1 direct hello",
            frameLabel = "ls-internet-v1 direct",
            allowedPorts = FrameCodec.FRAME_TYPES,
        )

        @JvmStatic
        val clipSyncProtocol = ProtocolSpec(
            helloLabel = "ls-clipsync-v1 direct hello",
            frameLabel = "ls-clipsync-v1 direct",
            allowedPorts = setOf(1976),
        )
    }
}
