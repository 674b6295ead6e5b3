/*
 * Lists loan applications in a pull-to-refresh list with load-more turned off. loadData fires a
 * LoanListQuery on the IO dispatcher and observes it; it runs from onResume and on each pull.
 * Every answer first closes the refresh indicator, then either shows an error toast or replaces
 * the adapter's whole list.
 */
package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.agri.LoanApplyButtonCallback;
import app.agri.LoanListQuery;
import app.api.Networks;
import app.survey.adapter2.LoanAdapter;
import kotlinx.coroutines.Dispatchers;

/**
 * The loans the surveyor has applied for on farmers' behalf (reloaded whenever the screen shows, so
 * an application just sent is listed), and the button that starts a new application.
 */
public class LoanActivity extends AppCompatActivity {
    private final LoanAdapter adapter = new LoanAdapter();

    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        RecyclerView recyclerView = findViewById(R.id.loanRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.loanRefreshLayout);
        // The query takes no page argument, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadData());
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.loanApplyBtn), 0L, new LoanApplyButtonCallback(this), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        Networks.fire(Dispatchers.getIO(), new LoanListQuery(null)).observe(this, result -> {
            Object value = jc.g_2.value(result);
            // The indicator is closed before the result is checked, so a failed query never leaves
            // the spinner running.
            refreshLayout.finishRefresh();
            if (value instanceof kotlin.Result.Failure) {
                Throwable error = jc.g_2.a(value);
                // The failure's own message is shown when it has one; otherwise a fixed text is
                // shown.
                ToastHelper.Companion.showError(error == null || error.getMessage() == null ? "贷款列表查询失败" : error.getMessage());
                return;
            }
            // setNewInstance replaces the rows instead of appending them, so repeated resumes do
            // not duplicate entries.
            adapter.setNewInstance((List) value);
        });
    }
}
