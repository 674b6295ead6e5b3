package app.issue;

import com.dalverio.survey.ui.components.issue.Issue2DetailActivity;

import app.util.collections.Lambda;
import app.util.functions.Function1;
import app.util.lang.Unit;

public final class IssueDetailClearFocus extends Lambda implements Function1 {
    public final Issue2DetailActivity activity;

    @Override
    public Object invoke(Object view) {
        // The editor is emptied before the page script removes focus, so the draft reply is
        // discarded when focus leaves.
        activity.getBinding().replyEditor.setHtml("");
        activity.getBinding().replyEditor.c("javascript:RE.blurFocus();");
        return Unit.INSTANCE;
    }

    public IssueDetailClearFocus(Issue2DetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
