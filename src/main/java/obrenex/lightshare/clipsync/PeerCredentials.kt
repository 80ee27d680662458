package obrenex.lightshare.clipsync

import java.security.cert.X509Certificate

/**
 * A peer link together with the certificate it presented, if any.
 */
class PeerCredentials(val signer: PeerLink, val certificate: X509Certificate?)
