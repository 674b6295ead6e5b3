/*
 * Date picker callback that shows the picked date in the given TextView in the default format and
 * stores that same text as the applicant certificate's valid end date.
 */
package com.dalverio.insurance.ui.create;

import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;

import java.util.Date;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class AppCertEndDateSetter extends j_2 implements l_2 {
  public final TextView $textView;
  public final AppInfoFragment fragment;

  public AppCertEndDateSetter(TextView textView, AppInfoFragment fragment) {
    super(1);
    this.$textView = textView;
    this.fragment = fragment;
  }

  @Override
  public Object h(Object p1) {
    Date date = (Date) p1;
    $textView.setText(CommonUtils.formatDateDefault$default(date, null, 1));
    // Reading the text back from the view keeps the display and the stored value identical.
    fragment.getViewModel().insuredDetails.getAppInfo().setAppCertfValidEndDate($textView.getText().toString());
    return m_2.a;
  }
}
