/*
 * Holds the views of the summary page: eight inputs in fee and rate pairs, two total text views
 * and the submit button. The constructor stores each argument in the field of the same name, and
 * nothing is derived or changed afterwards. getRoot hands back the scroll view that holds the
 * page.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.UnitInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the summary page of the insurance form: the fee and rate inputs, the totals and
 * the submit button. getRoot returns the FocusOnScrollview root.
 */
public final class SummaryBinding implements ViewBinding {

    @NonNull
    public final FocusOnScrollview rootView;

    @NonNull
    public final TextView btnSubmit;

    /**
     * Inputs come in pairs, one fee and one rate each, for cos, dis, subsidy and work.
     */
    @NonNull
    public final UnitInputLayout inputCosFee;

    @NonNull
    public final UnitInputLayout inputCosRate;

    @NonNull
    public final UnitInputLayout inputDisFee;

    @NonNull
    public final UnitInputLayout inputDisRate;

    @NonNull
    public final UnitInputLayout inputSubsidyFee;

    @NonNull
    public final UnitInputLayout inputSubsidyRate;

    @NonNull
    public final UnitInputLayout inputWorkFee;

    @NonNull
    public final UnitInputLayout inputWorkRate;

    /**
     * The two totals are separate TextViews, amount and premium, and this class never writes to
     * them.
     */
    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalPremium;

    /**
     * Arguments follow the order of the fields. Swapping two arguments of the same type still
     * compiles but binds the wrong view to a field.
     */
    public SummaryBinding(
            @NonNull FocusOnScrollview rootView,
            @NonNull TextView btnSubmit,
            @NonNull UnitInputLayout inputCosFee,
            @NonNull UnitInputLayout inputCosRate,
            @NonNull UnitInputLayout inputDisFee,
            @NonNull UnitInputLayout inputDisRate,
            @NonNull UnitInputLayout inputSubsidyFee,
            @NonNull UnitInputLayout inputSubsidyRate,
            @NonNull UnitInputLayout inputWorkFee,
            @NonNull UnitInputLayout inputWorkRate,
            @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTotalPremium) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.inputCosFee = inputCosFee;
        this.inputCosRate = inputCosRate;
        this.inputDisFee = inputDisFee;
        this.inputDisRate = inputDisRate;
        this.inputSubsidyFee = inputSubsidyFee;
        this.inputSubsidyRate = inputSubsidyRate;
        this.inputWorkFee = inputWorkFee;
        this.inputWorkRate = inputWorkRate;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPremium = tvTotalPremium;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

