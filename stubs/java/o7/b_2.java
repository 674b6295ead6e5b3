// Stand-in for com.chad.library.adapter.base.provider.BaseNodeProvider (b getItemViewType, c getLayoutId, a convert, e onClick, d onChildClick, f getAdapter): the shrunk name o7.b_2 that the decompiled code calls, delegating to the real library.
package o7;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class b_2 extends BaseNodeProvider {
    /** getItemViewType */
    public abstract int b();

    /** getLayoutId */
    public abstract int c();

    /** convert */
    public abstract void a(BaseViewHolder holder, Object item);

    /** onClick */
    public void e(BaseViewHolder holder, View view, Object data, int position) {
    }

    /** onChildClick */
    public void d(BaseViewHolder holder, View view, Object data, int position) {
    }

    /** getAdapter */
    public f7.b_2 f() {
        return (f7.b_2) getAdapter();
    }

    @Override
    public final int getItemViewType() {
        return b();
    }

    @Override
    public final int getLayoutId() {
        return c();
    }

    @Override
    public final void convert(BaseViewHolder holder, BaseNode item) {
        a(holder, item);
    }

    @Override
    public final void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        e(holder, view, data, position);
    }

    @Override
    public final void onChildClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        d(holder, view, data, position);
    }
}
