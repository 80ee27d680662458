/*
 * Checks with InternetApi whether name is allowed, given the resolved service's enabled flag; any
 * exception becomes a failed Result.
 */
package obrenex.lightshare.internet

class CheckAccess(private val name: String)
{
    suspend operator fun invoke(): Result<Boolean> = runCatching {
        val service = InternetApi.resolveService()
        val state = InternetApi.instance.isAllowed(name, service.isEnabled)
        state
    }
}
