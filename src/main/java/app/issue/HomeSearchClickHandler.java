/*
 * Click callback for the issue home screen that opens IssueSearchActivity through an explicit
 * Intent when the bound TextView is clicked; the clicked view itself is not used beyond the check
 * on it.
 */
package app.issue;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.issue.IssueHomeActivity;
import com.dalverio.survey.ui.components.issue.IssueSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v8.e_2;

public final class HomeSearchClickHandler extends Lambda implements Function1 {
    public final IssueHomeActivity $this_initListeners;

    public HomeSearchClickHandler(IssueHomeActivity issueHomeActivity) {
        super(1);
        this.$this_initListeners = issueHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2.h((TextView) obj, "it");
        // Started from the captured activity, so the search screen opens on top of the home screen
        // in the same task.
        this.$this_initListeners.startActivity(new Intent(this.$this_initListeners, IssueSearchActivity.class));
        return Unit.INSTANCE;
    }
}
