package obrenex.lightshare.ui

import app.resources.strings.ComposeResources
import app.resources.strings.FallbackResources
import com.notice.host.ApiClient
import com.notice.host.NoticeDuration
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.locale.resolveStringRes

// Shows each emitted string as a formatted notice.
private class MessageCollector(private val output: ApiClient) : FlowCollector<String> {
    /**
     * Each value is put into noticeTemplate and shown for NoticeDuration.Long. emit returns only
     * after showNotice does, so values are shown one at a time.
     */
    override suspend fun emit(value: String) {
        output.showNotice(
            resolveStringRes(
                FallbackResources.noticeTemplate(ComposeResources.StringKey.instance),
                value
            ),
            NoticeDuration.Long
        )
    }
}
