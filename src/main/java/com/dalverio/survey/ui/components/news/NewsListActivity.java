package com.dalverio.survey.ui.components.news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.viewmodel2.NewsListObserver;
import app.viewmodel2.NewsListViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 29).
 * Holds what the list observer uses: the view model, the refresh layout, the adapter and the page load.
 */
public class NewsListActivity extends BaseActivity {
    /** The screen's views that its observer uses. */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;

        Binding(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }
    }

    public final BaseQuickAdapter<com.dalverio.survey.logic.model.response.NewsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<com.dalverio.survey.logic.model.response.NewsBean, BaseViewHolder>(R.layout.item_notice_core) {
                @Override
                protected void convert(BaseViewHolder holder, com.dalverio.survey.logic.model.response.NewsBean item) {
                    holder.setText(R.id.tv_notice_title, item.getAnnouncementTitle());
                    holder.setText(R.id.tv_notice_time, item.getReleaseTime());
                }
            };

    private Binding binding;

    private NewsListViewModel viewModel;

    public NewsListActivity() {
        super(-1);
    }

    public Binding binding() {
        return binding;
    }

    public NewsListViewModel viewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NewsListViewModel.class);
        }
        return viewModel;
    }

    /** Requests the view model's current page. */
    public void loadData() {
        NewsListRequest request = new NewsListRequest();
        request.setPageNum(viewModel().pageIndex);
        viewModel().listRequest.setValue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(new SmartRefreshLayout(this));
        getLayoutInflater().inflate(R.layout.activity_placeholder_core, binding.refreshLayout, true);
        setContentView(binding.refreshLayout);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_news_list_activity);
        NewsListObserver observer = new NewsListObserver(this, 1);
        binding.refreshLayout.setOnRefreshListener(observer);
        binding.refreshLayout.setOnLoadMoreListener(observer);
        viewModel().newsPage.observe(this, observer);
        viewModel().refreshing.observe(this, new NewsListObserver(this, 0));
        loadData();
    }
}
