/*
 * Handles a chosen insurance period whose key is parsed as an integer offset. Key 0 opens a date
 * range picker and leaves the storing to AppMainEndDateSetter. Any other key computes the end date
 * from the start date, shows and stores it, and copies it onto each kind of each address.
 */
package com.dalverio.insurance.ui.create;

import android.content.Context;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PickerUtils;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.KindInfo;

import java.util.Iterator;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class EndDatePeriodSelector extends j_2 implements l_2 {
  public final AppMainInfoFragment fragment;
  public final TextView $textView;

  public EndDatePeriodSelector(AppMainInfoFragment fragment, TextView textView) {
    super(1);
    this.fragment = fragment;
    this.$textView = textView;
  }

  @Override
  public Object h(Object p1) {
    KeyValue kv = (KeyValue) p1;
    // parseInt throws NumberFormatException on a key that is not an integer, so every option key
    // must be numeric.
    int offset = Integer.parseInt(kv.getKey());
    if (offset == 0) {
      // No preset period: let the user pick the end date
      Context context = fragment.getContext();
      // The context is null when the fragment is detached; the choice is then dropped and nothing
      // changes.
      if (context != null) {
        // The picker receives the current end date, the start date, and a bound that
        // dateOffset$default derives from the start date; AppMainEndDateSetter stores whatever
        // date is picked.
        PickerUtils.showTimeRangePickerDefault$default(context, CommonUtils.parseDateDefault$default(fragment.getMainViewModel().insuredDetails.getAppMainInfo().getEndDate(), null, 1), CommonUtils.parseDateDefault$default(fragment.getMainViewModel().insuredDetails.getAppMainInfo().getStartDate(), null, 1), CommonUtils.dateOffset$default(CommonUtils.parseDateDefault$default(fragment.getMainViewModel().insuredDetails.getAppMainInfo().getStartDate(), null, 1), 1, 0, 0, 6), null, new AppMainEndDateSetter($textView, fragment), 8);
      }
    } else {
      // The offset goes to dateOffset$default together with -1 and the parsed start date; the
      // formatted result becomes the end date, and it is read back from the view for storing.
      $textView.setText(CommonUtils.formatDateDefault$default(CommonUtils.dateOffset$default(CommonUtils.parseDateDefault$default(fragment.getMainViewModel().insuredDetails.getAppMainInfo().getStartDate(), null, 1), 0, offset, -1, 1), null, 1));
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().setEndDate($textView.getText().toString());
      Iterable addressList = fragment.getMainViewModel().insuredDetails.getAddressList();
      AppMainInfoFragment appMainInfoFragment = fragment;
      for (AddressInfo info : (Iterable<AddressInfo>) addressList) {
        Iterator<KindInfo> iterator = info.getItemKindList().iterator();
        while (iterator.hasNext()) {
          iterator.next().setEndDate(appMainInfoFragment.getMainViewModel().insuredDetails.getAppMainInfo().getEndDate());
        }
      }
    }
    return m_2.a;
  }
}
