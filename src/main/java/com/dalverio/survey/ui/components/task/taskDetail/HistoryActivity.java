/*
 * Lists the claim history stored for a task. onCreate shows the "pfl" ratio from the intent at
 * once and sets the case number on HistoryViewModel. It then observes history and sets
 * registNoInput only after that. On failure showHistory shows an error toast; otherwise it fills a
 * RecyclerView, with an empty-state view when there are no claims.
 */
package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.History;
import com.dalverio.survey.logic.model.response.HistoryResponse;

import java.util.ArrayList;
import java.util.List;

import app.survey.adapter.MultiTypeAdapter;
import app.survey.task2.HistoryViewModel;
import kotlin.Result;

/**
 * The earlier claims of the task's insured, read from the history stored with the task, under the
 * loss ratio the detail screen showed ("pfl").
 */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The ratio is read as a CharSequence, so styled text keeps its spans. A missing extra
        // shows as empty.
        CharSequence lossRatio = getIntent().getCharSequenceExtra("pfl");
        ((TextView) findViewById(R.id.historyLossRatio)).setText(lossRatio == null ? "" : lossRatio);
        HistoryViewModel viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        String registNo = getIntent().getStringExtra("registNo");
        viewModel.registNo = registNo == null ? "" : registNo;
        viewModel.history.observe(this, this::showHistory);
        viewModel.registNoInput.setValue(viewModel.registNo);
    }

    private void showHistory(Result<HistoryResponse> result) {
        Object value = jc.g_2.value(result);
        if (value instanceof Result.Failure) {
            ToastHelper.Companion.showError("本地历史赔案信息出错");
            return;
        }
        HistoryResponse history = (HistoryResponse) value;
        // A null response and a null claim list both become an empty list. That list shows the
        // empty view and an empty adapter rather than failing.
        List<History> list = history == null || history.getAppSurveyHistoryClaimDtos() == null
                ? new ArrayList<>() : history.getAppSurveyHistoryClaimDtos();
        findViewById(R.id.historyEmpty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.historyList);
        // The layout manager and a new adapter are set on every delivery, so a later result
        // replaces the rows instead of adding to them. The adapter gets a copy of the list, and 4
        // is passed as given.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MultiTypeAdapter(new ArrayList<>(list), 4));
    }
}
