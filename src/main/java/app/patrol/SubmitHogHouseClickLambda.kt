/*
 * Handles the hog house submit button. It checks health, breed and count in that order and shows
 * an error for the first one that is empty. It requires at least two adapter entries, then uploads
 * the pending images on the IO dispatcher. The LiveData result goes to a CallbackDispatcher3
 * holding the same list.
 */
package app.patrol

import android.widget.Button
import androidx.lifecycle.liveData
import app.ui.callback.CallbackDispatcher3
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.ui.HogHouseActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

class SubmitHogHouseClickLambda(private val activity: HogHouseActivity) : Lambda<Unit>(1), (Button) -> Unit {
    override fun invoke(p1: Button) {
        activity.apply {
            when {
                viewModel.checkFarmPigpen.pigHealth.isEmpty() -> ToastHelper.showError("请选择总体健康状况！")
                viewModel.checkFarmPigpen.pigType.isEmpty() -> ToastHelper.showError("请选择品种！")
                viewModel.checkFarmPigpen.pigNum.isEmpty() -> ToastHelper.showError("请输入牲畜数量！")
                else -> {
                    // The count includes every adapter entry, itemType -1 ones as well, and
                    // return@apply ends the handler before any dialog is shown.
                    if (this.imageLoader.imageAdapter.data.size < 2) {
                        ToastHelper.showError("请先拍照或摄像")
                        return@apply
                    }
                    showDialog()
                    setLoadingDialogContent("正在上传影像...")

                    // Only entries with upcliamflag 0 or 3 that are not itemType -1 are uploaded;
                    // the cast relies on filter returning a mutable list.
                    val list = this.imageLoader.imageAdapter.data.filter { (it.upcliamflag == 0 || it.upcliamflag == 3) && it.itemType != -1 } as MutableList<Image>
                    // The same list instance is given to the upload task and to the callback.
                    liveData(Dispatchers.IO) { ImageUploadTask(list, viewModel).upload(this) }
                            .observe(this, CallbackDispatcher3(this, list))
                }
            }
        }
    }
}
