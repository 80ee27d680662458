/*
 * Wraps the given InternetApi so that invoking the instance runs its heart call.
 */
package obrenex.lightshare.internet

class HeartRef(private val api: InternetApi)
{
    suspend operator fun invoke() = api.heart()
}
