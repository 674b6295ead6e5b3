/*
 * Click callback for the issue home screen that opens the in-app web view on a fixed HTTPS video
 * page, using the activity captured at construction as context.
 */
package app.issue;

import android.widget.TextView;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.survey.ui.components.issue.IssueHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v8.e_2;

public final class HomeVideoClickHandler extends Lambda implements Function1 {
    public final IssueHomeActivity $this_initListeners;

    public HomeVideoClickHandler(IssueHomeActivity issueHomeActivity) {
        super(1);
        this.$this_initListeners = issueHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2.h((TextView) obj, "it");
        // The address includes an explicit port, so it is passed as-is and no default port is
        // assumed.
        WebViewActivity.Companion.start(this.$this_initListeners, "https://video.insurer.example:9000/AgriPC/index.html", "");
        return Unit.INSTANCE;
    }
}
