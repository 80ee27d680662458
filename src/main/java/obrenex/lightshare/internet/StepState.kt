package obrenex.lightshare.internet

/** Where one step of the speed test stands. */
enum class StepState { Waiting, Running, Done, Skipped, Failed }
