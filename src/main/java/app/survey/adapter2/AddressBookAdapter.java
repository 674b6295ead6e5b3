/*
 * Binds a contact list that mixes letter header rows (view type -99) with contact rows (type -100)
 * on a multi-item quick adapter. Contact rows are drawn by convert. Header rows bypass convert:
 * onBindViewHolder fills them itself from the item's first character. The public selectMode flag
 * decides on each bind whether row checkboxes show. Checkbox taps are registered as child clicks
 * and routed to ViewCallbackRouter, which can store the new state through setChecked.
 */
package app.survey.adapter2;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;
import java.util.Locale;

public final class AddressBookAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {

    /**
     * Read in convert, so a change only shows on rows bound afterwards; rows already on screen
     * need a rebind.
     */
    public boolean selectMode;

    public AddressBookAdapter() {
        super(null);

        // -99: letter header row, -100: contact row
        addItemType(-99, R.layout.item_address_book_header);
        addItemType(-100, R.layout.item_survey_addressbook);
        addChildClickViewIds(R.id.checkBox);

        setOnItemChildClickListener(new ViewCallbackRouter(this));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        AddressBook item = (AddressBook) o;
        AppCompatTextView tvName = (AppCompatTextView) holder.getView(R.id.tvName);
        // user name, then the staff number in smaller grey text on the next line
        com.blankj.utilcode.util.SpanUtils.with(tvName)
                .append(item.getUserName())
                .setForegroundColor(Color.parseColor("#404040"))
                .setFontSize(14, true)
                .appendLine()
                .setFontSize(4, true)
                .append("工号：" + item.getUserCode())
                .setForegroundColor(Color.parseColor("#888888"))
                .setFontSize(10, true)
                .create();
        tvName.setLineHeight(SizeUtils.sp2px(18.0F));

        Integer videoPermit = item.getVideoPermit();
        // A video permit of exactly 0 wins over the online flag. Otherwise an online value of "0"
        // means offline, and anything else, null included, shows online.
        int statusResId = videoPermit != null && videoPermit == 0 ?
                R.mipmap.survey_no_permission :
                "0".equals(item.getOnline()) ? R.mipmap.survey_offline : R.mipmap.survey_online;

        holder.setImageResource(R.id.ivStatus, statusResId);
        CheckBox checkBox = holder.getView(R.id.checkBox);
        checkBox.setVisibility(!selectMode ? View.GONE  : View.VISIBLE);
        // The checkbox state comes from the item on every bind, so a recycled view never keeps
        // another contact's check.
        checkBox.setChecked(item.getCheck());
    }

    @Override
    public boolean isFixedViewType(int type) {
        // Header rows join the base adapter's own fixed types, so the adapter handles them the way
        // it handles its header and footer rows.
        return super.isFixedViewType(type) || type == -99;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == -99) {
            // Adapter positions count any added header views, so they are subtracted to reach the
            // data index; with one header view, position 3 reads item 2.
            AddressBook item = (AddressBook) getItem(position - getHeaderLayoutCount());
            String first = item.getFirstChar();
            Locale locale = Locale.getDefault();
            first = first.toUpperCase(locale);
            holder.setText(R.id.tvHeader, first);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            // With no payloads a partial bind becomes a full one, which sends header rows through
            // the branch above.
            onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() == -99) {
            // header rows have nothing to update on partial binds
            getItem(position - getHeaderLayoutCount());
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Keeps the row's check in step with its checkbox after a tap.
     */
    public void setChecked(int position, boolean checked) {
        ((AddressBook) getItem(position)).setCheck(checked);
    }
}
