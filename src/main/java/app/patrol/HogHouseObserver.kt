/*
 * Fills a HogHouseActivity's image adapter from a Result. Flag 0 expects a list of locally stored
 * Image records and also recomputes the remaining size allowance. Any other flag expects a
 * CheckFarmPigpen, whose pigpen image URLs become Image entries built from the response. On
 * failure, both branches show the same error toast.
 */
package app.patrol

import androidx.lifecycle.Observer
import app.util.ReflectionHelper
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.model.CheckFarmPigpen
import com.dalverio.patrol.ui.HogHouseActivity

class HogHouseObserver(private val activity: HogHouseActivity, private val flag: Int) : Observer<Result<Any?>> {
    override fun onChanged(t: Result<Any?>) {
        when (flag) {
            0 -> {
                when {
                    t.isSuccess -> {
                        val list = t.getOrNull() as MutableList<Image>
                        // In modify mode, Image(-1, true) is inserted at index 0 before the list
                        // is handed to the adapter.
                        if (activity.viewModel.modifyMode) {
                            list.add(0, Image(-1, true))
                        }
                        activity.imageLoader.imageAdapter.setNewInstance(list)
                        // Adds up the lengths of files that exist, skipping itemType -1 entries
                        // and missing files. The allowance passed on is the maximum minus that
                        // total: a limit of 1000 with files of 300 and 200 bytes leaves 500.
                        var size = 0L
                        list.forEach { if (it.itemType != -1) {
                            val file = it.file
                            if (file.exists()) {
                                size += file.length()
                            }
                        } }
                        activity.imageLoader.imageAdapter.refreshMaxSize(activity.maxImageSize - size)
                    }
                    else -> ToastHelper.showError("查询本地图片失败!")
                }
            }
            else -> {
                when {
                    t.isSuccess -> {
                        (t.getOrNull() as CheckFarmPigpen?)?.apply {
                            val arr = this.pigpenImgs?.map {
                                Image().apply {
                                    registNo = it.checkFarmSn
                                    upcliamflag = 2
                                    localDBSave = false
                                    fromType = 12
                                    url = it.imgUrl
                                    // picName is the text after the last slash, so "a/b/c.jpg"
                                    // gives "c.jpg"; a URL without a slash is used whole, since
                                    // lastIndexOf returns -1.
                                    picName = it.imgUrl.substring(it.imgUrl.lastIndexOf("/") + 1)
                                }
                            }
                            activity.imageLoader.imageAdapter.setNewInstance(arr?.toMutableList() ?: mutableListOf())
                        }
                    }
                    else -> ToastHelper.showError("查询本地图片失败!")
                }
            }
        }
    }
}
