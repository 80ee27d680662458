package obrenex.lightshare.ui

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.noticeTemplate
import com.dokar.sonner.ToasterDefaults
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.locale.resolveStringRes

// Shows each emitted string as a formatted notice.
private class MessageCollector(private val output: ToasterState) : FlowCollector<String> {
    /**
     * Each value is put into noticeTemplate and shown for ToasterDefaults.DurationLong. show does
     * not suspend, so emit returns at once and toasts may stack.
     */
    override suspend fun emit(value: String) {
        output.show(
            resolveStringRes(
                Res.string.noticeTemplate,
                value
            ),
            duration = ToasterDefaults.DurationLong
        )
    }
}
