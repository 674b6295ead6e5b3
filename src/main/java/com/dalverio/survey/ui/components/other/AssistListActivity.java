/*
 * Lists the surveyor's assistants in a pull-to-refresh list with no load-more. A refresh starts as
 * soon as the views are wired, and again when the add screen reports success. One
 * AssistListListener instance is both the row-click listener and the refresh listener, so loading
 * and tapping go through the same object. The search row runs AssistListPhoneDialogAction, and the
 * toolbar's right text opens AssistActivity for a result under REQUEST_ADD.
 */
package com.dalverio.survey.ui.components.other;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.SurveyInformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.survey.assist.AssistListListener;
import app.survey.assist.AssistListPhoneDialogAction;
import app.ui.binding.PlainRefreshHeader;
import kotlin.Unit;

/**
 * 协查员: the assistants this surveyor added (AssistListListener loads them on every refresh and opens a
 * tapped one, or hands it to a waiting SurveyInfoCallbackHolder callback); "新增" adds one, the search row
 * finds one by phone.
 */
public class AssistListActivity extends BaseActivity {
    /**
     * Request code for the add screen; onActivityResult reloads the list only for this code.
     */
    private static final int REQUEST_ADD = 1;

    /**
     * Must be built after setContentView, because findViewById finds nothing before the layout is
     * set; the constructor also gives the list its vertical linear layout manager.
     */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(AssistListActivity activity) {
            refreshLayout = activity.findViewById(R.id.refreshLayout);
            recyclerView = activity.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /** The assistants: name, phone, audit state and open tasks. */
    public final BaseQuickAdapter<SurveyInformation, BaseViewHolder> adapter =
            new BaseQuickAdapter<SurveyInformation, BaseViewHolder>(R.layout.item_assist) {
                @Override
                protected void convert(BaseViewHolder holder, SurveyInformation item) {
                    // Fills one row.
                    holder.setText(R.id.tvAssistName, item.getSurveyorName());
                    holder.setText(R.id.tvAssistPhone, item.getSurveyorPhone());
                    // Only an audit status of exactly 1 reads as passed; null or any other value
                    // reads as waiting. A null task count shows as "0". For example, audit 1 with
                    // 3 tasks gives the passed text, two spaces, then the count string formatted
                    // with 3.
                    Integer audit = item.getAuditStatus();
                    holder.setText(R.id.tvAssistState, getString(audit != null && audit == 1
                            ? R.string.assist_audit_passed : R.string.assist_audit_waiting)
                            + "  " + getString(R.string.assist_task_count, item.getTaskCount() == null ? "0" : item.getTaskCount()));
                }
            };

    private Binding binding;

    public AssistListActivity() {
        // The layout is set explicitly in onCreate with setContentView rather than through this
        // constructor argument.
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_list);
        binding = new Binding(this);
        binding.recyclerView.setAdapter(adapter);
        // One listener handles both row taps and pull refreshes.
        AssistListListener listener = new AssistListListener(this, 1);
        adapter.setOnItemClickListener(listener);
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        // Only pull-down is enabled: each refresh reloads the whole list, with no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(listener);
        AssistListPhoneDialogAction search = new AssistListPhoneDialogAction(this);
        findViewById(R.id.tvSearchPhone).setOnClickListener(v -> search.invoke());
        ((ToolbarLayout) findViewById(R.id.toolbar)).setRightText(getString(R.string.assist_add), 0xFF0F72DF, () -> {
            startActivityForResult(new Intent(this, AssistActivity.class), REQUEST_ADD);
            // The toolbar callback is a Kotlin function type, so it has to return Unit.
            return Unit.INSTANCE;
        });
        // Starts the first load in code; it goes through the same refresh listener as a manual
        // pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AssistActivity answers 200 once the new assistant is saved.
        if (requestCode == REQUEST_ADD && resultCode == 200) {
            // Reloads so the new assistant appears; any other result, including a cancel, leaves
            // the list as it is.
            binding.refreshLayout.autoRefresh();
        }
    }
}
