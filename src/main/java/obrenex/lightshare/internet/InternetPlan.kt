package obrenex.lightshare.internet

/** What the paywall is shown for. */
enum class InternetPlan { Send, Receive, OwnDevice, Link, Plans }
