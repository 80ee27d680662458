package obrenex.lightshare.store

import androidx.compose.runtime.mutableStateOf
import obrenex.lightshare.internet.LinkState
import obrenex.lightshare.internet.LocalLink
import obrenex.lightshare.utils.state.StateDelegates

/** The account's share links as the worker last listed them, and what this device knows of those it made. */
object AppStore {
    var links: List<LinkState> by StateDelegates.delegateFromState { mutableStateOf(emptyList<LinkState>()) }

    /** By link id: the links made on this device, from its journal. */
    var localLinks: Map<String, LocalLink> by StateDelegates.delegateFromState { mutableStateOf(emptyMap<String, LocalLink>()) }
}
