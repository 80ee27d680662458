package obrenex.lightshare

import kotlin.Lazy
import obrenex.lightshare.update.UpdateChecker

class LazyInjectedServiceB {
    // Lazy injection - will be resolved when first accessed
    private val updateCheckerLazy: Lazy<UpdateChecker> = org.koin.java.KoinJavaComponent.inject(UpdateChecker::class.java)
    
    /**
     * Each read goes through the Lazy, so the checker resolves once, on first access.
     */
    val updateChecker: UpdateChecker
        get() = updateCheckerLazy.value
}
