package com.dalverio.survey.ui.components.ixnomex;

import android.os.Bundle;
import android.widget.TextView;

import app.api.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.MixAppClause;

import java.util.List;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 33).
 */
public class MixClauseActivity extends BaseActivity {
    /** The loaded clauses the name filter runs over; null until loaded. */
    public List<MixAppClause> data;

    /** Shows the filtered clauses by version name. */
    public static final class ClauseAdapter extends BaseQuickAdapter<MixAppClause, BaseViewHolder> {
        public ClauseAdapter() {
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, MixAppClause item) {
            holder.setText(android.R.id.text1, item.getVersionname());
        }
    }

    private final ClauseAdapter adapter = new ClauseAdapter();

    public ClauseAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_mix_clause_activity);
    }
}
