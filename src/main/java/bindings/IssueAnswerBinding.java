/*
 * Holds the views of the issue-answer screen: the title and answer texts and the two buttons under
 * them. Fields are public, final and set only here, with no null checks, so the caller must pass
 * every view. getRoot returns the ToolbarLayout root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;

/**
 * Views of activity_issue_answer, looked up by IssueAnswerActivity.
 */
public final class IssueAnswerBinding implements ViewBinding {
    public final ToolbarLayout rootView;
    public final TextView btnHelp;
    public final TextView btnNoHelp;
    public final TextView issueAnswer;
    public final TextView issueTitle;

    public IssueAnswerBinding(ToolbarLayout rootView, TextView btnHelp, TextView btnNoHelp, TextView issueAnswer,
                              TextView issueTitle) {
        this.rootView = rootView;
        this.btnHelp = btnHelp;
        this.btnNoHelp = btnNoHelp;
        this.issueAnswer = issueAnswer;
        this.issueTitle = issueTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
