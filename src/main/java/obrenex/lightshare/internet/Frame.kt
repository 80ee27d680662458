/*
 * Holds one frame: its type, stream number and raw payload bytes.
 */
package obrenex.lightshare.internet

class Frame(val type: Int, val stream: Int, val payload: ByteArray)
