/*
 * Attaches the query type picker and the submit button to handlers built with this activity.
 * query() builds a MixReq from the chosen type and value, opens a loading dialog and observes
 * MixQueries.earTags. show() then turns the Result into either an error toast or the adapter's new
 * rows, closing the dialog first in every case.
 */
package com.dalverio.survey.ui.components.ixnomex;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.ixnomex.MixQueries;
import app.ixnomex.handlers.CalnovexPickerClick;
import app.ixnomex.handlers.CalnovexSubmitClick;
import app.ixnomex.handlers.IxnoMexViewModel;
import app.survey.adapter.MultiTypeAdapter;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.MixReq;
import com.dalverio.survey.logic.model.response.MixCalnovex;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

/**
 * 耳标查询: the ear tags found by ear tag number or by policy number (the type picked from the view
 * model's list), each with its state, task, handler and policy.
 */
public class MixCalnovexActivity extends BaseActivity {
    /** Read by the query's submit handler; the query mode this screen was opened in. */
    public static int initFlag;

    /** The screen's views its handlers use: the chosen query type and the typed query value. */
    public static final class Binding {
        public final TextView tvQueryType;
        public final EditText etQueryValue;

        Binding(TextView tvQueryType, EditText etQueryValue) {
            this.tvQueryType = tvQueryType;
            this.etQueryValue = etQueryValue;
        }
    }

    private Binding binding;
    /**
     * Created with the activity, so show() can fill it whenever a result arrives.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(5);

    public Binding getBinding() {
        return binding;
    }

    /** The query types offered by the pickers, scoped to this screen. */
    public final kotlin.Lazy<IxnoMexViewModel> viewModel =
            kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(IxnoMexViewModel.class));

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_calnovex);
        binding = new Binding(findViewById(R.id.tvQueryType), findViewById(R.id.etQueryValue));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ViewUtilsKt.setThrottledClickDefault(binding.tvQueryType, 0L, new CalnovexPickerClick(this));
        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.tvSubmit), 0L, new CalnovexSubmitClick(this));
    }

    /** Runs the query once the picture check has passed: 耳标号 looks up the ear tag, 保单号 the policy's tags. */
    public void query(String queryValue, String queryType) {
        // Only the exact text 耳标号 puts the value in the second MixReq argument. Any other type,
        // including 保单号, puts it in the third; for example, 保单号 with value X builds new MixReq("",
        // "", X, "", "", "", "").
        MixReq req = "耳标号".equals(queryType)
                ? new MixReq("", queryValue, "", "", "", "", "")
                : new MixReq("", "", queryValue, "", "", "", "");
        // The dialog stays open until show() dismisses it when the result arrives.
        showDialog("查询中...", false);
        // this::show receives each Result emitted for this request.
        MixQueries.earTags(req).observe(this, this::show);
    }

    @SuppressWarnings("unchecked")
    private void show(Result<List<MixCalnovex>> result) {
        // Dismissed first, so the dialog closes on an error, an empty result and a successful one
        // alike.
        dismissDialog();
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        // On failure the list keeps its previous rows and only the error message is shown.
        if (error != null) {
            ToastHelper.Companion.showError(error.getMessage());
            return;
        }
        // Copied into a new ArrayList so the adapter gets its own list. A null value gives an
        // empty list, which then brings up the no-result toast.
        List<MixCalnovex> rows = value == null ? new ArrayList<>() : new ArrayList<>((List<MixCalnovex>) value);
        adapter.setNewInstance(rows);
        if (rows.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.mix_no_result));
        }
    }
}
