package obrenex.lightshare.clipsync

import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.utils.TlsIdentity

// Temporary two-instance driver (not a test): stands in for the device-row click and the prompt buttons.
fun main(args: Array<String>): Unit = runBlocking {
    val role = args[0]
    val ctl = File(args[1])
    val tls = TlsIdentity()
    File(ctl, "$role.fp").writeText(tls.fingerprint)
    ClipSyncController.start(tls)
    launch {
        ClipSyncController.state.collect {
            println("STATE $role status=${it.status} partner=${it.partner?.deviceName} pairing=${it.pairing} prompt=${it.prompt?.code} paused=${it.partner?.paused}/${it.partner?.partnerPaused} last=${it.lastClip?.copy(preview = it.lastClip.preview.take(20))} notice=${it.notice}")
        }
    }
    launch { ClipSyncController.events.collect { println("EVENT $role $it") } }
    val cmd = File(ctl, "$role.cmd")
    while (true) {
        delay(300)
        if (!cmd.exists()) continue
        val lines = cmd.readLines()
        cmd.delete()
        for (line in lines) {
            val p = line.split(" ")
            println("CMD $role $line")
            when (p[0]) {
                "pair" -> ClipSyncController.pairWith(PairTarget(File(ctl, "${p[1]}.fp").readText(), p[1], listOf(p[2]), false))
                "accept" -> ClipSyncController.completeAck(ClipSyncController.state.value.prompt!!.id, true)
                "decline" -> ClipSyncController.completeAck(ClipSyncController.state.value.prompt!!.id, false)
                "dismiss" -> ClipSyncController.dismissPairing()
                "pause" -> ClipSyncController.setPaused(true)
                "resume" -> ClipSyncController.setPaused(false)
                "unpair" -> ClipSyncController.unpair()
                "quit" -> exitProcess(0)
            }
        }
    }
}
