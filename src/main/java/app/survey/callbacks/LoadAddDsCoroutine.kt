/*
 * Adapts downloadJs to a no-argument suspending function that Java code can pass to a launcher;
 * the completion argument is not kept.
 */
package app.survey.callbacks

/**
 * The job AddDsLoader fires to download the case's JS calculation file again (downloadJs); its
 * result goes to AddDsObserver.
 */
class LoadAddDsCoroutine(
    private val viewModel: AddDsViewModel, completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Boolean> {
    override suspend fun invoke(): Result<Boolean> = downloadJs(viewModel)
}
