/*
 * Resolves one link's share URL from its journal record by unwrapping the stored key and building
 * the URL from it; each missing or mismatched step returns null.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class DecryptLinkInfo(private val linkName: String) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val pending = InternetJournal.loadRecord(linkName)
            ?.takeIf { it.decodeLinkId() == linkName }
            ?: return null
        val encryptedKey = pending.linkSecretWrapped ?: return null
        // Any exception from unwrapping becomes null instead of propagating.
        val decryptedKey = runCatching { KeyWrapper.unwrapKey(encryptedKey, InternetApi.instance.resolveService()) }.getOrNull() ?: return null
        val encryptedInfo = pending.link ?: return null
        return encryptedInfo.buildShareUrl(decryptedKey)
    }
}
