/*
 * Wraps deleteRow as a suspending block that Java code can hand to a coroutine launcher; the scope
 * it receives is ignored, and the completion argument is never stored.
 */
package app.survey.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * The job DeleteImagesAction launches once the row's photo files are gone: it removes the damage
 * row from the case's rows and closes the screen. `new AddDsResetJob(viewModel, null)` runs it from
 * Java through `launch(...)`.
 */
class AddDsResetJob(
    private val viewModel: AddDsViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteRow()
    }
}
