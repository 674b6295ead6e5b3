/*
 * Hosts the nine-step insurance form. It fills the activity-scoped InsuranceFormViewModel from
 * intent extras, sets the proposal number and cover dates for status 2, and pages through step
 * fragments that all read that same view model. The bottom button moves to the next tab, and on
 * the last tab it runs step-6 validation with a FeeCalculateHandler. Errors come back through
 * validationError, which shows a toast and turns to the failing step. Pausing saves the form
 * offline once basic info passes its checks, and saved proposals without a TBD- number look up
 * their signature files.
 */
package com.dalverio.insurance.ui.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.api.BaseActivity
import app.insurance.viewmodel.InsuranceFormViewModel
import app.ui.binding.TabItem
import com.dalverio.base.utils.CoroutineScopeHolder
import com.dalverio.base.utils.PageChangeListener
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.dateOffset
import com.dalverio.base.utils.formatDateDefault
import com.dalverio.base.utils.orDefault
import com.dalverio.base.utils.parseDateDefault
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.AVICTabLayout
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.insurance.entity.Insurance
import com.dalverio.insurance.model.ClauseConfig
import com.dalverio.insurance.model.InsuredDetails
import com.dalverio.insurance.ui.other.AppInfoSignFragment
import com.dalverio.insurance.ui.other.SurveyInfoSignFragment
import com.dalverio.survey.R
import app.binding2.ToolbarTabPagerBinding
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.json.gson

class InsuranceActivity : BaseActivity(R.layout.activity_insurance) {
    @Volatile
    private var isReady: Boolean = false
    /**
     * Fragments get this same instance through ViewModelProvider(requireActivity()), so it holds
     * the form state shared by every step.
     */
    val viewModel: InsuranceFormViewModel by lazy {
        ViewModelProvider(this).get(InsuranceFormViewModel::class.java)
    }

    // Binds the layout's views, failing with the id of the first missing one
    private val viewBinding: ToolbarTabPagerBinding by lazy {
        val rootView = bindingRootView
        // missingId is advanced before each lookup so that the thrown message names the first view
        // not found. If btnNext is found but tabLayout is not, the message names tabLayout.
        var missingId = R.id.btnNext
        val btnNext = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnNext)
        if (btnNext != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<AVICTabLayout>(rootView, R.id.tabLayout)
            if (tabLayout != null) {
                // The root itself must be a ToolbarLayout, or this cast throws ClassCastException;
                // it is passed twice to the binding.
                val toolbarLayout = rootView as ToolbarLayout
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager>(rootView, R.id.viewPager)
                if (viewPager != null) {
                    return@lazy ToolbarTabPagerBinding(toolbarLayout, btnNext, tabLayout, toolbarLayout, viewPager)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra("data")
        // Missing extras default to handlerConfirm "0" and status 2, and status 2 is the branch
        // below that calls newProposalNo and sets fresh dates.
        this.viewModel.handlerConfirm = intent.getStringExtra("handlerConfirm").orDefault("0")
        this.viewModel.status = intent.getIntExtra("status", 2)
        if (!json.isNullOrEmpty()) {
            // The payload is nested: Insurance.data and Insurance.config are themselves JSON
            // strings, parsed into InsuredDetails and ClauseConfig. The parts are copied field by
            // field into the existing insuredDetails, so the view model keeps the same holder
            // object.
            val data = gson.fromJson(json, Insurance::class.java)
            val insuredDetails = gson.fromJson(data.data, InsuredDetails::class.java)
            this.viewModel.insuredDetails.appMainInfo = insuredDetails.appMainInfo
            this.viewModel.insuredDetails.appInfo = insuredDetails.appInfo
            this.viewModel.insuredDetails.insuredInfo = insuredDetails.insuredInfo
            this.viewModel.insuredDetails.addressList = insuredDetails.addressList
            this.viewModel.insuredDetails.subsidyList = insuredDetails.subsidyList
            this.viewModel.insuredDetails.engageInfoList = insuredDetails.engageInfoList
            this.viewModel.clauseConfig = gson.fromJson(data.config, ClauseConfig::class.java)
        }
        // This is set after loading, so the extra overrides any editType in the stored JSON; with
        // no extra it becomes "NEW".
        this.viewModel.insuredDetails.appMainInfo.editType =
            intent.getStringExtra("editType").orDefault("NEW")
        viewBinding.toolbarBottom.setTitle(
            when (this.viewModel.status) {
                2 -> {
                    this.viewModel.insuredDetails.appMainInfo.newProposalNo()
                    if (this.viewModel.isNewEdit()) {
                        this.viewModel.insuredDetails.appMainInfo.apply {
                            startDate = dateFromNow(days = 1).formatDateDefault()
                            endDate = dateFromNow(years = 1).formatDateDefault()
                        }
                        // Every item kind of every address gets the same cover period as the main
                        // info.
                        for (address in this.viewModel.insuredDetails.addressList) {
                            for (item in address.itemKindList) {
                                item.apply {
                                    startDate = this@InsuranceActivity.viewModel.insuredDetails.appMainInfo.startDate
                                    endDate = this@InsuranceActivity.viewModel.insuredDetails.appMainInfo.endDate
                                }
                            }
                        }
                        "新建投保单"
                    } else {
                        this.viewModel.insuredDetails.appMainInfo.apply {
                            // startDate is computed first, while endDate still holds the old
                            // value. So an old end on day D gives a start of D plus one day and an
                            // end of D plus one year.
                            startDate = endDate.parseDateDefault().dateOffset(days = 1).formatDateDefault()
                            endDate = endDate.parseDateDefault().dateOffset(years = 1).formatDateDefault()
                        }
                        for (address in this.viewModel.insuredDetails.addressList) {
                            for (item in address.itemKindList) {
                                item.apply {
                                    startDate = this@InsuranceActivity.viewModel.insuredDetails.appMainInfo.startDate
                                    endDate = this@InsuranceActivity.viewModel.insuredDetails.appMainInfo.endDate
                                }
                            }
                        }
                        "续保投保单"
                    }
                }
                else -> {
                    // Any other status keeps the loaded dates and proposal number and only picks
                    // the edit title.
                    if (this.viewModel.isNewEdit()) {
                        "修改投保单"
                    } else {
                        "修改续保投保单"
                    }
                }
            }
        )
        this.viewModel.insuredDetails.appMainInfo.riskCode = intent.getStringExtra("riskCode").orDefault()
        this.viewModel.insuredDetails.appMainInfo.riskName = intent.getStringExtra("riskName").orDefault()
        // These titles are both the tab labels and the keys that TabPagerAdapter.getItem switches
        // on, so a text change here must match there. 费用信息 has no case and falls through to
        // SummaryFragment.
        val list = listOf(
            "基本信息",
            "投保人信息",
            "被保险人信息",
            "种养地址信息",
            "补贴信息",
            "特约及附加信息",
            "费用信息",
            "投保人签字信息",
            "查勘员签字信息"
        )
        this.viewBinding.viewPager.adapter = TabPagerAdapter(list, supportFragmentManager)
        // Keeping every page in memory preserves each step's views while paging, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the visible fragment.
        this.viewBinding.viewPager.offscreenPageLimit = list.size
        this.viewBinding.tabLayout.bindPager(this.viewBinding.viewPager, list.map {
            TabItem(it)
        }, 12.0f)
        // With nine titles, page 8 shows 提交 and pages 0 to 7 show 下一步.
        this.viewBinding.viewPager.addOnPageChangeListener(PageChangeListener {
            this.viewBinding.btnNext.text =
                if (it + 1 == list.size) {
                    "提交"
                } else {
                    "下一步"
                }
        })
        this.viewBinding.btnNext.setThrottledClick {
            // From the last tab (index 8) the next index is 9, which reaches list.size, so the
            // button runs step-6 validation instead of paging. Otherwise it jumps to the next tab
            // without animation.
            val index = this.viewBinding.tabLayout.currentItemIndex + 1
            if (index >= list.size) {
                this.viewModel.validateStep(6, FeeCalculateHandler(this))
                return@setThrottledClick
            }
            this.viewBinding.viewPager.setCurrentItem(index, false)
        }
        this.viewModel.validationError.observe(this) {
            showToast(it)
        }
        // This local shadows the form view model: the preview view model is handed the same
        // InsuredDetails and handlerConfirm for the signature lookup below.
        val viewModel = ViewModelProvider(this).get(InsurancePreViewViewModel::class.java)
        viewModel.details = this.viewModel.insuredDetails
        viewModel.handlerConfirm = this.viewModel.handlerConfirm
        viewModel.busy = false
        // Only proposals with a status other than 2 whose number lacks the TBD- prefix query their
        // signature file paths, on the IO dispatcher, behind a progress dialog.
        if (this.viewModel.status != 2 && !this.viewModel.insuredDetails.appMainInfo.proposalNo.startsWith(
                "TBD-"
            )
        ) {
            this.showDialog("签名文件查询中")
            liveData(Dispatchers.IO) {
                viewModel.queryImgPath(this)
            }.observe(this) { found ->
                // As on the preview screen: the dialog closes, and only a failed lookup is told.
                dismissDialog()
                if (!found) {
                    ToastHelper.showError("签名文件查询失败")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Offline saving happens only when checkBasicInfo reports no errors, and it runs on
        // CoroutineScopeHolder's scope rather than on a scope tied to this activity.
        val errors = this.viewModel.checkBasicInfo()
        if (errors.isEmpty()) {
            CoroutineScopeHolder.scope().launch(Dispatchers.IO) {
                viewModel.saveOfflineData()
            }
        }
    }

    /**
     * Shows a validation error published as {title, message, step index} and turns the pager to
     * the step that failed.
     */
    private fun showToast(error: Array<*>) {
        ToastHelper.showError("${error[0]}：${error[1]}")
        (error[2] as? Int)?.let { this.viewBinding.viewPager.setCurrentItem(it, false) }
    }

    /**
     * FragmentPagerAdapter creates each page on demand from the title at its position, so the tab
     * order is the order of the titles list.
     */
    private class TabPagerAdapter(
        val titles: List<String>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return when (titles[position]) {
                "基本信息" -> AppMainInfoFragment()
                "投保人信息" -> AppInfoFragment()
                "被保险人信息" -> InsuredInfoFragment()
                "补贴信息" -> SubsidyInfoFragment()
                "特约及附加信息" -> EngageInfoFragment()
                "投保人签字信息" -> AppInfoSignFragment()
                "查勘员签字信息" -> SurveyInfoSignFragment()
                "种养地址信息" -> AddressFragment()
                else -> SummaryFragment()
            }
        }
    }

    companion object {
        /**
         * Writes the extras that onCreate reads. With a null content no data extra is set, so
         * onCreate skips parsing and the view model keeps its own defaults.
         */
        fun Context.start(
            riskCode: String,
            riskName: String,
            editType: String,
            handlerConfirm: String,
            status: Int,
            content: Insurance?,
        ) {
            val intent = Intent(this, InsuranceActivity::class.java)
            intent.putExtra("riskCode", riskCode)
            intent.putExtra("riskName", riskName)
            intent.putExtra("editType", editType)
            intent.putExtra("handlerConfirm", handlerConfirm)
            intent.putExtra("status", status)
            if (content != null) {
                intent.putExtra("data", gson.toJson(content))
            }
            startActivity(intent)
        }
    }
}
