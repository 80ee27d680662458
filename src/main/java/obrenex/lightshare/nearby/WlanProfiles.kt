/*
 * Builds Windows WLAN profile XML for open, WPA2-PSK or WPA3-SAE networks, and returns null when
 * the security type or key is unusable. buildProfileXml first picks an authentication block from
 * the security string, then wraps it with the SSID, written both as hex and as escaped text.
 * escapeXml is applied to every text value taken from the caller.
 */
package obrenex.lightshare.nearby

/** Builds Windows `WLANProfile` XML documents. */
object WlanProfiles {
    @JvmStatic
    fun title(name: String): String = "LightShare Nearby - $name"

    /** Returns `null` when [security] is unsupported or [password] is missing or not a valid key. */
    @JvmStatic
    fun buildProfileXml(profileName: String, ssid: String, password: String?, security: String): String? {
        val authEncryptionBlock: String
        when (security) {
            "nopass" -> {
                authEncryptionBlock =
                        "      <authEncryption><authentication>open</authentication><encryption>none</encryption><useOneX>false</useOneX></authEncryption>"
            }
            "WPA", "SAE" -> {
                if (password == null) return null
                val keyType: String
                // Key type is chosen by length: 8 to 63 characters is a passphrase, and exactly 64
                // hex digits in either case is a raw key; a 7-character key, or 64 characters
                // containing 'g', returns null.
                if (password.length in 8..63) keyType = "passPhrase"
                else if (password.length == 64 && password.all { ch -> ch.isDigit() || ch.lowercaseChar() in 'a'..'f' })
                        keyType = "networkKey"
                else return null

                authEncryptionBlock = buildString {
                    // Only "WPA" and "SAE" reach this point, so anything other than "SAE" maps to
                    // WPA2PSK.
                    val auth = if (security == "SAE") "WPA3SAE" else "WPA2PSK"
                    append("      <authEncryption><authentication>$auth</authentication><encryption>AES</encryption><useOneX>false</useOneX></authEncryption>")
                    append("\n")
                    append(
                            "      <sharedKey><keyType>$keyType</keyType><protected>false</protected><keyMaterial>${escapeXml(password)}</keyMaterial></sharedKey>"
                    )
                }
            }
            else -> return null
        }

        // Each UTF-8 byte becomes two uppercase hex digits, so "AB" gives "4142".
        val ssidHex = ssid.toByteArray(Charsets.UTF_8).joinToString("") { b -> "%02X".format(b) }
        // trimMargin strips only up to each "|", so the block keeps its own six-space indent.
        return """
            |<?xml version="1.0"?>
            |<WLANProfile xmlns="http://www.microsoft.com/networking/WLAN/profile/v1">
            |  <name>${escapeXml(profileName)}</name>
            |  <SSIDConfig><SSID><hex>$ssidHex</hex><name>${escapeXml(ssid)}</name></SSID></SSIDConfig>
            |  <connectionType>ESS</connectionType>
            |  <connectionMode>manual</connectionMode>
            |  <MSM><security>
            |$authEncryptionBlock
            |  </security></MSM>
            |</WLANProfile>
            """.trimMargin()
    }

    /**
     * Escapes the five XML-special characters so that names and passwords cannot break the markup.
     */
    private fun escapeXml(s: String): String {
        val sb = StringBuilder(s.length)
        s.forEach { c ->
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
