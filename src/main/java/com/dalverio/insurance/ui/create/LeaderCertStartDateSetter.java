/*
 * Picker callback that writes the picked Date into the TextView in the default format and keeps
 * that text as the leader certificate valid start date in the applicant info.
 */
package com.dalverio.insurance.ui.create;

import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;

import java.util.Date;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class LeaderCertStartDateSetter extends j_2 implements l_2 {
    public final TextView $textView;
    public final AppInfoFragment this$0;

    public LeaderCertStartDateSetter(TextView textView, AppInfoFragment appInfoFragment) {
        super(1);
        this.$textView = textView;
        this.this$0 = appInfoFragment;
    }

    @Override
    public Object h(Object p1) {
        Date date = (Date) p1;
        this.$textView.setText(CommonUtils.formatDateDefault$default(date, null, 1));
        // The text is read back from the view before storing, so what the user sees and what is
        // saved always match.
        this.this$0.getViewModel().insuredDetails.getAppInfo().setLeaderCertfValidStartDate(this.$textView.getText().toString());
        return m_2.a;
    }
}
