/*
 * Single-argument callback that flips the detail section. The visibility of ticketDetailLayout1
 * stands for the current state: VISIBLE passes false to setDetailLayoutsVisible, while INVISIBLE
 * or GONE both pass true.
 */
package app.issue;

import android.view.View;

import com.dalverio.survey.ui.components.issue.Issue2DetailActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IssueDetailToggleLayout extends Lambda implements Function1 {
    public final Issue2DetailActivity activity;

    @Override
    public Object invoke(Object view) {
        View layout = activity.getBinding().ticketDetailLayout1;
        activity.setDetailLayoutsVisible(!(layout.getVisibility() == View.VISIBLE));
        return Unit.INSTANCE;
    }

    public IssueDetailToggleLayout(Issue2DetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
