/*
 * Single-argument callback that ignores its argument and opens Issue2CreateActivity for a result
 * with request code 123. This is the same number IssueCreateObserver passes to setResult after a
 * ticket is created.
 */
package app.issue;

import android.content.Intent;

import com.dalverio.survey.ui.components.issue.Issue2CreateActivity;
import com.dalverio.survey.ui.components.issue.Issue2ListActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IssueListCreateClick extends Lambda implements Function1 {
    public final Issue2ListActivity activity;

    @Override
    public Object invoke(Object button) {
        activity.startActivityForResult(new Intent(activity, Issue2CreateActivity.class), 123);
        return Unit.INSTANCE;
    }

    public IssueListCreateClick(Issue2ListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
