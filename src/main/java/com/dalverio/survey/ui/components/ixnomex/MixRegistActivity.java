/*
 * Looks up claims by one number, whose meaning is set by the query type shown in tvQueryType.
 * RegistPickerClick handles taps on that label, and RegistSubmitClick handles the submit tap; both
 * are given this screen. query places the typed value in the request slot that matches the shown
 * type, shows a dialog, and observes MixQueries.regists with show. show closes the dialog, then
 * reports the error or fills SurveyAdapter with a copy of the rows. An empty answer clears the old
 * rows and shows the no-result message.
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
import app.ixnomex.handlers.IxnoMexViewModel;
import app.ixnomex.handlers.RegistPickerClick;
import app.ixnomex.handlers.RegistSubmitClick;
import app.survey.adapter.SurveyAdapter;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.MixReq;
import com.dalverio.survey.logic.model.response.MixRegist;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

/**
 * 案件查询: the claims found by claim number (报案号) or by policy number (保单号), with their
 * loss, state, payment and surveyor.
 */
public class MixRegistActivity extends BaseActivity {
    /** Read by the query's submit handler; the query mode this screen was opened in. */
    public static int initFlag;

    /** The screen's views its handlers use: the chosen query type and the typed query value. */
    public static final class Binding {
        /**
         * Holds the type label whose text query compares against 报案号, so that text acts as the
         * query mode.
         */
        public final TextView tvQueryType;
        public final EditText etQueryValue;

        Binding(TextView tvQueryType, EditText etQueryValue) {
            this.tvQueryType = tvQueryType;
            this.etQueryValue = etQueryValue;
        }
    }

    private Binding binding;
    private final SurveyAdapter adapter = new SurveyAdapter(7);

    public Binding getBinding() {
        return binding;
    }

    /** The query types offered by the pickers, scoped to this screen. */
    public final kotlin.Lazy<IxnoMexViewModel> viewModel =
            kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(IxnoMexViewModel.class));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_regist);
        // Both views are wrapped before any click handler is set, so handlers that reach them
        // through getBinding find them.
        binding = new Binding(findViewById(R.id.tvQueryType), findViewById(R.id.etQueryValue));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The type label itself is the clickable picker trigger, so its text is both the control
        // and the stored choice.
        ViewUtilsKt.setThrottledClickDefault(binding.tvQueryType, 0L, new RegistPickerClick(this));
        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.tvSubmit), 0L, new RegistSubmitClick(this));
    }

    /**
     * Runs the query once the picture check has passed. The handler hands over the value alone; the
     * type shown (报案号 or 保单号) says which number it is.
     */
    public void query(String queryValue) {
        // The text is compared exactly. With 报案号 shown, a value A1 becomes MixReq("A1", "", "",
        // ...). Any other text, 保单号 included, puts A1 in the third slot instead. contentEquals
        // compares the label's CharSequence without converting it to a String.
        MixReq req = "报案号".contentEquals(binding.tvQueryType.getText())
                ? new MixReq(queryValue, "", "", "", "", "", "")
                : new MixReq("", "", queryValue, "", "", "", "");
        showDialog("查询中...", false);
        MixQueries.regists(req).observe(this, this::show);
    }

    @SuppressWarnings("unchecked")
    private void show(Result<List<MixRegist>> result) {
        // The dialog is closed before the result is inspected, so every outcome leaves the screen
        // usable.
        dismissDialog();
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        if (error != null) {
            ToastHelper.Companion.showError(error.getMessage());
            return;
        }
        // A null list is treated as no rows, and the copy keeps the adapter independent of the
        // result's list.
        List<MixRegist> rows = value == null ? new ArrayList<>() : new ArrayList<>((List<MixRegist>) value);
        // Replacing before the empty check means a query with no matches also removes the rows of
        // the previous one.
        adapter.setNewInstance(rows);
        if (rows.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.mix_no_result));
        }
    }
}
