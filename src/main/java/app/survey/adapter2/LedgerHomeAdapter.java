/*
 * Shows ledger entries as cards, one layout per row, with row taps sent to ViewCallbackRouter.
 * Items are matched by id and compared by equals, so DiffUtil rebinds a row only when its whole
 * entry changes. convert fills each card, masking the ID card number and choosing the type caption
 * from the insurance type.
 */
package app.survey.adapter2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LedgerHomeItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class LedgerHomeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public LedgerHomeAdapter() {
        super(R.layout.item_ledger_home, new ArrayList<>());
        setOnItemClickListener(new ViewCallbackRouter(this));
        // The list page hands its rows over through setDiffNewData, which needs the diff rule.
        setDiffCallback(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                // Two entries count as the same row when their ids are equal, even if other fields
                // differ; areContentsTheSame then decides whether that row is redrawn.
                return ((LedgerHomeItem) oldItem).getId().equals(((LedgerHomeItem) newItem).getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        LedgerHomeItem item = (LedgerHomeItem) o;
        holder.setText(R.id.tvName, item.getInsureName());
        // The parent of each optional field is toggled by whether its value is empty, so the space
        // around a blank name, card number or address follows the data.
        ViewUtilsKt.setParentVisibility(holder.getView(R.id.tvName), item.getInsureName().length() == 0);
        String identifyNumber = item.getIdCardNo();
        if (identifyNumber.length() > 0) {
            // Shorter numbers are shown as they are; the pattern needs at least 8 word characters
            // to match anyway.
            if (identifyNumber.length() >= 8) {
                // keep the first 3 and last 4 characters, mask the rest
                final Pattern compile = Pattern.compile("(?<=\\w{3})\\w(?=\\w{4})");
                identifyNumber = compile.matcher(identifyNumber).replaceAll("*");
            }
        }
        holder.setText(R.id.tvCardNum, identifyNumber);
        ViewUtilsKt.setParentVisibility(holder.getView(R.id.tvCardNum), item.getIdCardNo().length() == 0);
        holder.setText(R.id.tvTypeName, item.getLossLabel());
        String insureType = item.getInsureType();
        String typeTitle = "险种名称";
        // Type "2" gets the loss-subject caption; "1", null and any other value keep the
        // insurance-type caption.
        if ("1".equals(insureType)) {
            typeTitle = "险种名称";
        } else if ("2".equals(insureType)) {
            typeTitle = "损失标的";
        }
        holder.setText(R.id.tvTypeTitle, typeTitle);
        holder.setText(R.id.tvAddress, item.getInsuranceAddr());
        ViewUtilsKt.setParentVisibility(holder.getView(R.id.tvAddress), item.getInsuranceAddr().length() == 0);
        holder.setText(R.id.tvTime, item.getCreateTime());
    }
}
