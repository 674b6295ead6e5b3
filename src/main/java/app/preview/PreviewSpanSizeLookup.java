/*
 * Tells a three-column grid how wide each preview item is, using the item at that position in the
 * fragment's adapter.
 */
package app.preview;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.BaseListAdapter;
import app.camera.image.ImagePreviewGroup;

import com.dalverio.survey.ui.components.task.preview.Preview1Fragment;

public final class PreviewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final Preview1Fragment fragment;

    public PreviewSpanSizeLookup(Preview1Fragment preview1Fragment) {
        super();
        this.fragment = preview1Fragment;
    }

    // Header items span the full row of 3 columns
    @Override
    public int getSpanSize(int i) {
        BaseListAdapter baseListAdapter = this.fragment.adapter;
        // Every adapter item must be an ImagePreviewGroup, as the image-list observer supplies;
        // entries with itemType 0 take one column each.
        return ((ImagePreviewGroup) baseListAdapter.getItem(i)).itemType == -1 ? 3 : 1;
    }
}
