package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import app.patrol.HogHouseViewModel;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue.
 * It holds the members its handlers use: the pigpen view model (from the extras "checkFarmPigpen"
 * and "modify" that the patrol detail puts), the pig type and health choices, and the holder of
 * the pigpen's image list with its size limit, which the screen's job sets up.
 */
public class HogHouseActivity extends BaseActivity {
    private HogHouseViewModel viewModel;
    private Binding binding;

    /** The pigpen's pictures; the screen's job builds the adapter. */
    public final ImageLoader imageLoader = new ImageLoader();

    /** Total bytes the pigpen's pictures may take; the screen's job sets it. */
    public long maxImageSize;

    /** Holds the pigpen's picture list. */
    public static final class ImageLoader {
        public CameraImageAdapter imageAdapter;
    }

    /** The choices the handlers fill in. */
    public static final class Binding {
        public final SelectLayout pigTypeLayout;
        public final SelectLayout selectPigHealth;

        Binding(SelectLayout pigTypeLayout, SelectLayout selectPigHealth) {
            this.pigTypeLayout = pigTypeLayout;
            this.selectPigHealth = selectPigHealth;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hog_house);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_hog_house_activity);
        binding = new Binding(findViewById(R.id.pigTypeLayout), findViewById(R.id.selectPigHealth));
    }

    /** The pigpen shown; it and the modify flag come from the extras on first use. */
    public final HogHouseViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HogHouseViewModel.class);
            CheckFarmPigpen pigpen = (CheckFarmPigpen) getIntent().getSerializableExtra("checkFarmPigpen");
            if (pigpen != null) {
                viewModel.checkFarmPigpen = pigpen;
            }
            viewModel.modifyMode = getIntent().getBooleanExtra("modify", false);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }
}
