/*
 * Function object that calls close() on the UploadState it holds.
 */
package obrenex.lightshare.ui.internet

private class CloseReference(val receiver: UploadState) : () -> Unit {
    override fun invoke() {
        this.receiver.close()
    }
}
