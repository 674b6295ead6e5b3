/*
 * Single-argument callback that ignores the view it is given, empties the reply editor's HTML and
 * then drops the editor's focus, leaving the reply box blank and unfocused.
 */
package app.issue;

import com.dalverio.survey.ui.components.issue.Issue2DetailActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IssueDetailClearFocus extends Lambda implements Function1 {
    public final Issue2DetailActivity activity;

    @Override
    public Object invoke(Object view) {
        activity.getBinding().replyEditor.setHtml("");
        activity.getBinding().replyEditor.clearFocusEditor();
        return Unit.INSTANCE;
    }

    public IssueDetailClearFocus(Issue2DetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
