// Stand-in for com.scwang.smart.refresh.layout.listener.OnLoadMoreListener under the shrunk name zb.e_2
// (d = onLoadMore), bridging to the real SmartRefreshLayout interface.
package zb;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface e_2 extends OnLoadMoreListener {
    void d(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        d(refreshLayout);
    }
}
