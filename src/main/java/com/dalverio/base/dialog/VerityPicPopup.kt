/*
 * Shows a server-supplied image code, takes a four-character answer and sends it with the image's
 * uuid for checking. The results of both requests go to VerifyPicObserver.
 */
package com.dalverio.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.api.ApiManager
import app.api.Networks
import com.dalverio.base.utils.RegexInputFilter
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.UnitInputLayout
import com.dalverio.survey.R
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import popup.VerifyPicObserver
import retrofit2.await

@SuppressLint("ViewConstructor")
class VerityPicPopup(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    val cancelClick: (() -> Unit)?,
    val sureClick: (() -> Unit)?
) : CenterPopupView(context) {

    /**
     * Kept in step with the input by onTextChanged. The filters allow at most four letters or
     * digits.
     */
    var imageCode: String = ""
    /**
     * Every image request replaces this value. A code typed for an older image is therefore sent
     * with the newest uuid.
     */
    var uuid: String = ""

    lateinit var btnQueryImageCode: ImageView
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView
    private lateinit var inputImageCode: UnitInputLayout

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_verify_pic
    }

    override fun onCreate() {
        btnQueryImageCode = findViewById(R.id.btnQueryImageCode)
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)
        inputImageCode = findViewById(R.id.inputImageCode)

        inputImageCode.apply {
            editView.filters = arrayOf(RegexInputFilter("[A-Za-z0-9]*"), InputFilter.LengthFilter(4))
            editView.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            onTextChanged = {
                imageCode = it
            }
        }

        btnQueryImageCode.setThrottledClick {
            queryImageCode()
        }

        tvConfirm.setThrottledClick {
            // The length filter caps input at four characters, so a shorter entry such as "a1B"
            // only shows a toast and sends nothing.
            if (imageCode.length == 4) {
                Networks.fire(Dispatchers.IO) {
                    Result.success(
                        ApiManager.mainService.checkImageCode(
                            mapOf("uuid" to uuid, "picCode" to imageCode)
                        ).await()
                    )
                }.observe(lifecycleOwner, VerifyPicObserver(this, 0))
            } else {
                ToastUtils.showShort("图形验证码长度必须位4位！")
            }
        }

        // The popup is dismissed before cancelClick runs.
        tvCancel.setThrottledClick {
            dismiss()
            cancelClick?.invoke()
        }

        // This runs last, after the lateinit views are bound, so the first image is requested as
        // soon as the popup is created.
        queryImageCode()
    }

    private fun queryImageCode() {
        Networks.fire(Dispatchers.IO) {
            ApiManager.mainService.queryImageCode().await().run {
                // The uuid is stored on the IO dispatcher before the image data is returned as the
                // result.
                this@VerityPicPopup.uuid = data["uuid"].orDefaultEmpty()
                Result.success(data["base64"].orDefaultEmpty())
            }
        }.observe(lifecycleOwner, VerifyPicObserver(this, 1))
    }
}
