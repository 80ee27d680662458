/*
 * Computes a chunk plan from the receiver's rules and the given total size.
 */
package obrenex.lightshare.internet

class PlanForReference(private val receiver: RulesStore) {
    operator fun invoke(totalSize: Long) =
        ChunkRules.planFor(receiver.rules, totalSize)
}
