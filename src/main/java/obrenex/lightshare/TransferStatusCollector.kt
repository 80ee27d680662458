package obrenex.lightshare

import com.a.a.m
import com.a.a.r
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.update.UpdateChecker

class TransferStatusCollector(private val apiClient: r) :
    FlowCollector<UpdateChecker.Toast> {
    override suspend fun emit(value: UpdateChecker.Toast) {
        // isError selects m.e, otherwise m.b; the second argument is always null.
        apiClient.a(
            value.message,
            null,
            if (value.isError) m.e else m.b,
        )
    }
}
