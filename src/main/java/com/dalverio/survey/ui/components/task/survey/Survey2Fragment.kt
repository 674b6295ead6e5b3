/*
 * Shows and collects a household's bank and contact details in a survey flow. Clicks from house
 * item views arrive in onItemClick, which opens a ChooseDialogFragment, starts a card scan, or
 * asks the fragment's BankSelectViewModel to load provinces, cities or banks. Observers registered
 * in onViewCreated receive those results. The pickers form a cascade of province, then city, then
 * bank, and changing an upper level clears the cached list below it. collectFormJson merges the
 * tagged view texts into the selected household's head record, and onPause writes that JSON to the
 * task's house info file.
 */
package com.dalverio.survey.ui.components.task.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.BaseActivity
import app.binding.ChooseDialogBinding
import app.survey.callbacks.BankSelectViewModel
import app.survey.callbacks.HouseSearchClickAction
import app.survey.callbacks.Survey2BankAccountTypeUpdater
import app.survey.callbacks.Survey2CollectItemUpdater
import app.survey.callbacks.Survey2ImageClickHandler
import app.survey.callbacks.survey2Ll
import app.survey.callbacks.survey2SearchBtn
import app.survey.callbacks.survey2SearchOcr
import app.survey.callbacks.Survey2Observer
import app.survey.callbacks.SurveyViewModel
import app.survey.item.HouseItemView
import app.util.CommonUtils
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.IdBankScanTransActivity
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.utils.showIssueDialog
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.response.CollectItem
import com.dalverio.survey.ui.view.dialog.ChooseDialogFragment
import com.google.gson.JsonObject
import util.FileWriter
import util.RegexUtils
import com.google.gson.Gson as GsonConverter
import network.json.GsonProvider

class Survey2Fragment : Fragment(), HouseItemView.OnItemClickListener2 {
    /**
     * Scoped to this fragment, so the cached province, city and bank lists live only as long as
     * this fragment's ViewModel store.
     */
    private val viewModelDelegate = lazy { ViewModelProvider(this)[BankSelectViewModel::class.java] }
    /**
     * Shared with the hosting activity; the selected house item, the house file result and the
     * task id are read from here.
     */
    private val activityViewModelDelegate = lazy { ViewModelProvider(requireActivity())[SurveyViewModel::class.java] }
    val viewModel by viewModelDelegate
    val activityViewModel by activityViewModelDelegate
    companion object{
        const val DEFAULT_FLAG = 0
        const val MARKER = 0
    }
    /**
     * The button string picks the action, and several branches reuse that code as the dialog tag
     * in childFragmentManager.
     */
    override fun onItemClick(button: String, item: CollectItem) {
        when(button){
            "select"->{
                val chooseFragment = ChooseDialogFragment()
                // dataRange is a comma list: "A,B,C" gives three string choices, and an empty
                // dataRange gives one empty choice.
                chooseFragment.setStringItems(item.dataRange.split(","))
                chooseFragment.listener = Survey2CollectItemUpdater(this, item)
                chooseFragment.show(childFragmentManager, item.itemCode)
            }
            "01"->{

            }
            "02-1"->{
                val chooseFragment = ChooseDialogFragment()
                chooseFragment.setItems(viewModel.accountTypes)
                chooseFragment.listener = Survey2BankAccountTypeUpdater(this)
                chooseFragment.show(childFragmentManager,"02-1")
            }
            "02-2"->{
                // Starts the card scanner. On return, the first recognised item fills the view
                // tagged bankAccount, and an empty result shows an error toast instead.
                IdBankScanTransActivity.Companion(null).start(102, 1) { list ->
                    val bankNum = list.firstItem
                    if(bankNum.isNotEmpty()) {
                        val bankAccountTv = binding.survey2Ll.findViewWithTag<EditText>("bankAccount")
                        bankAccountTv.setText(bankNum)
                    }else{
                        ToastHelper.showError("银行卡识别出错!")
                    }
                }
            }
            "04-1"->{
                // A null list means nothing is cached yet, so the loading flag is raised and the
                // trigger is fired instead of opening the picker; only a cached list opens
                // showProvincePicker directly.
                if(viewModel.provinces == null){
                    viewModel.loadingFlag.value = true
                    // Writing the trigger's current value back emits it again, which requests
                    // provinces without changing the request value.
                    viewModel.provinceTrigger.value = viewModel.provinceTrigger.value
                }else{
                    showProvincePicker()
                }
            }
            "04-2"->{
                val bankProvinceTv = binding.survey2Ll.findViewWithTag<TextView>("bankProvince")
                // Cities depend on the chosen province, so the province text is the request key.
                // An empty or missing province only shows an error toast.
                if(bankProvinceTv != null && bankProvinceTv.text.isNotEmpty()){
                    if(viewModel.cities == null){
                        viewModel.loadingFlag.value = true
                        viewModel.cityTrigger.value = bankProvinceTv.text.toString()
                    }else{
                        showCityPicker()
                    }
                }else{
                    ToastHelper.showError("请先选择省份信息!")
                }
            }
            "04-3"->{
                val bankCityTv = binding.survey2Ll.findViewWithTag<TextView>("bankCity")
                if(bankCityTv != null && bankCityTv.text.isNotEmpty()){
                    // The same pattern applies one level down: the city text keys the bank
                    // request, and banks stay cached until showCityPicker clears them on a city
                    // change.
                    if(viewModel.banks == null){
                        viewModel.loadingFlag.value = true
                        viewModel.bankTrigger.value = bankCityTv.text.toString()
                    }else{
                        showBankPicker()
                    }
                }else{
                    ToastHelper.showError("请先选择市信息!")
                }
            }
            "04-4"->{
                // The cast throws unless the host activity is a BaseActivity.
                showIssueDialog(activity as BaseActivity, 26)
            }
        }
    }

    /**
     * Returns the selected household head as JSON with on-screen values merged in. It returns null
     * when there is no activity, no house file, or no matching household, or when showTips is true
     * and a field fails validation. showTips both enables the checks and shows the toasts.
     */
    fun collectFormJson(showTips:Boolean): String? {
        if(activity==null) return null
        val houseFileResult = activityViewModel.houseFileResult.value
        // A missing result and a failed result both count as no real household and give the same
        // message.
        if(houseFileResult == null){
            if(showTips) ToastHelper.showError("当前分户为虚拟分户,请先切换分户至实际出险人")
            return null
        }
        val houseFile = houseFileResult.getOrNull()
        if(houseFile == null){
            if(showTips) ToastHelper.showError("当前分户为虚拟分户,请先切换分户至实际出险人")
            return null
        }
        // Head of the household whose familyNo matches the selected house item
        val agriHouse = houseFile.data.agriList.firstNotNullOfOrNull {
            // Each head is round-tripped through JSON to get a mutable JsonObject. The first head
            // whose familyNo equals the selected item's familyNo wins, so any later duplicates are
            // ignored.
            val headJson = GsonProvider.gson.fromJson(GsonConverter().toJson(it.head), JsonObject::class.java)
            val familyNo = headJson["familyNo"].asString
            val selectedHouseIndexItem = activityViewModel.selectedHouseIndexItem.value
            if (familyNo == selectedHouseIndexItem?.familyNo) headJson else null
        }
        if (agriHouse != null) {
            // Only keys already present in the head record are updated, and only when some view
            // carries that key as its tag. Values from other views are not saved.
            agriHouse.keySet()?.forEach {
                val tv = binding.survey2Ll.findViewWithTag<TextView>(it)
                if(tv != null){
                    val v = tv.text
                    if(showTips){
                        when(it){
                            "familyphone"->{
                                // Accepts a landline such as 010-12345678 (a leading 0, two or
                                // three digits, an optional dash or space, then seven or eight
                                // digits), or anything RegexUtils.isMobile accepts.
                                if(RegexUtils.isMatch("^0\\d{2,3}[- ]?\\d{7,8}\$", v) || RegexUtils.isMobile(v)){

                                }else{
                                    ToastHelper.showError("联系电话不合法!")
                                    return null
                                }
                            }
                            "bankAccount"->{
                                // An empty value passes. A non-empty value fails only when it is
                                // longer than 30 characters, for example 31 digits.
                                if(v.length !in 1..30 && v.isNotEmpty()){
                                    ToastHelper.showError("银行卡号不合法!")
                                    return null
                                }
                            }
                        }
                    }
                    // Values are stored as strings, even where the head field held another JSON
                    // type.
                    agriHouse.addProperty(it,v.toString())
                }
            }
        }
        return agriHouse?.let { GsonConverter().toJson(it) }
    }

    override fun onPause() {
        super.onPause()
        // Saves without validation or toasts, so leaving the screen keeps partial input. Nothing
        // is written when no household matches.
        val houseInfoJson = collectFormJson(false) ?: return
        val file = SurveyFilePaths.getHouseInfoFile(activityViewModel.taskIdInput.value.toString())
        synchronized(file.absolutePath){
            FileWriter.write(file, houseInfoJson,false)
        }
    }
    fun showBankPicker() {
        val chooseFragment = ChooseDialogFragment()
        chooseFragment.searchable = true
        val itemList = mutableListOf<KeyValue>()
        // Returns without showing a dialog if banks were cleared, for example after a city change.
        val banks = viewModel.banks ?: return
        banks.forEach {
            // Bank options use bankcode as the key and bank_branch as the shown value.
            itemList.add(KeyValue(it.bankcode,it.bank_branch))
        }
        chooseFragment.setItems(itemList)
        chooseFragment.listener = { kv: Any? -> val it = kv as KeyValue
            val bankTv = binding.survey2Ll.findViewWithTag<TextView>("bank")
            if(bankTv.text.toString()!=it.value){
                bankTv.text = it.value
            }
        }
        chooseFragment.show(childFragmentManager,"04-3")
    }

    fun showCityPicker() {
        val chooseFragment = ChooseDialogFragment()
        val itemList = mutableListOf<KeyValue>()
        val cities = viewModel.cities ?: return
        // Cities carry no code here, so the list index is the key: the first city gets "0", the
        // second "1".
        cities.forEachIndexed { index, it ->
            itemList.add(KeyValue("$index",it.city))
        }
        chooseFragment.setItems(itemList)
        chooseFragment.listener = { kv: Any? -> val it = kv as KeyValue
            val bankCityTv = binding.survey2Ll.findViewWithTag<TextView>("bankCity")
            if(bankCityTv.text.toString()!=it.value){
                bankCityTv.text = it.value
                // A different city drops the cached banks, so the next bank click reloads them for
                // the new city.
                viewModel.banks = null
            }
        }
        chooseFragment.show(childFragmentManager,"04-2")
    }

    fun showProvincePicker() {
        val chooseFragment = ChooseDialogFragment()
        val itemList = mutableListOf<KeyValue>()
        val provinces = viewModel.provinces ?: return
        provinces.forEach {
            itemList.add(KeyValue(it.province_code,it.province))
        }
        chooseFragment.setItems(itemList)
        chooseFragment.listener = { kv: Any? -> val it = kv as KeyValue
            val bankProvinceTv = binding.survey2Ll.findViewWithTag<TextView>("bankProvince")
            val bankCityTv = binding.survey2Ll.findViewWithTag<TextView>("bankCity")
            if(bankProvinceTv.text.toString()!=it.value){
                bankProvinceTv.text = it.value
                // A new province invalidates the cached cities and empties the city field. The
                // empty field also blocks the bank picker until a city is chosen again.
                viewModel.cities = null
                bankCityTv.text = ""
            }
        }
        chooseFragment.show(childFragmentManager,"04-1")
    }
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChooseDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.survey2_fragment, container,false)
        var layoutId = R.id.survey2Ll
        // Views are looked up recursively, and any missing one throws with its resource name.
        // layoutId is reassigned before each throw, so the message names the view that was
        // actually missing.
        binding = ChooseDialogBinding(
            root as LinearLayout,
            CommonUtils.findViewByIdRecursive(root, layoutId) as LinearLayout? ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(layoutId)}")
            },
            CommonUtils.findViewByIdRecursive(root, R.id.survey2SearchBtn) as AppCompatButton? ?: run {
                layoutId = R.id.survey2SearchBtn
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(layoutId)}")
            },
            CommonUtils.findViewByIdRecursive(root, R.id.survey2SearchEt) as EditText? ?: run {
                layoutId = R.id.survey2SearchEt
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(layoutId)}")
            },
            CommonUtils.findViewByIdRecursive(root, R.id.survey2SearchOcr) as AppCompatImageView? ?: run {
                layoutId = R.id.survey2SearchOcr
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(layoutId)}")
            },

            )
        return binding.getRoot()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setThrottledClick(binding.survey2SearchBtn, action = HouseSearchClickAction(this))
        setThrottledClick(binding.survey2SearchOcr, action = Survey2ImageClickHandler(this))
        // All sources share Survey2Observer, each registration with its own integer from 0 to 5.
        // Each is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        activityViewModel.collectResult.observe(viewLifecycleOwner, Survey2Observer(this, DEFAULT_FLAG))
        activityViewModel.houseFileResult.observe(viewLifecycleOwner, Survey2Observer(this, 1))
        // 绑定数据到UI
        viewModel.loadingFlag.observe(viewLifecycleOwner, Survey2Observer(this, 2))

        // Province, city and bank results arrive here after the triggers fired in onItemClick.
        viewModel.provinceResult.observe(viewLifecycleOwner,Survey2Observer(this,3))
        viewModel.cityResult.observe(viewLifecycleOwner, Survey2Observer(this,4))
        viewModel.bankResult.observe(viewLifecycleOwner, Survey2Observer(this,5))
    }
}
