// Stand-in for the Nucleus library (dev.nucleusframework.updater.provider), written from this app's callers.
package dev.nucleusframework.updater.provider

import dev.nucleusframework.core.runtime.Platform

interface UpdateProvider {
    fun getUpdateMetadataUrl(channel: String, platform: Platform): String

    /** Resolves a file's url from the update info to the address to download. */
    fun getDownloadUrl(fileName: String, version: String): String
}
