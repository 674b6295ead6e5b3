/*
 * Shows one notice's text and provides the text handler that the news detail screen also uses.
 * onCreate reads "notice_sn", using an empty string when it is absent, and shows a loading dialog.
 * It then runs NoticeDetailCoroutine on the IO dispatcher through Networks.fire and observes the
 * LiveData that fire returns with showText. showText closes the dialog and either fills
 * noticeContent with the HTML text or shows a toast.
 */
package com.dalverio.survey.ui.components.notice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.NoticeDatailRequest;

import app.api.BaseActivity;
import app.api.Networks;
import app.repository.async.NoticeDetailCoroutine;
import kotlinx.coroutines.Dispatchers;

/**
 * One notice (its number comes as the "notice_sn" extra): the text the server holds for it.
 */
public class NoticeActivity extends BaseActivity {
    public NoticeActivity() {
        super(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        String noticeSn = getIntent().getStringExtra("notice_sn");
        // Cannot be cancelled; showText dismisses it whether the load succeeds or fails.
        showDialog("加载中...", false);
        Networks.fire(Dispatchers.getIO(), new NoticeDetailCoroutine(new NoticeDatailRequest(noticeSn == null ? "" : noticeSn), null)).observe(this, showText(this, R.id.noticeContent, "通知详情查询失败"));
    }

    /**
     * The loaded text's handler, shared with NewsDetailActivity: closes the loading dialog, then
     * shows the server's text (HTML) in the view textId, or toasts the failure (failed when it has
     * no message).
     */
    public static <T> Observer<T> showText(BaseActivity activity, int textId, String failed) {
        return result -> {
            activity.dismissDialog();
            Object value = jc.g_2.value(result);
            // Only a kotlin.Result.Failure takes the error path; any other value, including null,
            // is treated as the text.
            if (value instanceof kotlin.Result.Failure) {
                Throwable error = jc.g_2.a(value);
                // An error without a message falls back to failed, for example "通知详情查询失败" here, or
                // the news string when called from NewsDetailActivity.
                ToastHelper.Companion.showError(error == null || error.getMessage() == null ? failed : error.getMessage());
                return;
            }
            ((TextView) activity.findViewById(textId)).setText(HtmlCompat.fromHtml(value == null ? "" : (String) value, HtmlCompat.FROM_HTML_MODE_COMPACT));
        };
    }
}
