/*
 * Decides grid span sizes for the assist detail list from each adapter item's itemType.
 */
package app.survey.assist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalverio.survey.ui.components.other.AssistDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.camera.image.ImagePreviewGroup;

public final class AssistSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AssistDetailActivity activity;

    public AssistSpanSizeLookup(AssistDetailActivity assistDetailActivity) {
        this.activity = assistDetailActivity;
    }

    @Override
    public int getSpanSize(int i) {
        BaseQuickAdapter baseListAdapter = this.activity.adapter;
        // An item whose itemType is -1 takes 3 spans and every other item takes 1. Each item is
        // cast to ImagePreviewGroup, so the adapter must hold only that type.
        return ((ImagePreviewGroup) baseListAdapter.getItem(i)).itemType == -1 ? 3 : 1;
    }
}
