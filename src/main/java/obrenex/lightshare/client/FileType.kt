/*
 * Tells whether an entry is a single file or a folder.
 */
package obrenex.lightshare.client

enum class FileType { FILE, FOLDER }
