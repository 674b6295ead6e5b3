/*
 * Holds the report form's state across its steps: one ReportRequest filled by the address picker
 * and the form, the fetched policy, the damage reasons and the chosen surveyor, two of them also
 * reachable under a second name. loadPolicy starts the reason query only after the policy query
 * returns and drops the reason query's result, so its LiveData carries the policy query's Result.
 */
package app.report.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.x_2
import com.dalverio.base.model.KeyValue
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.logic.model.response.ReportPolicyModel
import com.dalverio.survey.logic.model.response.ReportSubmitResponse
import app.api.Networks
import kotlinx.coroutines.Dispatchers

/**
 * 报案详情的数据：提报请求（保单号与出险地址）、保单详情、出险原因、调度查勘员。
 * The queries and the submit are extension functions in this package (queryPolicyDetail,
 * queryDamageReason, querySurveyor, submitReport).
 */
class ReportDetailViewModel : ViewModel() {

    /** 提报请求，地址选择后写入省市区乡镇村与详细地址 */
    class ReportRequest {
        /**
         * Every field starts as an empty string, never null, so unset parts read as empty text.
         */
        var policyNo: String = ""
        var provinceCode: String = ""
        var provinceName: String = ""
        var cityCode: String = ""
        var cityName: String = ""
        var countyCode: String = ""
        var countyName: String = ""
        var townCode: String = ""
        var townName: String = ""
        var villageCode: String = ""
        var villageName: String = ""
        var damageAddress: String = ""
        /** 出险时间（yyyy-MM-dd HH:mm）、出险原因、报案数量、估损金额、联系人与电话、调度查勘员，提报前由界面填写 */
        var damageDate: String = ""
        var damageCode: String = ""
        var damageName: String = ""
        var lossQuantity: String = ""
        var lossAmount: String = ""
        var contactName: String = ""
        var contactPhone: String = ""
        var checkerCode: String = ""
        var checkerName: String = ""
    }

    /**
     * The screen's single request object; addressInfo points at this same instance, so an address
     * written through either name shows through both.
     */
    @JvmField
    val request = ReportRequest()

    /** The same request, under the name the submit check reads its address from. */
    @JvmField
    val addressInfo = request

    /** 上次查询查勘员时的乡镇代码 */
    var lastTownCode: String? = null

    @JvmField
    var policyModel: ReportPolicyModel? = null

    /** 出险原因（代码, 名称） */
    @JvmField
    var riskReasons: List<KeyValue> = emptyList()

    /** The same list, under the name the query fills. */
    var damageReasons: List<KeyValue>
        get() = riskReasons
        set(value) {
            // Writing damageReasons replaces riskReasons itself, so both names always return the
            // same list.
            riskReasons = value
        }

    /** 调度查勘员；代码为"-"表示未匹配到 */
    @JvmField
    val user = x_2<User>()

    fun policyNo(): String = request.policyNo

    /** 未给出查勘员时选"-"，即交由电话中心调度 */
    fun selectUser(user: User = User(userCode = "-", userName = "-")) {
        this.user.k(user)
    }

    /**
     * Same as selectUser but with a required surveyor, so the "-" default cannot be picked through
     * it.
     */
    fun selectSurveyor(user: User) {
        selectUser(user)
    }

    /** 保单详情，随后取该保单的出险原因；结果在 IO 线程取得 */
    fun loadPolicy(name: String, number: String, type: String): LiveData<Result<Boolean>> =
        Networks.fire(Dispatchers.IO) { queryPolicyDetail(name, number, type).also { queryDamageReason() } }

    /** 提报，结果在 IO 线程取得 */
    fun submit(): LiveData<Result<ReportSubmitResponse?>> = Networks.fire(Dispatchers.IO) { submitReport() }

    companion object {
        /** Java form of selectUser's default argument: bit 0 of mask set means no user was given. */
        @JvmStatic
        fun selectUserDefault(viewModel: ReportDetailViewModel, user: User?, mask: Int) {
            // Bit 0 overrides the argument: mask 1 picks "-" even when a surveyor is given, mask 0
            // with null also picks "-", and only mask 0 with a surveyor selects that surveyor.
            if (mask and 1 != 0 || user == null) viewModel.selectUser() else viewModel.selectUser(user)
        }
    }
}
