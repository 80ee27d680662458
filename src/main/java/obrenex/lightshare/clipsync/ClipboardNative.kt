package obrenex.lightshare.clipsync

import java.lang.foreign.Arena
import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.SymbolLookup
import java.lang.foreign.ValueLayout
import java.lang.invoke.MethodHandle
import kotlin.math.abs

/**
 * Panama bindings for the Windows user32/kernel32 entry points ClipSync uses to inspect the
 * clipboard.
 */
internal class ClipboardNative {

	private val linker: Linker = Linker.nativeLinker()
	/**
	 * The global arena keeps both libraries loaded for the life of the process. A missing library
	 * or symbol makes the constructor throw.
	 */
	private val user32: SymbolLookup = SymbolLookup.libraryLookup("user32", Arena.global())
	private val kernel32: SymbolLookup = SymbolLookup.libraryLookup("kernel32", Arena.global())

	private val sequenceNumberHandle: MethodHandle = linker.downcallHandle(
		user32.find("GetClipboardSequenceNumber").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_INT),
	)
	private val registerFormatHandle: MethodHandle = linker.downcallHandle(
		user32.find("RegisterClipboardFormatW").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_INT, ValueLayout.ADDRESS),
	)
	private val isFormatAvailableHandle: MethodHandle = linker.downcallHandle(
		user32.find("IsClipboardFormatAvailable").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_INT, ValueLayout.JAVA_INT),
	)
	private val openClipboardHandle: MethodHandle = linker.downcallHandle(
		user32.find("OpenClipboard").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_INT, ValueLayout.ADDRESS),
	)
	private val closeClipboardHandle: MethodHandle = linker.downcallHandle(
		user32.find("CloseClipboard").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_INT),
	)
	private val getDataHandle: MethodHandle = linker.downcallHandle(
		user32.find("GetClipboardData").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.JAVA_INT),
	)
	private val globalLockHandle: MethodHandle = linker.downcallHandle(
		kernel32.find("GlobalLock").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS),
	)
	private val globalUnlockHandle: MethodHandle = linker.downcallHandle(
		kernel32.find("GlobalUnlock").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_INT, ValueLayout.ADDRESS),
	)
	private val globalSizeHandle: MethodHandle = linker.downcallHandle(
		kernel32.find("GlobalSize").orElseThrow(),
		FunctionDescriptor.of(ValueLayout.JAVA_LONG, ValueLayout.ADDRESS),
	)

	/** Ids of the registered clipboard formats, registered on first use. */
	private val excludeFormatId: Int by lazy { registerFormat("ExcludeClipboardContentFromMonitorProcessing") }
	private val historyFormatId: Int by lazy { registerFormat("CanIncludeInClipboardHistory") }
	private val cloudFormatId: Int by lazy { registerFormat("CanUploadToCloudClipboard") }

	/**
	 * The name is encoded as UTF-16LE with a terminator because RegisterClipboardFormatW takes a
	 * wide string. The confined arena frees it once the call returns.
	 */
	private fun registerFormat(name: String): Int =
		Arena.ofConfined().use { arena ->
			registerFormatHandle.invoke(arena.allocateFrom(name, Charsets.UTF_16LE)) as Int
		}

	/**
	 * Whether the clipboard's current content asks not to be synced: it carries the
	 * ExcludeClipboardContentFromMonitorProcessing format, or CanIncludeInClipboardHistory or
	 * CanUploadToCloudClipboard holding a zero DWORD.
	 */
	fun isExcludedFromSync(): Boolean {
		// an explicit no-sync signal always means we refuse to touch it
		if ((isFormatAvailableHandle.invoke(excludeFormatId) as Int) != 0) return true

		// only the opt-out formats that are present need to be read
		val formatsToCheck = listOf(historyFormatId, cloudFormatId).filter {
			(isFormatAvailableHandle.invoke(it) as Int) != 0
		}
		if (formatsToCheck.isEmpty()) return false

		// A null owner is passed. A zero result means another process holds the clipboard.
		if ((openClipboardHandle.invoke(MemorySegment.NULL) as Int) == 0) {
			throw ClipboardBusyException()
		}

		// Everything after a successful open sits in this try, so every return still reaches
		// CloseClipboard.
		try {
			for (format in formatsToCheck) {
				val global = getDataHandle.invoke(format) as MemorySegment

				if (global == MemorySegment.NULL) continue

				// The size is read before locking because a block of fewer than 4 bytes cannot
				// hold the DWORD.
				val size = globalSizeHandle.invoke(global) as Long
				val p = globalLockHandle.invoke(global) as MemorySegment

				// A block that cannot be locked is skipped rather than treated as an opt-out.
				if (p == MemorySegment.NULL) continue

				try {
					// a DWORD of zero means the content must not leave this machine
					val sz = size >= 4L
					// The locked pointer has no bounds, so it is given exactly 4 bytes. The read
					// is unaligned because the block's alignment is not assumed.
					val excluded = sz && p.reinterpret(4).get(ValueLayout.JAVA_INT_UNALIGNED, 0) == 0

					if (excluded) return true
				} finally {
					// Each block is unlocked before the next format is read or the method returns.
					globalUnlockHandle.invoke(global)
				}
			}
		} finally {
			closeClipboardHandle.invoke()
		}

		return false
	}

	/** The clipboard sequence number, which changes whenever its contents change. */
	fun sequenceNumber(): Long = (sequenceNumberHandle.invoke() as Int).toLong() and 0xFFFFFFFFL

	/**
	 * The length in UTF-16 code units of the clipboard's text, taken as the GlobalSize of
	 * CF_UNICODETEXT divided by two, or null when the clipboard holds no text. This never decodes the
	 * string or its bytes.
	 */
	fun getTextLength(): Long? {
		if ((isFormatAvailableHandle.invoke(13) as Int) == 0) {
			return null // no CF_UNICODETEXT on the clipboard
		}

		if ((openClipboardHandle.invoke(MemorySegment.NULL) as Int) == 0) {
			throw ClipboardBusyException() // held by another process
		}

		try {
			val global = getDataHandle.invoke(13) as MemorySegment

			if (global == MemorySegment.NULL) return null

			val size = globalSizeHandle.invoke(global) as Long

			// GlobalSize counts the whole block, including the terminating null and any allocator
			// slack. The result can therefore exceed the text length: "abc" in an 8-byte block
			// gives 4. The block is never locked because only its size is needed.
			return size / 2
		} finally {
			closeClipboardHandle.invoke()
		}
	}

	/**
	 * The pixel dimensions of an image on the clipboard, read from the BITMAPINFOHEADER at the start
	 * of CF_DIBV5 (preferred) or CF_DIB, or null when the clipboard holds no image. The height is
	 * reported as its absolute value, so a top-down DIB's negative height becomes positive.
	 */
	fun getImageSize(): Pair<Int, Int>? {
		val format = listOf(17, 8).firstOrNull { // CF_DIBV5 first, then CF_DIB
			(isFormatAvailableHandle.invoke(it) as Int) != 0
		} ?: return null

		if ((openClipboardHandle.invoke(MemorySegment.NULL) as Int) == 0) {
			throw ClipboardBusyException()
		}

		try {
			val global = getDataHandle.invoke(format) as MemorySegment

			if (global == MemorySegment.NULL) return null

			// The first 12 bytes hold biSize, biWidth and biHeight at offsets 0, 4 and 8.
			if ((globalSizeHandle.invoke(global) as Long) < 12) return null // no header present

			val pointer = globalLockHandle.invoke(global) as MemorySegment

			if (pointer == MemorySegment.NULL) return null

			try {
				val header = pointer.reinterpret(12)
				val width = header.get(ValueLayout.JAVA_INT_UNALIGNED, 4)
				val rawHeight = header.get(ValueLayout.JAVA_INT_UNALIGNED, 8)
				// abs(Int.MIN_VALUE) overflows back to Int.MIN_VALUE, so it is clamped:
				// -2147483648 gives 2147483647.
				val height = if (rawHeight == Int.MIN_VALUE) Int.MAX_VALUE else abs(rawHeight)

				return width to height
			} finally {
				globalUnlockHandle.invoke(global)
			}
		} finally {
			closeClipboardHandle.invoke()
		}
	}

	class ClipboardBusyException : IllegalStateException("the clipboard is held by another process")
}
