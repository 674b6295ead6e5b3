/*
 * Starts with no data and shows each bank's branch name, also using that name as the row's content
 * description for accessibility.
 */
package app.survey.adapter2;

import com.dalverio.base.entity.Bank;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BankOfflineAdapter extends BaseQuickAdapter {
    public BankOfflineAdapter() {
        // No initial list; rows appear once data is set on the adapter.
        super(R.layout.item_bank_offline_data, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        Bank item = (Bank) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvBankName, item.getBank_branch());
        holder.itemView.setContentDescription(item.getBank_branch());
    }
}
