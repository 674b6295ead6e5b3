package com.dalverio.survey.ui.components.issue;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.base.database.IssueDatabase;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.dao.IssueDao;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 32).
 * Holds what the search handlers use: the issue DAO and the results adapter (set by the screen).
 */
public class IssueSearchActivity extends BaseActivity {
    /** The issue DAO of the shared issue database, resolved on first search. */
    public final kotlin.Lazy<IssueDao> dao$delegate = LazyKt.lazy(() -> IssueDatabase.getInstance().getIssueDao());

    /** The results list; unset until the screen builds its list. */
    public BaseQuickAdapter adapter;

    public IssueSearchActivity() {
        super(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_issue_search_activity);
    }
}
