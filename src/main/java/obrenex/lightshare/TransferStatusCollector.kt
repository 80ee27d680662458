/*
 * Collects update-checker toast messages from a flow and shows each one as an error or success
 * toast through the shared toaster state.
 */
package obrenex.lightshare

import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.update.UpdateChecker

class TransferStatusCollector(private val apiClient: ToasterState) :
    FlowCollector<UpdateChecker.Toast> {
    override suspend fun emit(value: UpdateChecker.Toast) {
        // isError selects ToastType.Error, otherwise ToastType.Success.
        apiClient.show(
            value.message,
            type = if (value.isError) ToastType.Error else ToastType.Success,
        )
    }
}
