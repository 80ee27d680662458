/*
 * Collector that destructures each emitted value as `StackSources` and passes its four parts to
 * `owner.update`; values of any other type fail the cast.
 */
package obrenex.lightshare.notifications

import kotlinx.coroutines.flow.FlowCollector

private class StateFlowCollector<T>(private val owner: PopupVisibility) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (consent, pending, transfers, running) = value as StackSources
        owner.update(consent, pending, transfers, running)
    }
}
