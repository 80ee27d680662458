package obrenex.lightshare.internet

/** The part of a byte span that falls in one manifest file: [length] bytes from [dataOffset] of the span, at [fileOffset] of file [fileIndex]. */
data class ChunkSpan(val fileIndex: Int, val fileOffset: Long, val dataOffset: Int, val length: Int)
