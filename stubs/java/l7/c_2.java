// Stand-in for com.chad.library.adapter.base.listener.OnItemLongClickListener (a = onItemLongClick): the shrunk name l7.c_2 that the decompiled code calls, delegating to the real library.
package l7;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public interface c_2 extends OnItemLongClickListener {
    boolean a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        return a(adapter, view, position);
    }
}
