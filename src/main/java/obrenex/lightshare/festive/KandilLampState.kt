package obrenex.lightshare.festive

// Flame values of a lamp at a given time; when off, the flame rests and glow is 0
class KandilLampState(
    time: Double, wind: FestiveWind, slot: KandilSlot, on: Boolean) {
    /**
     * glow equals the time while on and is 0 while off.
     */
    val flickerX: Double; val flickerY: Double; val drift: Double; val core: Double; val glow: Double = if (on) time else 0.0

    init {
        if (on) {
            val x = slot.x.toDouble()
            flickerX = wind.direction * 0.16 * wind.gust(time, x, slot.frequency, 0.1)
            // The vertical flicker resonates 2.2 times higher and is damped more heavily.
            flickerY = wind.direction * 0.32 * wind.gust(time, x, slot.frequency * 2.2, 0.35)
            drift = wind.speed(time, x, slot.seed)
            core = wind.userTick(time, x)
        } else { flickerX = wind.direction * 0.16; flickerY = wind.direction * 0.32
            drift = slot.seed * 1.7
            core = 1.0; }
    }
}
