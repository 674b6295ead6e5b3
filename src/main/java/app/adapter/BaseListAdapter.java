/*
 * Base class for the app's list adapters. It fixes the view holder type, so subclasses supply only
 * the row layout and, if they want, initial data.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * List adapter of the app: a BaseQuickAdapter with plain BaseViewHolder rows of one layout.
 */
public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Compiled form of a Kotlin default argument: bit 1 of the mask set = no initial data. */
    public BaseListAdapter(int layoutResId, List<T> data, int mask, Object marker) {
        // Only the value-2 bit is tested: mask 2 or 3 passes null, and mask 0 or 1 passes data.
        super(layoutResId, (mask & 2) != 0 ? null : data);
    }
}
