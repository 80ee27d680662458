package obrenex.lightshare.clipsync

import java.net.InetAddress

/**
 * Hooks the clip sync engine calls on its owner.
 */
interface ClipSyncListener {
    fun getSettings(): LscInfo
    /**
     * Nothing is blocked unless the owner overrides this.
     */
    fun isBlockedAddress(address: InetAddress): Boolean = false
    fun isAllowedAddress(address: InetAddress): Boolean
    fun isAllowedDevice(name: String): Boolean
    fun getPairedDevices(): List<String>
    suspend fun handlePrompt(prompt: PairPrompt): Boolean
    /**
     * Does nothing by default.
     */
    suspend fun onPaired(record: PairRecord, deviceName: String) {}

    /**
     * The owner's decision on an inbound clip: accept it or set it aside.
     */
    fun acceptContent(content: ClipContent): Boolean
    fun showNotice(notice: Notice) {}
    fun removeDevice(id: String)
    fun setListening(listening: Boolean) {}

    /**
     * Clip sync's master switch; on unless the owner says otherwise.
     */
    fun isEnabled(): Boolean = true

    /**
     * Returns false by default, so a range change goes unclaimed unless the owner overrides this.
     */
    fun onRangeChanged(from: Int, to: Int): Boolean = false
}
