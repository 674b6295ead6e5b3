package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

import app.api.BaseActivity;
import app.ledger.coroutine.LedgerCreateViewModel;
import databinding.ActivityLedgerCreateBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 12).
 */
public class LedgerCreateActivity extends BaseActivity {
    /** The new ledger's request and pictures, scoped to this screen. */
    private LedgerCreateViewModel viewModel;

    /** Views the loss-label pick writes to. */
    public ActivityLedgerCreateBinding binding;

    /**
     * The ledger's pictures, stored under the view model's generated registNo (fromType 1) until
     * the ledger is created; made on first use.
     */
    public final Lazy<CameraImageAdapter> imageAdapter = LazyKt.lazy(() -> new CameraImageAdapter(this, this,
            null, getViewModel().registNo, getViewModel().registNo, 1, null, null, null, 0, 0L, 0,
            null, null, null, false, false, null, null, null, null, 0x1FFFC4, null));

    /** The two signature pictures of the ledger, the first (…_111) and the second (…_222). */
    private Image firstSignImage;
    private Image secondSignImage;

    public LedgerCreateViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LedgerCreateViewModel.class);
        }
        return viewModel;
    }

    public void setFirstSignImage(Image image) {
        firstSignImage = image;
    }

    public void setSecondSignImage(Image image) {
        secondSignImage = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLedgerCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.placeholder_title_ledger_create_activity);
    }
}
