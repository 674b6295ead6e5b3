/*
 * Reacts to changes in the search box text. Non-empty text starts a background
 * QuerySearchDataCoroutine with the text wrapped in % wildcards. Empty text clears the adapter's
 * current list and redraws it instead of querying.
 */
package app.issue;

import com.dalverio.survey.ui.components.issue.IssueSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.e_2;

public final class SearchTextChangeHandler extends Lambda implements Function1 {
    public final IssueSearchActivity $this_initListeners;

    public SearchTextChangeHandler(IssueSearchActivity issueSearchActivity) {
        super(1);
        this.$this_initListeners = issueSearchActivity;
    }

    /**
     * For example, "rice" is searched as "%rice%"; a single space still counts as non-empty and is
     * searched.
     */
    public final void invoke(String str) {
        e_2.h(str, "it");
        if (str.length() > 0) {
            IssueSearchActivity issueSearchActivity = this.$this_initListeners;
            // Wrap the text in % wildcards for a LIKE match
            issueSearchActivity.runBackground(new QuerySearchDataCoroutine(issueSearchActivity, "%" + str + "%", null));
            // Returning here keeps the clearing branch below for empty text only.
            return;
        }
        // The adapter field must be set before any text change; if it is null, the code throws a
        // NullPointerException through throw null.
        BaseQuickAdapter adapter = this.$this_initListeners.adapter;
        if (adapter != null) {
            // The list is cleared in place, so notifyDataSetChanged is what makes the view show
            // that it is empty.
            adapter.getData().clear();
            BaseQuickAdapter currentAdapter = this.$this_initListeners.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            } else {
                e_2.t("adapter");
                throw null;
            }
        } else {
            e_2.t("adapter");
            throw null;
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }
}
