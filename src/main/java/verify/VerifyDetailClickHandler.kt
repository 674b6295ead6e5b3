/*
 * Handles taps on the verification detail button by branching on the activity's state. A pending
 * supplement blocks everything, and type 3 starts a video call. Type 2 checks the farmer's phone,
 * then chooses handover, caching with upload, submitting to the core, or toggling self status from
 * verifyStatus and the supplement flags. Other types do nothing.
 */
package verify

import androidx.appcompat.widget.AppCompatButton
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity
import com.blankj.utilcode.util.ToastUtils
import util.RegexChecker

/**
 * 验标详情页面点击处理
 */
class VerifyDetailClickHandler(
    val activity: VerifyDetailActivity,
) : (AppCompatButton) -> Unit {
    /**
     * Runs inside the activity so its members are used directly, and return@run leaves the handler
     * early.
     */
    override fun invoke(it: AppCompatButton): Unit = this.activity.run {
        when {
            //如果未去点击“补验标”，则不能进行其他操作。
            isSupplement -> {
                ToastHelper.showError("请先提交补验标后再操作！")
            }
            // The type checks come after isSupplement, so a pending supplement also blocks the
            // video call.
            verifyDetail.type == 3 -> {
                startVideoCall(this)
            }
            verifyDetail.type == 2 -> {
                if (!RegexChecker.isMobile(verifyDetail.farmerPhone)) {
                    ToastHelper.showError("手机号码格式不正确！")
                    return@run
                }
                when {
                    !canUpdatePicture() -> {
                        ToastUtils.showShort("当前验标不允许操作！")
                    }
                    verifyStatus == "-1" || verifyStatus == "2" -> {
                        showConfirmDialog(
                            message = "是否立即暂存验标并移交农户？",
                            onConfirm = HandoverConfirmCallback(this),
                        )
                    }
                    verifyStatus == "0" && verifyDetail.suppSign != "1" -> {
                        // 验证表单必填字段
                        if (!validateInput(true)) {
                            fillFullAddress()
                            showDialog()
                            cacheVerifyData(false, ConfirmUploadRefreshAlt(this))
                        }
                    }
                    // All three flags must match, for example status 1, suppSign 0 and _isSupp 1.
                    verifyStatus == "1" && verifyDetail.suppSign == "0" &&
                    verifyDetail._isSupp == "1" -> {
                        // 验证表单必填字段
                        if (!validateInput(true)) {
                            fillFullAddress()
                            submitToCore(ConfirmUploadToggle(this))
                        }
                    }
                    else -> {
                        // Any type-2 case not matched above falls through to here, for example
                        // status 0 with suppSign 1.
                        toggleSelfStatus(SelfStatusToggleOnResult(this))
                    }
                }
            }
            else -> {}
        }
    }
}
