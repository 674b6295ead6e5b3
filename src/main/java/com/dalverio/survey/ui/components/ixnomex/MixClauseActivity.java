/*
 * Loads every product clause once, keeps the list in data, and shows subsets of it through
 * ClauseAdapter. The request is built with all seven fields empty, and its result arrives in
 * loaded. On an error, loaded closes the dialog and shows the message. Otherwise it copies the
 * list and filters with an empty query, so the first display goes through the same path as a
 * search. Each tap on the search label passes the trimmed text to filterResult, which shows a
 * dialog and runs ClauseFilterJob with this screen and the query as a background block.
 */
package com.dalverio.survey.ui.components.ixnomex;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.ixnomex.MixQueries;
import app.ixnomex.handlers.ClauseFilterJob;
import app.ixnomex.handlers.FinishActivityAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.MixReq;
import com.dalverio.survey.logic.model.response.MixAppClause;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 条款查询: the product clauses, loaded once, then narrowed by the typed name (ClauseFilterJob keeps
 * the names holding every typed character).
 */
public class MixClauseActivity extends BaseActivity {
    /** The loaded clauses the name filter runs over; null until loaded. */
    public List<MixAppClause> data;

    /** Shows the filtered clauses by version name. */
    public static final class ClauseAdapter extends BaseQuickAdapter<MixAppClause, BaseViewHolder> {
        public ClauseAdapter() {
            // Rows use the platform's one-line list item, and no starting list is passed, so the
            // list is empty until rows are set.
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, MixAppClause item) {
            // Only the version name is shown, so two clauses with the same name look alike in the
            // list.
            holder.setText(android.R.id.text1, item.getVersionname());
        }
    }

    private final ClauseAdapter adapter = new ClauseAdapter();

    public ClauseAdapter getAdapter() {
        return adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_clause);
        ((ToolbarLayout) findViewById(R.id.toolbarLayout)).setOnLeftClick((Function0<Unit>) (Function0) new FinishActivityAction(this));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText search = findViewById(R.id.etSearch);
        ((TextView) findViewById(R.id.tvSearch)).setOnClickListener(v -> {
            // Before the clauses arrive, or after a failed load, data is still null and the tap is
            // ignored.
            if (data != null) {
                filterResult(search.getText().toString().trim());
            }
        });
        showDialog("加载中...", false);
        // The result is observed with this activity as lifecycle owner, so LiveData stops
        // delivering to loaded once the screen is destroyed.
        MixQueries.clauses(new MixReq("", "", "", "", "", "", "")).observe(this, this::loaded);
    }

    @SuppressWarnings("unchecked")
    private void loaded(Result<List<MixAppClause>> result) {
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        // On failure data stays null, so later search taps do nothing.
        if (error != null) {
            dismissDialog();
            ToastHelper.Companion.showError(error.getMessage());
            return;
        }
        // A null value becomes an empty list. Either way an ArrayList copy is kept, so data does
        // not share the list held in the result.
        data = value == null ? new ArrayList<>() : new ArrayList<>((List<MixAppClause>) value);
        filterResult("");
    }

    /** Shows the clauses whose name holds every character of the query (all of them for none). */
    public void filterResult(String query) {
        showDialog("加载中...", false);
        // The query is passed as given, so an empty string reaches the job on the first load.
        runBackgroundBlock(new ClauseFilterJob(this, query, null));
    }
}
