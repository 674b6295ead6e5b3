/*
 * Edits one LedgerCreateRequest kept in CreateLedgerGrowViewModel. On a fresh start, onCreate
 * fills the request from the "data" extra and updateView copies its fields into the inputs.
 * collect copies the inputs back and checks them. save sends the request through
 * LedgerLiveData.createGrowLedger to a CreateLedgerObserver, and onSaved records the outcome so
 * refreshState enables the upload button only after a save. upload sends the pictures through
 * DispatchListener, which gets the "flag" extra. The view model and the picture adapter are both
 * created on first use, and the adapter is keyed by the request's id.
 */
package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.logic.model.request.LedgerCreateRequest;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.ledger.coroutine.CreateLedgerGrowViewModel;
import app.ledger.coroutine.CreateLedgerObserver;
import app.ledger.coroutine.LedgerLiveData;
import app.ui.callback.DispatchListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import network.json.GsonProvider;

/**
 * A record of the planting insurance's grow ledger (insureType "3"): the insured, the insurance
 * picked (its name kept as the record's loss label), the cause, time and place of the damage, the
 * damaged area, a remark and pictures. Opened with the request to start from as JSON ("data": a new
 * one, or one filled from the account's first record) and "flag" (close once the pictures are sent).
 * Saving stores the record on the server; the pictures are sent after it is saved.
 */
public class CreateLedgerGrowActivity extends BaseActivity {
    /** The grow ledger's request, scoped to this screen. */
    private CreateLedgerGrowViewModel viewModel;

    /** The ledger's pictures (fromType 1, stored under the request's id), made on first use. */
    private final Lazy<CameraImageAdapter> imageAdapter = LazyKt.lazy(() -> new CameraImageAdapter(this, this,
            null, getViewModel().getRequest().getId(), getViewModel().getRequest().getId(), 1, null, null, null, 0, 0L, 0,
            null, null, null, false, false, null, null, null, null, 0x1FFFC4, null));

    /** The insurance type last picked (risk code and name), null until one is picked. */
    private KeyValue insuranceType;

    /** Whether the ledger has been saved on the server. */
    private boolean saved;

    /**
     * These views are found once in onCreate. updateView writes them and collect reads them back,
     * so both depend on onCreate having run.
     */
    private EditText etInsureName;
    private EditText etIdCardNo;
    private TextView tvInsuranceType;
    private EditText etLossCause;
    private EditText etLossTime;
    private EditText etAddress;
    private EditText etLossArea;
    private EditText etRemark;

    public CreateLedgerGrowViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so the edited request survives a rotation.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CreateLedgerGrowViewModel.class);
        }
        return viewModel;
    }

    public CameraImageAdapter getImageAdapter() {
        // The first call creates the adapter and reads the request's id at that moment. onCreate
        // calls this only after replacing the request, so the id comes from the "data" extra when
        // one was given.
        return imageAdapter.getValue();
    }

    public void setInsuranceType(KeyValue insuranceType) {
        this.insuranceType = insuranceType;
        // When getAny is set, its text becomes the loss label. Otherwise the displayed value is
        // used as the label. Either way the label view shows getValue.
        Object name = insuranceType.getAny();
        getViewModel().getRequest().setLossLabel(name != null ? name.toString() : insuranceType.getValue());
        tvInsuranceType.setText(insuranceType.getValue());
    }

    /** Marks the ledger saved; the dialog closes and the screen's state is shown again. */
    public void onSaved(boolean saved) {
        // The flag is set before refreshState, so the saved note and the upload button reflect
        // this outcome, including a failed save passed as false.
        this.saved = saved;
        dismissDialog();
        refreshState();
    }

    /** Shows the request's current values. */
    public void updateView() {
        LedgerCreateRequest request = getViewModel().getRequest();
        setIfChanged(etInsureName, request.getInsureName());
        setIfChanged(etIdCardNo, request.getIdCardNo());
        // A type picked in this session takes precedence. Otherwise the request's stored loss
        // label is shown, as for a record loaded with a label already set.
        tvInsuranceType.setText(insuranceType != null ? insuranceType.getValue() : request.getLossLabel());
        setIfChanged(etLossCause, request.getLossCause());
        setIfChanged(etLossTime, request.lossTime());
        setIfChanged(etAddress, request.getInsuranceAddr());
        setIfChanged(etLossArea, request.getLossArea());
        setIfChanged(etRemark, request.getRemark());
        refreshState();
    }

    private static void setIfChanged(TextView view, String text) {
        // Setting equal text again would move the cursor of a field being edited, so repeated
        // updateView calls leave unchanged fields alone.
        if (!view.getText().toString().equals(text)) {
            view.setText(text);
        }
    }

    /** Shows whether the ledger is saved: its pictures can be sent once it is. */
    public void refreshState() {
        // The upload button stays disabled until a save succeeds, so pictures are never sent for
        // an unsaved record from this screen.
        findViewById(R.id.tvSaveState).setVisibility(saved ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnUpload).setEnabled(saved);
        // an account's insured is fixed
        boolean newAccount = getViewModel().getRequest().getAccountId().isEmpty();
        etInsureName.setEnabled(newAccount);
        etIdCardNo.setEnabled(newAccount);
        // the pictures kept under the request's id so far
        LedgerLiveData.growLedgerPictures(getViewModel()).observe(this, new CreateLedgerObserver(this, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ledger_grow);
        etInsureName = findViewById(R.id.etInsureName);
        etIdCardNo = findViewById(R.id.etIdCardNo);
        tvInsuranceType = findViewById(R.id.tvInsuranceType);
        etLossCause = findViewById(R.id.etLossCause);
        etLossTime = findViewById(R.id.etLossTime);
        etAddress = findViewById(R.id.etAddress);
        etLossArea = findViewById(R.id.etLossArea);
        etRemark = findViewById(R.id.etRemark);
        String data = getIntent().getStringExtra("data");
        // This runs only on a fresh start. After recreation the scoped view model still holds the
        // user's edits, and parsing the extra again would overwrite them.
        if (savedInstanceState == null && data != null) {
            LedgerCreateRequest request = GsonProvider.GSON.fromJson(data, LedgerCreateRequest.class);
            // Gson returns null for empty JSON input. In that case the view model keeps the
            // request it already had.
            if (request != null) {
                // The type is forced to "3" whatever the JSON contains, so this screen always
                // saves grow ledgers.
                request.setInsureType("3");
                getViewModel().setRequest(request);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(getImageAdapter());
        // The planting insurance list is handed to the observer built with 3 directly, as if it
        // had arrived from live data.
        tvInsuranceType.setOnClickListener(v -> new CreateLedgerObserver(this, 3).onChanged(plantingInsurances()));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
        findViewById(R.id.btnUpload).setOnClickListener(v -> upload());
        // This is called last because it reads both the final request and the views found above.
        updateView();
    }

    /** The planting insurances (risk codes of class 31) the type is picked from. */
    private static List<KeyValue> plantingInsurances() {
        List<KeyValue> list = new ArrayList<>();
        for (KeyValue kv : KeyValue.Companion.getInsuranceKVs()) {
            // This is a key prefix test. For example, 3107 is kept, while 2101, or a key of just
            // 3, is not.
            if (kv.getKey().startsWith("31")) {
                list.add(kv);
            }
        }
        return list;
    }

    /** Copies the entries into the request; the first missing one's prompt, or null. */
    private String collect() {
        LedgerCreateRequest request = getViewModel().getRequest();
        // Every entry is written back even when a check below fails, so the request always mirrors
        // the inputs.
        request.setInsureName(etInsureName.getText().toString().trim());
        request.setIdCardNo(etIdCardNo.getText().toString().trim());
        request.setLossCause(etLossCause.getText().toString().trim());
        request.setLossTime(etLossTime.getText().toString().trim());
        request.setInsuranceAddr(etAddress.getText().toString().trim());
        request.setLossArea(etLossArea.getText().toString().trim());
        request.setRemark(etRemark.getText().toString().trim());
        if (request.getInsureName().isEmpty()) {
            return "请输入被保险人姓名";
        }
        if (request.getIdCardNo().isEmpty()) {
            return "请输入身份证号";
        }
        // No input writes the label; only a picked type or the loaded request sets it. Loss time,
        // address and remark are never checked and may stay empty.
        if (request.getLossLabel().isEmpty()) {
            return "请选择险种";
        }
        if (request.getLossCause().isEmpty()) {
            return "请输入出险原因";
        }
        if (request.getLossArea().isEmpty()) {
            return "请输入受灾面积";
        }
        return null;
    }

    private void save() {
        // Validation comes first, so a missing entry shows its prompt and no dialog is opened.
        String missing = collect();
        if (missing != null) {
            ToastHelper.Companion.showError(missing);
            return;
        }
        showDialog("保存台账", false);
        LedgerLiveData.createGrowLedger(getViewModel()).observe(this, new CreateLedgerObserver(this, 2));
    }

    private void upload() {
        showDialog("上传台账图片", false);
        // When the extra is absent, true is passed to the listener.
        boolean closeWhenDone = getIntent().getBooleanExtra("flag", true);
        LedgerLiveData.uploadGrowLedgerPictures(getViewModel()).observe(this, new DispatchListener(this, closeWhenDone));
    }
}
