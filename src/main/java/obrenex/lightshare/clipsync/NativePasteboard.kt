/*
 * Reads and writes the macOS general pasteboard, and starts and ends process activities, by
 * calling the Objective-C runtime through Java's foreign function interface. Native handles for
 * class lookup, selector registration, autorelease pool push and pop, and several typed
 * objc_msgSend signatures are built once at construction, and selector and class pointers are
 * cached by name. Each public method sends its messages inside withPool, so any autoreleased
 * object it touches is valid only until it returns. Results therefore leave as heap copies
 * (strings, byte arrays), or, for activities, as a retained pointer that endActivity releases. A
 * caller can poll changeCount to spot new content, then fetch it with types, readData or
 * readImage, or replace it with writeData.
 */
package obrenex.lightshare.clipsync

import java.lang.foreign.Arena
import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.SymbolLookup
import java.lang.foreign.ValueLayout
import java.util.concurrent.ConcurrentHashMap

/**
 * FFM bridge to NSPasteboard through the Objective-C runtime.
 * Every Cocoa call goes through an `objc_msgSend` downcall handle with
 * `ValueLayout` scalars and [MemorySegment] object pointers. The
 * accessibility gate is read only when the pasteboard responds to
 * `accessBehavior`.
 */
internal class NativePasteboard {
    /**
     * Linker for the host C ABI; every downcall handle below is built from it.
     */
    private val linker: Linker = Linker.nativeLinker()
    /**
     * The global arena is never closed, so libobjc stays mapped for the life of the process.
     */
    private val objcLookup: SymbolLookup =
        SymbolLookup.libraryLookup("/usr/lib/libobjc.A.dylib", Arena.global())

    /**
     * Initializers run in declaration order, so this runs after linker and objcLookup are set;
     * classes are only looked up later, from methods.
     */
    init {
        // Load Foundation and AppKit so their classes resolve through
        // objc_getClass; a failed load is ignored.
        runCatching { SymbolLookup.libraryLookup("/System/Library/Frameworks/Foundation.framework/Foundation", Arena.global()) }
        runCatching { SymbolLookup.libraryLookup("/System/Library/Frameworks/AppKit.framework/AppKit", Arena.global()) }
    }

    /**
     * Takes a C string class name and returns the class pointer, or NULL when no loaded image
     * defines that class.
     */
    private val getClassHandle = linker.downcallHandle(
        objcLookup.find("objc_getClass").get(),
        FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS),
    )
    /**
     * Maps a C string to the runtime's unique selector pointer, registering the name if it is new.
     */
    private val selectorHandle = linker.downcallHandle(
        objcLookup.find("sel_registerName").get(),
        FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS),
    )
    /**
     * Push returns an opaque token that must be passed back to pop; withPool keeps the two paired.
     */
    private val poolPushHandle = linker.downcallHandle(
        objcLookup.find("objc_autoreleasePoolPush").get(),
        FunctionDescriptor.of(ValueLayout.ADDRESS),
    )
    private val poolPopHandle = linker.downcallHandle(
        objcLookup.find("objc_autoreleasePoolPop").get(),
        FunctionDescriptor.ofVoid(ValueLayout.ADDRESS),
    )
    // One objc_msgSend handle per call signature.
    private val msgSend = objcLookup.find("objc_msgSend").get()
    /**
     * No arguments and a pointer result: generalPasteboard, types, UTF8String, bytes, processInfo,
     * retain and release.
     */
    private val msgSendPtr = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(ValueLayout.ADDRESS, ValueLayout.ADDRESS, ValueLayout.ADDRESS),
    )
    /**
     * One object argument and an object result: stringWithUTF8String:, dataForType: and
     * imageRepWithData:.
     */
    private val msgSendObjArg = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
        ),
    )
    /**
     * NSInteger results such as changeCount, count, length and pixelsWide map to a 64-bit long;
     * clearContents also goes through here, and its result is ignored.
     */
    private val msgSendLong = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.JAVA_LONG,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
        ),
    )
    /**
     * objectAtIndex:, with the index passed as a 64-bit integer.
     */
    private val msgSendIndexed = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.JAVA_LONG,
        ),
    )
    /**
     * The BOOL result is read as one byte, where nonzero means YES.
     */
    private val msgSendBool = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.JAVA_BYTE,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
        ),
    )
    /**
     * An integer option followed by one object: representationUsingType:properties: and
     * beginActivityWithOptions:reason:.
     */
    private val msgSendWithOptions = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.JAVA_LONG,
            ValueLayout.ADDRESS,
        ),
    )
    // Void message with one object argument, e.g. [NSProcessInfo endActivity:].
    private val msgSendVoid = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.ofVoid(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
        ),
    )

    // [NSData dataWithBytes:length:].
    private val msgSendDataBytes = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.JAVA_LONG,
        ),
    )

    // Two object arguments, e.g. [NSDictionary dictionaryWithObject:forKey:].
    private val msgSendDictObject = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
        ),
    )

    // BOOL result with two object arguments: [NSPasteboard setData:forType:].
    private val msgSendSetData = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.JAVA_BYTE,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
        ),
    )

    // NSNumber +numberWithDouble:.
    private val msgSendDouble = linker.downcallHandle(
        msgSend,
        FunctionDescriptor.of(
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.ADDRESS,
            ValueLayout.JAVA_DOUBLE,
        ),
    )

    /**
     * Each name crosses into native code once in the common case; later lookups return the cached
     * pointer.
     */
    private val selectorCache = ConcurrentHashMap<String, MemorySegment>()
    private val classCache = ConcurrentHashMap<String, MemorySegment>()

    // [NSPasteboard generalPasteboard], resolved lazily on first use.
    private val pasteboardHolder: Lazy<MemorySegment> = lazy {
        // Kotlin's default lazy is synchronized, so concurrent first callers resolve the
        // pasteboard only once.
        generalPasteboardInPool()
    }

    /**
     * The C string lives in a confined arena that is freed when use returns; the selector pointer
     * itself belongs to the runtime and stays valid.
     */
    private fun selector(name: String): MemorySegment =
        selectorCache.getOrPut(name) {
            Arena.ofConfined().use { arena ->
                selectorHandle.invoke(arena.allocateFrom(name)) as MemorySegment
            }
        }

    /**
     * Same pattern as selector: the arena only has to outlive the objc_getClass call.
     */
    private fun classNamed(name: String): MemorySegment =
        classCache.getOrPut(name) {
            Arena.ofConfined().use { arena ->
                getClassHandle.invoke(arena.allocateFrom(name)) as MemorySegment
            }
        }

    /**
     * Every pasteboard message goes through this, so the first public call triggers the lookup.
     */
    private fun pasteboard(): MemorySegment = pasteboardHolder.value

    /**
     * stringWithUTF8String: copies the bytes, so the arena only needs to outlive this call, but
     * the NSString it returns is autoreleased and valid only inside the current pool.
     */
    private fun nsString(arena: Arena, value: String): MemorySegment =
        msgSendObjArg.invoke(
            classNamed("NSString"),
            selector("stringWithUTF8String:"),
            arena.allocateFrom(value),
        ) as MemorySegment

    /** Runs [block] inside a push/pop autorelease pool. */
    private fun <T> withPool(block: () -> T): T {
        // Token for this pool level; it is popped in the finally below.
        val pool = poolPushHandle.invoke() as MemorySegment
        try {
            // The finally pops the pool even when block throws, so a failed native call does not
            // leave a pool level pushed.
            return block()
        } finally {
            poolPopHandle.invoke(pool)
        }
    }

    /**
     * [NSPasteboard generalPasteboard], looked up inside its own
     * autorelease pool and cached by [pasteboard].
     */
    private fun generalPasteboardInPool(): MemorySegment = withPool {
        // Called at most once, through pasteboardHolder on first access.
        msgSendPtr.invoke(classNamed("NSPasteboard"), selector("generalPasteboard")) as MemorySegment
    }

    /**
     * [NSPasteboard changeCount].
     */
    fun changeCount(): Long = withPool {
        // clearContents in writeData also raises this count, so a poller sees its own writes as
        // changes.
        msgSendLong.invoke(pasteboard(), selector("changeCount")) as Long
    }

    /**
     * Accessibility gate: `[NSPasteboard accessBehavior]` is read only
     * when `respondsToSelector:` reports it; otherwise the result is
     * [ACCESS_BEHAVIOR_ALLOW].
     */
    fun accessBehavior(): Int = withPool {
        // respondsToSelector: takes a SEL, so the accessBehavior selector pointer itself is passed
        // as the argument.
        val responds = msgSendBool.invoke(
            pasteboard(),
            selector("respondsToSelector:"),
            selector("accessBehavior"),
        ) as Byte
        // A zero byte means NO, and then the method returns 2 (ACCESS_BEHAVIOR_ALLOW) without
        // sending accessBehavior.
        if (responds == 0.toByte()) {
            ACCESS_BEHAVIOR_ALLOW
        } else {
            (msgSendLong.invoke(pasteboard(), selector("accessBehavior")) as Long).toInt()
        }
    }

    /**
     * [NSPasteboard types]. At most [MAX_TYPE_ITEMS] entries are read.
     */
    fun types(): List<String> = withPool {
        // A NULL array yields an empty list.
        val array = msgSendPtr.invoke(pasteboard(), selector("types")) as MemorySegment
        if (array == MemorySegment.NULL) {
            emptyList()
        } else {
            // For example, a count of 300 is capped at 256, so indices 0..255 are read; a count of
            // 0 gives an empty range.
            val count = msgSendLong.invoke(array, selector("count")) as Long
            (0L until count.coerceAtMost(MAX_TYPE_ITEMS)).mapNotNull { index ->
                val item = msgSendIndexed.invoke(array, selector("objectAtIndex:"), index)
                    as MemorySegment
                // NULL entries are dropped instead of failing the whole list.
                if (item == MemorySegment.NULL) {
                    null
                } else {
                    // UTF8String points into storage owned by the autoreleased string, so it is
                    // copied into a Java String before the pool pops.
                    val utf8 = msgSendPtr.invoke(item, selector("UTF8String")) as MemorySegment
                    // The returned segment has zero length, so it is widened to an unbounded size
                    // and getString reads up to the NUL terminator.
                    if (utf8 == MemorySegment.NULL) null
                    else utf8.reinterpret(Long.MAX_VALUE).getString(0)
                }
            }
        }
    }

    /**
     * [NSPasteboard dataForType:]. Returns null when the type is absent
     * or its length is outside [1, maxBytes]. The byte buffer is copied
     * to the heap before the autorelease pool pops.
     */
    fun readData(type: String, maxBytes: Long): ByteArray? = withPool {
        // The arena holds the type name's C string for the dataForType: call.
        Arena.ofConfined().use { arena ->
            val data = dataForType(arena, type)
            // readBytes copies inside the pool, because the NSData and its buffer are released at
            // the pop.
            readBytes(data, maxBytes)
        }
    }

    /** [NSPasteboard setData:forType:] after [NSPasteboard clearContents]. */
    fun writeData(type: String, bytes: ByteArray): Boolean = withPool {
        // The arena holds both the native copy of bytes and the type string for the length of this
        // write.
        Arena.ofConfined().use { arena ->
            val native = arena.allocate(bytes.size.toLong())
            // dataWithBytes:length: takes a C pointer and copies the buffer into the NSData, so
            // closing the arena afterward leaves the NSData intact.
            MemorySegment.copy(bytes, 0, native, ValueLayout.JAVA_BYTE, 0L, bytes.size)
            val data = msgSendDataBytes.invoke(
                classNamed("NSData"),
                selector("dataWithBytes:length:"),
                native,
                bytes.size.toLong(),
            ) as MemorySegment
            // When NSData creation returns NULL, the method returns false before clearContents, so
            // the current contents stay as they are.
            if (data == MemorySegment.NULL) {
                false
            } else {
                // clearContents comes before setData:forType: because the pasteboard must be
                // cleared before it can be written.
                msgSendLong.invoke(pasteboard(), selector("clearContents"))
                (
                    msgSendSetData.invoke(
                        pasteboard(),
                        selector("setData:forType:"),
                        data,
                        nsString(arena, type),
                    ) as Byte
                    ) != 0.toByte()
            }
        }
    }

    /**
     * Normalizes a pasteboard image to `image/png`, falling back to
     * `image/jpeg`. The representations are copied to the heap before
     * the pool pops.
     */
    fun readImage(type: String): ImageResult = withPool {
        // Every return@withPool below still passes through use's cleanup, so the arena closes
        // before the pool pops.
        Arena.ofConfined().use { arena ->
            val data = dataForType(arena, type)
            // An absent type is reported as Unreadable.
            if (data == MemorySegment.NULL) {
                return@withPool ImageResult.Unreadable
            }
            // NULL here means NSBitmapImageRep could not decode the data.
            val rep = msgSendObjArg.invoke(
                classNamed("NSBitmapImageRep"),
                selector("imageRepWithData:"),
                data,
            ) as MemorySegment
            if (rep == MemorySegment.NULL) {
                return@withPool ImageResult.Unreadable
            }
            val width = msgSendLong.invoke(rep, selector("pixelsWide")) as Long
            val height = msgSendLong.invoke(rep, selector("pixelsHigh")) as Long
            // A zero or negative dimension counts as Unreadable, not TooLarge.
            if (width <= 0 || height <= 0) {
                return@withPool ImageResult.Unreadable
            }
            // Example: 12000×9000 passes both side limits, but 108,000,000 pixels exceeds
            // 100,000,000, so the result is TooLarge. The product is only evaluated when both
            // sides are at most 16,384, so it stays at or below 268,435,456 and cannot overflow.
            if (width > MAX_IMAGE_DIMENSION ||
                height > MAX_IMAGE_DIMENSION ||
                width * height > MAX_IMAGE_PIXELS
            ) {
                return@withPool ImageResult.TooLarge
            }
            // PNG is encoded with no options, so an empty dictionary is passed.
            val emptyProps = msgSendPtr.invoke(classNamed("NSDictionary"), selector("dictionary"))
                as MemorySegment
            // readBytes returns null when encoding fails or the PNG exceeds 16,777,216 bytes;
            // either way the code falls through to JPEG.
            val png = readBytes(
                msgSendWithOptions.invoke(
                    rep,
                    selector("representationUsingType:properties:"),
                    REP_TYPE_PNG,
                    emptyProps,
                ) as MemorySegment,
                MAX_IMAGE_BYTES,
            )
            if (png != null) {
                return@withPool ImageResult.Image("image/png", png)
            }
            // JPEG fallback at compression factor 0.9:
            // [NSNumber numberWithDouble:0.9] keyed by NSImageCompressionFactor.
            val factorNumber = msgSendDouble.invoke(
                classNamed("NSNumber"),
                selector("numberWithDouble:"),
                0.9,
            ) as MemorySegment
            // A one-entry dictionary that maps the compression key string to the 0.9 NSNumber.
            val jpegProps = msgSendDictObject.invoke(
                classNamed("NSDictionary"),
                selector("dictionaryWithObject:forKey:"),
                factorNumber,
                nsString(arena, "NSImageCompressionFactor"),
            ) as MemorySegment
            // The JPEG is held to the same byte cap as the PNG.
            val jpeg = readBytes(
                msgSendWithOptions.invoke(
                    rep,
                    selector("representationUsingType:properties:"),
                    REP_TYPE_JPEG,
                    jpegProps,
                ) as MemorySegment,
                MAX_IMAGE_BYTES,
            )
            // A null JPEG is reported as TooLarge, whether it was oversized or failed to encode.
            if (jpeg != null) ImageResult.Image("image/jpeg", jpeg) else ImageResult.TooLarge
        }
    }

    /** Returns null when the activity cannot be started. */
    fun beginActivity(reason: String): MemorySegment? = runCatching {
        // runCatching wraps the whole pool, so any thrown error turns into a null result.
        withPool {
            Arena.ofConfined().use { arena ->
                val classNameProcessInfo = "NSProcessInfo"
                val selectProcessInfo = "processInfo"
                val processInfo = msgSendPtr.invoke(
                    classNamed(classNameProcessInfo),
                    selector(selectProcessInfo),
                ) as MemorySegment
                val reasonNsString = msgSendObjArg.invoke(
                    classNamed("NSString"),
                    selector("stringWithUTF8String:"),
                    arena.allocateFrom(reason),
                ) as MemorySegment
                // The option bits are passed unchanged, with the NSString built just above as the
                // reason.
                val activity = msgSendWithOptions.invoke(
                    processInfo,
                    selector("beginActivityWithOptions:reason:"),
                    ACTIVITY_CONFIGURATION,
                    reasonNsString,
                ) as MemorySegment
                // A NULL activity gives null, and nothing is retained.
                if (activity == MemorySegment.NULL) {
                    null
                } else {
                    // Retained so the activity outlives the autorelease
                    // pool; endActivity releases it.
                    msgSendPtr.invoke(activity, selector("retain")) as MemorySegment
                }
            }
        }
    }.getOrNull()

    /**
     * Pass a pointer returned by beginActivity, and only once, because its release balances that
     * method's single retain.
     */
    fun endActivity(activity: MemorySegment) {
        // Failures are swallowed, so cleanup paths can call this without guarding.
        runCatching {
            withPool {
                val processInfo = msgSendPtr.invoke(
                    classNamed("NSProcessInfo"),
                    selector("processInfo"),
                ) as MemorySegment
                // endActivity: is sent before release, so the object is still alive when
                // processInfo receives it.
                msgSendVoid.invoke(processInfo, selector("endActivity:"), activity)
                msgSendPtr.invoke(activity, selector("release"))
            }
        }
    }

    /**
     * Returns an autoreleased NSData or NULL, valid only inside the caller's pool.
     */
    private fun dataForType(arena: Arena, type: String): MemorySegment =
        msgSendObjArg.invoke(pasteboard(), selector("dataForType:"), nsString(arena, type))
            as MemorySegment

    /**
     * Pushes no pool of its own; each caller already runs it inside withPool.
     */
    private fun readBytes(data: MemorySegment, maxBytes: Long): ByteArray? {
        if (data == MemorySegment.NULL) {
            return null
        }
        // Example: with maxBytes 1024, a length of 1024 is copied, while 1025 or 0 gives null.
        val length = msgSendLong.invoke(data, selector("length")) as Long
        if (length <= 0 || length > maxBytes) {
            return null
        }
        // bytes points into the NSData's own storage.
        val bytes = msgSendPtr.invoke(data, selector("bytes")) as MemorySegment
        if (bytes == MemorySegment.NULL) {
            return null
        }
        // The pointer is resized to exactly length bytes, then toArray copies them onto the heap.
        return bytes.reinterpret(length).toArray(ValueLayout.JAVA_BYTE)
    }

    /**
     * Outcome of readImage: encoded bytes, an over-limit image, or an unusable one.
     */
    sealed class ImageResult {
        /**
         * mime is always image/png or image/jpeg.
         */
        data class Image(val mime: String, val bytes: ByteArray) : ImageResult()
        /**
         * A side or the pixel count is over its limit, or neither encoding gave bytes within the
         * cap.
         */
        data object TooLarge : ImageResult()
        /**
         * No data for the type, undecodable data, or a non-positive size.
         */
        data object Unreadable : ImageResult()
    }

    companion object {
        // Marker pasteboard types: concealed, transient, auto-generated.
        val markerTypes = setOf(
            "org.nspasteboard.ConcealedType",
            "org.nspasteboard.TransientType",
            "org.nspasteboard.AutoGeneratedType",
        )

        /**
         * Returned by accessBehavior when the pasteboard does not respond to that selector.
         */
        private const val ACCESS_BEHAVIOR_ALLOW = 2
        /**
         * Passed as the type argument of representationUsingType:properties:; 441 is the JPEG
         * counterpart.
         */
        private const val REP_TYPE_PNG = 4L
        private const val REP_TYPE_JPEG = 3L
        /**
         * Upper bound on the entries that types reads.
         */
        private const val MAX_TYPE_ITEMS = 256L
        /**
         * 16,777,216 = 16 × 1024 × 1024 bytes, applied to each encoded PNG or JPEG.
         */
        private const val MAX_IMAGE_BYTES = 16_777_216L
        /**
         * Limit on each side in pixels; 445 limits width × height.
         */
        private const val MAX_IMAGE_DIMENSION = 16_384L
        private const val MAX_IMAGE_PIXELS = 100_000_000L

        // Activity options for beginActivityWithOptions:reason:
        // (user-initiated, idle system sleep still allowed).
        private const val ACTIVITY_CONFIGURATION: Long = 0xEFFFFFL
    }
}
