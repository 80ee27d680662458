/*
 * Records whether a nearby device is capable and whether it has an IP.
 */
package obrenex.lightshare.ui

data class NearbySighting(val capable: Boolean, val hasIp: Boolean)
