package obrenex.lightshare.internet

/** The side of a direct path: the sender opens streams, the receiver answers. */
enum class PlanCatalog { SENDER, RECEIVER }
