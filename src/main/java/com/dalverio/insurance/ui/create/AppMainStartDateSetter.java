/*
 * Picker callback for the policy start date. It formats the picked Date into the TextView, stores
 * that text on the main info, and then pushes the same value down to the item kinds in the address
 * list, so the dates of the items and of the policy agree.
 */
package com.dalverio.insurance.ui.create;

import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.KindInfo;

import java.util.Date;
import java.util.Iterator;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class AppMainStartDateSetter extends j_2 implements l_2 {
  public final TextView $textView;
  public final AppMainInfoFragment fragment;

  public AppMainStartDateSetter(TextView textView, AppMainInfoFragment fragment) {
    super(1);
    this.$textView = textView;
    this.fragment = fragment;
  }

  @Override
  public Object h(Object p1) {
    Date date = (Date) p1;
    $textView.setText(CommonUtils.formatDateDefault$default(date, null, 1));
    // The value is stored from the view text, so the main info holds the formatted string rather
    // than the Date.
    fragment.getMainViewModel().insuredDetails.getAppMainInfo().setStartDate($textView.getText().toString());
    Iterable addressList = fragment.getMainViewModel().insuredDetails.getAddressList();
    AppMainInfoFragment appMainInfoFragment = fragment;
    // Every kind of every address follows the policy start date
    for (AddressInfo info : (Iterable<AddressInfo>) addressList) {
      Iterator<KindInfo> iterator = info.getItemKindList().iterator();
      while (iterator.hasNext()) {
        // Each kind reads the start date back from the main info, which was set just above; if
        // these steps were swapped, the old date would be copied.
        iterator.next().setStartDate(appMainInfoFragment.getMainViewModel().insuredDetails.getAppMainInfo().getStartDate());
      }
    }
    return m_2.a;
  }
}
