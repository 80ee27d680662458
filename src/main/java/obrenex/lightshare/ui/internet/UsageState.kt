/*
 * Usage loading state; Loaded may still carry a null usage.
 */
package obrenex.lightshare.ui.internet

import obrenex.lightshare.internet.Usage

sealed interface UsageState {
    data object Loading : UsageState
    data class Loaded(val usage: Usage?) : UsageState
}
