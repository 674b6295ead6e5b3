package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

import app.api.BaseActivity;
import app.ledger.coroutine.CreateLedgerGrowViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 12).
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

    public CreateLedgerGrowViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CreateLedgerGrowViewModel.class);
        }
        return viewModel;
    }

    public CameraImageAdapter getImageAdapter() {
        return imageAdapter.getValue();
    }

    public void setInsuranceType(KeyValue insuranceType) {
        this.insuranceType = insuranceType;
        updateView();
    }

    /** Marks the ledger saved; the dialog closes and the screen's state is shown again. */
    public void onSaved(boolean saved) {
        this.saved = saved;
        dismissDialog();
        refreshState();
    }

    /** Shows the request's current values. */
    public void updateView() {
        refreshState();
    }

    /** Shows whether the ledger is saved. */
    public void refreshState() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_create_ledger_grow_activity);
    }
}
