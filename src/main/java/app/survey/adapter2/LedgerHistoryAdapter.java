/*
 * Shows one ledger's history rows. ViewCallbackRouter handles both row taps and checkbox taps. The
 * router reads the ledger-level fields below from this adapter when it opens a record.
 */
package app.survey.adapter2;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LedgerHistoryItem;

import kotlin.jvm.functions.Function0;

/**
 * Ledger history rows. The checkbox flips the row's selection; refresh runs after every flip so the
 * screen can recount what is selected. A row opens the record's detail.
 */
public final class LedgerHistoryAdapter extends BaseQuickAdapter<LedgerHistoryItem, BaseViewHolder> {

    /**
     * The router is built with this function as its arg and invokes it after each selection flip.
     */
    public final Function0 refresh;
    /** The loaded ledger's merge state, insurance type, image base path and insured, set with its rows. */
    public String mergeStatus = "0";
    public String insureType = "1";
    public String basePath = "";
    public String insureName = "";
    public String idCardNo = "";

    public LedgerHistoryAdapter(Function0 refresh) {
        super(R.layout.item_ledger_history, null);
        this.refresh = refresh;
        addChildClickViewIds(R.id.checkBox);
        // Both listeners are routers with this adapter as owner, and which callback fires decides
        // between the flip and opening the record.
        setOnItemChildClickListener(new ViewCallbackRouter(this, refresh));
        setOnItemClickListener(new ViewCallbackRouter(this, refresh));
    }

    @Override
    protected void convert(BaseViewHolder holder, LedgerHistoryItem item) {
        holder.setText(R.id.registNo, item.getRegistNo());
        holder.setText(R.id.tvName, item.getUserName());
        holder.setText(R.id.tvTime, item.getCreateTime());
        ((CheckBox) holder.getView(R.id.checkBox)).setChecked(item.isSelect());
        holder.itemView.setContentDescription(item.getRegistNo());
    }
}
