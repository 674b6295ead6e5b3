/*
 * Lists loan applications and opens LoanApplyDetailActivity for a tapped row, passing that row's
 * LoanModel as the "loan" extra. Taps on the staff line are registered as child clicks and go to
 * AdapterClickListener. convert fills the fixed fields first. The status switch then picks the
 * badge style and decides which of the approved-amount and refusal sections are visible.
 */
package app.survey.adapter2;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LoanModel;
import com.dalverio.survey.ui.components.agri.LoanApplyDetailActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;

import app.patrol.AppUtils;

public final class LoanAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public LoanAdapter() {
        super(R.layout.item_loan);
        addChildClickViewIds(R.id.loanAddressStaffTv);
        setOnItemChildClickListener(new AdapterClickListener(this));
        // Row taps go through the throttled click helper rather than a plain item listener; the
        // lambda looks the item up in getData() by the reported position.
        ViewUtilsKt.setItemClickThrottled(this, 0L, (view, position) -> {
            Intent intent = new Intent(getContext(), LoanApplyDetailActivity.class);
            // The cast requires the row object to be Serializable; the detail screen reads it
            // under the key "loan".
            intent.putExtra("loan", (Serializable) getData().get(((Number) position).intValue()));
            getContext().startActivity(intent);
            return jc.m_2.a;
        }, 1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        LoanModel item = (LoanModel) o;
        holder.setText(R.id.loanApplyName, item.getApplyName());
        holder.setText(R.id.loanCreateTime, item.getCreateTime());
        holder.setText(R.id.loanAddressTv,  item.getAppBankHead() + " " + item.getAppBankName());
        holder.setText(R.id.loanAmount, item.getAppAmount() + "元");
        holder.setText(R.id.loanMonth, item.getMonth() + "月");
        holder.setText(R.id.loanDesc, item.getAppDesc());
        TextView loanAddressStaffTv = (TextView) holder.getView(R.id.loanAddressStaffTv);

        com.blankj.utilcode.util.SpanUtils spanBuilder = com.blankj.utilcode.util.SpanUtils.with(loanAddressStaffTv);
        // Only the phone number gets the accent colour, because SpanUtils applies a colour to the
        // span appended just before it. The label and the applicant name keep the view's default
        // colour.
        spanBuilder.append("业务经理" + "  "  +  item.getApplicant() + "  ");
        spanBuilder.append(item.getApplicantPhone());
        spanBuilder.setForegroundColor(AppUtils.getColor(R.color.accent));
        spanBuilder.create();

        // Every branch sets the badge and all three visibility flags, because a recycled holder
        // would otherwise keep the sections of the row it showed before.
        switch (item.getStatus()) {
            // "1" and "3" share one layout: the divider and amount section are shown, the refusal
            // section is hidden, and the approved amount and term are filled; only the badge text
            // differs.
            case "1":
                holder.setBackgroundResource(R.id.loanStatusTv, R.drawable.avic_strokegreen1);
                holder.setTextColor(R.id.loanStatusTv, AppUtils.getColor(R.color.green2));
                holder.setText(R.id.loanStatusTv, "审理通过");
                holder.setGone(R.id.loanDivider, false);
                holder.setGone(R.id.loanLayout1, false);
                holder.setGone(R.id.loanLayout2, true);
                holder.setText(R.id.loanAmount2, CommonUtils.orDefaultEmpty( item.getLoanAmount(), null, 1) + "元");
                holder.setText(R.id.loanMonth2, item.getMonth() + "月");
                break;
            case "3":
                holder.setBackgroundResource(R.id.loanStatusTv, R.drawable.avic_strokegreen1);
                holder.setTextColor(R.id.loanStatusTv, AppUtils.getColor(R.color.green2));
                holder.setText(R.id.loanStatusTv, "已放款");
                holder.setGone(R.id.loanDivider, false);
                holder.setGone(R.id.loanLayout1, false);
                holder.setGone(R.id.loanLayout2, true);
                holder.setText(R.id.loanAmount2, CommonUtils.orDefaultEmpty( item.getLoanAmount(), null, 1) + "元");
                holder.setText(R.id.loanMonth2, item.getMonth() + "月");
                break;
            // "4" shows the refusal section with its reason and hides the amount section.
            case "4":
                holder.setBackgroundResource(R.id.loanStatusTv, R.drawable.avic_strokesoftred1);
                holder.setTextColor(R.id.loanStatusTv, AppUtils.getColor(R.color.softRed));
                holder.setText(R.id.loanStatusTv, "已拒绝");
                holder.setGone(R.id.loanDivider, false);
                holder.setGone(R.id.loanLayout1, true);
                holder.setGone(R.id.loanLayout2, false);
                holder.setText(R.id.loanRefuse, item.getRefuse() );
                break;
            // Any other status hides the divider and both sections, so the amount and reason
            // fields are not refreshed here.
            default:
                holder.setBackgroundResource(R.id.loanStatusTv, R.drawable.avic_strokeaccent1);
                holder.setText(R.id.loanStatusTv, "待审理");
                holder.setTextColor(R.id.loanStatusTv, AppUtils.getColor(R.color.accent));
                holder.setGone(R.id.loanDivider, true);
                holder.setGone(R.id.loanLayout1, true);
                holder.setGone(R.id.loanLayout2, true);
        }
    }
}
