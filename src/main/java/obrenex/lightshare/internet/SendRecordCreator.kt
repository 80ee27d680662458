/*
 * Builds a resumable send record for a list of files going to one device. It collects file
 * metadata, assigns a random transfer id and derives the peer reference from the device's
 * metadata. It stores the first-attempt metadata and then the record on the PendingSend callback
 * before returning the record.
 */
package obrenex.lightshare.internet

import java.io.File
import java.util.UUID
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.FileType
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.pickers.FileMetaDataBuilder
import obrenex.lightshare.resume.ResumeStore

internal class SendRecordCreator(
    private val files: List<File>,
    private val deviceInfo: DeviceInfo,
    private val callback: PendingSend
) {
    suspend fun create(): ResumeStore.SendRecord {
        // The destructured files shadows the constructor property, so the original list must be
        // reached as this.files.
        val (metaData, files) = FileMetaDataBuilder.collectFiles(this.files)
        val txId = UUID.randomUUID().toString()
        // A key missing from otherMetaData gives null for consentId or certFp.
        val peer = ResumeStore.PeerRef(
            consentId = deviceInfo.otherMetaData["consentId"] as String?,
            certFp = deviceInfo.otherMetaData["certFp"] as String?,
            null,
            deviceName = deviceInfo.deviceName,
            os = deviceInfo.os.name
        )
        // Files carry their modification time so an interrupted send can be resumed
        val initialMetaData = metaData.copy(
            metaData = metaData.metaData.map { item ->
                if (item.type == FileType.FILE)
                    // The files map is looked up by uid; when no file matches, dateModified stays
                    // null.
                    item.copy(dateModified = files[item.uid]?.lastModified())
                else item
            },
            transferId = txId,
            resumeAttempt = 1
        )
        // This is set before the record exists, so the callback holds the metadata even if record
        // creation throws.
        callback.files = initialMetaData to files
        val sendRecord = ResumeStore.createSendRecord(
            txId,
            metaData,
            files,
            peer,
            "network",
            TransferClient.canSendFiles(this.files, null, false)
        )
        callback.record = sendRecord
        return sendRecord
    }
}
