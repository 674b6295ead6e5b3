package binding;

import android.view.View;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

/**
 * Holds the views of the applicant page (fragment_app_info). Nothing is looked up or checked here.
 */
public final class FragmentAppInfoBinding implements a_2 {
  public final FocusOnScrollview rootView;

  public final AddressLayout addressLayout;

  public final UnitInputLayout inputAppID;

  public final UnitInputLayout inputAppName;

  public final UnitInputLayout inputFaRenID;

  public final UnitInputLayout inputFaRenName;

  public final UnitInputLayout inputLinkerName;

  public final UnitInputLayout inputLinkerPhoneNumber;

  public final SelectLayout selectAppEndTime;

  public final SelectLayout selectAppIdType;

  public final SelectLayout selectAppStartTime;

  public final SelectLayout selectAppType;

  public final SelectLayout selectFaRenEndTime;

  public final SelectLayout selectFaRenIdType;

  public final SelectLayout selectFaRenStartTime;

  public FragmentAppInfoBinding(FocusOnScrollview rootView, AddressLayout addressLayout, UnitInputLayout inputAppID, UnitInputLayout inputAppName, UnitInputLayout inputFaRenID, UnitInputLayout inputFaRenName, UnitInputLayout inputLinkerName, UnitInputLayout inputLinkerPhoneNumber, SelectLayout selectAppEndTime, SelectLayout selectAppIdType, SelectLayout selectAppStartTime, SelectLayout selectAppType, SelectLayout selectFaRenEndTime, SelectLayout selectFaRenIdType, SelectLayout selectFaRenStartTime) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.inputAppID = inputAppID;
    this.inputAppName = inputAppName;
    this.inputFaRenID = inputFaRenID;
    this.inputFaRenName = inputFaRenName;
    this.inputLinkerName = inputLinkerName;
    this.inputLinkerPhoneNumber = inputLinkerPhoneNumber;
    this.selectAppEndTime = selectAppEndTime;
    this.selectAppIdType = selectAppIdType;
    this.selectAppStartTime = selectAppStartTime;
    this.selectAppType = selectAppType;
    this.selectFaRenEndTime = selectFaRenEndTime;
    this.selectFaRenIdType = selectFaRenIdType;
    this.selectFaRenStartTime = selectFaRenStartTime;
  }

  @Override
  public View b() {
    return rootView;
  }

}
