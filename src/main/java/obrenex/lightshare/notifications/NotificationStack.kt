package obrenex.lightshare.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.CoroutineScope
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.incomingFromSender
import lightshare.composeapp.generated.resources.status_receiving
import lightshare.composeapp.generated.resources.title_delivered
import lightshare.composeapp.generated.resources.title_failed
import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.internet.IncomingOffer
import obrenex.lightshare.internet.InternetTransfer
import obrenex.lightshare.internet.TransferPhase
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import org.jetbrains.compose.resources.stringResource

/**
 * The in-app card stack: the consent prompt, internet offers and notices, and internet transfers,
 * in [FlowState.category] order and at most [FlowState.MAX_VISIBLE] at once. Cards the user
 * dismissed stay away while their key lasts.
 */
abstract class NotificationStack {
    val items = mutableStateListOf<FlowState>()
    private val dismissed = HashSet<String>()

    fun update(consent: ConsentPrompt?, offers: List<IncomingOffer>, transfers: List<InternetTransfer>, showRunning: Boolean) {
        val running = transfers.filter { !it.isTerminal }.map { it.id }
        val next = buildList {
            consent?.let { add(FlowState.ConsentItem(it)) }
            offers.forEach { add(if (it.notice) FlowState.Notice(it) else FlowState.InternetOffer(it)) }
            if (showRunning && running.isNotEmpty()) add(FlowState.Transfer(running))
            transfers.filter { it.isTerminal }
                .forEach { add(if (it.phase == TransferPhase.Failed) FlowState.Failed(it.id) else FlowState.Done(it.id)) }
        }.filter { it.key !in dismissed }.sortedBy { it.category }.take(FlowState.MAX_VISIBLE)
        Snapshot.withMutableSnapshot { items.clear(); items.addAll(next) }
    }

    /** Consent and offers wait for an answer, so only the other cards can be dismissed. */
    fun dismiss(card: FlowState): Boolean {
        if (card.category < 2 || card !in items) return false
        dismissed.add(card.key)
        Snapshot.withMutableSnapshot { items.remove(card) }
        return true
    }

    /** While the stack shows cards on screen, system notices for the same things are held back. */
    fun isSuppressed(): Boolean = PopupVisibility.getVisible() && items.isNotEmpty()
}

fun dismissCard(card: FlowState): Boolean = PopupVisibility.dismiss(card)

@Composable
fun renderStackItem(state: FlowState, modifier: Modifier = Modifier) {
    OutlinedMaterialCard(modifier.fillMaxWidth()) {
        when (state) {
            is FlowState.ConsentItem -> Text(stringResource(Res.string.incomingFromSender, state.consent.deviceInfo.deviceName))
            is FlowState.InternetOffer -> Text(stringResource(Res.string.incomingFromSender, state.offer.senderName))
            is FlowState.Notice -> Text(state.offer.senderName)
            is FlowState.Transfer -> Text(stringResource(Res.string.status_receiving))
            is FlowState.Done -> Text(stringResource(Res.string.title_delivered))
            is FlowState.Failed -> Text(stringResource(Res.string.title_failed))
        }
    }
}

private val stackItem = composableLambdaInstance(0x5ac0, false, @Composable { state: FlowState, modifier: Modifier ->
    renderStackItem(state, modifier)
})

/** A stack card as the lazy list's item content calls it, with the composer passed along. */
fun states(state: FlowState, client: ToasterState, scope: CoroutineScope, modifier: Modifier, composer: Composer, changed: Int) {
    stackItem.invoke(state, modifier, composer, 0)
}
