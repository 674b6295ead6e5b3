/*
 * Picks a five-level address (province, city, district, town, village) as KeyValue pairs and shows
 * it in an inflated layout. The click and text handlers come from app.ui.binding and receive the
 * layout itself; the companion's static members give them and Java callers access to private
 * state. setAddress, setData, the auto-located province and city, and the per-level matching in
 * matchLevel all store levels and end in setValue. setValue renders the levels, builds the joined
 * address text and the deepest code, and passes both to the select listener. The view must be
 * created with a FragmentActivity context.
 */
package com.dalverio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ui.binding.AddressDataLoader
import app.ui.binding.AddressDataObserver
import app.ui.binding.AddressDistrictLoader
import app.ui.binding.AddressInputListener
import app.ui.binding.AddressRegionClickAction
import app.ui.binding.AddressResetAction
import app.ui.binding.AddressSearchClick
import app.ui.binding.AddressStreetLoader
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.addTextChangeListener
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setParentVisibility
import com.dalverio.base.utils.setThrottledClick
import kotlin.jvm.internal.Ref.ObjectRef
import com.dalverio.survey.R
import app.api.BaseActivity
import app.viewmodel3.DistrictViewModel

/**
 * 地址选择控件
 */
class AddressLayout : FrameLayout {
    /**
     * Views are looked up lazily in the inflated address_layout; the constructor first touches
     * them after View.inflate, so the lookups find them.
     */
    private val redDot by lazy { findViewById<TextView>(R.id.text_hint1) }
    private val redDot1 by lazy { findViewById<TextView>(R.id.text_hint2) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.text_address) }
    private val etAddress by lazy { findViewById<EditText>(R.id.ev_detail) }
    private val tvProvince by lazy { findViewById<TextView>(R.id.tv_province) }
    private val tvCity by lazy { findViewById<TextView>(R.id.tv_city) }
    private val tvDistrict by lazy { findViewById<TextView>(R.id.tv_district) }
    private val tvTown by lazy { findViewById<TextView>(R.id.tv_town) }
    private val btnSearch by lazy { findViewById<TextView>(R.id.tv_search) }
    private val etVillage by lazy { findViewById<EditText>(R.id.et_village) }

    /**
     * The cast throws ClassCastException unless the context is a FragmentActivity, and because it
     * is lazy that failure appears on first use.
     */
    private val activity: FragmentActivity by lazy { context as FragmentActivity }
    /**
     * Each AddressLayout constructs its own DistrictViewModel from the application instead of
     * obtaining one through a ViewModelProvider.
     */
    private val viewModel by lazy { DistrictViewModel(activity.application) }

    /**
     * Receives the five levels, the joined address text and the chosen code on every setValue
     * call.
     */
    private var onSelectListener: ((KeyValue, KeyValue, KeyValue, KeyValue, KeyValue, String, String) -> Unit)? = null

    /**
     * The five selected levels; KeyValue.emptyKV marks an unset level and is compared by equality
     * throughout the class.
     */
    @JvmField
    var province = KeyValue.emptyKV
    @JvmField
    var city = KeyValue.emptyKV
    @JvmField
    var district = KeyValue.emptyKV
    @JvmField
    var town = KeyValue.emptyKV
    @JvmField
    var village = KeyValue.emptyKV

    /**
     * Inflation from XML goes through this two-argument form, with defStyleAttr 0.
     */
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    /** Java form of a call with defaults: bit 2 of [mask] drops attr, bit 4 zeroes defStyleAttr. */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int, mask: Int) :
        this(context, if (mask and 2 != 0) null else attr, if (mask and 4 != 0) 0 else defStyleAttr)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        View.inflate(context, R.layout.address_layout, this)
        // The attributes are read by index, so indices 0 to 4 must match the order of the
        // generated R.styleable.AddressLayout array.
        val ta = context.obtainStyledAttributes(attr, R.styleable.AddressLayout)
        val title = ta.getString(4) ?: "选择地址"
        val hideAdjustAddress = ta.getBoolean(1, true)
        val isHideSearch = ta.getBoolean(0, false)
        val isShowSecondIcon = ta.getBoolean(2, false)
        // Without its own attribute, the second hint follows the first hint's visibility.
        val hori1 = ta.getBoolean(3, isShowSecondIcon)
        ta.recycle()

        redDot.visibility = (if (isShowSecondIcon) View.VISIBLE else View.GONE)
        redDot1.visibility = (if (hori1) View.VISIBLE else View.GONE)

        tvTitle.text = title //设置标题

        etAddress.setParentVisibility(!hideAdjustAddress) //设置手动调整地址是否展示
        // The detail field is editable only when isHideSearch is true; setValue then appends the
        // typed text instead of overwriting the field.
        etAddress.isEnabled = isHideSearch //是否可以手动调整地址

        // Clicks are throttled, and each handler is built with this layout and the context.
        tvProvince.setThrottledClick(click = AddressDataLoader(this@AddressLayout, context) as (TextView) -> Unit)
        tvCity.setThrottledClick(click = AddressDistrictLoader(this@AddressLayout, context) as (TextView) -> Unit)
        tvDistrict.setThrottledClick(click = AddressStreetLoader(this@AddressLayout, context) as (TextView) -> Unit)

        tvTown.setThrottledClick(click = AddressRegionClickAction(this@AddressLayout, context) as (TextView) -> Unit)

        btnSearch.setThrottledClick(click = AddressSearchClick(this@AddressLayout, context) as (TextView) -> Unit)
        etVillage.addTextChangeListener(AddressInputListener(this@AddressLayout) as (String) -> Unit)
        // The reset listener is added only in the editable state, and in that state setValue never
        // calls setText on the field.
        if (etAddress.isEnabled) { //处于可编辑的状态
            etAddress.addTextChangeListener(AddressResetAction(this@AddressLayout) as (String) -> Unit)
        }
    }

    companion object {
        //定义默认的值
        @JvmField
        val DEFAULT_VALUE = 0

        // Accessors the address helpers in app.ui.binding use.

        @JvmStatic
        fun viewModelOf(layout: AddressLayout): DistrictViewModel = layout.viewModel

        /**
         * Throws ClassCastException when the FragmentActivity is not also an AppCompatActivity.
         */
        @JvmStatic
        fun activityOf(layout: AddressLayout): AppCompatActivity = layout.activity as AppCompatActivity

        @JvmStatic
        fun villageEditOf(layout: AddressLayout): EditText = layout.etVillage

        @JvmStatic
        fun setValueOf(layout: AddressLayout, init: Boolean) = layout.setValue(init)

        /** setValue with Kotlin's default-argument mask: bit 1 leaves init at its default (true). */
        @JvmStatic
        fun setValueOrDefault(layout: AddressLayout, init: Boolean, mask: Int) =
            layout.setValue(if (mask and 1 != 0) true else init)

        /** The same as setValueOrDefault, under the name of Kotlin's default-argument bridge. */
        @JvmStatic
        @JvmName("setValueOrDefault\$default")
        fun setValueOrDefaultBridge(layout: AddressLayout, init: Boolean, mask: Int) = setValueOrDefault(layout, init, mask)

        /** setAddress with Kotlin's default-argument mask: bits 1, 2, 4, 8, 16 leave province to village empty. */
        @JvmStatic
        @JvmName("setAddressOrDefault\$default")
        fun setAddressOrDefault(
            layout: AddressLayout, province: KeyValue?, city: KeyValue?, district: KeyValue?, town: KeyValue?,
            village: KeyValue?, mask: Int
        ) {
            // Bit i of mask (1, 2, 4, 8, 16) or a null argument turns position i into emptyKV; for
            // example, mask 6 with all five given keeps province, town and village and empties
            // city and district.
            val given = listOf(province, city, district, town, village).mapIndexed { i, kv ->
                if (mask and (1 shl i) != 0 || kv == null) KeyValue.emptyKV else kv
            }
            // An empty province and city here still makes setAddress request the auto-located
            // pair.
            layout.setAddress(given[0], given[1], given[2], given[3], given[4])
        }

        /** The auto-located province and city (the first two entries) arrived: the lower levels are cleared. */
        @JvmStatic
        fun onInitialListLoaded(layout: AddressLayout, list: List<KeyValue>) {
            // Reads indices 0 and 1 directly, so a list with fewer than two entries throws
            // IndexOutOfBoundsException.
            layout.province = list[0]
            layout.city = list[1]
            layout.district = KeyValue.emptyKV
            layout.town = KeyValue.emptyKV
            layout.village = KeyValue.emptyKV
            // With init true, the village field is rewritten from the village just cleared.
            layout.setValue(true)
        }

        // One level of setData's matching each, for AddressDataObserver modes 0 to 3.

        @JvmStatic
        fun matchProvince(
            village: ObjectRef<KeyValue>, province: ObjectRef<KeyValue>, layout: AddressLayout, city: ObjectRef<KeyValue>,
            district: ObjectRef<KeyValue>, town: ObjectRef<KeyValue>, address: ObjectRef<String>, list: List<KeyValue>
        ) = matchLevel(0, village, province, layout, city, district, town, address, list)

        @JvmStatic
        fun matchCity(
            village: ObjectRef<KeyValue>, province: ObjectRef<KeyValue>, layout: AddressLayout, city: ObjectRef<KeyValue>,
            district: ObjectRef<KeyValue>, town: ObjectRef<KeyValue>, address: ObjectRef<String>, list: List<KeyValue>
        ) = matchLevel(1, village, province, layout, city, district, town, address, list)

        @JvmStatic
        fun matchDistrict(
            village: ObjectRef<KeyValue>, province: ObjectRef<KeyValue>, layout: AddressLayout, city: ObjectRef<KeyValue>,
            district: ObjectRef<KeyValue>, town: ObjectRef<KeyValue>, address: ObjectRef<String>, list: List<KeyValue>
        ) = matchLevel(2, village, province, layout, city, district, town, address, list)

        @JvmStatic
        fun matchTown(
            village: ObjectRef<KeyValue>, province: ObjectRef<KeyValue>, layout: AddressLayout, city: ObjectRef<KeyValue>,
            district: ObjectRef<KeyValue>, town: ObjectRef<KeyValue>, address: ObjectRef<String>, list: List<KeyValue>
        ) = matchLevel(3, village, province, layout, city, district, town, address, list)

        /**
         * Takes the first entry of [list] whose value occurs in the remaining address text as level [mode], cuts
         * the text up to and including it and loads the next level; without a match, the levels found so far are set.
         */
        private fun matchLevel(
            mode: Int, village: ObjectRef<KeyValue>, province: ObjectRef<KeyValue>, layout: AddressLayout,
            city: ObjectRef<KeyValue>, district: ObjectRef<KeyValue>, town: ObjectRef<KeyValue>,
            address: ObjectRef<String>, list: List<KeyValue>
        ) {
            // The list holds only four levels, so mode must be 0 to 3, and matchLevel never writes
            // the village reference.
            val levels = listOf(province, city, district, town)
            // The first entry in list order whose value appears anywhere in the remaining text
            // wins, not the longest one.
            val kv = list.firstOrNull { address.element.contains(it.value) } ?: KeyValue.emptyKV
            levels[mode].element = kv
            if (kv != KeyValue.emptyKV) {
                // Cuts through the first occurrence of the name; for example, "浙江省杭州市西湖区" becomes
                // "杭州市西湖区" after the province "浙江省" matches.
                address.element = address.element.substringAfter(kv.value)
                // loadDistricts levels start at "1" for provinces, so mode 0 loads level "2" under
                // the province key, and the observer continues with mode + 1.
                layout.viewModel.loadDistricts((mode + 2).toString(), kv.key).observe(
                    layout.activity,
                    AddressDataObserver(village, province, layout, city, district, town, address, mode + 1)
                )
            } else {
                // The failed level has just been set to emptyKV, and village is not passed, so it
                // falls back to emptyKV.
                layout.dismissDialog()
                layout.setAddress(province.element, city.element, district.element, town.element)
            }
        }
    }

    /**
     * Empty levels and levels valued "其他" are shown but left out of the address text and the code,
     * which takes the key of the deepest level included. The province has no "其他" check.
     */
    private fun setValue(init: Boolean = true) {
        tvProvince.text = this.province.value
        tvCity.text = this.city.value
        tvDistrict.text = this.district.value
        tvTown.text = this.town.value
        // Only init true overwrites the village field, so a caller passing false keeps whatever
        // has been typed there.
        if (init) {
            this.etVillage.setText(this.village.value)
        }
        var code = ""
        var addr = ""
        if (this.province != KeyValue.emptyKV) {
            addr = addr + this.province.value
            code = this.province.key
        }
        // For example, province 浙江省 with key p, city 其他 with key c and district 西湖区 with key d
        // give addr "浙江省西湖区" and code d.
        if (this.city != KeyValue.emptyKV && this.city.value != "其他") {
            addr = addr + this.city.value
            code = this.city.key
        }
        if (this.district != KeyValue.emptyKV && this.district.value != "其他") {
            addr = addr + this.district.value
            code = this.district.key
        }
        if (this.town != KeyValue.emptyKV && this.town.value != "其他") {
            addr = addr + this.town.value
            code = this.town.key
        }
        // The search button hides under the same town-key prefix, 999000, that enables typing the
        // village below.
        btnSearch.visibility = (if (town.key.startsWith("999000")) {
            View.GONE
        } else View.VISIBLE)
        var newCode = this.village.key.orDefaultEmpty()
        // A non-empty village key replaces the code taken from the levels above.
        newCode = if (newCode.isEmpty()) code else this.village.key

        val hint: String
        // This runs on every setValue, so it overrides any state an earlier setEnable call gave
        // the village field.
        if (this.village.key.startsWith("999") || town.key.startsWith("999000")) {
            etVillage.isEnabled = true
            hint = "请输入村信息"
        } else {
            etVillage.isEnabled = false
            hint = "请选择村信息"
        }
        etVillage.hint = hint
        addr = addr + this.village.value
        if (etAddress.isEnabled) { //因为是可编辑状态, 所以需要拼成字符串
            addr += etAddress.text
        } else { //是不可编辑状态, 将拼接后的地址显示到输入框
            etAddress.setText(addr)
        }
        // Also fires on the intermediate setValue that setAddress makes before an auto-located
        // province and city arrive.
        onSelectListener?.invoke(this.province, this.city, this.district, this.town, this.village, addr, newCode)
    }

    /**
     * 获取详细地址编辑控件
     */
    fun getDetailEditTextView(): EditText {
        return etAddress
    }

    /**
     * 设置选择监听器
     */
    fun setOnSelectListener(listener: ((KeyValue, KeyValue, KeyValue, KeyValue, KeyValue, String, String) -> Unit)?) {
        this.onSelectListener = listener
    }

    /**
     * 隐藏Loading
     */
    fun dismissDialog() {
        (activity as? BaseActivity)?.dismissDialog()
    }

    /**
     * 显示Loading
     */
    fun showDialog() {
        (activity as? BaseActivity)?.showDialog()
    }

    /**
     * 设置是否显示手动操作图标
     */
    fun setRedDotVisible(visible: Boolean) {
        redDot.visibility = (if (visible) View.VISIBLE else View.GONE)
        redDot1.visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * 设置按钮的状态
     */
    fun setEnable(enabled: Boolean) {
        // The detail field etAddress is not touched, and the next setValue recomputes etVillage's
        // enabled state.
        tvProvince.isEnabled=enabled
        tvCity.isEnabled=enabled
        tvDistrict.isEnabled=enabled
        tvTown.isEnabled=enabled
        etVillage.isEnabled=enabled
        btnSearch.isEnabled=enabled
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /**
     * 设置地点文本
     */
    fun setAddress(
        province: KeyValue = KeyValue.emptyKV,
        city: KeyValue = KeyValue.emptyKV,
        district: KeyValue = KeyValue.emptyKV,
        town: KeyValue = KeyValue.emptyKV,
        village: KeyValue = KeyValue.emptyKV
    ) {
        this.province = province
        this.city = city
        this.district = district
        this.town = town
        this.village = village
        // When both province and city are empty, the auto-located pair is requested; its arrival
        // overwrites all five levels and renders again.
        if (this.province == KeyValue.emptyKV && this.city == KeyValue.emptyKV) {
            // Each such call adds another observer tied to the activity's lifecycle. setValue
            // below runs first with the empty levels, and this setValue(true) follows when the
            // list arrives.
            viewModel.getAutoPCView().observe(activity) { list ->
                this.province = list[0]
                this.city = list[1]
                this.district = KeyValue.emptyKV
                this.town = KeyValue.emptyKV
                this.village = KeyValue.emptyKV
                setValue(true)
            }
        }
        setValue()
    }

    /**
     * 设置地点文本
     */
    fun setData(fullAddress: String) {
        // Parses free text by chaining loadDistricts observations: provinces first ("1", no parent
        // key), then each level under the matched parent's key, up to villages ("5"). The first
        // level without a match ends the chain and sets only the levels above it.
        var cityKv = KeyValue.emptyKV
        var wholeAddr = fullAddress
        var townKv = KeyValue.emptyKV
        var districtKv = KeyValue.emptyKV
        var provinceKv = KeyValue.emptyKV
        var villageKv=KeyValue.emptyKV
        // Every terminal branch below calls dismissDialog, so the dialog stays up until one of the
        // chained loads reaches a final branch.
        showDialog()
        // 按省、市、区、镇、村逐级匹配完整地址
        viewModel.loadDistricts("1", "")
            .observe(activity) { ls1 ->
                provinceKv = ls1.firstOrNull { wholeAddr.contains(it.value) } ?: KeyValue.emptyKV
                if (provinceKv != KeyValue.emptyKV) {
                    // The text up to and including the matched name is cut from the remaining text
                    // before the next level is searched.
                    wholeAddr = wholeAddr.substringAfter(provinceKv.value)
                    viewModel.loadDistricts("2", provinceKv.key).observe(activity) { ls2 ->
                        cityKv = ls2.firstOrNull { wholeAddr.contains(it.value) } ?: KeyValue.emptyKV
                        if (cityKv != KeyValue.emptyKV) {
                            wholeAddr = wholeAddr.substringAfter(cityKv.value)
                            viewModel.loadDistricts("3", cityKv.key).observe(activity) { ls3 ->
                                districtKv = ls3.firstOrNull { wholeAddr.contains(it.value) } ?: KeyValue.emptyKV
                                if (districtKv != KeyValue.emptyKV) {
                                    wholeAddr = wholeAddr.substringAfter(districtKv.value)
                                    viewModel.loadDistricts("4", districtKv.key).observe(activity) { ls4 ->
                                        townKv = ls4.firstOrNull { wholeAddr.contains(it.value) } ?: KeyValue.emptyKV
                                        if (townKv != KeyValue.emptyKV) {
                                            wholeAddr = wholeAddr.substringAfter(townKv.value)
                                            viewModel.loadDistricts("5", townKv.key).observe(activity) { ls5 ->
                                                villageKv = ls5.firstOrNull { wholeAddr.contains(it.value) } ?: KeyValue.emptyKV
                                                dismissDialog()
                                                setAddress(provinceKv, cityKv, districtKv, townKv, villageKv)
                                            }
                                        } else {
                                            dismissDialog()
                                            setAddress(provinceKv, cityKv, districtKv)
                                        }
                                    }
                                } else {
                                    dismissDialog()
                                    setAddress(provinceKv, cityKv)
                                }
                            }
                        } else {
                            dismissDialog()
                            setAddress(provinceKv)
                        }
                    }
                } else {
                    dismissDialog()
                    // With no province match, setAddress with all defaults leaves province and
                    // city empty, which triggers the auto-located pair.
                    setAddress()
                }
            }
    }
}
