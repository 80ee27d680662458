/*
 * Turns a drag-and-drop onto the desktop window into local files that it passes to onFilesReady.
 * onDrop checks three cases in order: a dropped file list, then a dropped image, then plain text.
 * It resolves an image to a web URI, a data URI or a rendered bitmap, and toTempFile writes
 * URI-based images to a temp file. The `state` callback switches the sidebar effect on when a drag
 * enters and off on exit, end or drop. Each accepted drop calls onBusyChanged(true) on the calling
 * thread, does its file work on Dispatchers.IO and clears busy on Main. onFilesReady is called
 * from the IO coroutine, not from Main.
 */
package obrenex.lightshare.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragData
import androidx.compose.ui.draganddrop.dragData
import androidx.compose.ui.draganddrop.awtTransferable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.awt.datatransfer.DataFlavor
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.utils.LogStore
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image

/**
 * onDone reports a drop that produced no file, and onBusyChanged brackets the background work of
 * every accepted drop.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun createDropTarget(
    scope: CoroutineScope,
    state: (sidebarEffect: Boolean) -> Unit,
    onBusyChanged: (Boolean) -> Unit,
    onDone: () -> Unit,
    onFilesReady: (files: List<File>) -> Unit
): DragAndDropTarget {
    return object : DragAndDropTarget {
        override fun onEntered(event: DragAndDropEvent) {
            state.invoke(true)
        }

        override fun onExited(event: DragAndDropEvent) {
            state.invoke(false)
        }

        override fun onEnded(event: DragAndDropEvent) {
            state.invoke(false)
        }

        override fun onDrop(event: DragAndDropEvent): Boolean {
            state.invoke(false)
            val awtTransferable = event.awtTransferable
            val dragData = event.dragData()
            if (dragData is DragData.FilesList) {
                // Both the file list and any browser text are read from the event right away, so
                // the coroutine only uses these captured values.
                val filesUris = dragData.readFiles()
                val browserText = ClipboardTextReader.readText(awtTransferable)
                onBusyChanged(true)
                scope.launch(Dispatchers.IO) {
                    // Each entry is tried as a URI first, such as "file:/tmp/a.txt", and then as a
                    // plain path if URI parsing throws; files that do not exist are dropped.
                    val resolved = filesUris.map { uri ->
                        try {
                            File(URI(uri))
                        } catch (e: Exception) {
                            File(uri)
                        }
                    }.filter { it.exists() }
                    if (resolved.isNotEmpty()) {
                        onFilesReady(resolved)
                    } else if (browserText != null) {
                        ClipboardPaste.saveDroppedText(browserText)?.let {
                            onFilesReady(listOf(it))
                        }
                    }
                    withContext(Dispatchers.Main) { onBusyChanged(false) }
                }
                return true
            }
            if (dragData is DragData.Image) {
                // In a text/uri-list, lines starting with # are comments, so the first non-blank
                // line without # is taken as the image location.
                val uriList = DataFlavor("text/uri-list;class=java.lang.String")
                // Prefer the first URI entry; fall back to the first src attribute of dropped HTML
                val webPath = (if (awtTransferable.isDataFlavorSupported(uriList)) {
                    (awtTransferable.getTransferData(uriList) as? String)?.lineSequence()
                        ?.firstOrNull { it.isNotBlank() && !it.startsWith("#") }?.trim()
                } else null) ?: run {
                    val html = DataFlavor("text/html;class=java.lang.String")
                    if (awtTransferable.isDataFlavorSupported(html)) {
                        val htmlText = awtTransferable.getTransferData(html) as? String
                        // For example, the HTML <img src='a.png'> yields a.png; only the first src
                        // match is used.
                        Regex("src=[\"']([^\"']+)[\"']").find(htmlText ?: "")?.groupValues?.get(1)
                    } else null
                }
                // The dropped painter is rendered into a bitmap only when neither flavor gave a
                // path, and this happens on the calling thread before the coroutine starts.
                val inMemoryImage: ImageBitmap? = if (webPath == null) {
                    dragData.readImage()?.let { painter ->
                        val intrinsic = painter.intrinsicSize
                        // A width or height that is unspecified (NaN), infinite or zero falls back
                        // to 100 pixels; for example, an intrinsic width of 640.7 truncates to
                        // 640.
                        val width = if (intrinsic.width.isFinite() && intrinsic.width > 0f) intrinsic.width.toInt() else 100
                        val height = if (intrinsic.height.isFinite() && intrinsic.height > 0f) intrinsic.height.toInt() else 100
                        val size = Size(width.toFloat(), height.toFloat())
                        val bitmap = ImageBitmap(width, height)
                        val canvas = Canvas(bitmap)
                        val drawScope = CanvasDrawScope()
                        drawScope.draw(
                            density = Density(1f), layoutDirection = LayoutDirection.Ltr,
                            canvas = canvas, size = size
                        ) { with(painter) { draw(size) } }
                        bitmap
                    }
                } else null
                onBusyChanged(true)
                scope.launch(Dispatchers.IO) {
                    try {
                        // The web path wins whenever one was found, and inMemoryImage is null in
                        // that case. If toTempFile returns null, file stays null and onDone runs.
                        val file = (webPath?.let { toTempFile(it) }) ?: inMemoryImage?.let { bmp ->
                            val pngBytes = Image.makeFromBitmap(bmp.asSkiaBitmap())
                                .encodeToData(EncodedImageFormat.PNG)?.bytes ?: byteArrayOf()
                            File.createTempFile("web_drop_", ".png").apply {
                                writeBytes(pngBytes); deleteOnExit()
                            }
                        }
                        if (file != null) {
                            onFilesReady(listOf(file))
                        } else {
                            withContext(Dispatchers.Main) { onDone() }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { onDone() }
                    } finally {
                        // The finally block clears busy after success, after a null result and
                        // after an exception alike.
                        withContext(Dispatchers.Main) { onBusyChanged(false) }
                    }
                }
                return true
            }
            // A drop that is neither files nor an image falls back to text. With no readable text,
            // onDone runs and false is returned to reject the drop.
            val text = ClipboardTextReader.readText(awtTransferable)
            if (text == null) {
                onDone()
                return false
            }
            onBusyChanged(true)
            scope.launch(Dispatchers.IO) {
                val file = ClipboardPaste.saveDroppedText(text)
                if (file != null) {
                    onFilesReady(listOf(file))
                } else {
                    withContext(Dispatchers.Main) { onDone() }
                }
                withContext(Dispatchers.Main) { onBusyChanged(false) }
            }
            return true
        }
    }
}

/**
 * Returns a temp file holding the image behind a data: URI or any URL that URLConnection can open.
 * Any exception is logged and turns into null.
 */
private fun toTempFile(url: String): File? = try {
    if (url.startsWith("data:image/", ignoreCase = true)) {
        // limit = 2 keeps any later commas in the payload, so "data:image/png;base64,AAAA" gives
        // the header "data:image/png;base64" and the data "AAAA".
        val parts = url.split(",", limit = 2)
        if (parts.size != 2) null
        else {
            val mime = parts[0].lowercase()
            // Whitespace is stripped because the basic Base64 decoder rejects characters outside
            // its alphabet.
            val data = parts[1].replace(Regex("\\s+"), "")
            // Mime substrings are checked in order and the first match wins; for example,
            // "image/svg+xml" maps to .svg. An unmatched type throws, and the catch below turns
            // that into null.
            val ext = when {
                "jpeg" in mime || "jpg" in mime -> ".jpg"
                "png" in mime -> ".png"
                "gif" in mime -> ".gif"
                "webp" in mime -> ".webp"
                "svg" in mime -> ".svg"
                "bmp" in mime -> ".bmp"
                "avif" in mime -> ".avif"
                "apng" in mime -> ".apng"
                "icon" in mime || "ico" in mime -> ".ico"
                "tiff" in mime -> ".tiff"
                else -> throw IllegalArgumentException("Not supported: $mime")
            }
            val bytes = Base64.getDecoder().decode(data)
            File.createTempFile("web_drop_", ext).apply {
                writeBytes(bytes); deleteOnExit()
            }
        }
    } else {
        // Connecting is limited to 5 seconds and each read to 8 seconds.
        val conn = URL(url).openConnection()
        conn.setRequestProperty("User-Agent", "Mozilla/5.0")
        conn.connectTimeout = 5000
        conn.readTimeout = 8000
        // Reading the content type connects the URLConnection implicitly, so the extension is
        // chosen from the response header before the body is read.
        val contentType = conn.contentType?.lowercase()
        fun has(subString: String) = contentType?.contains(subString) == true
        val ext = when {
            has("jpeg") || has("jpg") -> ".jpg"
            has("png") -> ".png"
            has("webp") -> ".webp"
            has("gif") -> ".gif"
            has("svg") -> ".svg"
            has("bmp") -> ".bmp"
            has("avif") -> ".avif"
            has("apng") -> ".apng"
            has("icon") || has("ico") -> ".ico"
            has("tiff") -> ".tiff"
            else -> {
                (conn as? java.net.HttpURLConnection)?.disconnect()
                throw IllegalArgumentException("Not supported: $contentType")
            }
        }
        // The whole body is read into memory and then written out, and the temp file is marked for
        // deletion when the JVM exits.
        conn.inputStream.use { it.readBytes() }.let { bytes ->
            File.createTempFile("web_drop_", ext).apply {
                writeBytes(bytes); deleteOnExit()
            }
        }
    }
} catch (e: Exception) {
    // Every failure in this function, whether a decode error, a network error or an unsupported
    // type, ends here as a debug log line and a null result.
    LogStore.log('D', "DEBUG", "Drop processing failed: ${e.message}")
    null
}
