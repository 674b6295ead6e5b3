/*
 * Edits one insurance kind entry passed in as JSON, building a form from its detail fields and
 * keeping rate, unit amount, amount and premium in step as values change. Launcher.start stores
 * the save, confirm and delete callbacks in companion fields and serializes the arguments into the
 * intent. onCreate parses them into the view model and calls init, which wires the fixed controls
 * and calls buildInputFields for the dynamic rows. Each row's listener updates a FieldData and
 * calls back into adjustRates and calculateUnitAmount, and adjustRates ends in refreshPremium on
 * every path. Results leave the screen only through the companion callbacks.
 */
package com.dalverio.insurance.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import java.util.Date
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.viewbinding.ViewBindings
import app.api.BaseActivity
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.addTextChangeListener
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setThrottledClickListener
import com.dalverio.base.utils.showSingleChoiceDefault
import com.dalverio.base.utils.showTimeRangePickerDefault
import com.dalverio.base.utils.toDateDefault
import com.dalverio.base.utils.toDoubleOr
import com.dalverio.base.utils.trimTrailingZeros
import com.dalverio.base.view.ClearAllTextWatcherEditView
import com.dalverio.base.view.ExpandLayout
import com.dalverio.base.view.SelectLayout
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.base.view.UnitInputLayout
import com.dalverio.insurance.model.ClauseConfig
import com.dalverio.insurance.model.FieldData
import com.dalverio.insurance.model.KindInfo
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout
import com.dalverio.survey.R
import app.binding2.KindInfoBinding
import input.configureInputField
import network.json.GsonProvider.GSON as gson
import insurance.kindinfo.KindInfoRateHandler
import insurance.kindinfo.KindInfoViewModel
import insurance.kindinfo.KindItemQuery
import kotlinx.coroutines.Dispatchers
import app.ui.callback.CallbackDispatcher
import util.NumberFormatter
import util.SpUtils

class KindInfoActivity : BaseActivity(R.layout.activity_kind_info) {

    /**
     * Shared holder for the entry being edited (data), the clause settings and the policy period;
     * every method reads and writes the entry through it, and the sync action replaces data
     * wholesale.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[KindInfoViewModel::class.java]
    }

    /**
     * Resolves each required child view in turn. missingId is updated before every lookup, so when
     * one is absent the run block exits early and the exception below names that first absent
     * view. The root itself is cast to ToolbarLayout and passed for two constructor slots.
     */
    val viewBinding: KindInfoBinding by lazy {
        val rootView = bindingRootView
        var missingId = R.id.btnEndTime
        run {
            val btnEndTime = ViewBindings.findChildViewById<SelectLayout>(rootView, R.id.btnEndTime)
                ?: return@run
            missingId = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnNext)
                ?: return@run
            missingId = R.id.btnOver
            val btnOver = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnOver)
                ?: return@run
            missingId = R.id.btnStartTime
            val btnStartTime = ViewBindings.findChildViewById<SelectLayout>(rootView, R.id.btnStartTime)
                ?: return@run
            missingId = R.id.expandLayout
            val expandLayout = ViewBindings.findChildViewById<ExpandLayout>(rootView, R.id.expandLayout)
                ?: return@run
            missingId = R.id.numberLayout
            val numberLayout =
                ViewBindings.findChildViewById<NumberAndDeleteLayout>(rootView, R.id.numberLayout)
                    ?: return@run
            missingId = R.id.selectItem
            val selectItem = ViewBindings.findChildViewById<SelectLayout>(rootView, R.id.selectItem)
                ?: return@run
            missingId = R.id.selectKind
            val selectKind = ViewBindings.findChildViewById<SelectLayout>(rootView, R.id.selectKind)
                ?: return@run
            // No lookup here: the root is used directly, so a root of another type fails with a
            // cast exception rather than the NullPointerException below.
            val toolbarLayout = rootView as ToolbarLayout
            missingId = R.id.tvAmount
            val tvAmount = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvAmount)
                ?: return@run
            missingId = R.id.tvPremium
            val tvPremium = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvPremium)
                ?: return@run
            missingId = R.id.tvRate
            val tvRate = ViewBindings.findChildViewById<ClearAllTextWatcherEditView>(rootView, R.id.tvRate)
                ?: return@run
            return@lazy KindInfoBinding(
                toolbarLayout, btnEndTime, btnNext, btnOver, btnStartTime,
                expandLayout, numberLayout, selectItem, selectKind, toolbarLayout, tvAmount,
                tvPremium, tvRate
            )
        }
        // Reached only when some lookup returned null, because the complete path returns from lazy
        // directly.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /**
     * Callbacks live in static fields because a KindInfo callback cannot travel in the intent.
     * They outlive the activity and are shared by every instance, and each start call replaces all
     * three, nulling any that are not passed.
     */
    companion object Launcher {
        var saveCallback: ((KindInfo) -> Unit)? = null
        var confirmCallback: ((KindInfo) -> Unit)? = null
        var deleteCallback: ((KindInfo) -> Unit)? = null

        fun start(
            context: Context,
            syncData: KindInfo?,
            data: KindInfo,
            clauseVersion: String,
            clauseConfig: ClauseConfig,
            riskCode: String,
            startDate: String,
            endDate: String,
            index: Int,
            deleteCallback: ((KindInfo) -> Unit)? = null,
            confirmCallback: ((KindInfo) -> Unit)? = null,
            saveCallback: ((KindInfo) -> Unit)? = null
        ) {
            this.deleteCallback = deleteCallback
            this.confirmCallback = confirmCallback
            this.saveCallback = saveCallback
            // Complex arguments travel as Gson JSON strings and onCreate parses them back with the
            // same provider. syncData is added only when present, and its presence is what shows
            // the sync button there.
            context.startActivity(Intent(context, KindInfoActivity::class.java).apply {
                syncData?.let { putExtra("syncData", gson.toJson(it)) }
                putExtra("data", gson.toJson(data))
                putExtra("clauseVersion", clauseVersion)
                putExtra("clauseConfig", gson.toJson(clauseConfig))
                putExtra("riskCode", riskCode)
                putExtra("startDate", startDate)
                putExtra("endDate", endDate)
                putExtra("index", index)
            })
        }

        /**
         * Shows a progress dialog, then runs KindItemQuery against the view model in a liveData
         * builder on the IO dispatcher. Results reach CallbackDispatcher on the main thread while
         * the activity's lifecycle is active.
         */
        fun fetchKinds(activity: KindInfoActivity) {
            activity.showDialog("获取险别类型")
            liveData(Dispatchers.IO, block = KindItemQuery(activity.viewModel))
                .observe(activity, CallbackDispatcher(activity))
        }
    }

    /**
     * Read fresh on every access from the companion's saveCallback, so a screen opened without a
     * save callback is read-only: selectors, dates, rate and the field rows are disabled, and the
     * finish button is hidden.
     */
    private val isEditable: Boolean
        get() = saveCallback != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras absent from the intent come back null from getStringExtra and pass through
        // orDefaultEmpty before use.
        val syncData = intent.getStringExtra("syncData").orDefaultEmpty()
        viewModel.data = gson.fromJson(intent.getStringExtra("data").orDefaultEmpty(), KindInfo::class.java)
        viewModel.clauseVersion = intent.getStringExtra("clauseVersion").orDefaultEmpty()
        viewModel.clauseConfig =
            gson.fromJson(intent.getStringExtra("clauseConfig").orDefaultEmpty(), ClauseConfig::class.java)
        viewModel.riskCode = intent.getStringExtra("riskCode").orDefaultEmpty()
        viewModel.startDate = intent.getStringExtra("startDate").orDefaultEmpty()
        viewModel.endDate = intent.getStringExtra("endDate").orDefaultEmpty()
        // Index defaults to 1 and is zero-padded to three digits in the header, so index 7 shows
        // as 007 after the prefix.
        val index = intent.getIntExtra("index", 1)
        viewBinding.numberLayout.setNumber("险别${"%03d".format(index)}")
        viewBinding.numberLayout.setDeleteVisible(false)
        if (syncData.isNotEmpty()) {
            viewBinding.numberLayout.setFuncButton(true, "同步前一个")
            // Sync requires the current kind and item to be chosen. It reparses the previous
            // entry, overlays this entry's kind and item codes and names, gives it a fresh
            // itemKindNo, swaps it into the view model, and reruns init so every view shows the
            // copied values.
            viewBinding.numberLayout.clearCallback = {
                if (viewModel.data.kindCode.isNotEmpty()
                    && viewModel.data.kindName.isNotEmpty()
                    && viewModel.data.itemCode.isNotEmpty()
                    && viewModel.data.itemName.isNotEmpty()
                ) {
                    val kindInfo = gson.fromJson(syncData, KindInfo::class.java)
                    viewModel.data.let {
                        kindInfo.kindCode = it.kindCode
                        kindInfo.kindName = it.kindName
                        kindInfo.itemCode = it.itemCode
                        kindInfo.itemName = it.itemName
                        // Built from the stored user code and the current time in milliseconds, as
                        // KI-<user code>-<millis>; the user part is empty when no code is stored.
                        kindInfo.itemKindNo =
                            "KI-${SpUtils.getInstance("userSP").getString("user_code") ?: ""}-${System.currentTimeMillis()}"
                        viewModel.data = kindInfo
                    }
                    init()
                } else {
                    ToastHelper.showError("请先选择标的类型后再进行同步操作！")
                }
            }
        }
        // Runs once on creation; the sync callback runs it again, so init reassigns texts,
        // listeners and enabled states on the same views each time.
        init()
    }

    private fun init() {
        // Entry dates left empty inherit the policy period passed in the intent, so the pickers
        // below open on that date.
        if (viewModel.data.startDate.isEmpty()) {
            viewModel.data.startDate = viewModel.startDate
        }
        if (viewModel.data.endDate.isEmpty()) {
            viewModel.data.endDate = viewModel.endDate
        }
        viewBinding.selectKind.setText(viewModel.data.kindName)
        // Both selectors start the same kind lookup through fetchKinds.
        viewBinding.selectKind.selectListener = {
            fetchKinds(this)
        }
        viewBinding.selectKind.setEnable(isEditable)
        viewBinding.selectItem.setText(viewModel.data.itemName)
        viewBinding.selectItem.selectListener = {
            fetchKinds(this)
        }
        viewBinding.selectItem.setEnable(isEditable)

        // Dynamic rows are built before the date and rate controls are wired. buildInputFields
        // finishes by recomputing rates, unit amount and premium from the current entry.
        buildInputFields()
        // The picker opens at the entry's start date, with the policy start and end dates passed
        // in as the other two dates. StartDateListener receives the tapped view and this activity.
        viewBinding.btnStartTime.selectListener =
            {
                showTimeRangePickerDefault(
                    viewModel.data.startDate.toDateDefault(),
                    viewModel.startDate.toDateDefault(),
                    viewModel.endDate.toDateDefault(),
                    handler = StartDateListener(it, this) as (Date) -> Unit
                )
            }
        viewBinding.btnStartTime.setText(viewModel.data.startDate)
        viewBinding.btnStartTime.setEnable(isEditable)

        // The second date here is the entry's own start date, not the policy start used above,
        // which ties the end picker to the chosen start.
        viewBinding.btnEndTime.selectListener =
            {
                showTimeRangePickerDefault(
                    viewModel.data.endDate.toDateDefault(),
                    viewModel.data.startDate.toDateDefault(),
                    viewModel.endDate.toDateDefault(),
                    handler = EndDateListener(it, this) as (Date) -> Unit
                )
            }
        viewBinding.btnEndTime.setText(viewModel.data.endDate)
        viewBinding.btnEndTime.setEnable(isEditable)

        // The finish button saves without confirming. On read-only screens it is hidden and gets
        // no listener.
        viewBinding.btnOver.isVisible = isEditable
        if (isEditable) {
            viewBinding.btnOver.setThrottledClickListener {
                // check returns an empty string for a valid entry and an error message otherwise.
                // Only a valid entry is handed to the callback before the screen closes.
                val msg = viewModel.data.check()
                if (msg.isNotEmpty()) {
                    ToastHelper.showError(msg)
                } else {
                    saveCallback?.invoke(viewModel.data)
                    finish()
                }
            }
        }

        // Delete is offered only when the caller passed a delete callback. It hands over the entry
        // as edited so far, without running check.
        if (deleteCallback != null) {
            viewBinding.toolbarLayout.setRightText("删除", clickListener = {
                deleteCallback?.invoke(viewModel.data)
                finish()
            })
        }

        // Next is wired even on read-only screens. It validates, then invokes saveCallback if
        // present and then confirmCallback, so a caller receives the save before the confirmation.
        viewBinding.btnNext.setThrottledClickListener {
            val msg = viewModel.data.check()
            if (msg.isNotEmpty()) {
                ToastHelper.showError(msg)
            } else {
                saveCallback?.invoke(viewModel.data)
                confirmCallback?.invoke(viewModel.data)
                finish()
            }
        }
        // Uses the same 12 total and 8 decimal lengths that the field rows below fall back to when
        // a field supplies none.
        viewBinding.tvRate.configureInputField(
            totalLength = 12,
            decimalLength = 8
        )
        viewBinding.tvRate.isEnabled = isEditable
        viewBinding.tvRate.addTextChangeListener(
            KindInfoRateHandler(this) as (String) -> Unit
        )
    }

    /**
     * Rebuilds the expandable form: the unit-amount and quantity rows come first, then one row per
     * remaining detail field in list order, then an initial recomputation. Each row is taken from
     * views.find by type, or newly created when none is found.
     */
    fun buildInputFields() {
        viewBinding.expandLayout.removeAllViews()
        viewBinding.expandLayout.setExpanded(true)
        // The first detail field marked as unit amount supplies the input limits for the
        // unit-amount row; without one, the row falls back to 12 total and 8 decimal digits.
        val unitAmountMil =
            viewModel.data.insDetailList.find {
                it.hasUnitAmount()
            }
        val unitAmountLayout =
            viewBinding.expandLayout.views.find { it is UnitInputLayout } as? UnitInputLayout
                ?: UnitInputLayout(this)
        viewBinding.expandLayout.addView(unitAmountLayout)
        // Tags let rows be found later through findViewWithTag, as adjustRates does for its rate
        // fields.
        unitAmountLayout.editView.tag = "UnitAmount"
        unitAmountLayout.setTitle("单位保额")
        unitAmountLayout.setRedDotVisible(true)
        unitAmountLayout.setUnit("元")
        val (totalLength, decimalLength) =
            unitAmountMil?.floatLength() ?: arrayOf(
                12,
                8
            )
        unitAmountLayout.editView.configureInputField(totalLength, decimalLength)
        unitAmountLayout.setText(viewModel.data.unitAmount)
        // Manual edits store the new text, let the entry propagate it through refreshUnitAmount,
        // and recompute amount and premium. The last two calls run even when the text is
        // unchanged.
        unitAmountLayout.setOnTextChanged { newText ->
            if (viewModel.data.unitAmount != newText) {
                viewModel.data.unitAmount = newText
            }
            viewModel.data.refreshUnitAmount(newText)
            refreshPremium()
        }
        // When the entry defines a unit-amount formula, the row is disabled and filled by
        // calculateUnitAmount instead of by typing.
        val hasAmountMethod = viewModel.data.hasUnitAmountMethod()
        unitAmountLayout.setHint(
            if (hasAmountMethod)
                "请通过录入相关承保参数计算单位保额" else
                "请输入单位保额"
        )
        unitAmountLayout.setEnable(isEditable && !hasAmountMethod)
        val insurancePremiumLayout =
            viewBinding.expandLayout.views.find { it is SelectLayout } as? SelectLayout
                ?: SelectLayout(this)
        viewBinding.expandLayout.addView(insurancePremiumLayout)
        insurancePremiumLayout.setTitle("承保数量")
        insurancePremiumLayout.setRedDotVisible(true)
        insurancePremiumLayout.setText(viewModel.data.quantity.orDefaultEmpty())
        insurancePremiumLayout.setHint("请录入地块信息")
        // The callback is stored statically on BlockInfoActivity before that screen starts, so it
        // can report back through BlockQuantitySumAction bound to this activity and the tapped
        // row.
        insurancePremiumLayout.setSelectListener {
            BlockInfoActivity.saveCallback = BlockQuantitySumAction(this, it)
            startActivity(Intent(this, BlockInfoActivity::class.java).apply {
                putExtra("data", gson.toJson(viewModel.data))
                putExtra("clauseConfig", gson.toJson(viewModel.clauseConfig))
                putExtra("isEnable", isEditable)
            })
        }
        // Enabled even on read-only screens so the block list can still be opened; this screen's
        // editability is passed along as isEnable instead.
        insurancePremiumLayout.setEnable(true)
        // Rate and unit-amount fields are left out because they have dedicated controls (tvRate
        // and the unit-amount row). Each remaining field becomes a selector when isSelect is set
        // and a text input otherwise.
        viewModel.data.insDetailList.filter {
            !it.hasRate() && !it.hasUnitAmount()
        }.also {
            for (data in it) {
                if (data.isSelect) {
                    val selectLayout =
                        viewBinding.expandLayout.views.find { it is SelectLayout } as? SelectLayout
                            ?: SelectLayout(this)
                    viewBinding.expandLayout.addView(selectLayout)
                    selectLayout.setTitle(data.fieldName)
                    selectLayout.setText(data.fieldValue)
                    selectLayout.setHint(data.hint())
                    selectLayout.setRedDotVisible(data.isMust)
                    selectLayout.setEnable(isEditable)
                    // Choices come from the field's selectValues, and the chosen one is applied
                    // through KeyValueSelectAction bound to this row and field.
                    selectLayout.setSelectListener {
                        showSingleChoiceDefault(
                            data.selectValues(),
                            callback = KeyValueSelectAction(
                                selectLayout,
                                data
                            )
                        )
                    }
                } else {
                    // All three type branches obtain a UnitInputLayout; the field type only
                    // changes the listener and the input limits set below.
                    val inputLayout = let {
                        if (data.isNumber) {
                            viewBinding.expandLayout.views.find { it is UnitInputLayout }
                                    as? UnitInputLayout
                                ?: UnitInputLayout(this)
                        } else if (data.isFloat) {
                            viewBinding.expandLayout.views.find { it is UnitInputLayout }
                                    as? UnitInputLayout
                                ?: UnitInputLayout(this)
                        } else {
                            viewBinding.expandLayout.views.find { it is UnitInputLayout }
                                    as? UnitInputLayout
                                ?: UnitInputLayout(this)
                        }
                    }
                    viewBinding.expandLayout.addView(inputLayout)
                    // Tagging the edit view with fieldCode is what lets adjustRates reach the
                    // Proportion and DepreciationRate rows later.
                    inputLayout.editView.tag = data.fieldCode
                    inputLayout.setTitle(data.fieldName.orDefaultEmpty())
                    // Every listener gets the unit-amount row so that a change to a formula
                    // operand can write the recomputed unit amount into it.
                    when {
                        data.isNumber -> {
                            inputLayout.setOnTextChanged(
                                NumberInputListener(
                                    data,
                                    this,
                                    unitAmountLayout
                                )
                            )
                        }

                        data.isFloat -> {
                            inputLayout.setOnTextChanged(
                                FloatInputListener(
                                    data,
                                    this,
                                    unitAmountLayout
                                )
                            )
                        }

                        else -> {
                            inputLayout.setOnTextChanged(
                                TextInputListener(
                                    data,
                                    this,
                                    unitAmountLayout
                                )
                            )
                        }
                    }
                    // The listener is attached before the stored value is set. If setText reports
                    // back, the listener's comparison with fieldValue makes that call a no-op.
                    inputLayout.setText(data.fieldValue.orDefaultEmpty())
                    inputLayout.setRedDotVisible(data.isMust)
                    inputLayout.setUnitVisible(false)
                    inputLayout.setHint(data.hint())
                    when {
                        data.isNumber -> {
                            inputLayout.editView.inputType = InputType.TYPE_CLASS_NUMBER
                            // Assigning a one-element array replaces any filters installed
                            // earlier, leaving only the field's length limit.
                            inputLayout.editView.filters = Array(1) {
                                InputFilter.LengthFilter(
                                    data.numberLength()
                                )
                            }
                        }

                        data.isFloat -> {
                            // Float fields take their total and decimal lengths from the field
                            // itself rather than from the 12 and 8 defaults.
                            val (totalLength, decimalLength) =
                                data.floatLength()
                            inputLayout.editView.configureInputField(
                                totalLength = totalLength,
                                decimalLength = decimalLength
                            )
                        }

                        else -> {
                            inputLayout.editView.filters = Array(1) {
                                InputFilter.LengthFilter(
                                    data.maxLength()
                                )
                            }
                        }
                    }
                    // Unlike the quantity row, field rows follow isEditable.
                    inputLayout.setEnable(isEditable)
                }
            }
        }
        // Initial pass: derive the rate as if the base rate had changed, then recompute the
        // formula unit amount with no field named, so the operand check is skipped. refreshPremium
        // runs again afterwards so the totals use the recomputed unit amount.
        adjustRates(1)
        calculateUnitAmount(null, unitAmountLayout)
        refreshPremium()
    }

    // 费率与基准费率、调整系数之间的联动计算
    fun adjustRates(source: Int) {
        // Source 1 is sent after a base-rate field changes, 2 after an adjust-rate field changes,
        // and 3 derives the factors from the rate itself. Entries without rate and adjust fields
        // skip the linkage and only refresh totals.
        if (!viewModel.data.hasRateFieldAndAdjustRate()) {
            refreshPremium()
            return
        }
        // Each of the three fields supplies its own total and decimal lengths, defaulting to 12
        // and 8, so every result is rounded to the precision of the field it is written to.
        val rateItem = viewModel.data.insDetailList.firstOrNull { it.hasRate() }
        val (rateTotalLength, rateDecimalLength) = rateItem?.floatLength() ?: arrayOf(
            12,
            8
        )
        val baseRateItem = viewModel.data.insDetailList.find { it.hasBaseRate() }
        val (baseRateTotalLength, baseRateDecimalLength) = baseRateItem?.floatLength() ?: arrayOf(
            12,
            8
        )
        val adjustRateItem = viewModel.data.insDetailList.find { it.hasAdjustRate() }
        val (adjustRateTotalLength, adjustRateDecimalLength) = adjustRateItem?.floatLength()
            ?: arrayOf(12, 8)
        when (source) {
            1 -> {
                val baseRate = viewModel.data.baseRate
                val adjustRate = viewModel.data.adjustRate
                // rate = baseRate × adjustRate, rounded to the rate field's decimals; base 0.5
                // with adjust 1.2 gives 0.6. Without an adjust rate no product is formed, so rate,
                // unitRate and the rate input are all cleared.
                if (adjustRate.isNotEmpty()) {
                    NumberFormatter.format(baseRate.toDoubleOr() * adjustRate.toDoubleOr(), rateDecimalLength)
                        .trimTrailingZeros()
                        .let {
                            viewModel.data.rate = it
                            viewModel.data.unitRate = it
                            viewBinding.tvRate.setText(it)
                        }
                } else {
                    viewModel.data.rate = ""
                    viewModel.data.unitRate = ""
                    viewBinding.tvRate.setText("")
                }
            }

            2 -> {
                val baseRate = viewModel.data.baseRate
                val adjustRate = viewModel.data.adjustRate
                // Same product as source 1, but here the adjust rate has just changed, so the
                // guard checks that a base rate is present.
                if (baseRate.isNotEmpty()) {
                    NumberFormatter.format(baseRate.toDoubleOr() * adjustRate.toDoubleOr(), rateDecimalLength)
                        .trimTrailingZeros()
                        .let {
                            viewModel.data.rate = it
                            viewModel.data.unitRate = it
                            viewBinding.tvRate.setText(it)
                        }
                } else {
                    viewModel.data.rate = ""
                    viewModel.data.unitRate = ""
                    viewBinding.tvRate.setText("")
                }
            }

            3 -> {
                val rate = viewModel.data.rate
                val baseRate = viewModel.data.baseRate
                val adjustRate = viewModel.data.adjustRate
                // An emptied rate clears both factors and their inputs. Otherwise the missing
                // factor is solved from the rate, with the base rate taking priority. Rate 0.6
                // with base 0.5 writes adjust 1.2 into the DepreciationRate row; with only adjust
                // 1.2 set, base 0.5 goes into the Proportion row. With neither factor set, nothing
                // is derived.
                if (rate.orDefaultEmpty().isEmpty()) {
                    viewModel.data.setBaseRate("")
                    viewModel.data.setAdjustRate("")
                    viewBinding.expandLayout.findViewWithTag<EditText>("Proportion")?.setText("")
                    viewBinding.expandLayout.findViewWithTag<EditText>("DepreciationRate")
                        ?.setText("")
                } else if (baseRate.orDefaultEmpty().isNotEmpty()) {
                    NumberFormatter.format(rate.toDoubleOr() / baseRate.toDoubleOr(), adjustRateDecimalLength)
                        .trimTrailingZeros()
                        .let {
                            viewModel.data.setAdjustRate(it)
                            viewBinding.expandLayout.findViewWithTag<EditText>("DepreciationRate")
                                ?.setText(it)
                        }
                } else if (adjustRate.orDefaultEmpty().isNotEmpty()) {
                    NumberFormatter.format(rate.toDoubleOr() / adjustRate.toDoubleOr(), baseRateDecimalLength)
                        .trimTrailingZeros()
                        .let {
                            viewModel.data.setBaseRate(it)
                            viewBinding.expandLayout.findViewWithTag<EditText>("Proportion")
                                ?.setText(it)
                        }
                }
            }
        }
        // Every path, including an unrecognised source, ends by refreshing the rate display,
        // amount and premium.
        refreshPremium()
    }

    // 试算保费
    fun refreshPremium() {
        // Both branches redisplay the rate with the cursor at its end and compute amount =
        // unitAmount × quantity to two decimals, for example 50 × 10 = 500; they differ only in
        // how premium is computed.
        if (viewModel.clauseConfig.calFormula == "0") {
            viewBinding.tvRate.setText(viewModel.data.rate)
            // Placing the selection at the text length keeps the cursor at the end after setText.
            viewBinding.tvRate.setSelection(viewModel.data.rate.length)
            val amount = run {
                val unitAmount = viewModel.data.unitAmount.toDoubleOr()
                val quantity = viewModel.data.quantity.toDoubleOr()
                unitAmount * quantity
            }
            run {
                viewModel.data.amount = NumberFormatter.format(amount, 2).trimTrailingZeros()
                viewBinding.tvAmount.setText(viewModel.data.amount)
            }
            viewModel.data.premium = run {
                val rate = viewModel.data.rate.toDoubleOr()
                // Rate is treated as a percentage: 500 × 0.6 / 100 = 3.
                NumberFormatter.format(amount * rate / 100, 2).trimTrailingZeros()
            }
        } else {
            viewBinding.tvRate.setText(viewModel.data.rate)
            viewBinding.tvRate.setSelection(viewModel.data.rate.length)
            val amount = run {
                val unitAmount = viewModel.data.unitAmount.toDoubleOr()
                val quantity = viewModel.data.quantity.toDoubleOr()
                unitAmount * quantity
            }
            run {
                viewModel.data.amount = NumberFormatter.format(amount, 2).trimTrailingZeros()
                viewBinding.tvAmount.setText(viewModel.data.amount)
            }
            viewModel.data.premium = run {
                val unitAmount = viewModel.data.unitAmount.toDoubleOr()
                val unitPremium = viewModel.data.rate.toDoubleOr() * unitAmount / 100
                NumberFormatter.format(unitPremium * unitPremium, 2).trimTrailingZeros()
            }
        }
        // The premium view is updated once, after either branch has written data.premium.
        viewBinding.tvPremium.setText(viewModel.data.premium)
    }

    // 重算单位保额
    fun calculateUnitAmount(insDetail: FieldData?, unitAmountLayout: UnitInputLayout) {
        // Runs only when the entry defines a unit-amount formula and some detail field carries it.
        if (!viewModel.data.hasUnitAmountMethod()) return
        val formulaItem = viewModel.data.insDetailList.firstOrNull {
            it.hasUnitAmount()
        } ?: return
        // fieldValidate may hold several rules separated by |. The first rule matching the
        // assignment pattern is taken, and an empty result is then rejected by the size check
        // below.
        val formula = formulaItem.fieldValidate.orDefaultEmpty().split("|").firstOrNull {
            it.contains(".+=.+/*.+".toRegex())
        }.orDefaultEmpty()
        // Splitting on = and * must yield exactly the target, left operand and right operand
        // codes: X=A*B gives [X, A, B]. Any other shape leaves the unit amount untouched.
        val array = "[=*]".toRegex().split(formula)
        if (array.size != 3) return
        // 变更的字段不在公式中时无需重算
        val first = insDetail?.fieldCode.orDefaultEmpty()
        if (first.isNotEmpty() && !array.contains(first)) return
        val leftCode = array[1]
        val left = viewModel.data.insDetailList.find {
            it.fieldCode == leftCode
        } ?: return
        val rightCode = array[2]
        val right = viewModel.data.insDetailList.find {
            it.fieldCode == rightCode
        } ?: return
        (left.fieldValue.toDoubleOr(0.0) * right.fieldValue.toDoubleOr(0.0))
            .let {
                // A zero product, such as when an operand falls back to 0.0, clears the unit
                // amount instead of showing 0. Otherwise the product is rounded to the formula
                // field's decimal length, for example 2 × 150.5 = 301.
                viewModel.data.unitAmount =
                    if (it == 0.0) "" else NumberFormatter.format(it, formulaItem.floatLength()[1]).trimTrailingZeros()
                // The result is mirrored into the formula field and the unit-amount row, so the
                // entry, its detail list and the screen agree.
                formulaItem.fieldValue = viewModel.data.unitAmount
                unitAmountLayout.setText(viewModel.data.unitAmount)
            }
    }
}
