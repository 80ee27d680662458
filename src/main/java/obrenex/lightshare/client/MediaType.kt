package obrenex.lightshare.client

// Best-effort kind of a file, taken from its extension.
enum class MediaType { Image, Video, Pdf, Doc, Unknown }
