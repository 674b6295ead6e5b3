/*
 * Forwards the whole current text of the search box to one SearchTextChangeHandler after every
 * edit. That handler is given this activity, and with it the public adapter and dao$delegate. Only
 * afterTextChanged does any work; the other two TextWatcher callbacks are empty.
 */
package com.dalverio.survey.ui.components.issue;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.base.database.IssueDatabase;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.dao.IssueDao;
import app.issue.SearchTextChangeHandler;
import kotlin.LazyKt;
import mivoto.MultiTypeAdapter;

/**
 * Searches the help entries kept on the phone as the user types (up to ten whose type, title or
 * answer holds the text); a tap opens the entry's answer.
 */
public class IssueSearchActivity extends BaseActivity {
    /** The issue DAO of the shared issue database, resolved on first search. */
    public final kotlin.Lazy<IssueDao> dao$delegate = LazyKt.lazy(() -> IssueDatabase.getInstance().getIssueDao());

    /** The results list. */
    public BaseQuickAdapter adapter;

    public IssueSearchActivity() {
        // -1 is passed to the superclass as it stands; onCreate sets the layout itself.
        super(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_search);
        adapter = new MultiTypeAdapter(5);
        RecyclerView recyclerView = findViewById(R.id.issueSearchRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Built once and reused for every text change.
        SearchTextChangeHandler onTextChanged = new SearchTextChangeHandler(this);
        ((EditText) findViewById(R.id.issueSearchInput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.toString() gives the whole text after the edit, so clearing the box sends an
                // empty string.
                onTextChanged.invoke(s.toString());
            }
        });
    }
}
