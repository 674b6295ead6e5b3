package com.dalverio.survey.ui.components.news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.NewsDetailRequest;

import app.api.BaseActivity;
import app.viewmodel2.NewsDetailViewModel;

/**
 * One news item (its number comes as the "announcement_sn" extra): the text the server holds for
 * it, read through NewsDetailViewModel.
 */
public class NewsDetailActivity extends BaseActivity {
    public NewsDetailActivity() {
        super(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        String announcementSn = getIntent().getStringExtra("announcement_sn");
        NewsDetailViewModel viewModel = new ViewModelProvider(this).get(NewsDetailViewModel.class);
        showDialog("加载中...", false);
        viewModel.newsDetail.observe(this, result -> {
            dismissDialog();
            Object value = jc.g_2.value(result);
            if (value instanceof kotlin.Result.Failure) {
                Throwable error = jc.g_2.a(value);
                ToastHelper.Companion.showError(error == null || error.getMessage() == null ? getString(R.string.news_detail_failed) : error.getMessage());
                return;
            }
            ((TextView) findViewById(R.id.newsContent)).setText(HtmlCompat.fromHtml(value == null ? "" : (String) value, HtmlCompat.FROM_HTML_MODE_COMPACT));
        });
        viewModel.detailRequest.setValue(new NewsDetailRequest(announcementSn == null ? "" : announcementSn));
    }
}
