/*
 * Names the app's one share action: sending and receiving files.
 */
package obrenex.lightshare

enum class ShareAction { SendReceiveFiles }
