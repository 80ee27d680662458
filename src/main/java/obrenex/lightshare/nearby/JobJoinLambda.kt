/*
 * Suspends the caller until the wrapped job completes. The scope argument is ignored.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JobJoinLambda (private val job: Job) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope)= job.join()
}
