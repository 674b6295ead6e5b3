/*
 * Starts the preview's follow-up loads: both triggers receive the case number, then the five
 * signature images are requested one after another in size order.
 */
package app.preview

/**
 * What the preview loads once its pages are built: the case's remote survey record (observed as
 * kind 3), the farmer's id (kind 4) and the five signature images (100, 150, 200, 300, 400).
 * Runs off the main thread, so the triggers are posted.
 */
suspend fun loadPreviewExtras(viewModel: PreviewViewModel) {
    viewModel.triggerLoad.postValue(viewModel.registNo)
    viewModel.farmerIdTrigger.postValue(viewModel.registNo)
    for (size in intArrayOf(100, 150, 200, 300, 400)) {
        viewModel.loadSignImage(size)
    }
}
