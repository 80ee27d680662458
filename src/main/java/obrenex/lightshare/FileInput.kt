package obrenex.lightshare

import io.github.vinceglb.filekit.PlatformFile
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import obrenex.lightshare.utils.OperatingSystem

private val sendInProgress = AtomicBoolean(false)

/** Claimed once, by the first hand-over of the launch deep link. */
fun getSendInProgress(): AtomicBoolean = sendInProgress

fun isMac(): Boolean = OperatingSystem.isMac()

/** The local files behind the picked entries. */
fun List<PlatformFile>.collectFilePaths(): MutableSet<File> = mapTo(LinkedHashSet()) { it.file }
