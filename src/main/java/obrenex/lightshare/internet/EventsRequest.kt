/*
 * Serializable request body that wraps a list of MetricEvent values.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * events has no default, so decoding needs the field to be present.
 */
@Serializable
data class EventsRequest(val events: List<MetricEvent>)
