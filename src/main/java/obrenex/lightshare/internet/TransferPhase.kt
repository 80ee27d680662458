package obrenex.lightshare.internet

/** Where an internet transfer stands, as its row shows it. */
enum class TransferPhase { Preparing, Connecting, SendingViaCloud, SendingDirect, Uploaded, Delivered, Receiving, Received, Failed, Cancelled }
