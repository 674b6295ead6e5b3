/*
 * Reads the current user's images from the app database, drops unusable ones and emits them as
 * unselected ImageChooseModel items. The khzl intent extra chooses between the two DAO queries.
 * The result is delivered as a Result, so failures reach observers instead of being thrown.
 */
package app.camera

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.ui.components.other.camera.ImageChooseActivity
import app.camera.image.ImageChooseModel
import util.SpUtils

// 加载照片信息
class ImageLoadCoroutine (private val activity: ImageChooseActivity) {
    suspend fun LiveDataScope<Result<Any>>.invokeSuspend() {
        try {
            // 按 khzl 参数选择查询方式
            val isSurvey = activity.intent.getBooleanExtra("khzl",true)
            val dao = AppDatabase.getDatabase().imageDao()
            // A missing user_code in the userSP preferences is queried as an empty string key.
            val data = (if (isSurvey) dao.findImagesByKey(SpUtils.getInstance("userSP").getString("user_code") ?: "") else
                dao.findImagesByKeyAll(SpUtils.getInstance("userSP").getString("user_code") ?: "")).filter {
                // 过滤本地文件与地址都不存在的图像及 _ClaimPDF、Check 图像
                (it.file.exists() || it.absoluteUrl.isNotEmpty()) && !it.picName.contains("_ClaimPDF",true) &&  !it.picName.contains("Check",true)
            }.map {
                // 图像标记未选择
                ImageChooseModel(it, false, 2)
            }
            // 返回图片列表
            emit(Result.success(data))
        } catch (ex: Exception) {
            // Any exception from the query, the filter or the mapping is emitted as a failure.
            emit(Result.failure(ex))
        }
    }
}
