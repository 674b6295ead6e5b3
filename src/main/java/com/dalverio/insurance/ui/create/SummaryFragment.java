/*
 * Shows the totals page of the insurance form: it sums coverage amounts and premiums over the item
 * kinds of every address, shows either the cos fee fields or the dis and work fee fields depending
 * on the main info, and sums the subsidies. State lives in the activity-scoped
 * InsuranceFormViewModel and in the view binding, both created lazily on first use. onFirstResume
 * hands RefreshTotalsTask to runOnResume, wires the submit button and derives a cos rate cap from
 * the clause configuration. refreshSummary redraws the page and also writes empty strings into the
 * view model for every fee field it hides.
 */
package com.dalverio.insurance.ui.create;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import binding.SummaryBinding;
import app.insurance.viewmodel.InsuranceFormViewModel;
import app.insurance.viewmodel.SummaryDisRateListener;
import app.insurance.viewmodel.SummaryFieldBinder;
import app.insurance.viewmodel.SummaryWorkRateListener;
import util.NumberFormatter;
import app.ui2.TextViewHelper;
import app.util.SurveyUtils;
import com.dalverio.base.BaseFragment;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.LifecycleUtilsKt;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.model.SubsidyInfo;
import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

public final class SummaryFragment extends BaseFragment {

    /**
     * BindingFactory runs on the first getBinding call and uses requireView, so getBinding needs
     * the fragment's view to exist; later calls reuse that first binding.
     */
    public final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new BindingFactory());

    /**
     * Created on the first getViewModel call through ViewModelFactory and reused after that.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(new ViewModelFactory());

    public SummaryFragment() {
        super(R.layout.fragment_summary);
    }

    /**
     * 渲染页面数据
     */
    public static void refreshSummary(SummaryFragment fragment) {

        // 计算总保额，总保费
        List<KindInfo> kindList = new ArrayList<>();
        // Flattens the item kinds of every address into one list, which is empty only when no
        // address has any kind.
        for (AddressInfo address : fragment.getViewModel().insuredDetails.getAddressList()) {
            kindList.addAll(address.getItemKindList());
        }
        // An empty list shows "--" for both totals instead of a zero sum.
        if (kindList.isEmpty()) {
            fragment.getBinding().tvTotalAmount.setText("--");
            fragment.getBinding().tvTotalPremium.setText("--");
        } else {
            double totalAmount = 0.;
            for (KindInfo kind : kindList) {
                // Each amount is parsed with CommonUtils.parseDoubleOrZero and added: amounts
                // "1000" and "500.5" give 1500.5, which is then passed to NumberFormatter.format
                // with 2.
                totalAmount += CommonUtils.parseDoubleOrZero(kind.getAmount(), 0., 1);
            }
            double totalPremium = 0.;
            for (KindInfo kind : kindList) {
                totalPremium += CommonUtils.parseDoubleOrZero(kind.getPremium(), 0., 1);
            }
            fragment.getBinding().tvTotalAmount.setText("¥" + NumberFormatter.format(totalAmount, 2));
            // The premium text is built by TextViewHelper.setConcatText from the "¥" prefix and
            // the formatted sum, while the amount uses plain string concatenation.
            TextViewHelper.setConcatText(
                    "¥",
                    NumberFormatter.format(totalPremium, 2),
                    fragment.getBinding().tvTotalPremium);
        }

        // 绑定协办费比例
        if (fragment.getViewModel().insuredDetails.getAppMainInfo().isZhongYangOrDiFang()) {
            // applyVisibility returns an object whose inputCosRate and inputCosFee fields are then
            // filled from the stored main info values, with the fee disabled and the dis and work
            // fields hidden.
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputCosRate, "viewBinding.inputCosRate",
                    View.VISIBLE, fragment).inputCosRate.setText(
                    CommonUtils.orDefaultEmpty(fragment.getViewModel().insuredDetails.getAppMainInfo().getCosRate(), null, 1)
            );
            // configureInputField gets the rate's edit view with the arguments 5 and 2, the same
            // pair used for the dis and work rates.
            SurveyUtils.configureInputField(fragment.getBinding().inputCosRate.getEditView(), 5, 2);
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputCosFee, "viewBinding.inputCosFee",
                    View.VISIBLE, fragment).inputCosFee.setText(
                    CommonUtils.orDefaultEmpty(fragment.getViewModel().insuredDetails.getAppMainInfo().getCosFee(), null, 1)
            );
            fragment.getBinding().inputCosFee.setEnable(false);

            // 隐藏代办费和经办费
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputDisRate, "viewBinding.inputDisRate",
                    View.GONE, fragment).inputDisFee.setVisibility(View.GONE);
            // Hidden fees are blanked in the view model as well as hidden on screen, so dis and
            // work values from the other mode do not stay in the form data.
            fragment.getViewModel().insuredDetails.getAppMainInfo().setDisRate("");
            fragment.getViewModel().insuredDetails.getAppMainInfo().setDisFee("");
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputWorkRate, "viewBinding.inputWorkRate",
                    View.GONE, fragment).inputWorkFee.setVisibility(View.GONE);
            fragment.getViewModel().insuredDetails.getAppMainInfo().setWorkRate("");
            fragment.getViewModel().insuredDetails.getAppMainInfo().setWorkFee("");
        } else {

            // 隐藏协办费
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputCosRate, "viewBinding.inputCosRate",
                    View.GONE, fragment).inputCosFee.setVisibility(View.GONE);
            // The cos values are blanked the same way whenever isZhongYangOrDiFang returns false.
            fragment.getViewModel().insuredDetails.getAppMainInfo().setCosRate("");
            fragment.getViewModel().insuredDetails.getAppMainInfo().setCosFee("");

            // 不是代办状态就隐藏代办费比例和代办费金额
            if (fragment.getViewModel().insuredDetails.getAppMainInfo().isAgent()) {
                // 绑定代办费比例
                fragment.getBinding().inputDisRate.setOnTextChanged(new SummaryDisRateListener(fragment));
                // The listener set just above is installed before the stored rate is written back
                // here, and each refreshSummary call passes setOnTextChanged a new
                // SummaryDisRateListener.
                SummaryFieldBinder.applyVisibility(fragment.getBinding().inputDisRate, "viewBinding.inputDisRate",
                        View.VISIBLE, fragment).inputDisRate.setText(
                        CommonUtils.orDefaultEmpty(fragment.getViewModel().insuredDetails.getAppMainInfo().getDisRate(), null, 1)
                );
                SurveyUtils.configureInputField(fragment.getBinding().inputDisRate.getEditView(), 5, 2);
                SummaryFieldBinder.applyVisibility(fragment.getBinding().inputDisFee, "viewBinding.inputDisFee",
                        View.VISIBLE, fragment).inputDisFee.setText(
                        CommonUtils.orDefaultEmpty(fragment.getViewModel().insuredDetails.getAppMainInfo().getDisFee(), null, 1)
                );
                // Every branch that shows a fee disables it with setEnable(false), leaving the
                // rate as the editable field.
                fragment.getBinding().inputDisFee.setEnable(false);
            } else {
                // When isAgent returns false the dis fields are hidden and blanked, while the work
                // fields below are still shown.
                SummaryFieldBinder.applyVisibility(fragment.getBinding().inputDisRate, "viewBinding.inputDisRate",
                        View.GONE, fragment).inputDisFee.setVisibility(View.GONE);
                fragment.getViewModel().insuredDetails.getAppMainInfo().setDisRate("");
                fragment.getViewModel().insuredDetails.getAppMainInfo().setDisFee("");
            }

            // 绑定经办费比例
            fragment.getBinding().inputWorkRate.setOnTextChanged(new SummaryWorkRateListener(fragment));
            // The work rate and fee are shown whenever isZhongYangOrDiFang returns false, with the
            // same order as the dis rate: listener first, then the stored value.
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputWorkRate, "viewBinding.inputWorkRate",
                    View.VISIBLE, fragment).inputWorkRate.setText(
                    CommonUtils.orDefaultEmpty(fragment.getViewModel().insuredDetails.getAppMainInfo().getWorkRate(), null, 1)
            );
            SurveyUtils.configureInputField(fragment.getBinding().inputWorkRate.getEditView(), 5, 2);
            SummaryFieldBinder.applyVisibility(fragment.getBinding().inputWorkFee, "viewBinding.inputWorkFee",
                    View.VISIBLE, fragment).inputWorkFee.setText(
                    CommonUtils.orDefaultEmpty(fragment.getViewModel().insuredDetails.getAppMainInfo().getWorkFee(), null, 1)
            );
            fragment.getBinding().inputWorkFee.setEnable(false);
        }

        // 绑定保费补贴比例和保费补贴金额
        SummaryFieldBinder.applyVisibility(
                SummaryFieldBinder.applyVisibility(fragment.getBinding().inputSubsidyRate, "viewBinding.inputSubsidyRate",
                        View.VISIBLE, fragment).inputSubsidyFee,
                "viewBinding.inputSubsidyFee", View.VISIBLE, fragment).inputSubsidyRate.setEnable(false);
        // The nested applyVisibility calls above show the subsidy rate, then the subsidy fee taken
        // from the first call's result, and disable the rate; this line disables the fee, so both
        // subsidy fields are display-only.
        fragment.getBinding().inputSubsidyFee.setEnable(false);
        // No subsidies shows "--" in both fields; the titles are set identically in both branches.
        if (fragment.getViewModel().insuredDetails.getSubsidyList().isEmpty()) {
            fragment.getBinding().inputSubsidyRate.setTitle("总补贴比例");
            fragment.getBinding().inputSubsidyRate.setText("--");
            fragment.getBinding().inputSubsidyFee.setTitle("总补贴金额");
            fragment.getBinding().inputSubsidyFee.setText("--");
        } else {
            double totalSubsidyRate = 0.;
            for (SubsidyInfo subsidyInfo : fragment.getViewModel().insuredDetails.getSubsidyList()) {
                // Rates are summed as plain numbers and shown with a "%" suffix: rates "3" and
                // "2.5" give 5.5 before formatting.
                totalSubsidyRate += CommonUtils.parseDoubleOrZero(subsidyInfo.getSubsidyRate(), 0., 1);
            }
            fragment.getBinding().inputSubsidyRate.setTitle("总补贴比例");
            fragment.getBinding().inputSubsidyRate.setText(NumberFormatter.format(totalSubsidyRate, 2) + "%");
            double totalSubsidyFee = 0.;
            for (SubsidyInfo subsidyInfo : fragment.getViewModel().insuredDetails.getSubsidyList()) {
                // Subsidy premiums are summed the same way and shown with a "¥" prefix.
                totalSubsidyFee += CommonUtils.parseDoubleOrZero(subsidyInfo.getSubsidyPremium(), 0., 1);
            }
            fragment.getBinding().inputSubsidyFee.setTitle("总补贴金额");
            fragment.getBinding().inputSubsidyFee.setText("¥" + NumberFormatter.format(totalSubsidyFee, 2));
        }
    }

    @Override
    public void onFirstResume() {
        // The refresh and step validation run through RefreshTotalsTask as handed to runOnResume
        // with this fragment's lifecycle, not directly here.
        LifecycleUtilsKt.runOnResume(getLifecycle(), new RefreshTotalsTask());

        ViewUtilsKt.setThrottledClickDefault(getBinding().btnSubmit, 0L, new SubmitClickHandler(), 1);

        // 协办费比例配置形如 "x-y"，取 "-" 之后的值作为最大比例
        String limitString = getViewModel().clauseConfig.getCosRate();
        // maxRate stays null unless the config contains "-" and the part after the first "-"
        // parses as a number: "0-30" gives 30.0, while "30", "0-abc" and "5-10-20" (which leaves
        // "10-20") give null.
        kotlin.jvm.internal.Ref.ObjectRef<Double> maxRate = new kotlin.jvm.internal.Ref.ObjectRef<>();
        if (kotlin.text.StringsKt.contains(limitString, "-", false)) {
            // The missing-delimiter fallback of substringAfter is never reached here, because the
            // contains check already guarantees a "-".
            maxRate.element = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.substringAfter(limitString, "-", limitString));
        }
        // The same holder is shared with CosRateChangeListener after its element is assigned, and
        // unlike the dis and work rate listeners this one is attached once here, not on each
        // refreshSummary call.
        getBinding().inputCosRate.setOnTextChanged(new CosRateChangeListener(maxRate, this));
    }

    public final InsuranceFormViewModel getViewModel() {
        return (InsuranceFormViewModel) viewModelLazy.getValue();
    }

    public final SummaryBinding getBinding() {
        return (SummaryBinding) bindingLazy.getValue();
    }

    public static final int ZERO = 0;

    private final class RefreshTotalsTask extends tc.j_2 implements sc.a_2 {

        RefreshTotalsTask() {
            super(0);
        }

        @Override
        public Object b() {
            List<KindInfo> kindList = new ArrayList<>();
            for (AddressInfo address : SummaryFragment.this.getViewModel().insuredDetails.getAddressList()) {
                kindList.addAll(address.getItemKindList());
            }
            // refreshSummary runs first and writes empty strings into the view model for hidden
            // fee fields, so validateStepWithDefaults, called with 5, null and 2, sees those
            // cleared values.
            refreshSummary(SummaryFragment.this);
            InsuranceFormViewModel.validateStepWithDefaults(SummaryFragment.this.getViewModel(), 5, null, 2);
            return jc.m_2.a;
        }
    }

    /**
     * Submitting advances the form to step 6, one past the step this page records, and passes a
     * SummaryFeeLoader.
     */
    private final class SubmitClickHandler extends tc.j_2 implements sc.l_2 {

        SubmitClickHandler() {
            super(1);
        }

        @Override
        public Object h(Object obj) {
            // The click argument obj is not read.
            SummaryFragment.this.getViewModel().validateStep(6, new SummaryFeeLoader(SummaryFragment.this));
            return jc.m_2.a;
        }
    }

    private final class ViewModelFactory extends tc.j_2 implements sc.a_2 {

        ViewModelFactory() {
            super(0);
        }

        @Override
        public Object b() {
            // ViewModelProvider keyed on requireActivity() returns the same InsuranceFormViewModel
            // for every request made against that activity while it lives.
            return new ViewModelProvider(SummaryFragment.this.requireActivity()).get(InsuranceFormViewModel.class);
        }
    }

    private final class BindingFactory extends tc.j_2 implements sc.a_2 {

        BindingFactory() {
            super(0);
        }

        @Override
        public Object b() {
            // id always names the view being looked up, so when a lookup returns null the
            // exception names that view: a layout without inputDisFee fails with that resource
            // name.
            View view = SummaryFragment.this.requireView();
            int id = R.id.btnSubmit;
            TextView btnSubmit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (btnSubmit != null) {
                id = R.id.inputCosFee;
                UnitInputLayout inputCosFee = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputCosFee);
                if (inputCosFee != null) {
                    id = R.id.inputCosRate;
                    UnitInputLayout inputCosRate = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputCosRate);
                    if (inputCosRate != null) {
                        id = R.id.inputDisFee;
                        UnitInputLayout inputDisFee = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputDisFee);
                        if (inputDisFee != null) {
                            id = R.id.inputDisRate;
                            UnitInputLayout inputDisRate = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputDisRate);
                            if (inputDisRate != null) {
                                id = R.id.inputSubsidyFee;
                                UnitInputLayout inputSubsidyFee = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.inputSubsidyFee);
                                if (inputSubsidyFee != null) {
                                    id = R.id.inputSubsidyRate;
                                    UnitInputLayout inputSubsidyRate = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.inputSubsidyRate);
                                    if (inputSubsidyRate != null) {
                                        id = R.id.inputWorkFee;
                                        UnitInputLayout inputWorkFee = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.inputWorkFee);
                                        if (inputWorkFee != null) {
                                            id = R.id.inputWorkRate;
                                            UnitInputLayout inputWorkRate = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.inputWorkRate);
                                            if (inputWorkRate != null) {
                                                id = R.id.tvTotalAmount;
                                                TextView tvTotalAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.tvTotalAmount);
                                                if (tvTotalAmount != null) {
                                                    id = R.id.tvTotalPremium;
                                                    TextView tvTotalPremium = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.tvTotalPremium);
                                                    if (tvTotalPremium != null) {
                                                        // All eleven child views were found; the root itself
                                                        // is cast to FocusOnScrollview, which throws
                                                        // ClassCastException if the layout root is another
                                                        // type.
                                                        return new SummaryBinding((FocusOnScrollview) view, btnSubmit,
                                                                inputCosFee, inputCosRate, inputDisFee, inputDisRate,
                                                                inputSubsidyFee, inputSubsidyRate, inputWorkFee,
                                                                inputWorkRate, tvTotalAmount, tvTotalPremium);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after the first null lookup; getResourceName turns the id into its
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
