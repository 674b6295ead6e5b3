/*
 * Binds an Insurance to a list row of labelled text lines: proposal number, policy number,
 * applicant name, edit type, risk name, ID number, coverage period and creation time. Each label
 * is left-aligned and padded to 16 characters so the values line up in a column. The proposal line
 * is hidden when empty, while the policy line always stays visible and shows a dash placeholder
 * when empty.
 */
package app.insurance.form;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import mivoto.FormatUtil;
import app.survey.adapter.HolderTextSetter;
import app.ui.callback.StringFormatter;
import app.ui2.TextViewHelper;
import app.util.DateUtils;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SpanUtils;

import java.util.Arrays;

public final class InsuranceListAdapter extends BaseListAdapter<Insurance> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Insurance obj) {
        Insurance item = (Insurance) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View view = baseViewHolder.getView(R.id.tvProposalNo);
        TextView tvProposal = (TextView) view;
        // An empty proposal number hides the line with GONE, so it takes no space in the row.
        if (StringUtils.orDefaultEmpty(item.getProposalNo(), null, 1).length() > 0) {
            tvProposal.setVisibility(View.VISIBLE);
            TextViewHelper.setConcatText("投保单号：", item.getProposalNo(), tvProposal);
        } else {
            tvProposal.setVisibility(View.GONE);
        }

        view = baseViewHolder.getView(R.id.tvPolicyNo);
        TextView policyNo = (TextView) view;
        // Unlike the proposal line, both branches keep this view visible; an empty policy number
        // shows the label followed by ---.
        if (StringUtils.orDefaultEmpty(item.getPolicyNo(), null, 1).length() > 0) {
            policyNo.setVisibility(View.VISIBLE);

            policyNo.setText(DateUtils.formatLabel("保  单  号：", item.getPolicyNo()));
        } else {
            policyNo.setVisibility(View.VISIBLE);

            policyNo.setText("保  单  号：---");
        }
        view = baseViewHolder.getView(R.id.tvInsuranceName);
        TextView insurance = (TextView) view;
        SpanUtils spanBuilder = SpanUtils.with(insurance);
        // %-16s left-justifies and pads with spaces to 16 characters, so a four-character label
        // gets twelve trailing spaces.
        String label = String.format("%-16s", Arrays.copyOf(new Object[]{"投保险人"}, 1));
        Intrinsics.checkNotNullExpressionValue(label, "format(this, *args)");
        spanBuilder.append(label);
        spanBuilder.setFontSize(13, true);
        spanBuilder.setBold();
        spanBuilder.setForegroundColor(Color.parseColor("#99707070"));
        spanBuilder.append(item.getAppName());
        spanBuilder.setFontSize(13, true);
        spanBuilder.setBold();
        spanBuilder.setForegroundColor(Color.parseColor("#FF707070"));
        spanBuilder.create();
        HolderTextSetter.setConcatText(FormatUtil.format(new Object[]{"投保险人"}, 1, "%-16s", "format(this, *args)"),item.getAppName(),baseViewHolder,R.id.tvInsuranceName);
        // An edit type of exactly NEW maps to the first label; any other value, null included,
        // maps to the second.
        HolderTextSetter.setConcatText(FormatUtil.format(new Object[]{"投保类型"}, 1, "%-16s", "format(this, *args)"),Intrinsics.areEqual(item.getEditType(),"NEW")?"新保":"续保",baseViewHolder,R.id.tvInsuranceType);
        HolderTextSetter.setConcatText(FormatUtil.format(new Object[]{"险种类型"}, 1, "%-16s", "format(this, *args)"),item.getRiskName(),baseViewHolder,R.id.tvInsuranceRiskName);
        HolderTextSetter.setConcatText(FormatUtil.format(new Object[]{"证件号码"}, 1, "%-16s", "format(this, *args)"),item.getAppID(),baseViewHolder,R.id.tvInsuranceAddress);

        // The start and end dates are joined by a fixed separator after the padded label.
        baseViewHolder.setText(R.id.tvInsuranceTime, StringFormatter.formatRange(FormatUtil.format(new Object[]{"保险期限"}, 1, "%-16s", "format(this, *args)"), item.getStartDate(), " 至 ", item.getEndDate()));

        HolderTextSetter.setConcatText(FormatUtil.format(new Object[]{"创建时间"}, 1, "%-16s", "format(this, *args)"),item.getInputDate(),baseViewHolder,R.id.tvInsuranceCreateTime);

    }

    public InsuranceListAdapter() {
        super(R.layout.adapter_insurance_select, null, 2, null);
    }
}
