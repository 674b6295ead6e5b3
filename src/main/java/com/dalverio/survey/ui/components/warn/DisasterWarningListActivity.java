/*
 * Pages through disaster warnings for the stored user code with a SmartRefreshLayout: refresh asks
 * for page 1, and load-more asks for pageNum plus one. loadPage writes the page into the one
 * shared request and observes the network LiveData. show ends both refresh animations and shows a
 * toast on failure. On success it records the page, replaces or appends the rows, and tells the
 * footer whether this was the last page.
 */
package com.dalverio.survey.ui.components.warn;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.api.Networks;
import app.repository.async.DisasterListCoroutine;
import app.ui.binding.NoMoreRefreshHeader;
import app.ui.binding.PlainRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.DisasterListRequest;
import com.dalverio.survey.logic.model.response.BasePageResponse;
import com.dalverio.survey.logic.model.response.DisasterListResponse;
import com.dalverio.survey.logic.model.response.PageModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.SpUtils;

/**
 * The disaster warnings (灾情预警) of the signed-in user's area, a page at a time: pull to refresh
 * loads page 1, load-more the next page.
 */
public class DisasterWarningListActivity extends BaseActivity {
    /** One warning a row: place, monitoring date and value, type. */
    public static final class DisasterAdapter extends BaseQuickAdapter<DisasterListResponse, BaseViewHolder> {
        public DisasterAdapter() {
            super(R.layout.item_disaster_warning, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, DisasterListResponse item) {
            holder.setText(R.id.tvWarnPlace, item.getWarnPlace());
            holder.setText(R.id.tvType, item.getType());
            holder.setText(R.id.tvMonitorDate, item.getMonitorDate());
            holder.setText(R.id.tvMonitorValue, item.getMonitorValue());
            holder.itemView.setContentDescription(item.getWarnPlace());
        }
    }

    public final DisasterAdapter adapter = new DisasterAdapter();
    private final DisasterListRequest request = new DisasterListRequest();
    /**
     * The last page shown successfully. It moves only in show after a good response, so a failed
     * load-more of page 3 after page 2 leaves it at 2, and the next load-more asks for 3 again.
     */
    private int pageNum = 1;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster_warning_list);
        ((ToolbarLayout) findViewById(R.id.toolbarLayout)).setTitle("灾情预警");
        String userCode = SpUtils.getInstance("userSP").getString("user_code");
        // With no stored user code the request carries an empty string, never null.
        request.setUserCode(userCode == null ? "" : userCode);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        refreshLayout.setRefreshFooter(new NoMoreRefreshHeader(this));
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(pageNum + 1));
        // Fires the refresh listener, which makes the first request for page 1.
        refreshLayout.autoRefresh();
    }

    /** Loads page [page]; page 1 replaces the list, a later page is appended. */
    private void loadPage(int page) {
        request.setCurrentPage(String.valueOf(page));
        // Every call adds an observer, tied to this activity's lifetime, to the LiveData that
        // Networks.fire returns.
        Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new DisasterListCoroutine(request, null))
                .observe(this, (Observer<Object>) result -> show(page, result));
    }

    private void show(int page, Object result) {
        // Both are ended whichever gesture started the load, since show does not know which one it
        // was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Object value = jc.g_2.value(result);
        // A Failure or a null value ends the load with a toast: the error's message when one is
        // found, otherwise the fixed text. The list stays unchanged.
        if (value instanceof kotlin.Result.Failure || value == null) {
            Throwable error = jc.g_2.a(value);
            ToastHelper.showWarning(error == null ? "灾情预警查询失败" : error.getMessage());
            return;
        }
        PageModel<DisasterListResponse> data = ((BasePageResponse<DisasterListResponse>) value).getData();
        pageNum = page;
        if (page == 1) {
            // Page 1 swaps in a fresh copy of the content and drops the rows of earlier pages;
            // later pages append.
            adapter.setNewInstance(new java.util.ArrayList<>(data.getContent()));
        } else {
            adapter.addData(data.getContent());
        }
        // When the server marks this page as last, the footer stops offering load-more; a later
        // page 1 that is not last turns it back on.
        refreshLayout.setNoMoreData(data.getLast());
    }
}
