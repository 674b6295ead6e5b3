/*
 * Binds EngageInfo rows for a list of special agreements, each with a numbered header that deletes
 * the row, a title field and a details field. Clicking either field opens an input dialog, and the
 * confirmed text goes back into the EngageInfo and onto that field. Deleting goes through
 * EngageInfoRemoveClick, which updates the list and then calls onItemClick with the removed item.
 */
package app.insurance.form;

import android.view.View;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.EngageInfo;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import mivoto.FormatUtil;
import app.adapter.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpecificallyAgreeAdapter extends BaseListAdapter<EngageInfo> {

    /**
     * Called with the removed EngageInfo after a delete, once the list has been refreshed.
     */
    public final Function1<EngageInfo, Unit> onItemClick;

    /**
     * The untyped Function1 is cast without a check, so a callback expecting another argument type
     * fails only when it is invoked.
     */
    public SpecificallyAgreeAdapter(Function1 onItemClick) {
        super(R.layout.adapter_specifically_agree, null, 2, null);
        this.onItemClick = (Function1<EngageInfo, Unit>) onItemClick;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, EngageInfo obj) {
        EngageInfo data = (EngageInfo) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "item");
        View view = baseViewHolder.getView(R.id.deleteLayout);
        NumberAndDeleteLayout deleteLayout = (NumberAndDeleteLayout) view;
        // The number is the position plus one, padded by %03d; for example, the third item shows
        // 003.
        deleteLayout.setNumber("特约" + FormatUtil.format(new Object[]{getData().indexOf(data) + 1}, 1, "%03d", "format(this, *args)"));
        EngageInfoRemoveClick engageInfoRemoveClick = new EngageInfoRemoveClick(this, data);
        Intrinsics.checkNotNullParameter(engageInfoRemoveClick, "click");
        deleteLayout.textCallback = engageInfoRemoveClick;
        view = baseViewHolder.getView(R.id.btnTitle);
        SelectLayout title = (SelectLayout) view;
        title.setText(data.getConventionTitle());
        // Listeners are recreated on each bind so that a recycled row edits the EngageInfo it now
        // shows.
        ConventionTitleClick conventionTitleClick = new ConventionTitleClick(data);
        title.setSelectListener(conventionTitleClick);
        view = baseViewHolder.getView(R.id.btnDetails);
        SelectLayout btn = (SelectLayout) view;
        btn.setText(data.getConventionMessage());
        ConventionMessageClick conventionMessageClick = new ConventionMessageClick(data);
        btn.setSelectListener(conventionMessageClick);
    }
}
