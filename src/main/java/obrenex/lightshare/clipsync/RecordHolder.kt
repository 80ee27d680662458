package obrenex.lightshare.clipsync

/** Holds the stored pairing record. */
internal interface RecordHolder {
    var record: PairRecord?
}
