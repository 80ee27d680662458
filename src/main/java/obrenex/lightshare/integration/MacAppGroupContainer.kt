/*
 * Resolves the macOS app-group container directory for an identifier by calling Foundation through
 * the Objective-C runtime with the Java foreign function API. lookupContainer checks the OS,
 * caches each outcome and delegates to queryContainerPath. That method builds downcall handles for
 * objc_getClass, sel_registerName and two signatures of objc_msgSend, asks NSFileManager's default
 * manager for the group container URL and turns its path into a Kotlin string. The cache is a
 * plain HashMap, so lookups are synchronized on the object.
 */
package obrenex.lightshare.integration

import java.io.File
import java.lang.foreign.Arena
import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.SymbolLookup
import java.lang.foreign.ValueLayout
import obrenex.lightshare.utils.Logger

object MacAppGroupContainer {

    /**
     * Evaluated once at object initialisation; any OS name containing "mac" counts.
     */
    private val onMac =
        System.getProperty("os.name").lowercase().contains("mac")

    /**
     * Null results are stored too, so a failed or missing container is never queried again.
     */
    private val cache = HashMap<String, File?>()

    @Synchronized
    fun lookupContainer(identifier: String): File? {
        if (!onMac) return null
        // containsKey is needed because cache[identifier] returns null both for a cached null and
        // for no entry.
        if (cache.containsKey(identifier)) return cache[identifier]
        // Any exception from the native calls becomes a null result, logged to stderr.
        val result = runCatching {
            queryContainerPath(identifier)?.let { File(it) }
        }.onFailure { cause ->
            System.err.println("LightShare MacAppGroup: containerURL lookup failed: $cause")
        }.getOrNull()
        if (result == null) {
            System.err.println("LightShare MacAppGroup: no container for $identifier")
        }
        Logger.debug("MacAppGroup: container for $identifier = ${result?.path}")
        cache[identifier] = result
        return result
    }

    private fun queryContainerPath(identifier: String): String? {
        val linker = Linker.nativeLinker()
        val objc = SymbolLookup.libraryLookup(
            "/usr/lib/libobjc.A.dylib", Arena.global(),
        )
        // Load Foundation so its classes are known to the Objective-C runtime; failure is ignored.
        runCatching {
            SymbolLookup.libraryLookup(
                "/System/Library/Frameworks/Foundation.framework/Foundation", Arena.global(),
            )
        }
        val getClass = linker.downcallHandle(
            objc.find("objc_getClass").get(),
            FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS),
        )
        val selector = linker.downcallHandle(
            objc.find("sel_registerName").get(),
            FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS),
        )
        // objc_msgSend needs one handle per call shape: msgGet passes receiver and selector only,
        // while msgSp adds one pointer argument.
        val msgGet = linker.downcallHandle(
            objc.find("objc_msgSend").get(),
            FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS, ValueLayout.ADDRESS),
        )
        val msgSp = linker.downcallHandle(
            objc.find("objc_msgSend").get(),
            FunctionDescriptor.of(
                ValueLayout.ADDRESS, ValueLayout.ADDRESS, ValueLayout.ADDRESS, ValueLayout.ADDRESS,
            ),
        )
        // The confined arena frees the C strings for class names, selectors and the identifier
        // when the block ends, including on the early returns.
        Arena.ofConfined().use { arena ->
            fun cls(name: String) = getClass.invoke(arena.allocateFrom(name)) as MemorySegment
            fun sel(name: String) = selector.invoke(arena.allocateFrom(name)) as MemorySegment
            val groupNs = msgSp.invoke(
                cls("NSString"), sel("stringWithUTF8String:"),
                arena.allocateFrom(identifier),
            ) as MemorySegment
            val fileManager = msgGet.invoke(
                cls("NSFileManager"), sel("defaultManager"),
            ) as MemorySegment
            val url = msgSp.invoke(
                fileManager,
                sel("containerURLForSecurityApplicationGroupIdentifier:"), groupNs,
            ) as MemorySegment
            // The system returns nil when no container exists for this group identifier.
            if (url == MemorySegment.NULL) return null
            val pathNs = msgGet.invoke(url, sel("path")) as MemorySegment
            val utf8 = msgGet.invoke(pathNs, sel("UTF8String")) as MemorySegment
            if (utf8 == MemorySegment.NULL) return null
            // The returned pointer comes back as a zero-length segment, so it is widened to an
            // unbounded size before getString reads up to the NUL terminator.
            return utf8.reinterpret(Long.MAX_VALUE).getString(0)
        }
    }
}
