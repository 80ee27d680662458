/*
 * Gathers facts about this machine for the device handshake and for log headers. buildDeviceInfo
 * combines the display name, the OS family and the settings flags into a DeviceInfo, with protocol
 * and capability markers in otherMetaData.
 */
package obrenex.lightshare.utils

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale

import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.update.AppVersion

import org.koin.java.KoinJavaComponent

/**
 * A non-blank nickname wins. Otherwise the host name is cleaned: "my-pc_1.local" becomes "my pc
 * 1". A failed lookup gives "Unknown".
 */
fun getDeviceName(): String {
    val nickName = SettingsStore.deviceNickName
    return if(nickName != null && nickName.isNotBlank()){
        nickName
    }else{
        try {
            val hostName = InetAddress.getLocalHost().getHostName()

            hostName
                .replace("-"," ", ignoreCase = true)
                .replace("_"," ", ignoreCase = true)
                .replace(".local", "", ignoreCase = true)

        } catch (e: UnknownHostException) {
            "Unknown"
        }
    }

}


/**
 * Applies the same host name cleanup but never uses the nickname.
 */
fun getHostName2(): String {
    return try {
        val hostName = InetAddress.getLocalHost().getHostName()
        hostName
            .replace("-"," ", ignoreCase = true)
            .replace("_"," ", ignoreCase = true)
            .replace(".local", "", ignoreCase = true)
    } catch (e: UnknownHostException) {
        "Unknown"
    }
}

fun getOsVersionAndArch(): String {
    val version = System.getProperty("os.version") ?: "Unknown"

    val arch = System.getProperty("os.arch") ?: "Unknown"

    return "$version $arch"
}


/**
 * Any os.name matching neither test counts as Linux.
 */
fun getOsType(): OsType {
    val os = System.getProperty("os.name").lowercase(Locale.ROOT)
    return when {
        "win" in os -> OsType.Windows
        "mac" in os || "darwin" in os -> OsType.Macos
        else -> OsType.Linux
    }
}
fun buildDeviceInfo(proposeResume: Boolean): DeviceInfo {

    // runCatching means a missing TlsIdentity binding just leaves certFp out.
    val thumbprint = runCatching {
        KoinJavaComponent.inject<TlsIdentity>(TlsIdentity::class.java).value.fingerprint
    }.getOrNull()
    return DeviceInfo(
        deviceName = getDeviceName(),
        os = getOsType(),
        deviceFormFactor = DeviceKind.Laptop,
        canDoEncryption = true,
        isEncryptionPreferable = SettingsStore.AppPrefs.isSecureLineEnabled,
        otherMetaData = buildMap {
            // consentId is sent only when proposing a resume.
            if (proposeResume) put("consentId", SettingsStore.ensureOurUid())
            put("protocolVersion", "2")
            put("resume", "1")
            thumbprint?.let { put("certFp", it) }
            put("clipsync", "1")
        }
    )
}
fun getDeviceInfo(): DeviceInfo = buildDeviceInfo(proposeResume = true)

object SystemInfo {
    // The first lines of an exported log: app version, system and Java runtime.
    fun header(): String =
        "Version: ${AppVersion.currentVersion}\nOS: ${System.getProperty("os.name")} ${getOsVersionAndArch()}\nJava: ${System.getProperty("java.version")}"
}
