package obrenex.lightshare.internet

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * A set of exponential sizing rules. Each step applies to transfers smaller than its `below`;
 * its first-chunk size doubles until its `chunk` size, after which all later chunks stay at
 * `chunk`. The last step's `below` is `null` and covers all larger transfers.
 */
data class ChunkRules(val v: Long, val steps: List<Step>) {
    data class Step(val below: Long?, val first: Long, val chunk: Long)

    fun planFor(totalBytes: Long): ChunkPlan {
        /**
         * Parsed rules always end with a null below, so some step always matches.
         */
        val step = steps.firstOrNull { it.below == null || totalBytes < it.below } ?: steps.last()
        /**
         * Equal sizes fall back to the default uniform plan rather than step.chunk.
         */
        return if (step.first == step.chunk) {
            ChunkPlan.forSize(totalBytes)
        } else {
            ChunkPlan.create(totalBytes, step.chunk, step.first)
        }
    }

    fun toJsonString(): String = buildJsonObject {
        put("v", v)
        putJsonArray("steps") { steps.forEach { step -> addJsonObject { putStep(step) } } }
    }.toString()

    companion object {
        private fun parseLongValue(el: JsonElement?): Long? {
            val prim = el as? JsonPrimitive ?: return null
            // Quoted numbers are rejected; only bare JSON numbers that fit in a Long count.
            return if (prim.isString) null else prim.longOrNull
        }

        private fun JsonObjectBuilder.putStep(step: Step) {
            // A null below is written as JSON null, which parsing requires on the last step.
            put("below", step.below); put("first", step.first); put("chunk", step.chunk)
        }

        private fun parseRules(el: JsonElement?): ChunkRules? {
            val o = el as? JsonObject ?: return null
            val v = parseLongValue(o["v"]) ?: return null; if (v <= 0) return null
            val stepsArr = o["steps"] as? JsonArray ?: return null
            // Between 1 and 16 steps are accepted.
            if (stepsArr.isEmpty() || stepsArr.size >= 17) return null
            val out = ArrayList<Step>(stepsArr.size); var prevBelow = 0L
            stepsArr.forEachIndexed { i, sEl ->
                val so = sEl as? JsonObject ?: return null
                val first = parseLongValue(so["first"]) ?: return null
                val chunk = parseLongValue(so["chunk"]) ?: return null
                if (!ChunkPlan.isValidSizes(first, chunk)) return null
                val beRaw = so["below"]; val below: Long?
                if (i == stepsArr.lastIndex) {
                    // The last step must leave below absent or null so it covers all larger sizes.
                    if (beRaw !is JsonNull && beRaw != null) return null
                    below = null
                } else {
                    // Earlier bounds must be positive and strictly increasing, e.g. 100, 200, then
                    // null.
                    below = parseLongValue(beRaw)?.takeIf { it > prevBelow } ?: return null; prevBelow = below
                }
                out.add(Step(below, first, chunk))
            }
            return ChunkRules(v, out)
        }

        // Null input or malformed JSON yields null instead of throwing.
        fun parse(json: String?): ChunkRules? = json?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull()?.let { parseRules(it) } }

        /**
         * Apply a possibly-absent rules payload. A missing/null payload clears the rules;
         * malformed/invalid rules keep the current ones.
         */
        fun merge(current: ChunkRules?, maybe: JsonElement?): ChunkRules? =
            if (maybe == null || maybe is JsonNull) null else parseRules(maybe) ?: current

        /** Exponential plan when rules are provided, otherwise the default fixed plan. */
        fun planFor(rules: ChunkRules?, totalBytes: Long): ChunkPlan =
            rules?.planFor(totalBytes) ?: ChunkPlan.forSize(totalBytes)
    }
}
