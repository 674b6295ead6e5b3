/*
 * Pages through the notices itself, without a view model. Pull-down asks for page 1 and pull-up
 * for pageNum + 1. Both go through loadData, which runs NoticeListQuery on the IO dispatcher and
 * observes the answer. A successful page either replaces or extends the adapter's data and moves
 * pageNum to it. Load-more stays enabled only while the answer reports another page.
 */
package com.dalverio.survey.ui.components.notice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.dalverio.survey.logic.model.response.PageNewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.api.Networks;
import app.ui.callback.CallbackDispatcher3;
import kotlinx.coroutines.Dispatchers;

/**
 * The notices, newest first, page by page (pull down reloads page 1, pull up adds the next); a tap
 * opens the notice by its noticeSn.
 */
public class NoticeListActivity extends BaseActivity {
    private final NoticeAdapter adapter = new NoticeAdapter();

    private SmartRefreshLayout refreshLayout;

    /**
     * The last page that loaded successfully; pull-up asks for the page after it. Example: after
     * pages 1 and 2 have loaded, pull-up requests page 3, and if that request fails pageNum stays
     * at 2.
     */
    private int pageNum = 1;

    public NoticeListActivity() {
        super(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        RecyclerView recyclerView = findViewById(R.id.noticeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackDispatcher3(adapter, this));
        refreshLayout = findViewById(R.id.noticeRefreshLayout);
        refreshLayout.setOnRefreshListener(layout -> loadData(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadData(pageNum + 1));
        loadData(1);
    }

    private void loadData(int page) {
        NewsListRequest request = new NewsListRequest();
        request.setPageNum(page);
        Networks.fire(Dispatchers.getIO(), new NoticeListQuery(request, null)).observe(this, result -> {
            Object value = jc.g_2.value(result);
            // Both spinners are stopped for every answer, before the outcome is checked, so a
            // failure never leaves either one running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (value instanceof kotlin.Result.Failure) {
                Throwable error = jc.g_2.a(value);
                ToastHelper.Companion.showError(error == null || error.getMessage() == null ? "通知查询失败" : error.getMessage());
                return;
            }
            PageNewModel model = (PageNewModel) value;
            // A success with no page body changes nothing, not even pageNum or load-more.
            if (model == null) {
                return;
            }
            // Page 1 replaces the list, later pages add to it; the page number moves only on success.
            pageNum = page;
            if (page == 1) {
                adapter.setNewInstance(model.getList());
            } else {
                adapter.addData(model.getList());
            }
            // Pull-up is turned off on the last page, for example when page 4 reports no next
            // page; a later pull-down to page 1 turns it back on if more pages follow.
            refreshLayout.setEnableLoadMore(model.getHasNextPage());
        });
    }
}
