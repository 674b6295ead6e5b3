/*
 * Validates the assistant form held in the view model's addRequest when the submit button is
 * pressed. The checks run in order: name, phone, id number, then password. The first check that
 * fails shows one error toast, and the checks after it are skipped, so at most one message appears
 * per click. Only when every check passes does it show the dialog and start submitAssist in a
 * liveData block on Dispatchers.IO, observed by an AssistCameraObserver tied to the activity.
 */
package app.survey.assist

import android.widget.Button
import com.blankj.utilcode.util.RegexUtils
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.bean.AssistAddReq
import com.dalverio.survey.ui.components.other.AssistActivity

class AssistSubmitClickHandler(val activity: AssistActivity) : (Button) -> Unit {

    override operator fun invoke(button: Button) {
        val assistAddReq: AssistAddReq = activity.viewModel.addRequest
        var valid = true
        if (assistAddReq.surveyorName.isEmpty()) {
            ToastHelper.showError("名称必填")
            valid = false
        } else if (!RegexUtils.isMobileExact(assistAddReq.surveyorPhone)) {
            ToastHelper.showError("手机格式有误")
            valid = false
        } else {
            // false once the id card check has already failed
            var cardChecked = true
            // Card type "01" gets the full 18-digit id check. Any other type only needs a
            // non-empty number.
            if (assistAddReq.card_type == "01") {
                val card_num: String = assistAddReq.card_num
                val idValid: Boolean
                if (RegexUtils.isIDCard18Exact(card_num)) {
                    // weights and check characters of the 18-digit id card checksum
                    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                    val checkChars = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
                    // The region map is filled only when it is empty, so later clicks reuse its
                    // entries.
                    val cityMap = d6.u_2.a
                    if (cityMap.isEmpty()) {
                        cityMap.put("11", "北京")
                        cityMap.put("12", "天津")
                        cityMap.put("13", "河北")
                        cityMap.put("14", "山西")
                        cityMap.put("15", "内蒙古")
                        cityMap.put("21", "辽宁")
                        cityMap.put("22", "吉林")
                        cityMap.put("23", "黑龙江")
                        cityMap.put("31", "上海")
                        cityMap.put("32", "江苏")
                        cityMap.put("33", "浙江")
                        cityMap.put("34", "安徽")
                        cityMap.put("35", "福建")
                        cityMap.put("36", "江西")
                        cityMap.put("37", "山东")
                        cityMap.put("41", "河南")
                        cityMap.put("42", "湖北")
                        cityMap.put("43", "湖南")
                        cityMap.put("44", "广东")
                        cityMap.put("45", "广西")
                        cityMap.put("46", "海南")
                        cityMap.put("50", "重庆")
                        cityMap.put("51", "四川")
                        cityMap.put("52", "贵州")
                        cityMap.put("53", "云南")
                        cityMap.put("54", "西藏")
                        cityMap.put("61", "陕西")
                        cityMap.put("62", "甘肃")
                        cityMap.put("63", "青海")
                        cityMap.put("64", "宁夏")
                        cityMap.put("65", "新疆")
                        cityMap.put("71", "台湾老")
                        cityMap.put("81", "香港")
                        cityMap.put("82", "澳门")
                        cityMap.put("83", "台湾新")
                        cityMap.put("91", "国外")
                    }
                    // The first two characters must be a known region code. Otherwise the number
                    // fails without computing the checksum.
                    if (cityMap.get(card_num.subSequence(0, 2).toString()) != null) {
                        var index = 0
                        var sum = 0
                        while (index < 17) {
                            // Subtracting 48 turns a digit character into its numeric value, which
                            // is then multiplied by the weight for its position.
                            sum += (card_num[index].code - 48) * weights[index]
                            index++
                        }
                        // For example, first 17 digits of 1, 1 and then fifteen 0s give a sum of
                        // 1*7 + 1*9 = 16. Since 16 % 11 = 5, the 18th character must be
                        // checkChars[5], which is '7'.
                        idValid = card_num[17] == checkChars[sum % 11]
                    } else {
                        idValid = false
                    }
                } else {
                    idValid = false
                }

                if (!idValid) {
                    ToastHelper.showError("证件号码不合法")
                    valid = false
                    cardChecked = false
                }
            } else if (assistAddReq.card_num.isEmpty()) {
                ToastHelper.showError("证件号码必填")
                valid = false
                cardChecked = false
            }
            // The password is checked only when the card step passed, which keeps it to one toast
            // per click.
            if (cardChecked) {
                valid = if (assistAddReq.surveyorPassword.isEmpty()) {
                    ToastHelper.showError("密码必填")
                    false
                } else if (CommonUtils.isPasswordValid(assistAddReq.surveyorPassword)) {
                    // valid is still true on this path, so a password that passes leaves the form
                    // valid.
                    valid
                } else {
                    ToastHelper.showErrorRes(R.string.password_identify)
                    false
                }
            }
        }
        if (valid) {
            activity.showDialog()
            val assistViewModel = activity.viewModel
            // The block runs on Dispatchers.IO once the observer is active, and submitAssist emits
            // true or false to AssistCameraObserver.
            androidx.lifecycle.liveData<Boolean>(kotlinx.coroutines.Dispatchers.IO) {
                submitAssist(assistViewModel)
            }
                .observe(activity, AssistCameraObserver(activity, 5))
        }
    }
}
