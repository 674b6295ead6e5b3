/*
 * Lists news page by page through NewsListViewModel. One NewsListObserver, built with 1, handles
 * pull-down, pull-up and every page that arrives in newsPage. Another, built with 0, follows the
 * view model's refreshing flag. loadData sends whatever pageIndex holds at call time, so the page
 * counter lives in the view model, and whoever changes pageIndex before calling loadData decides
 * which page comes next.
 */
package com.dalverio.survey.ui.components.news;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.survey.adapter2.NewsAdapter;
import app.viewmodel2.NewsListObserver;
import app.viewmodel2.NewsListViewModel;

/**
 * The news, newest first, page by page: pull down reloads page 1, pull up adds the next page.
 */
public class NewsListActivity extends BaseActivity {
    /** The screen's views that its observer uses. */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;

        Binding(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }
    }

    public final NewsAdapter adapter = new NewsAdapter();

    private Binding binding;

    private NewsListViewModel viewModel;

    /**
     * Passes -1; the layout is set with setContentView in onCreate.
     */
    public NewsListActivity() {
        super(-1);
    }

    public Binding binding() {
        return binding;
    }

    public NewsListViewModel viewModel() {
        if (viewModel == null) {
            // Created on first call and kept, so loadData and both observers use the same request,
            // page counter and LiveData.
            viewModel = new ViewModelProvider(this).get(NewsListViewModel.class);
        }
        return viewModel;
    }

    /** Requests the view model's current page. */
    public void loadData() {
        NewsListRequest request = new NewsListRequest();
        // pageIndex is read when the request is built; the request carries only that page number.
        request.setPageNum(viewModel().pageIndex);
        viewModel().listRequest.setValue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        binding = new Binding(findViewById(R.id.newsRefreshLayout));
        RecyclerView recyclerView = findViewById(R.id.newsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        NewsListObserver observer = new NewsListObserver(this, 1);
        binding.refreshLayout.setOnRefreshListener(observer);
        binding.refreshLayout.setOnLoadMoreListener(observer);
        // Both observers are attached before the first request, so the first page is received.
        viewModel().newsPage.observe(this, observer);
        viewModel().refreshing.observe(this, new NewsListObserver(this, 0));
        // First load, for the page that pageIndex holds when the screen opens.
        loadData();
    }
}
