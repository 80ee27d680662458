/*
 * Records the latest clip's direction, kind, preview and timestamp.
 */
package obrenex.lightshare.clipsync

data class LastClip(val incoming: Boolean, val kind: String, val preview: String, val at: Long)
