package obrenex.lightshare.utils

import java.io.File

// Returns the path unchanged when free, else the lowest free "name (n).ext" variant;
// the chosen path is added to reserved.
fun uniqueName(
    destinationDir: File,
    relativePath: String,
    reserved: MutableSet<String>
): String {
    if (take(destinationDir, relativePath, reserved)) {
        reserved.add(relativePath)
        return relativePath
    }
    // Empty when the path has no '/'.
    val parent = relativePath.substringBeforeLast('/', missingDelimiterValue = "")
    val leaf = relativePath.substringAfterLast('/')
    // "a/photo.jpg" tries "a/photo (1).jpg", then "a/photo (2).jpg"; "notes" tries "notes (1)".
    val ext = if ('.' in leaf) leaf.substringAfterLast('.') else ""
    val stem = leaf.substringBeforeLast('.')

    var index = 1
    // Only ends when a free candidate is found.
    while (true) {
        val candidateLeaf = if (ext.isEmpty()) "$stem ($index)" else "$stem ($index).$ext"
        val candidate = if (parent.isEmpty()) candidateLeaf else "$parent/$candidateLeaf"
        if (take(destinationDir, candidate, reserved)) {
            reserved.add(candidate)
            return candidate
        }
        index++
    }
}

// Free when not reserved, not on disk and not claimed in the PathRegistry.
private fun take(
    destinationDir: File,
    name: String,
    reserved: Set<String>
): Boolean =
    name !in reserved && !File(destinationDir, name).exists() &&
            !PathRegistry.hasConflict(File(destinationDir, name))
