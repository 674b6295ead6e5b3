/*
 * Observer whose index decides how the value is read. Index 0 fills the image adapter, and a
 * higher index handles the create result. On a successful create, it starts the image upload and
 * watches that with a new observer of index 1, which closes the screen.
 */
package app.ledger.coroutine

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.adapter.camera.CameraImageAdapter
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity
import com.blankj.utilcode.util.BusUtils
import app.helper.AppHelper
import app.calnovex.dao.UserPrefs

class LedgerCreateObserver(val activity: LedgerCreateActivity, val index: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (index) {
            0 -> {
                value as List<Image>
                // A fixed Image(-1, true) goes first, so the adapter list is one entry longer than
                // the stored images.
                val list = mutableListOf(Image(-1, true))
                value.forEach {
                    list.add(it)
                    // The file name is matched against the current user's code, which becomes
                    // "null" in the template when there is no user. Each matching image replaces
                    // the one set before it.
                    if (it.picName.contains("sign_${UserPrefs.getCurrentUser()?.userCode}_222")) {
                        activity.setSecondSignImage(it)
                    }
                    if (it.picName.contains("sign_${UserPrefs.getCurrentUser()?.userCode}_111")) {
                        activity.setFirstSignImage(it)
                    }
                }
                (activity.imageAdapter.value as CameraImageAdapter).setNewInstance(list)
            }

            1 -> {
                // Index 1 fires only when UploadImageCoroutine2 emits, which it does only when
                // online.
                ToastHelper.showError("台账保存成功")
                activity.dismissDialog()
                activity.finish()
            }

            else -> {
                value as Result<*>
                // This branch gets the Result emitted by CreateLedgerCoroutine2, so the ledger id
                // is already set before the upload starts.
                activity.dismissDialog()
                if (value.isSuccess) {
                    activity.showDialog("上传台账图片")
                    val viewModel = activity.viewModel
                    liveData<Unit>(Dispatchers.IO) {
                        UploadImageCoroutine2(viewModel)
                    }.observe(activity, LedgerCreateObserver(activity, 1))
                    // Posted as soon as the upload is started, without waiting for it to finish.
                    BusUtils.post("Ledger_Refresh", "nULl")
                } else {
                    ToastHelper.showError("网络不佳，稍后重试")
                }
            }
        }
    }

}
