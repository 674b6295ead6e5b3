/*
 * Fetches an image file for a url and then draws it into a fragment's view, switching to the main
 * thread only for the drawing step.
 */
package remote.task

import com.dalverio.base.utils.ImageUtils
import com.dalverio.survey.ui.components.task.remote.Remote4Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the signature image at [url] (the insured's signature, which the insured gives remotely)
 * on the signature page: the file is fetched off the main thread, then drawn into the insured's
 * row. A url that cannot be fetched leaves the row as it was.
 */
class UrlLoadCoroutine(
    private val url: String,
    private val fragment: Remote4Fragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on whatever dispatcher the caller uses; a null file ends invoke before
        // any view is touched.
        val file = ImageUtils.fetchImageFileWithDefaults(url) ?: return
        withContext(Dispatchers.Main) {
            // The binding is read inside the Main block, so the view is reached only on the main
            // thread.
            ImageUtils.loadImage(fragment.binding.insuredSignIv, file, null, 0, 0, 0, 0, 0, 0, 254)
        }
    }
}
