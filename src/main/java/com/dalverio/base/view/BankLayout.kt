/*
 * Lets the user pick a province, then a city, then a bank, each through its own picker dialog.
 * Each click queries the activity-scoped BankProvinceViewModel and opens a SelectedCallback picker
 * preset from the text already shown. On selection, the result goes to setBankInfo, which stores
 * the four public fields, updates the TextViews and notifies onSelectedListener. Province and city
 * picks also fill the view model's defaultBankBean with the first entries found below them, and
 * the bank picker reads that bean to rebuild its query.
 */
package com.dalverio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.api.BaseActivity
import com.alibaba.fastjson.JSON
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.survey.R
import app.viewmodel3.BankProvinceViewModel

/**
 * 选择省市银行控件
 */
class BankLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up lazily in bank_layout, which init inflates before any of these is first touched.
     */
    private val redDot by lazy { findViewById<TextView>(R.id.redDot) }
    private val tvProvince by lazy { findViewById<TextView>(R.id.tvProvince) }
    private val tvCity by lazy { findViewById<TextView>(R.id.tvCity) }
    private val tvBankName by lazy { findViewById<TextView>(R.id.tvBankName) }
    /** Java form of a call with defaults: bit 2 of [mask] drops attrs, bit 4 zeroes defStyleAttr. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) :
        this(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    /**
     * In this class only setBankInfo writes these four, always together, and it also puts the
     * first three into the TextViews; all start empty.
     */
    @JvmField
    var province = ""
    @JvmField
    var city = ""
    @JvmField
    var bankName = ""
    /**
     * The orgCode of the chosen bank entry; unlike the other three it is never put in a TextView.
     */
    @JvmField
    var bankCode = ""
    /**
     * The cast succeeds only when the view's context is an AppCompatActivity itself; being lazy, a
     * wrong context fails at first use, not at inflation.
     */
    private val activity by lazy { context as AppCompatActivity }
    /**
     * Activity-scoped, so every BankLayout in one activity shares this view model and its
     * defaultBankBean.
     */
    private val viewModel by lazy { ViewModelProvider(activity)[BankProvinceViewModel::class.java] }
    /**
     * Called at the end of every setBankInfo, including the interim city-pick call with empty
     * city, bank name and code.
     */
    var onSelectedListener: ((province: String, city: String, bankName: String, bankCode: String) -> Unit)? =
        null

    init {
        inflate(context, R.layout.bank_layout, this)
        // Index 0 of the BankLayout styleable is read as the red dot switch; without it the dot is
        // GONE and frees its space.
        context.obtainStyledAttributes(attrs, R.styleable.BankLayout).run {
            val showRedDot = getBoolean(0, false)
            recycle()
            redDot.visibility = if (showRedDot) View.VISIBLE else View.GONE
        }

        tvProvince.setThrottledClickDefault {
            showLoading()
            viewModel.getProvinceData(activity) {
                // Dismissed before the list is checked, so a null list ends with no picker and no
                // dialog left open.
                dismissLoading()
                viewModel.provinceListLiveData.value?.let {
                    // The picker's select gets whatever getSelTypeListData returns for the
                    // province text already on screen.
                    SingleCall.call<SelectedCallback<ProvinceBean>>(activity).apply {
                        setData(it)
                        select(it.getSelTypeListData(tvProvince.text.toString()))
                        // Picking a province sets the whole form to its first block's first city
                        // and first bank: blocks [P: [C: [B, code 01]]] give P, C, B and 01, and
                        // an empty block list gives four empty strings through orEmpty.
                        onItemSelected = { obj, _, _ ->
                            viewModel.getProvinceDetailData(obj.remark) { provincialOfficesBean ->
                                viewModel.defaultBankBean =
                                    BankInfoBean().apply {
                                        // defaultBankBean gets the province, city and code from
                                        // the same path, but no bank name.
                                        provinceName =
                                            provincialOfficesBean.provincialBlockList.getOrNull(0)?.examineName.orEmpty()
                                        cityName =
                                            provincialOfficesBean.provincialBlockList.getOrNull(0)?.subExamineList?.getOrNull(
                                                0
                                            )?.examineName.orEmpty()
                                        code =
                                            provincialOfficesBean.provincialBlockList.getOrNull(0)?.subExamineList?.getOrNull(
                                                0
                                            )?.subExamineList?.getOrNull(0)?.orgCode.orEmpty()
                                    }
                                setBankInfo(
                                    provincialOfficesBean.provincialBlockList.getOrNull(0)
                                        ?.examineName.orEmpty(),
                                    provincialOfficesBean.provincialBlockList.getOrNull(0)
                                        ?.subExamineList?.getOrNull(0)
                                        ?.examineName.orEmpty(),
                                    provincialOfficesBean.provincialBlockList.getOrNull(0)
                                        ?.subExamineList?.getOrNull(0)
                                        ?.subExamineList?.getOrNull(0)?.examineName.orEmpty(),
                                    provincialOfficesBean.provincialBlockList.getOrNull(0)
                                        ?.subExamineList?.getOrNull(0)
                                        ?.subExamineList?.getOrNull(0)?.orgCode.orEmpty()
                                )
                            }
                        }
                        show(activity)
                        setTitle("选择省份")
                    }
                }
            }
        }
        tvCity.setThrottledClickDefault {
            // An empty or null province selection stops here with a toast, before any request.
            if (viewModel.provinceSelectedLiveData.value.isNullOrEmpty()) {
                toast("请先选择省份")
                return@setThrottledClickDefault Unit
            }
            // Queried by the province text on screen, with no loading dialog.
            viewModel.getProvinceInfoData(tvProvince.text.toString()) {
                // A null list shows nothing at all; an empty one shows a toast instead of an empty
                // picker.
                viewModel.cityListLiveData.value?.let {
                    if (it.isEmpty()) {
                        toast("暂无数据")
                        return@let
                    }
                    SingleCall.call<SelectedCallback<ProvinceInfoBean.CityListBean>>(activity).apply {
                        setData(it)
                        select(it.getSelTypeListData(tvCity.text.toString()))
                        // City and bank are cleared and the listener told before the detail
                        // request, so without a callback only the province remains.
                        onItemSelected = { item, _, _ ->
                            setBankInfo(
                                tvProvince.text.toString(),
                                "",
                                "",
                                ""
                            )
                            viewModel.getCityDetailData(
                                tvProvince.text.toString(), item.remark
                            ) {
                                // The detail arrives as a JSON string; element 0's first sub-entry
                                // gives the city and that entry's first sub-entry the default
                                // bank.
                                val detailBean =
                                    JSON.parseArray(
                                        it, ProvincialOfficesBean.SubExamineListBean::class.java
                                    )
                                viewModel.defaultBankBean =
                                    BankInfoBean().apply {
                                        provinceName = item.provinceName
                                        cityName =
                                            detailBean.getOrNull(0)?.subExamineList?.getOrNull(0)?.examineName.orEmpty()
                                        code =
                                            detailBean.getOrNull(0)?.subExamineList?.getOrNull(0)?.subExamineList?.getOrNull(
                                                0
                                            )?.orgCode.orEmpty()
                                    }
                                setBankInfo(
                                    item.provinceName,
                                    detailBean.getOrNull(0)?.subExamineList?.getOrNull(0)?.examineName.orEmpty(),
                                    detailBean.getOrNull(0)?.subExamineList?.getOrNull(0)?.subExamineList?.getOrNull(
                                        0
                                    )?.examineName.orEmpty(),
                                    detailBean.getOrNull(0)?.subExamineList?.getOrNull(0)?.subExamineList?.getOrNull(
                                        0
                                    )?.orgCode.orEmpty()
                                )
                            }
                        }
                        setTitle("选择市")
                        show(activity)
                    }
                }
            }
        }
        tvBankName.setThrottledClickDefault {
            // The bank picker needs a city selection in the view model; without one it stops with
            // a toast.
            if (viewModel.citySelectedLiveData.value.isNullOrEmpty()) {
                toast("请先选择市")
                return@setThrottledClickDefault Unit
            }
            // The province detail is fetched again by name and the city found by matching its
            // examineName to defaultBankBean.cityName, so a name with no match ends with a toast.
            viewModel.getProvinceDetailData(viewModel.defaultBankBean.provinceName) {
                val detailBean =
                    it.provincialBlockList.getOrNull(0)?.subExamineList?.filter { item ->
                        item.examineName == viewModel.defaultBankBean.cityName
                    }
                if (detailBean.isNullOrEmpty()) {
                    toast("请求银行失败")
                    return@getProvinceDetailData
                }
                // The first matching city's remark keys the same city detail request the city
                // picker uses.
                viewModel.getCityDetailData(it.provincialBlockList.getOrNull(0)?.examineName.orEmpty(),
                    detailBean[0].remark) {
                    // The same answer as the city picker's: element 0's first sub-entry is the city, its entries the banks.
                    val bankDetailBean =
                        JSON.parseArray(it, ProvincialOfficesBean.SubExamineListBean::class.java).getOrNull(0)?.subExamineList?.getOrNull(0)?.subExamineList
                    SingleCall.call<SelectedCallback<ProvincialOfficesBean.SubExamineListBean>>(
                        activity
                    ).apply {
                        setData(bankDetailBean)
                        select(bankDetailBean.getSelTypeListData(tvBankName.text.toString()))
                        // A bank pick keeps province and city from defaultBankBean and fills in
                        // only the bank name and orgCode; defaultBankBean itself is not changed.
                        onItemSelected = { item, _, _ ->
                            setBankInfo(
                                viewModel.defaultBankBean.provinceName,
                                viewModel.defaultBankBean.cityName,
                                item.examineName.orEmpty(),
                                item.orgCode.orEmpty()
                            )
                        }
                        setTitle("选择开户银行")
                        show(activity)
                    }
                }
            }
        }
    }

    companion object {
        // Accessors the bank helpers in app.ui.binding use.

        @JvmStatic
        fun getActivityOf(layout: BankLayout): AppCompatActivity = layout.activity

        @JvmStatic
        fun getViewModelOf(layout: BankLayout): BankProvinceViewModel = layout.viewModel

        @JvmStatic
        fun showDialog(layout: BankLayout) = layout.showLoading()

        @JvmStatic
        fun dismissDialog(layout: BankLayout) = layout.dismissLoading()
    }

    /**
     * Both dialog helpers do nothing when the host activity is not a BaseActivity.
     */
    private fun dismissLoading() {
        (activity as? BaseActivity)?.dismissDialog()
    }

    private fun showLoading() {
        (activity as? BaseActivity)?.showDialog()
    }

    /**
     * 设置省、市、开户银行信息
     */
    fun setBankInfo(province: String, city: String, bankName: String, bankCode: String) {
        // Fields are written first, then the TextViews, then the listener, so a listener that
        // reads either the fields or the texts sees the new values.
        this.province = province
        this.city = city
        this.bankName = bankName
        this.bankCode = bankCode
        tvProvince.text = this.province
        tvCity.text = this.city
        tvBankName.text = this.bankName
        onSelectedListener?.invoke(this.province, this.city, this.bankName, this.bankCode)
    }

    fun setEnable(enable: Boolean) {
        tvProvince.isEnabled = enable
        tvCity.isEnabled = enable
        tvBankName.isEnabled = enable
    }
}
