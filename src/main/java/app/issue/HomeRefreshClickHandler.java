/*
 * Click callback that reloads the issue home screen's list by passing the captured activity to the
 * static IssueHomeActivity.loadIssues.
 */
package app.issue;

import android.widget.TextView;

import com.dalverio.survey.ui.components.issue.IssueHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v8.e_2;

public final class HomeRefreshClickHandler extends Lambda implements Function1 {
    public final IssueHomeActivity $this_initListeners;

    public HomeRefreshClickHandler(IssueHomeActivity issueHomeActivity) {
        super(1);
        this.$this_initListeners = issueHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2.h((TextView) obj, "it");
        // The static method gets the activity explicitly, so the reload acts on the same instance
        // this listener was built for.
        IssueHomeActivity.loadIssues(this.$this_initListeners);
        return Unit.INSTANCE;
    }
}
