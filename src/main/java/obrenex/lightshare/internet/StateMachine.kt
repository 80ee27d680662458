/*
 * Chooses a retry plan after a plan error, giving each of the two plan error codes one recovery
 * per instance and returning null to stop.
 */
package obrenex.lightshare.internet

internal class StateMachine(private val source: RulesStore) {
    private var unsupportedHandled = false
    private var outdatedHandled = false

    fun nextStep(error: InternetError, plan: ChunkPlan): ChunkPlan? = when (error.code) {
        ErrorCode.PLAN_UNSUPPORTED -> if (!unsupportedHandled) {
            unsupportedHandled = true
            ChunkPlan.forSize(plan.totalBytes)
        } else {
            null
        }
        ErrorCode.PLAN_OUTDATED -> if (!outdatedHandled) {
            outdatedHandled = true
            val rules = source.updateRules(error.chunkRules)
            // Once PLAN_UNSUPPORTED was handled, the new rules are ignored; a candidate equal to
            // the failed plan falls back to forSize.
            val safeRules = if (unsupportedHandled) null else rules
            val candidate = ChunkRules.planFor(safeRules, plan.totalBytes)
            candidate.takeIf { it != plan } ?: ChunkPlan.forSize(plan.totalBytes)
        } else {
            null
        }
        else -> null
    }
}
