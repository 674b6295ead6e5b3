/*
 * Collects a policy number, an ID number and an insured name in views held by Binding, and hands
 * the submit button to PolicySubmitClick together with this screen. When query is called with a
 * request, a dialog is shown and MixQueries.policies is observed by show. show always closes the
 * dialog first, then either reports the error message or replaces the adapter's rows with a copy
 * of the returned list. It also says so when that list is empty.
 */
package com.dalverio.survey.ui.components.ixnomex;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.ixnomex.MixQueries;
import app.ixnomex.handlers.PolicySubmitClick;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.MixPolicy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import mivoto.MultiTypeAdapter;

/**
 * 保单查询: a policy shown only to one who knows its number, the insured's ID number and name; the
 * row's phone number dials the insured.
 */
public class MixPolicyActivity extends BaseActivity {
    /** Read by the query's submit handler; the query mode this screen was opened in. */
    public static int initFlag;

    /** The screen's views its submit handler reads: policy number, ID number, insured name. */
    public static final class Binding {
        /**
         * Public and final so a handler outside this class can read the entries, though the views
         * themselves cannot be swapped.
         */
        public final EditText etPolicyNo;
        public final EditText etIdNumber;
        public final EditText etInsuredName;

        Binding(EditText etPolicyNo, EditText etIdNumber, EditText etInsuredName) {
            this.etPolicyNo = etPolicyNo;
            this.etIdNumber = etIdNumber;
            this.etInsuredName = etInsuredName;
        }
    }

    private Binding binding;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(6);

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_policy);
        // The binding is built before the button gets its handler, so getBinding does not return
        // null once a tap can happen.
        binding = new Binding(findViewById(R.id.etPolicyNo), findViewById(R.id.etIdNumber), findViewById(R.id.etInsuredName));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.btnSubmit), 0L, new PolicySubmitClick(this));
    }

    /** Runs the query once the picture check has passed. */
    public void query(com.dalverio.survey.logic.model.request.MixReq req) {
        showDialog("查询中...", false);
        // The result is observed with this activity as owner, so a reply that arrives after the
        // screen is destroyed is not delivered.
        MixQueries.policies(req).observe(this, this::show);
    }

    @SuppressWarnings("unchecked")
    private void show(Result<List<MixPolicy>> result) {
        // Closing the dialog first makes it go away on failure, success and an empty answer alike.
        dismissDialog();
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        if (error != null) {
            ToastHelper.Companion.showError(error.getMessage());
            return;
        }
        // A null value is treated as no rows, and copying keeps the adapter from holding the
        // result's own list.
        List<MixPolicy> rows = value == null ? new ArrayList<>() : new ArrayList<>((List<MixPolicy>) value);
        // Rows are replaced before the empty check, so an empty answer also clears the rows of an
        // earlier query instead of leaving them on screen.
        adapter.setNewInstance(rows);
        if (rows.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.mix_no_result));
        }
    }
}
