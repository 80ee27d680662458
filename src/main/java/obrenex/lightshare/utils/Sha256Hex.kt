package obrenex.lightshare.utils

import java.security.MessageDigest

// SHA-256 hex of a string (UTF-8).
fun sha256Hex(input: String): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
    // Always 64 lowercase hex characters, two per byte, e.g. byte -1 gives "ff".
    return bytes.joinToString("") { "%02x".format(it) }
}
