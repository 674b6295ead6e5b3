/*
 * Binds CalnovexMain records to item_calnovex_policy rows, turning each record's check code into a
 * coloured status label, a reference number and the visibility of a selection checkbox. The mode
 * field is fixed by the constructor and only matters for code "2", where mode 11 hides the
 * checkbox.
 */
package app.survey.adapter2;

import android.view.View;
import android.widget.CheckBox;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.CalnovexMain;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.patrol.AppUtils;

import java.util.List;

public final class CalnovexPolicyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public final int mode;

    /**
     * Every bind sets the colour, the label and the checkbox state again, so a recycled row never
     * shows another record's status.
     */
    @Override
    public void convert(BaseViewHolder holder, Object o) {
        CalnovexMain calnovexMain = (CalnovexMain) o;
        holder.setText(R.id.itemEarNum, "\u91c7\u96c6\u6570\u91cf\uff1a" + calnovexMain.getEarNum());
        holder.setText(R.id.createPerson, calnovexMain.getHandlerName());
        // The check code must not be null, since a Java switch on a null String throws
        // NullPointerException.
        String string = calnovexMain.getCheckCode();
        switch(string) {
            case "2":
                holder.setTextColor(R.id.itemType, AppUtils.getColor(R.color.orange));
                holder.setText(R.id.itemType, "\u672a\u5173\u8054");
                holder.getView(R.id.cbChooseCalnoVexTask).setVisibility(mode == 11 ? View.GONE : View.VISIBLE);
                break;
            case "1":
                holder.setTextColor(R.id.itemType, AppUtils.getColor(R.color.green));
                holder.setText(R.id.itemType, "\u5173\u8054\u4fdd\u5355\uff08" + calnovexMain.getPolicyNo() + "\uff09");
                holder.getView(R.id.cbChooseCalnoVexTask).setVisibility(View.GONE);
                break;
            case "0":
                holder.setTextColor(R.id.itemType, AppUtils.getColor(R.color.green));
                holder.setText(R.id.itemType, "\u5173\u8054\u6295\u4fdd\u5355\uff08" + calnovexMain.getProposalNo() + "\uff09");
                holder.getView(R.id.cbChooseCalnoVexTask).setVisibility(View.GONE);
                break;
            // Any code other than "2", "1" or "0" gives a red label, no checkbox, and a fixed text
            // in place of the collection count.
            default:
                holder.setTextColor(R.id.itemType, AppUtils.getColor(R.color.red));
                holder.setText(R.id.itemType, "\u672c\u5730\u4efb\u52a1\u672a\u4e0a\u4f20");
                holder.getView(R.id.cbChooseCalnoVexTask).setVisibility(View.GONE);
                holder.setText(R.id.itemEarNum, "\u5220\u9664");
                break;
        }

        holder.setText(R.id.itemBussNo, calnovexMain.getBussNo());
        holder.setText(R.id.itemRisk, calnovexMain.getRiskCode() + "-" + calnovexMain.getRiskName());
        // The checked state follows getSelected even when the box is hidden.
        CheckBox ctv = (CheckBox) holder.getViewOrNull(R.id.cbChooseCalnoVexTask);
        if (ctv != null) {
            ctv.setChecked(calnovexMain.getSelected());
        }
    }

    public CalnovexPolicyAdapter(List<CalnovexMain> datas, int mode) {
        super(R.layout.item_calnovex_policy, datas);
        this.mode = mode;
    }
}
