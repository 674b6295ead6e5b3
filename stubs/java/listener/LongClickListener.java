/*
 * Stand-in for BRVAH's OnItemLongClickListener (com.chad.library.adapter.base.listener) under the
 * renamed name listener.LongClickListener, whose callers receive the adapter as the project's
 * BaseListAdapter.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import app.adapter.BaseListAdapter;

public interface LongClickListener extends OnItemLongClickListener {
    boolean onLongClick(BaseListAdapter baseListAdapter, View view, int position);

    @Override
    default boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return onLongClick((BaseListAdapter) adapter, view, position);
    }
}
