/*
 * Binds Insurance records to rows of the adapter_insurance_home layout and puts a detail load in
 * front of row actions. The init block wires child clicks and row clicks to separate
 * InsuranceClickListener instances, which call back into loadDetail and the shared view model.
 * convert fills fixed-width captions and shows buttons by status. loadDetail either calls back at
 * once, or first fetches details on the IO dispatcher and passes the callback to ReactionHandler.
 */
package app.insurance.form

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.api.BaseActivity
import app.adapter.BaseListAdapter
import app.camera.preview.ReactionHandler
import app.helper.AppHelper
import app.survey.adapter.HolderTextSetter
import app.ui.callback.StringFormatter
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.insurance.entity.Insurance
import com.dalverio.survey.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import insurance.InsuranceViewModel
import insurance.QueryDetailContinuation
import kotlinx.coroutines.Dispatchers

class InsuranceHomeAdapter constructor(
    val host: BaseActivity
) : BaseListAdapter<Insurance>(R.layout.adapter_insurance_home) {
    /**
     * It is created on first use through the host activity, so the adapter gets the same
     * InsuranceViewModel instance as other users of that activity scope.
     */
    val viewModel = lazy {
        ViewModelProvider(host).get(InsuranceViewModel::class.java)
    }

    init {
        // Child clicks reach onItemChildClick only for the ids registered here.
        addChildClickViewIds(R.id.btnCopy, R.id.btnDetails, R.id.btnDelete)
        setOnItemChildClickListener(InsuranceClickListener(this, 0))
        setOnItemClickListener(InsuranceClickListener(this, 1))
    }

    override fun convert(holder: BaseViewHolder, item: Insurance?) {
        val bean: Insurance = item as Insurance
        holder.getView<TextView>(R.id.tvProposalNo).text =
            ("投保单号：" + bean.proposalNo)
        val tvPolicyNo = holder.getView<TextView>(R.id.tvPolicyNo)
        val hasPolicyNo = bean.policyNo.orDefaultEmpty().isNotEmpty()
        tvPolicyNo.visibility = View.VISIBLE
        // The line stays visible either way; without a policy number it shows three dashes.
        tvPolicyNo.text = if (hasPolicyNo) "保  单  号：${bean.policyNo}" else "保  单  号：---"
        HolderTextSetter.setConcatText(
            "%-16s".format("投保险人"),
            bean.appName,
            holder,
            R.id.tvInsuranceName
        )
        HolderTextSetter.setConcatText(
            "%-16s".format("投保类型"),
            if (bean.editType == "NEW") "新保" else "续保",
            holder,
            R.id.tvInsuranceType
        )
        HolderTextSetter.setConcatText(
            "%-16s".format("险种类型"),
            bean.riskName,
            holder,
            R.id.tvInsuranceRiskName
        )
        HolderTextSetter.setConcatText(
            "%-16s".format("证件号码"),
            bean.appID,
            holder,
            R.id.tvInsuranceAddress
        )
        holder.setText(
            R.id.tvInsuranceTime,
            StringFormatter.formatRange(
                "%-16s".format("保险期限"),
                bean.startDate,
                " 至 ",
                bean.endDate
            )
        )
        holder.setText(
            R.id.tvInsuranceCreateTime,
            ("%-16s".format("创建时间") + bean.inputDate)
        )
        val btnDetails = holder.getView<TextView>(R.id.btnDetails)
        val btnCopy = holder.getView<TextView>(R.id.btnCopy)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        val btnDelete = holder.getView<View>(R.id.btnDelete)
        // Status 2 rows show only the delete button. Other rows show details and the signature
        // status, and copy is offered only for status 0.
        if (bean.status == 2) {
            btnDetails.visibility = View.GONE
            btnCopy.visibility = View.GONE
            tvStatus.visibility = View.GONE
            btnDelete.visibility = View.VISIBLE
        } else {
            btnDetails.visibility = View.VISIBLE
            btnCopy.visibility =
                if (bean.status == 0) View.VISIBLE else View.GONE
            btnDetails.isEnabled = !bean.hasDataAndConfig()
            tvStatus.visibility = View.VISIBLE
            btnDelete.visibility = View.GONE
            // Any other handlerConfirm value returns from convert here, leaving tvStatus with the
            // text from this holder's previous binding.
            tvStatus.text = when (bean.handlerConfirm) {
                "0" -> "待投保人签名"
                "1" -> "待客户经理签名"
                "2" -> "完成"
                else -> return
            }
        }
    }

    /**
     * 加载详情
     */
    fun loadDetail(
        insurance: Insurance,
        fn: (Unit) -> Unit
    ) {
        // Status 2 skips the fetch and calls the callback at once.
        if (insurance.status == 2) {
            fn(Unit)
        } else {
            this.host.showDialog(msg = "加载详情")
            liveData(
                context = Dispatchers.IO,
                block = QueryDetailContinuation(
                    insurance = insurance,
                    viewModel = viewModel.value
                )
            ).observe(
                this.host,
                ReactionHandler(
                    this@InsuranceHomeAdapter,
                    insurance,
                    fn
                )
            )
        }
    }

}
