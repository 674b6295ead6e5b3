/*
 * Binds each special-agreement item to one row of a numbered layout, filling in the number, title
 * and message and hiding the delete control.
 */
package app.adapter;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.EngageInfo;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

/**
 * Read-only list of special agreements for the proposal preview. Each row shows its running
 * number, title and message; it has no delete action and nothing can be edited. mode is the row
 * style the preview passes.
 */
public final class EngageInfoAdapter extends BaseListAdapter<EngageInfo> {

    public final int mode;

    public EngageInfoAdapter(int mode) {
        super(R.layout.adapter_specifically_agree);
        this.mode = mode;
    }

    /**
     * The number comes from indexOf, which matches by equals, so two equal items both show the
     * first one's number. %03d pads to at least three digits and never truncates, so the
     * thousandth row shows 1000 in full.
     */
    @Override
    protected void convert(BaseViewHolder holder, EngageInfo item) {
        NumberAndDeleteLayout deleteLayout = holder.getView(R.id.deleteLayout);
        // numbered like the editable list: the first row reads 特约001
        deleteLayout.setNumber("特约" + String.format(Locale.getDefault(), "%03d", getData().indexOf(item) + 1));
        deleteLayout.setDeleteVisible(false);
        SelectLayout title = holder.getView(R.id.btnTitle);
        title.setText(item.getConventionTitle());
        SelectLayout details = holder.getView(R.id.btnDetails);
        details.setText(item.getConventionMessage());
    }
}
