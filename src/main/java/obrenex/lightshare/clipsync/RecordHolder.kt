package obrenex.lightshare.clipsync

/** Holds the stored pairing record. */
interface RecordHolder {
    var record: PairRecord?
}
