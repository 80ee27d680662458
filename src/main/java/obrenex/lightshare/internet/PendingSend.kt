package obrenex.lightshare.internet

import java.io.File
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.resume.ResumeStore

/**
 * The in-memory handles of a queued send: the persisted record (ResumeStore) and
 * the resolved files.
 */
class PendingSend {
    /**
     * Both handles start null, so readers must cope with a send not yet resolved.
     */
    var record: ResumeStore.SendRecord? = null
    var files: Pair<FilesMetaData, Map<String, File>>? = null

    /** Dispatch attempts made so far. */
    var attempts = 0
}
