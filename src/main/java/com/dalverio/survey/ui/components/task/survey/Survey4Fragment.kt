/*
 * A survey screen that reads the shown public items from text views tagged with their item codes,
 * and passes them with task and household data to AddDsActivity to add or edit an entry. Most
 * input comes from an activity-scoped SurveyViewModel shared with other fragments of the activity.
 * A fragment-scoped SurveyCacheViewModel gets its regisNo from the task id in onActivityCreated,
 * before the observers are attached. The add button opens AddDsActivity either directly or after a
 * popup built from the cache view model's dataList. A return with result code 1 triggers
 * submitKeyValue, and onPause writes the non-empty public items to a file keyed by regisNo.
 */
package com.dalverio.survey.ui.components.task.survey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.survey.adapter2.ShowItemAdapter
import app.survey.item.PubItemView
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.survey.R
import com.dalverio.survey.databinding.Survey4FragmentBinding
import com.dalverio.survey.logic.model.response.CollectItem
import com.dalverio.survey.ui.view.dialog.ChooseDialogFragment
import com.dalverio.survey.ui.view.dialog.DsPiCiPopup
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.core.PopupInfo
import app.survey.callbacks.Survey4ItemValueUpdater
import app.survey.callbacks.Survey4Observer
import app.survey.callbacks.SurveyCacheViewModel
import app.survey.callbacks.SurveyViewModel
import util.SurveyGson

class Survey4Fragment : Fragment(), PubItemView.OnItemClickListener2 {
    lateinit var binding: Survey4FragmentBinding
    /**
     * Scoped to this fragment, so regisNo, stringList and dataList live only as long as this
     * fragment's ViewModelStore, while taskViewModel is shared through the activity.
     */
    val surveyViewModel by lazy { ViewModelProvider(this)[SurveyCacheViewModel::class.java] }
    val taskViewModel by lazy {
        ViewModelProvider(requireActivity())[SurveyViewModel::class.java]
    }
    @JvmField var adapter: ShowItemAdapter? = null

    /**
     * Only the "select" key opens a dialog; any other key does nothing. The choices come from
     * splitting dataRange on commas, so "A,B,C" gives three options, and the pick goes to
     * Survey4ItemValueUpdater for this item.
     */
    override fun onItemClick(key: String?, collectItem: CollectItem) {
        if (key == "select") {
            val fragment = ChooseDialogFragment().apply { dataList = collectItem.dataRange.split(",") }
            fragment.listener = Survey4ItemValueUpdater(this, collectItem)
            // The item code is the dialog's tag in the child fragment manager.
            fragment.show(childFragmentManager, collectItem.itemCode)
        }
    }

    /**
     * isAdd picks between adding a row and editing the adapter row at position; dsPosition is only
     * forwarded. Each missing input below shows an error toast and returns before any Intent is
     * built.
     */
    fun openAddDsActivity(isAdd: Boolean, position: Int, dsPosition: Int) {
        val taskId = taskViewModel.taskIdInput.value
        val houseIndexId = taskViewModel.houseIndexIdInput.value
        val familyNo = taskViewModel.selectedHouseIndexItem.value?.familyNo
        val familyName = taskViewModel.selectedHouseIndexItem.value?.familyName
        if (familyNo == null || familyName == null) {
            ToastHelper.showError("\u5206\u6237\u4fe1\u606f\u4e3a\u7a7a,\u65e0\u6cd5\u8df3\u8f6c\uff0c\u8bf7\u5c1d\u8bd5\u5207\u6362\u5206\u6237")
            return
        }
        val collectResult = taskViewModel.collectResult.value
        val houseFileResult = taskViewModel.houseFileResult.value
        val f = taskViewModel.selectedHouseIndexItem.value?.fileName

        if (collectResult == null) {
            ToastHelper.showError("\u91c7\u96c6\u9879\u4e3a\u7a7a,\u65e0\u6cd5\u8df3\u8f6c")
            return
        }

        val response = collectResult.getOrNull()
        if (response == null) {
            ToastHelper.showError("\u91c7\u96c6\u9879\u4e3a\u7a7a,\u65e0\u6cd5\u8df3\u8f6c")
            return
        }
        if (houseFileResult == null) {
            ToastHelper.showError("\u5206\u6237\u4fe1\u606f\u4e3a\u7a7a,\u65e0\u6cd5\u8df3\u8f6c")
            return
        }
        val houseFile = houseFileResult.getOrNull()
        if (houseFile == null) {
            ToastHelper.showError("\u5206\u6237\u4fe1\u606f\u4e3a\u7a7a,\u65e0\u6cd5\u8df3\u8f6c")
            return
        }

        if (f == null) {
            ToastHelper.showError("\u5206\u6237\u4fe1\u606f\u4e3a\u7a7a,\u65e0\u6cd5\u8df3\u8f6c")
            return
        }
        // Gathers the public items, those with isHead "02" and isShow "00", from the TextView
        // tagged with each item's code. An empty value stops the whole jump when ifMust is "00";
        // otherwise it is stored as an empty string. For example, item code X with text "5" adds
        // "X": "5".
        val public = JsonObject()
        for (i in response!!.items.indices) {
            val it = response.items[i]
            if (it.isHead == "02" && it.isShow == "00") {
                val itemView = binding.survey4Ll.findViewWithTag<TextView>(it.itemCode)
                val itemValue = itemView.text
                if (itemValue.toString().isEmpty() && it.ifMust == "00") {
                    ToastHelper.showError(it.itemName + "\u662f\u5fc5\u586b\u9879")
                    return
                }
                public.addProperty(it.itemCode, itemView.text.toString())
            }
        }

        val list = surveyViewModel.stringList
        // Unlike the checks above, a missing or failed task detail returns with no message.
        val taskDetail = taskViewModel.taskDetail.value ?: return
        val taskDetailResponse = taskDetail.getOrNull() ?: return
        val intent = Intent(activity, AddDsActivity::class.java)
        intent.putExtra("regisNo", taskId)
        intent.putExtra("policyNo", houseIndexId)
        intent.putExtra("familyNo", familyNo)
        intent.putExtra("familyName", familyName)
        intent.putExtra("collect", response)
        intent.putExtra("houseFileName", f)
        intent.putExtra("public", Gson().toJson(public))
        intent.putExtra("isAdd", isAdd)
        intent.putExtra("caseType", taskViewModel.caseNo)
        if (isAdd) {
            // For a new row, only pids not yet used by an adapter row are offered. A list of p1,
            // p2 and p3 with one row holding p2 sends p1 and p3. position is the current row
            // count, which is the index the new row will take, or null when adapter is unset.
            val havePid = adapter?.data?.map { (it as JsonObject)["pid"].asString } ?: emptyList()
            val filter = list.filter { !havePid.contains(it) }
            intent.putExtra("pids", filter.toTypedArray())
            val hashSet = adapter?.data?.size
            intent.putExtra("position", hashSet)
        } else {
            intent.putExtra("position", position)
            // For an edit, the chosen row goes over as JSON along with its index.
            intent.putExtra("dsJson", Gson().toJson(adapter?.data?.get(position)))
        }
        // lossquantity converted to Int, or -1 when it is absent.
        intent.putExtra("most", taskDetailResponse.lossquantity?.toInt() ?: -1)
        intent.putExtra("riskCode", taskDetailResponse.riskCode)
        intent.putExtra("riskName", taskDetailResponse.riskCName)
        intent.putExtra("handleUnitCode", taskDetailResponse.handleunitcode)

        val selectedPerson = taskViewModel.selectedDamageReason.value
        intent.putExtra("damageName", selectedPerson?.value)
        intent.putExtra("damageAddress", taskDetailResponse.damageAddress)
        intent.putExtra("damageStrDate", taskDetailResponse.damageStrDate)
        intent.putExtra("dsPosition", dsPosition)
        // Request code 1; onActivityResult looks only at the result code.
        startActivityForResult(intent, 1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the observers are attached so that anything reading regisNo, including
        // onPause, sees the current task id.
        surveyViewModel.regisNo = taskViewModel.taskIdInput.value.toString()
        // The second argument tells the shared observer class which of the four sources fired.
        taskViewModel.selectedDamageReason.observe(viewLifecycleOwner, Survey4Observer(this, 0))
        taskViewModel.collectResult.observe(viewLifecycleOwner, Survey4Observer(this, 1))
        surveyViewModel.resultLiveData.observe(viewLifecycleOwner, Survey4Observer(this, 2))
        taskViewModel.houseFileResult.observe(viewLifecycleOwner, Survey4Observer(this, 3))
        // Observed only so the task detail loads; the observers above read its current value.
        taskViewModel.taskDetail.observe(viewLifecycleOwner, Observer { })
        binding.addDsIv.setThrottledClickDefault {
            val taskDetailResult = taskViewModel.taskDetail.value ?: return@setThrottledClickDefault Unit
            val taskDetail = taskDetailResult.getOrNull() ?: return@setThrottledClickDefault Unit
            // Risk code "3201" skips the popup and always adds a new row at position 0.
            if (taskDetail.riskCode == "3201") {
                openAddDsActivity(true, 0, 0)
            } else {
                val houseFileResult = taskViewModel.houseFileResult.value ?: return@setThrottledClickDefault Unit
                val houseFile = houseFileResult.getOrNull() ?: return@setThrottledClickDefault Unit
                val keyValue = houseFile.data ?: return@setThrottledClickDefault Unit
                val declinationItem = surveyViewModel.dataList ?: return@setThrottledClickDefault Unit
                // Each item is turned into a JsonObject through a Gson round trip, so the popup
                // works on generic JSON rows.
                val declineJson = declinationItem.map { survey7Item ->
                    val json = SurveyGson.GSON.toJson(survey7Item)
                    SurveyGson.GSON.fromJson(json, JsonObject::class.java)
                }
                // Popup that can only be closed through its own controls
                DsPiCiPopup(requireActivity()).apply {
                    showItem = keyValue.showItem
                    data = declineJson as MutableList<JsonObject>
                    // Clicks in the popup go back to this fragment through ChooseClickListener.
                    onItemClick = ChooseClickListener(this@Survey4Fragment)
                    popupInfo = PopupInfo().apply {
                        isDismissOnBackPressed = false
                        isDismissOnTouchOutside = false
                    }
                }.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 makes the cache view model submit again with the currently selected damage
        // reason.
        if (resultCode == 1) {
            surveyViewModel.submitKeyValue(taskViewModel.selectedDamageReason.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated without attaching it, then bound, so binding is ready before
        // onActivityCreated uses it.
        val root = inflater.inflate(R.layout.survey4_fragment, container, false)
        val viewBinding: Survey4FragmentBinding = Survey4FragmentBinding.bind(root)
        binding = viewBinding
        return binding.root
    }

    // Saves the filled-in public items to the task's local file.
    override fun onPause() {
        // Unlike openAddDsActivity, empty values are left out and required items are not checked.
        // Nothing is written when the collect result is missing or failed. The file is
        // overwritten, not appended.
        super.onPause()
        val collectResult = taskViewModel.collectResult.value
        val response = collectResult?.getOrNull()
        if (response != null) {
            val public = JsonObject()
            for (i in response.items.indices) {
                val it = response.items[i]
                if (it.isHead == "02" && it.isShow == "00") {
                    val itemView = binding.survey4Ll.findViewWithTag<TextView>(it.itemCode)
                    if (itemView.text.toString().isEmpty()) continue
                    public.addProperty(it.itemCode, itemView.text.toString())
                }
            }
            val file = SurveyFilePaths.getPublicFile(surveyViewModel.regisNo)
            val json = SurveyGson.GSON.toJson(public as Any)
            // The lock is the path String object taken from the File.
            synchronized(file.absolutePath) {
                FileIOUtils.writeFileFromString(file, json, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view in the binding is destroyed together with the fragment's view.
        binding.jsWebView.destroy()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
