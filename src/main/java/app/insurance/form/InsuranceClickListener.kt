/*
 * Handles taps on the rows of an InsuranceHomeAdapter. Copy, details and whole-row taps pass the
 * row's Insurance to adapter.loadDetail, each with its own callback object. Delete shows the
 * host's dialog and observes DeleteInsuranceContinuation running on the IO dispatcher, with
 * results going to CallbackDispatcher2. As an Observer<Unit> it refreshes the whole list whenever
 * it is notified.
 */
package app.insurance.form

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.adapter.BaseListAdapter
import app.helper.AppHelper
import app.ui.callback.CallbackDispatcher2
import com.dalverio.insurance.entity.Insurance
import com.dalverio.survey.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import insurance.DeleteInsuranceContinuation
import kotlinx.coroutines.Dispatchers

class InsuranceClickListener constructor(
    private val adapter: InsuranceHomeAdapter,
    private val type: Int
) : OnItemChildClickListener, OnItemClickListener,
    Observer<Unit> {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {

        // The cast assumes every item in the adapter is an Insurance.
        val insurance = this.adapter.getItem(position) as Insurance
        when (view.id) {
            R.id.btnCopy -> this.adapter.loadDetail(
                insurance,
                InsuranceOpenAction(view, insurance)
            )
            R.id.btnDetails -> this.adapter.loadDetail(
                insurance,
                ProposalCacheToast(this.adapter, insurance)
            )
            R.id.btnDelete -> {
                this.adapter.host.showDialog()
                // The deletion runs only once this LiveData is observed by the host.
                liveData(
                    context = Dispatchers.IO,
                    block = DeleteInsuranceContinuation(
                        viewModel = this.adapter.viewModel.value,
                        insurance = insurance
                    )
                ).observe(
                    this.adapter.host,
                    CallbackDispatcher2(
                        this.adapter,
                        insurance
                    )
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val insurance = this@InsuranceClickListener.adapter.getItem(position) as Insurance
        this@InsuranceClickListener.adapter.loadDetail(
            insurance,
            InsuranceItemClick(insurance, view)
        )
    }

    /**
     * All three branches call notifyDataSetChanged, so every type value gives a full list refresh.
     */
    override fun onChanged(it: Unit?) {
        when (type) {
            2 -> this@InsuranceClickListener.adapter.notifyDataSetChanged()
            3 -> this@InsuranceClickListener.adapter.notifyDataSetChanged()
            else -> this@InsuranceClickListener.adapter.notifyDataSetChanged()
        }
    }
}
