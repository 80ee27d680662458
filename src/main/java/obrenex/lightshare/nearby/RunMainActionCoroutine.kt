/*
 * Suspending wrapper that forwards both arguments unchanged to bind.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.bind

internal suspend fun runMainAction(contactProvider: String, external: String) {
    bind(contactProvider, external)
}
