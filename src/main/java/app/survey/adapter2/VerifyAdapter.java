/*
 * Lists verification records. Each row shows the family name, a masked id number for individual
 * policies, address, risk name, policy type, creation time and an offline button.
 * AdapterClickListener handles both row taps and offline-button taps, either opening the detail
 * screen with mode or passing the row to callback. In mode "2" the offline button is hidden.
 */
package app.survey.adapter2;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.Verify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyAdapter extends BaseQuickAdapter {
    public final Function1<Verify, Unit> callback;
    public final String mode;

    public VerifyAdapter(String mode, Function1<? super Verify, Unit> callback) {
        super(R.layout.item_verify, null);
        this.mode = mode;
        this.callback = (Function1<Verify, Unit>) callback;
        // Two listener instances are created; the int argument does not change their behavior.
        setOnItemClickListener(new AdapterClickListener(this, 0));
        addChildClickViewIds(R.id.tvOffline);
        setOnItemChildClickListener(new AdapterClickListener(this, 1));
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        Verify item = (Verify) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvName, item.getFamilyName());
        // Insured type "1" is a collective or legal-person policy, so no card number is shown.
        if (Intrinsics.areEqual(item.getInsuredType(), "1")) {
            holder.setGone(R.id.viewCardNum, true);
        } else {
            holder.setVisible(R.id.viewCardNum, true);
            String identifyNumber = item.getIdentifyNumber();
            Intrinsics.checkNotNullParameter(identifyNumber, "identifyNumber");
            // Numbers shorter than 8 characters are shown unmasked.
            if (identifyNumber.length() != 0 && identifyNumber.length() >= 8) {
                // Masks each word character that has at least three characters before it and four
                // after: "ABCDEFGHIJ" becomes "ABC***GHIJ".
                String regex = "(?<=\\w{3})\\w(?=\\w{4})";
                Intrinsics.checkNotNullParameter(regex, "pattern");
                Pattern compile = Pattern.compile(regex);
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                Intrinsics.checkNotNullParameter(compile, "nativePattern");
                Intrinsics.checkNotNullParameter(identifyNumber, "input");
                Intrinsics.checkNotNullParameter("*", "replacement");
                identifyNumber = compile.matcher(identifyNumber).replaceAll("*");
                Intrinsics.checkNotNullExpressionValue(identifyNumber, "nativePattern.matcher(in…).replaceAll(replacement)");
            }
            holder.setText(R.id.tvCardNum, identifyNumber);
        }
        holder.setText(R.id.tvAddress, item.getFullAddress());
        holder.setText(R.id.tvXZName, item.getRiskName());
        holder.setText(R.id.tvTBLX, Intrinsics.areEqual(item.getInsuredType(), "1") ? "集体或法人投保" : "个人投保");
        holder.setText(R.id.tvTime, item.getCreateTime());
        // Mode "2" hides the offline button; every other mode shows it.
        holder.setGone(R.id.tvOffline, Intrinsics.areEqual(this.mode, "2"));
        // The label reads offline success when getOffline() is true, otherwise save offline.
        holder.setText(R.id.tvOffline, item.getOffline() ? "离线成功" : "离线保存");
        holder.itemView.setContentDescription(item.getFamilyName());
    }
}
