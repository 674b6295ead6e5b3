/*
 * Handles the results of camera work for a CameraActivity. The kind passed in decides what
 * onChanged does with a Boolean value: kind 0 shows or hides two camera controls, and any other
 * kind treats the value as a save outcome. handleAnalysis turns a frame's analysis result into
 * JSON and formatted weight and length text, shows a toast when the result is usable, and saves
 * the frame on an IO coroutine through the activity's data model.
 */
package app.camera

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import com.dalverio.base.utils.CoroutineScopeHolder
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.ui.components.other.camera.CameraActivity
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeWriter
import com.norroren.AnalysisResult
import app.viewmodel3.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.json.GsonProvider
import util.NumberFormatter

/**
 * 相机分析结果观察者
 */
class CameraAnalysisObserver(
    val activity: CameraActivity,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Every branch casts value to Boolean directly, so a null or non-Boolean value throws instead
     * of being ignored.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                with(activity) {
                    val hasMac = value as Boolean
                    binding.cameraChange.visibility = if (hasMac) View.VISIBLE else View.GONE
                    binding.cameraLight.visibility = if (hasMac) View.VISIBLE else View.GONE
                }
            }
            else -> {
                with(activity) {
                    val saveSuccess = value as Boolean
                    // The save is marked finished and analysis is switched back on before the list
                    // is refreshed, whether or not the save succeeded.
                    dataModel.saveFinished.value = true
                    isDoAnalysis = true
                    // 数据添加成功
                    imageAdapter.setNewInstance(dataModel.images.toMutableList())
                    binding.recyclerView.scrollToPosition(dataModel.images.size - 1)
                    // 图片保存失败
                    if (!saveSuccess) ToastHelper.show("图片保存失败")
                }
            }
        }
    }

    /**
     * 处理结果数据
     */
    fun handleAnalysis(
        frameBitmap: Bitmap?,
        result: AnalysisResult?,
        error: Exception?
    ) {
        with(activity) {
            if (error != null) {
                // An error ends the handling here, so no JSON, toast or save happens for this
                // frame.
                ErrorReporter.handle(error, null, 1, ToastHelper)
            } else {
                // 分析数据JSON
                val analysisJson = if (isPigKind) {
                    // A null result still gives an empty object, so the two orientation properties
                    // are added anyway.
                    val json = if (result == null) JsonObject() else {
                        val writer = JsonTreeWriter()
                        // The result is serialized into a JSON tree rather than a string, so
                        // properties can be added before the final string is built.
                        GsonProvider.gson.toJson(result, result.javaClass, writer)
                        writer.get() as JsonObject
                    }
                    val orientationAngles = binding.cameraView.orientationAngles
                    // Each angle is scaled by 100 and truncated toward zero; for example, 0.1234
                    // is stored as 12.
                    json.addProperty("HorLR", (orientationAngles[1] * 100).toInt())
                    json.addProperty("HorTB", (orientationAngles[2] * 100).toInt())
                    GsonProvider.gson.toJson(json)
                } else ""
                // 猪重
                val weightText = if (isPigKind) NumberFormatter.format(
                    result?.estWeight ?: 0.0, 2
                ) else ""
                // 猪长
                val lengthText = if (isPigKind) NumberFormatter.format(
                    result?.estLength ?: 0.0, 2
                ) else ""
                // 是否可以使用结果数据
                val canUse = result?.canUseResult() ?: false
                // 提示分析结果
                if (isPigKind && canUse) ToastHelper.show("猪重：${weightText}斤  猪长：${lengthText}厘米")
                // With no frame, nothing is saved, although the toast above may already have been
                // shown.
                if (frameBitmap != null) {
                    // The data model and cover address are read here, before launch, so the IO
                    // coroutine works with the values current at this moment.
                    val model = dataModel
                    val address = coverAddress
                    // 保存到数据库
                    CoroutineScopeHolder.appScope().launch(Dispatchers.IO) {
                        model.saveImage(
                            address, frameBitmap, true,
                            analysisJson, weightText, lengthText,
                        )
                    }
                }
            }
        }
    }
}
