/*
 * Shows log entries as rows with the user name, the operating time and an HTML body. Item type 1
 * uses item_issue2_detail and type 2 uses item_issue2_detail_right, and both layouts must hold the
 * same view ids because convert binds them the same way.
 */
package app.survey.adapter2;

import android.graphics.Color;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.DetailLogs;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jp.wasabeef.richeditor.RichEditor;

public final class DetailLogsAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {
   
    public DetailLogsAdapter() {
        super(null);
        this.addItemType(1, R.layout.item_issue2_detail);
        this.addItemType(2, R.layout.item_issue2_detail_right);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        DetailLogs item = (DetailLogs) o;
        holder.setText(R.id.itemIssue2Name, item.getUserName());
        holder.setText(R.id.itemIssue2Time, item.getOperatingTime());
        // The editor is made read-only, with size 14 black text, on every bind before the HTML
        // goes in.
        RichEditor view = (RichEditor) holder.getView(R.id.itemIssue2RichEditor);
        view.setEditorFontSize(14);
        view.setEditorFontColor(Color.BLACK);
        view.setInputEnabled(Boolean.FALSE);
        view.setHtml(item.getContentDetail());
    }
}
