/*
 * Stand-in for BRVAH's BaseMultiItemQuickAdapter (com.chad.library.adapter.base) under the renamed
 * name adapter.MultiTypeListAdapter: a list adapter whose rows take the layout registered for the
 * item's type. Subclasses bind rows in convert(holder, item).
 */
package adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MultiTypeListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /** The Kotlin default-argument constructor: mask bit 1 = no initial data. */
    @SuppressWarnings("unchecked")
    public MultiTypeListAdapter(List<?> data, int mask, DefaultConstructorMarker marker) {
        super((mask & 1) != 0 ? null : (List<MultiItemEntity>) data);
    }

    // Subclasses bind rows by overriding convert(BaseViewHolder, MultiItemEntity).
}
