package binding;

import android.view.View;
import android.widget.TextView;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

/**
 * Holds the views of the fee summary page (fragment_summary). Nothing is looked up or checked here.
 */
public final class SummaryBinding implements a_2 {
  public final FocusOnScrollview rootView;

  public final TextView btnSubmit;

  public final UnitInputLayout inputCosFee;

  public final UnitInputLayout inputCosRate;

  public final UnitInputLayout inputDisFee;

  public final UnitInputLayout inputDisRate;

  public final UnitInputLayout inputSubsidyFee;

  public final UnitInputLayout inputSubsidyRate;

  public final UnitInputLayout inputWorkFee;

  public final UnitInputLayout inputWorkRate;

  public final TextView tvTotalAmount;

  public final TextView tvTotalPremium;

  public SummaryBinding(FocusOnScrollview rootView, TextView btnSubmit, UnitInputLayout inputCosFee, UnitInputLayout inputCosRate, UnitInputLayout inputDisFee, UnitInputLayout inputDisRate, UnitInputLayout inputSubsidyFee, UnitInputLayout inputSubsidyRate, UnitInputLayout inputWorkFee, UnitInputLayout inputWorkRate, TextView tvTotalAmount, TextView tvTotalPremium) {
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

  @Override
  public View b() {
    return rootView;
  }

}
