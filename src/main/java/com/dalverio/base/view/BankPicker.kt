/*
 * The bank and region pickers show lists through SelectedCallback, which wraps SingleChoosePopup.
 * Each entry becomes a KeyValue whose key is its position and whose value is its toString, so the
 * bean classes' toString sets what the user sees. A pick maps the key back to the entry, stores it
 * as selected and calls onItemSelected. The bean classes hold the province, city and bank-office
 * lists and the chosen result.
 */
package com.dalverio.base.view

import androidx.fragment.app.FragmentActivity
import com.dalverio.base.dialog.SingleChoosePopup
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import com.lxj.xpopup.core.PopupInfo

/** Shows a short message (the bank and address pickers' hints). */
fun toast(message: String) = ToastHelper.show(message)

/**
 * Position of the entry whose shown text (its toString) equals [text], or -1 when none does.
 */
fun <T> List<T>?.getSelTypeListData(text: String): Int = this?.indexOfFirst { it.toString() == text } ?: -1

/** Hands out single-choice pickers. */
object SingleCall {
    /**
     * Generics are erased, so this cast never fails at run time; the element type is whatever the
     * caller declares.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : SelectedCallback<*>> call(activity: FragmentActivity): T = SelectedCallback<Any?>(activity) as T
}

/**
 * A single-choice list of [data], each entry shown by its toString. A pick calls [onItemSelected]
 * with the entry, its position and its text.
 */
class SelectedCallback<T>(private val activity: FragmentActivity) {
    var data: List<T> = emptyList()
        private set
    var title: String = ""
        private set
    /** Position of the entry currently chosen, -1 for none. */
    var selected: Int = -1
        private set
    var onItemSelected: ((item: T, position: Int, text: String) -> Unit)? = null

    fun setData(items: List<T>?) {
        // A null list becomes empty, so show() then lists nothing.
        data = items.orEmpty()
    }

    fun select(position: Int) {
        // No range check is made; -1 stands for none.
        selected = position
    }

    fun setTitle(text: String) {
        title = text
    }

    fun show(host: FragmentActivity = activity) {
        // The list is captured now, so a setData() while the popup is open cannot shift what a
        // picked position points to.
        val entries = data
        SingleChoosePopup(host).apply {
            // The search box appears only past ten entries: eleven entries get one, ten do not.
            showSearch = entries.size > 10
            items.clear()
            // The key is the entry's index as text, so entries with the same shown text still map
            // back to the right one.
            entries.forEachIndexed { index, item -> items.add(KeyValue(index.toString(), item.toString())) }
            // Inside apply, onItemSelected names the popup's own property. this@SelectedCallback
            // is needed to reach this class's selected and callback.
            onItemSelected = { kv ->
                val position = kv.key.toInt()
                this@SelectedCallback.selected = position
                this@SelectedCallback.onItemSelected?.invoke(entries[position], position, kv.value)
            }
            popupInfo = PopupInfo()
            show()
        }
    }
}

/** A province of the bank picker. */
class ProvinceBean(var provinceName: String? = null, var remark: String? = null) {
    /**
     * A null name shows as empty text in the picker.
     */
    override fun toString(): String = provinceName.orEmpty()
}

/** The cities of a province. */
class ProvinceInfoBean(var provinceName: String? = null, var cityList: List<CityListBean>? = null) {
    class CityListBean(var cityName: String? = null, var provinceName: String = "", var remark: String = "") {
        override fun toString(): String = cityName.orEmpty()
    }
}

/** The bank offices of a province: blocks of cities, each holding its banks. */
class ProvincialOfficesBean(var provincialBlockList: List<SubExamineListBean> = emptyList()) {
    /**
     * fastjson builds a Kotlin class through its no-argument constructor only when it has no other
     * (else it needs kotlin-reflect), so the fields are not constructor parameters.
     */
    class SubExamineListBean {
        /**
         * These are plain vars with defaults, set after the no-argument constructor runs.
         */
        var examineName: String? = null
        var orgCode: String? = null
        var remark: String = ""
        var subExamineList: List<SubExamineListBean>? = null

        override fun toString(): String = examineName.orEmpty()

        companion object {
            // invoke() lets SubExamineListBean(a, b, c, d) read like a constructor call without
            // adding a second constructor.
            operator fun invoke(examineName: String?, orgCode: String?, remark: String, subExamineList: List<SubExamineListBean>?) =
                SubExamineListBean().also { it.examineName = examineName; it.orgCode = orgCode; it.remark = remark; it.subExamineList = subExamineList }
        }
    }
}

/** The province, city and bank code chosen last. */
class BankInfoBean(var provinceName: String = "", var cityName: String = "", var code: String = "")
