/*
 * Routes each value the add screen observes to one handler, picked by the id fixed at
 * construction; each branch casts the value to the type it expects. Branches write values into
 * views found by tag in binding.vg1, vg2 or vgDetail, checking the radio button whose text
 * matches. Branch 6 builds the tagged PubItemView rows from the household file, while branches 0
 * and 4 only write into views that already carry a matching tag and skip missing ones. Other
 * branches handle image deletion, the photo list, the more toggle, navigation, ear number search
 * and script reload.
 */
package app.survey.callbacks

import androidx.lifecycle.Observer
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.dalverio.base.entity.Image
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.response.CollectItem
import com.dalverio.survey.logic.model.response.HouseFile
import com.dalverio.survey.ui.components.task.survey.AddDsActivity
import com.dalverio.survey.ui.view.dialog.SearchEarChooseDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.survey.item.PubItemView
import network.json.GsonProvider

class AddDsObserver(private val activity: AddDsActivity, private val id:Int) : Observer<Any> {

    override fun onChanged(it: Any?) {
        // The id never changes, so one instance only ever runs a single branch.
        when (id) {
            0 -> {
                activity.run {
                    // The value maps item codes to display text; each view's tag is its itemCode.
                    val data = it as Map<String, String>
                    val selectedItems = viewModel.selectedItems
                    // Only codes that belong to selectedItems are applied; other keys in the map
                    // are ignored.
                    val select = selectedItems.filter { data.containsKey(it.itemCode) }
                    select.forEach {
                        binding.vg1.findViewWithTag<TextView>(it.itemCode)?.text = data[it.itemCode]
                    }
                }
            }
            1 -> {
                activity.run {
                    var data = it as Result<String?>
                    var params = viewModel.pendingParams.value

                    val name = params?.get("fileName").toString()
                    // The local image named by pendingParams is deleted before the result is
                    // checked, so it is removed whether or not the call succeeded.
                    SurveyFilePaths.getImageFile(viewModel.regisNo,name).delete()
                    // A failed Result also yields null here, so forceRefresh is set only for a
                    // success carrying a non-null value.
                    if (data.getOrNull() != null) {

                        viewModel.forceRefresh = true
                    }

                    initData()
                }
            }
            2->{
                activity.run {
                    var data = it as Result<List<Image>?>
                    // The remaining photo count is three minus the images returned, e.g. two
                    // images leave 1 and a null result leaves 3.
                    adapter.refreshTakePictureSize(3 - (data.getOrNull()?.size ?:0))
                    if (!viewModel.refreshFlag){
                        data.getOrNull()?.let {
                            var lists = mutableListOf<Image>()
                            // Image(-1, true) at index 0 is the extra slot kept ahead of the real
                            // images; with three images it is left out and the error toast is
                            // shown instead.
                            if (it.size < 3) lists.add(0, Image(-1, true))
                            else ToastHelper.showError("AI识别的照片最多拍摄三张")
                            lists.addAll(it)
                            adapter.setNewInstance(lists)
                        }
                    }else{
                        data.getOrNull()?.let {
                         if (it.size== 2){
                             adapter.addData(0, Image(-1, true))
                         }
                        }
                    }
                }
            }
            3->{
                activity.run {
                    // True shows the extra group vg2 and relabels tvMore as hide; false hides it
                    // and restores the more label.
                    val data =  it as Boolean
                    if (data) {
                        binding.vg2.visibility = View.VISIBLE
                        binding.tvMore.text="隐藏"
                    }
                    else {
                        binding.vg2.visibility = View.GONE
                        binding.tvMore.text="更多"
                    }
                }
            }
            4->{
                activity.run {
                    val data = it as JsonObject
                    if (viewModel.dsDetail.value != null) {
                        val family = HashMap<String, String>()
                        // The emitted JsonObject is not read; the fields come from the current
                        // dsDetail value.
                        var familyKeys = viewModel.dsDetail.value!!.keySet()
                        for (key in familyKeys) {
                            // result, record and pid are skipped, as are null values and any
                            // non-primitive field other than aiData.
                            if (key == "result" ||key == "record" ||key == "pid")
                                continue


                            val element = viewModel.dsDetail.value!!.get(key)
                            if (element == null || element.isJsonNull) continue
                            if (key != "aiData" && !element.isJsonPrimitive) continue
                            // aiData members are lifted into the same flat map, with non-primitive
                            // members stored as "". For example
                            // {"a":"1","aiData":{"w":"2"},"pid":"x"} becomes {a=1, w=2}; a member
                            // sharing a top-level key name overwrites or is overwritten depending
                            // on key order.
                            if (key == "aiData") {
                                var aiJsonObject = viewModel.dsDetail.value!!.getAsJsonObject(key)
                                for (name in aiJsonObject.keySet()) {
                                    var value =
                                        aiJsonObject[name]?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                                    family[name] = value
                                }
                            } else {
                                var value = viewModel.dsDetail.value!!.get(key)?.asString ?: ""
                                family[key] = value
                            }
                        }

                        for (item in family) {
                            try {
                                binding.vgDetail.findViewWithTag<View>(item.key)?.let { v ->
                                    val text = CommonUtils.orDefaultEmpty(item.value)
                                    // In a RadioGroup every child is cast to RadioButton; the one
                                    // whose text equals the value is checked and all others are
                                    // unchecked.
                                    if (v is RadioGroup) {
                                        val group = v
                                        val count = v.childCount
                                        if (count > 0)
                                            for (i in 0 until count) {
                                                val radioButton = group.getChildAt(i) as RadioButton
                                                radioButton.isChecked = radioButton.text == text
                                            }
                                    } else if (v is TextView) {
                                        v.text = text
                                    }
                                }
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            5->{
                activity.run {
                    // 1 closes the screen with result 1; 2 reopens it for the next record; any
                    // other value, including null, does nothing.
                    when(it as Int?){
                        1->{
                            setResult(1)
                            finish()
                        }
                        2->{
                            // The current intent is reused, so its existing extras travel along
                            // with the new ones.
                            val intent = intent
                            intent.putExtra("isAdd", true)
                            // The next record's position is pageIndex + 1, e.g. page 0 opens
                            // position 1.
                            intent.putExtra("position", viewModel.pageIndex + 1)
                            intent.putExtra("pids", pids.toTypedArray())
                            startActivity(intent)
                            setResult(1)
                            finish()
                        }
                    }
                }
            }
            //分户文件
            6->{
                activity.run {
                    val data = it as Result<HouseFile?>
                    val file = data.getOrNull()
                    // A failed or empty Result stops here before any rows are built.
                    if (file == null) {
                        ToastHelper.showError("没有找到对应分户文件")
                        return@run
                    }
                    val agriList = file.data.agriList
                    for (item in agriList) {
                        val json = Gson().toJson(item.head)
                        val  ojson = GsonProvider.GSON.fromJson(json, JsonObject::class.java)
                        // Each head is turned into a JsonObject so familyNo can be read by name;
                        // the first matching entry becomes agri, and agri is left unchanged when
                        // none matches.
                        if (ojson["familyNo"].asString == viewModel.familyNo) {
                            viewModel.agri=(item)
                            break
                        }

                    }
                    // isHead "00" items go to selectedItems for vg1; "02" items go to items for
                    // vg2 and reveal tvMore. Both lists are appended to without being cleared.
                    for (item in viewModel.collect.items) {
                        if (item.isHead== "00"&&item.isShow=="00"){
                           //AI估重
                            if (viewModel.riskCode=="3201" &&viewModel.isDetail){

                                if (item.itemCode=="lossQuantity"){
                                    // The JSON round trip makes a separate CollectItem, so
                                    // renaming it leaves the original item intact. With unit kg
                                    // the row is titled "AI估重参考值（kg）". Its isHead and isShow stay
                                    // "00", so the copy also gets its own vg1 row below.
                                    val  aiLoss = GsonProvider.GSON.fromJson(GsonProvider.GSON.toJson(item), CollectItem::class.java)
                                    aiLoss.itemCode ="aiLossquatity"
                                    aiLoss.itemName = "AI估重参考值（"+item.unit+"）"
                                    aiLoss.ifEdit="01"
                                    aiLoss.ifMust="01"
                                    aiLoss.promptMsg="AI估重数据仅供参考"
                                    viewModel.selectedItems.add(aiLoss)

                                }
                                //AI估长
                               if (item.itemCode=="totalLossClaimStandard1"){
                                   val aiLong = GsonProvider.GSON.fromJson(GsonProvider.GSON.toJson(item), CollectItem::class.java)
                                   aiLong.itemCode ="aipigLong"
                                   aiLong.itemName = "AI估长参考值（"+item.unit+"）"
                                   aiLong.ifEdit="01"
                                   aiLong.ifMust="01"
                                   aiLong.promptMsg="AI估长数据仅供参考"
                                   viewModel.selectedItems.add(aiLong)


                               }

                            }
                            viewModel.selectedItems.add(item)
                        }
                        if (item.isHead== "02"&&item.isShow=="00"){
                            binding.tvMore.visibility=View.VISIBLE
                            viewModel.items.add(item)

                        }
                    }
                    // vg2 rows are created with true and vg1 rows with false; the activity
                    // receives clicks for both.
                    viewModel.items.forEach { item ->
                        if (item.isHead== "02"&&item.isShow=="00"){
                            val view = PubItemView(this, item,true)
                            view.itemClick =this
                            binding.vg2.addView(view)
                        }
                    }
                    viewModel.selectedItems.forEach { item ->
                        if (item.isHead== "00"&&item.isShow=="00"){
                            val view = PubItemView(this, item,false)
                            view.itemClick =this
                            binding.vg1.addView(view)
                        }
                    }


                    if (viewModel.hasBody) {
                        // An empty body list ends the branch after the rows are built but before
                        // any values are filled.
                        if (viewModel.agri.body.isEmpty()) return@run;
                        val  body = viewModel.agri.body[viewModel.selectedIndex]

                        // The body at selectedIndex is turned into a JsonObject and flattened like
                        // branch 4, except that no keys are skipped and aiData members are read
                        // without a primitive check.
                        val js =  GsonProvider.GSON.fromJson(GsonProvider.GSON.toJson(body), JsonObject::class.java)

                        val family = HashMap<String, String>()
                        var familyKeys = js.keySet()
                        for (key in familyKeys) {
                            if (key == "aiData") {
                                var aiJsonObject = js.getAsJsonObject(key)
                                for (name in aiJsonObject.keySet()) {
                                    var value =
                                        aiJsonObject[name]?.asString ?: ""
                                    family[name] = value
                                }
                            } else {
                                var value = js.get(key)?.asString ?: ""
                                family[key] = value
                            }
                        }

                        for (item in family) {
                            try {
                                if (item.key=="earNo")js.addProperty("earNo","")
                                var value=item.value
                                if (value.isEmpty())value=""
                               // Body values go to vg1 rows, matched by tag against the flattened
                               // key.
                               val v= binding.vg1.findViewWithTag<View>(item.key)
                                if (v is RadioGroup) {
                                    val group = v
                                    val count = v.childCount
                                    if (count > 0)
                                        for (i in 0 until count) {
                                            val radioButton = group.getChildAt(i) as RadioButton
                                            radioButton.isChecked = radioButton.text == value
                                        }
                                } else if (v is TextView) {
                                    v.text = value
                                }
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                        // publicItem values fill the extra rows in vg2 in the same way.
                        for (key in viewModel.publicItem.keySet()) {
                            try {
                                var value=viewModel.publicItem[key].asString
                                if (value.isEmpty())value = ""
                                val v = binding.vg2.findViewWithTag<View>(key)
                                if (v is RadioGroup) {
                                    val group = v
                                    val count = v.childCount
                                    if (count > 0)
                                        for (i in 0 until count) {
                                            val radioButton = group.getChildAt(i) as RadioButton
                                            radioButton.isChecked = radioButton.text == value
                                        }
                                } else if (v is TextView) {
                                    v.text = value
                                }
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }else{
                        // Without a body, the saved dsData is published as dsDetail, the value
                        // branch 4 reads when it runs.
                        viewModel.dsDetail.value = viewModel.dsData
                    }
                }
            }
            7->{
                //查询提示框
                activity.run {
                    dismissDialog()
                    // The value is the list of ear numbers offered in the search dialog.
                    val earNos = it as List<String>
                    val dialog = SearchEarChooseDialogFragment().apply {
                        items = earNos
                        // Both callbacks are cast to (String) -> Unit, so each class must
                        // implement that function type or the cast fails here.
                        onSearchChanged = AddDsEarNoWriter(this@AddDsObserver.activity) as (String) -> Unit

                        onSureClicked = AddDsEarNoUpdater(this@AddDsObserver.activity) as (String) -> Unit

                    }
                    // The fragment is added under the tag earNoSearch.
                    dialog.show(
                        supportFragmentManager, "earNoSearch"
                    )
                }
            }
            else->{
                activity.run {
                    // Only isFailure is checked, so a success carrying null or false still counts
                    // as a successful download and calls initLoadJS.
                    var result = it as Result<Boolean?>
                    dismissDialog()
                    if (result.isFailure) ToastHelper.showWarning("Js计算文件重新下载失败")
                    else{
                        //下载成功
                        ToastHelper.showWarning("Js计算文件重新下载成功")
                        initLoadJS()
                    }

                }
            }
        }
    }
}
