package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.utils.state.StateDelegates

/**
 * Drives the speed test: the internet baseline against the speed-test host, then one test file of
 * each size sent to one of the account's own devices. Every figure and row goes to [SpeedTestStore].
 */
object SpeedTestRunner {
    val instance: SpeedTestRunner get() = this

    var steps: List<SpeedStep> by StateDelegates.delegateFromState { mutableStateOf(emptyList<SpeedStep>()) }
        private set
    var status: String? by StateDelegates.delegateFromState { mutableStateOf<String?>(null) }
        private set
    var targetName: String? by StateDelegates.delegateFromState { mutableStateOf<String?>(null) }
        private set
    private var job: Job? by StateDelegates.delegateFromState { mutableStateOf<Job?>(null) }
    private var stopping: Boolean by StateDelegates.delegateFromState { mutableStateOf(false) }

    @Volatile
    private var tracker: UploadTracker? = null

    val report: SpeedReport get() = SpeedTestStore.state

    /** The report's text export, once the run has written one. */
    val reportFile: File? get() = report.fileName?.let { File(SpeedTestStore.reportDir(), it) }

    fun isRunning(): Boolean = job != null

    fun isStopping(): Boolean = stopping

    fun start(device: AccountDeviceDto, label: String) {
        if (job != null) return
        val run = ReportFormatter.randomSuffix()
        targetName = label
        steps = listOf(SpeedStep("Internet speed")) + ReportFormatter.sizes.map { SpeedStep("Send $it MiB") }
        job = AuthSessionManager.scope.launch {
            val startMs = System.currentTimeMillis()
            try {
                var upload: Double? = null
                runStep(0) {
                    val raw = SpeedTester.measure { status = it }
                    SpeedTestStore.recordFigures(run, label, raw)
                    upload = raw.up10MB ?: raw.up6x1MiB
                    ReportFormatter.formatRawFigures(raw)
                }
                for ((i, size) in ReportFormatter.sizes.withIndex()) {
                    // A step that could run past the test's time budget is skipped with the rest.
                    val timeout = ReportFormatter.estimateTimeoutMs(size * 1_048_576L, upload?.times(1_000_000))
                    if (ReportFormatter.exceedsLimit(System.currentTimeMillis() - startMs, timeout)) break
                    runStep(i + 1) { send(device, label, run, i + 1, size, ReportFormatter.minTimeoutMs(timeout)) }
                }
            } finally {
                steps = steps.map { if (it.state == StepState.Waiting || it.state == StepState.Running) it.copy(state = StepState.Skipped) else it }
                SpeedTestFiles.deleteSpeedTestFiles()
                status = null
                tracker = null
                stopping = false
                job = null
            }
        }
    }

    private suspend fun runStep(index: Int, block: suspend () -> String) {
        setStep(index, StepState.Running, "")
        try {
            setStep(index, StepState.Done, block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setStep(index, StepState.Failed, e.message ?: e::class.simpleName.orEmpty())
        }
    }

    private fun setStep(index: Int, state: StepState, detail: String) {
        steps = steps.mapIndexed { i, step -> if (i == index) step.copy(state = state, detail = detail) else step }
    }

    /** Sends one test file of [sizeMib] MiB to [device] and records its row; the row's result is returned. */
    private suspend fun send(device: AccountDeviceDto, label: String, run: String, step: Int, sizeMib: Int, timeoutMs: Long): String {
        status = "Sending $sizeMib MiB to $label…"
        val file = SpeedTestFiles.createSpeedTestFile(run, step, sizeMib)
        val tracker = UploadTracker().also { tracker = it }
        val log = NetworkTimer("send").apply { listener = tracker }
        val result = try {
            SendTransferSession.sendOffer(Identity.Device(device.deviceId, label), listOf(file), null, ApiConfig.BufferConfig.chunkSize(), false, log)
            withTimeoutOrNull(timeoutMs) { tracker.resultDeferred.await() } ?: "timeout"
        } catch (e: InternetException) {
            e.errorCode.name
        } finally {
            file.delete()
        }
        val outcome = ReportFormatter.normalizeFailure(result)
        SpeedTestStore.recordSent(run, label, tracker.buildRow(step, sizeMib, outcome), tracker.getEvents())
        if (outcome != "done") throw IllegalStateException(outcome)
        return outcome
    }

    /** Stops the test: the transfer in flight is cancelled and the steps left are skipped. */
    fun stop() {
        val running = job ?: return
        stopping = true
        tracker?.let { t ->
            t.enableFlush()
            t.pendingKey?.let { AuthSessionManager.scope.launch { AuthSessionManager.cancelTask(it) } }
        }
        running.cancel()
    }

    /** A test file received here from another device's run. */
    fun logReceived(row: ReceivedRow, timingLines: List<String>) = SpeedTestStore.recordReceived(row, timingLines)

    /** Forgets the report and the steps shown. */
    fun clear() {
        SpeedTestStore.reset()
        steps = emptyList()
    }
}
