/*
 * Shows one news item's text, loaded by its announcement number. onCreate reads the
 * "announcement_sn" extra, using an empty string when it is absent, and shows a loading dialog
 * that cannot be cancelled. It attaches NoticeActivity.showText to newsDetail before setting
 * detailRequest, so the answer always finds its observer. showText closes the dialog on either
 * outcome.
 */
package com.dalverio.survey.ui.components.news;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.NewsDetailRequest;
import com.dalverio.survey.ui.components.notice.NoticeActivity;

import app.api.BaseActivity;
import app.viewmodel2.NewsDetailViewModel;

/**
 * One news item (its number comes as the "announcement_sn" extra): the text the server holds for
 * it, read through NewsDetailViewModel.
 */
public class NewsDetailActivity extends BaseActivity {
    public NewsDetailActivity() {
        // Passes -1; this screen's layout comes from setContentView in onCreate.
        super(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        String announcementSn = getIntent().getStringExtra("announcement_sn");
        NewsDetailViewModel viewModel = new ViewModelProvider(this).get(NewsDetailViewModel.class);
        showDialog("加载中...", false);
        viewModel.newsDetail.observe(this, NoticeActivity.showText(this, R.id.newsContent, getString(R.string.news_detail_failed)));
        viewModel.detailRequest.setValue(new NewsDetailRequest(announcementSn == null ? "" : announcementSn));
    }
}
