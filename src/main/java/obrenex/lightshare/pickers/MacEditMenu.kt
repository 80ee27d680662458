/*
 * Installs a temporary Edit menu in the macOS menu bar while a suspend block runs, talking to
 * AppKit through JNA calls to objc_msgSend. invokeWithCleanup calls install before the block and
 * uninstall after it; a shared counter means only the first install builds the menu and only the
 * last uninstall restores the bar. Both steps hop to the main thread. installEditMenu hides each
 * top-level menu that has a Command+V item and records the Command shortcuts it clears in two
 * lists; restoreEditMenu reads those lists to put everything back and then empties them.
 */
package obrenex.lightshare.pickers

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.copy
import lightshare.composeapp.generated.resources.cut
import lightshare.composeapp.generated.resources.edit
import lightshare.composeapp.generated.resources.paste
import lightshare.composeapp.generated.resources.redo
import lightshare.composeapp.generated.resources.selectAll
import lightshare.composeapp.generated.resources.undo
import com.sun.jna.Callback
import com.sun.jna.Function
import com.sun.jna.NativeLibrary
import com.sun.jna.Pointer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem
import java.util.Locale

/**
 * Temporarily adds a standard Edit menu (undo, redo, cut, copy, paste and
 * select all) to the macOS main menu. Other top-level menus that hold a
 * Command+V shortcut are hidden and their Command shortcuts cleared until the
 * menu bar is restored.
 */
internal object MacEditMenu {

    /**
     * Runs [block] with the Edit menu installed on macOS and restores the menu
     * bar afterwards, also when [block] fails.
     */
    suspend fun <T> invokeWithCleanup(block: suspend () -> T): T {
        // Off macOS the block runs directly and no native library is ever loaded, because the
        // library properties are lazy.
        if (!OperatingSystem.isMac()) return block()

        withContext(Dispatchers.IO) { install(MacEditMenu) }
        // runCatching also catches a CancellationException, so uninstall still runs when the
        // caller is cancelled, and the exception is thrown again afterwards.
        val outcome = runCatching { block() }
        // NonCancellable lets the restore run to completion even when the surrounding coroutine
        // has already been cancelled.
        withContext(NonCancellable + Dispatchers.IO) { uninstall(MacEditMenu) }

        return outcome.getOrElse { error -> throw error }
    }

    private class EditMenuTitles(
        val editTitle: String,
        val undoTitle: String,
        val redoTitle: String,
        val cutTitle: String,
        val copyTitle: String,
        val pasteTitle: String,
        val selectAllTitle: String
    )

    /**
     * nativeItem is the raw address of the NSMenuItem and serves as its identity when
     * restoreEditMenu looks for the saved entry.
     */
    private class SavedShortcut(
        val nativeItem: Long,
        val keyEquivalent: String,
        val modifierMask: Long
    )

    private const val NSCommandKeyMask = 1L shl 20
    /**
     * The tag marks the inserted Edit item, so a second insertion can be detected and
     * restoreEditMenu can find the item again.
     */
    private const val EditMenuTag = 0x4C53_4544L // "LSED"
    private val shortcutKeys = setOf("z", "x", "c", "v", "a")
    private val objcLibrary by lazy { loadObjcLibrary() }
    private val systemLibrary by lazy { loadSystemLibrary() }
    private val msgSendFunction by lazy { loadMsgSendFunction() }
    private val lock = Any()
    /**
     * Nesting counter. For two overlapping calls it goes 1, 2, then 1, 0: the menu is built at 1
     * and restored only when it returns to 0.
     */
    private var installCount = 0
    /**
     * These two lists are filled by installEditMenu and read by restoreEditMenu, and both methods
     * run on the main thread while the caller holds lock.
     */
    private val hiddenItems = mutableListOf<Long>()
    private val savedShortcuts = mutableListOf<SavedShortcut>()

    fun install(menu: MacEditMenu) {
        runCatching {
            // Titles are resolved before taking the lock, so the locale lookup does not happen on
            // the main thread or inside the critical section.
            val titles = EditMenuTitles(
                editTitle = resolveStringRes(Res.string.edit),
                undoTitle = resolveStringRes(Res.string.undo),
                redoTitle = resolveStringRes(Res.string.redo),
                cutTitle = resolveStringRes(Res.string.cut),
                copyTitle = resolveStringRes(Res.string.copy),
                pasteTitle = resolveStringRes(Res.string.paste),
                selectAllTitle = resolveStringRes(Res.string.selectAll)
            )
            synchronized(lock) {
                installCount++
                if (installCount == 1) {
                    // The lock is held while the main thread does the work, so a concurrent
                    // uninstall cannot run restoreEditMenu before the menu exists.
                    runOnMainThread { installEditMenu(menu, titles) }
                }
            }
        }.onFailure { error -> Logger.error("MacEditMenu: could not add the Edit menu", error) }
    }

    fun uninstall(menu: MacEditMenu) {
        runCatching {
            synchronized(lock) {
                // This return leaves uninstall completely. An unmatched uninstall with a count of
                // 0 does nothing, and the count never goes below zero.
                if (installCount == 0) return
                installCount--
                if (installCount == 0) {
                    runOnMainThread { restoreEditMenu(menu) }
                }
            }
        }.onFailure { error -> Logger.error("MacEditMenu: could not restore the menu bar", error) }
    }

    private fun installEditMenu(menu: MacEditMenu, titles: EditMenuTitles) {
        // The pool collects the autoreleased NSStrings and menu objects created below and is
        // drained in the finally block, even after an early return.
        val pool = objc(objc(objcClass("NSAutoreleasePool"), "alloc"), "init")
        try {
            val mainMenu = mainMenu() ?: return
            // If a tagged item is already present, nothing is hidden or recorded, so the lists
            // stay empty.
            if (objcLong(mainMenu, "indexOfItemWithTag:", EditMenuTag) >= 0) return

            hiddenItems.clear()
            savedShortcuts.clear()
            menuItems(mainMenu).forEach { item ->
                val hidden = objcLong(item, "isHidden") and 0xffL
                if (hidden != 0L || objcLong(item, "tag") == EditMenuTag) return@forEach

                // Only menus that own a Command+V item are changed. Others stay visible with their
                // shortcuts intact.
                val menuHasPaste = submenuItems(item).any { candidate ->
                    val key = objcString(objc(candidate, "keyEquivalent"))
                    val modifiers = objcLong(candidate, "keyEquivalentModifierMask")
                    key == "v" && (modifiers and NSCommandKeyMask) != 0L
                }
                if (!menuHasPaste) return@forEach

                // Clear the Command shortcuts for undo, cut, copy, paste and
                // select all, remembering them for restoreEditMenu.
                submenuItems(item).forEach { candidate ->
                    val key = objcString(objc(candidate, "keyEquivalent"))
                    val modifiers = objcLong(candidate, "keyEquivalentModifierMask")
                    // Lowercasing lets "Z" (redo, which implies Shift) match as "z" too.
                    if (key.lowercase(Locale.ROOT) in shortcutKeys &&
                        (modifiers and NSCommandKeyMask) != 0L
                    ) {
                        objcVoid(candidate, "setKeyEquivalent:", objcString(""))
                        // The original key is saved before it is cleared. The modifier mask is
                        // saved as well, though it is left unchanged here.
                        savedShortcuts += SavedShortcut(Pointer.nativeValue(candidate), key, modifiers)
                    }
                }
                objcVoid(item, "setHidden:", true)
                hiddenItems += Pointer.nativeValue(item)
            }

            val title = objcString(titles.editTitle)
            val editMenu = objc(objc(objcClass("NSMenu"), "alloc"), "initWithTitle:", title)
            editMenu.addMenuItem(titles.undoTitle, "undo:", "z")
            // In AppKit an uppercase key equivalent implies Shift, so this item responds to
            // Shift+Command+Z.
            editMenu.addMenuItem(titles.redoTitle, "redo:", "Z")
            objcVoid(editMenu, "addItem:", objc(objcClass("NSMenuItem"), "separatorItem"))
            editMenu.addMenuItem(titles.cutTitle, "cut:", "x")
            editMenu.addMenuItem(titles.copyTitle, "copy:", "c")
            editMenu.addMenuItem(titles.pasteTitle, "paste:", "v")
            editMenu.addMenuItem(titles.selectAllTitle, "selectAll:", "a")

            // The top-level item gets a nil action because selecting it only opens its submenu.
            val editItem = objc(
                objc(objcClass("NSMenuItem"), "alloc"),
                "initWithTitle:action:keyEquivalent:",
                objcString(titles.editTitle),
                null,
                objcString("")
            )
            objcVoid(editItem, "setTag:", EditMenuTag)
            objcVoid(editItem, "setSubmenu:", editMenu)
            objcVoid(
                mainMenu,
                "insertItem:atIndex:",
                editItem,
                minOf(1L, objcLong(mainMenu, "numberOfItems"))
            )
            // The menu and the main menu retain these objects, so releasing them here balances the
            // alloc calls above.
            objcVoid(editItem, "release")
            objcVoid(editMenu, "release")
        } finally {
            objcVoid(pool, "drain")
        }
    }

    private fun restoreEditMenu(menu: MacEditMenu) {
        val pool = objc(objc(objcClass("NSAutoreleasePool"), "alloc"), "init")
        try {
            val mainMenu = mainMenu() ?: return
            // Every tagged item is removed, so duplicates would also be cleared.
            menuItems(mainMenu)
                .filter { objcLong(it, "tag") == EditMenuTag }
                .forEach { objcVoid(mainMenu, "removeItem:", it) }
            menuItems(mainMenu).forEach { item ->
                if (Pointer.nativeValue(item) in hiddenItems) {
                    submenuItems(item).forEach { candidate ->
                        savedShortcuts.firstOrNull { it.nativeItem == Pointer.nativeValue(candidate) }?.let { saved ->
                            objcVoid(candidate, "setKeyEquivalent:", objcString(saved.keyEquivalent))
                            objcVoid(candidate, "setKeyEquivalentModifierMask:", saved.modifierMask)
                        }
                    }
                    objcVoid(item, "setHidden:", false)
                }
            }
            // The lists are emptied so the next install starts with no entries.
            hiddenItems.clear()
            savedShortcuts.clear()
        } finally {
            objcVoid(pool, "drain")
        }
    }

    private fun Pointer?.addMenuItem(title: String, action: String, keyEquivalent: String) {
        val item = objc(
            objc(objcClass("NSMenuItem"), "alloc"),
            "initWithTitle:action:keyEquivalent:",
            objcString(title),
            selector(action),
            objcString(keyEquivalent)
        )
        // The receiver is the NSMenu this is called on.
        objcVoid(this, "addItem:", item)
        objcVoid(item, "release")
    }

    private fun mainMenu(): Pointer? =
        objc(objc(objcClass("NSApplication"), "sharedApplication"), "mainMenu")

    private fun menuItems(menu: Pointer): List<Pointer> =
        (0 until objcLong(menu, "numberOfItems")).mapNotNull { index ->
            objc(menu, "itemAtIndex:", index)
        }

    /**
     * An item with no submenu yields an empty list.
     */
    private fun submenuItems(item: Pointer): List<Pointer> =
        objc(item, "submenu")?.let(::menuItems).orEmpty()

    private fun runOnMainThread(block: () -> Unit) {
        val isOnMainThread =
            systemLibrary.getFunction("pthread_main_np").invokeInt(emptyArray()) != 0
        if (isOnMainThread) {
            block()
            return
        }

        var error: Throwable? = null
        // An exception cannot cross the native callback, so it is stored here and thrown again on
        // the calling thread.
        val callback = MainThreadWork { error = runCatching { block() }.exceptionOrNull() }
        // _dispatch_main_q is the global behind the main dispatch queue. dispatch_sync_f blocks
        // until the callback finishes, and the context argument is null.
        val mainQueue = systemLibrary.getGlobalVariableAddress("_dispatch_main_q")
        val dispatchSync = systemLibrary.getFunction("dispatch_sync_f")
        dispatchSync.invokeVoid(arrayOf<Any?>(mainQueue, null, callback))
        error?.let { throw it }
    }

    private fun objc(receiver: Pointer?, selectorName: String, vararg arguments: Any?): Pointer? =
        msgSendFunction.invokePointer(
            arrayOf<Any?>(receiver, selector(selectorName), *arguments)
        )

    /**
     * Same send as objc, with the returned pointer discarded.
     */
    private fun objcVoid(receiver: Pointer?, selectorName: String, vararg arguments: Any?) {
        msgSendFunction.invokePointer(arrayOf<Any?>(receiver, selector(selectorName), *arguments))
    }

    private fun objcLong(receiver: Pointer?, selectorName: String, vararg arguments: Any?): Long =
        msgSendFunction.invokeLong(arrayOf<Any?>(receiver, selector(selectorName), *arguments))

    private fun objcClass(name: String): Pointer? =
        objcLibrary.getFunction("objc_getClass").invokePointer(arrayOf<Any?>(name))

    private fun selector(name: String): Pointer? =
        objcLibrary.getFunction("sel_registerName").invokePointer(arrayOf<Any?>(name))

    /**
     * The NUL byte is added explicitly because stringWithUTF8String: reads a C string up to its
     * terminator.
     */
    private fun objcString(value: String): Pointer? =
        objc(objcClass("NSString"), "stringWithUTF8String:", (value + "\u0000").toByteArray(Charsets.UTF_8))

    /**
     * A null receiver or a null UTF8String result becomes an empty Kotlin string.
     */
    private fun objcString(pointer: Pointer?): String =
        objc(pointer, "UTF8String")?.getString(0, "UTF-8").orEmpty()

    private fun loadObjcLibrary(): NativeLibrary = NativeLibrary.getInstance("objc")

    private fun loadSystemLibrary(): NativeLibrary = NativeLibrary.getInstance("System")

    private fun loadMsgSendFunction(): Function = objcLibrary.getFunction("objc_msgSend")

    /**
     * JNA turns the single method into a C function pointer, and context receives the null passed
     * to dispatch_sync_f.
     */
    private fun interface MainThreadWork : Callback {
        fun invoke(context: Pointer?)
    }
}
