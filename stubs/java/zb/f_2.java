// Stand-in for com.scwang.smart.refresh.layout.listener.OnRefreshListener under the shrunk name zb.f_2
// (c = onRefresh), bridging to the real SmartRefreshLayout interface.
package zb;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface f_2 extends OnRefreshListener {
    void c(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        c(refreshLayout);
    }
}
