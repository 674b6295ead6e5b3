/*
 * A private helper that starts an image upload through the view model and emits true once that
 * call returns.
 */
package verify

import androidx.lifecycle.LiveDataScope

private suspend fun LiveDataScope<Boolean>.uploadImage(viewModel: VerifyDetailViewModel, bussNo: String, bussType: String, imgFilePath: String, picNote: String){
    viewModel.uploadImages(bussNo, bussType, imgFilePath, picNote)
    emit(true)
}
