/*
 * getViewModel reads the pen and the modify flag from the extras once per activity instance.
 * onCreate fills the fields from that pen and sets up a three-column photo grid. It then either
 * wires the edit handlers (text watchers, pickers, and throttled submit and clear buttons) or
 * locks the screen and observes the submitted details. In modify mode, onResume observes the
 * locally stored photos again each time the screen returns to the front. The handlers reach the
 * activity through getViewModel, getBinding and imageLoader.
 */
package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.patrol.HogHouseClearAction;
import app.patrol.HogHouseObserver;
import app.patrol.HogHouseViewModel;
import app.patrol.PigHealthClickHandler;
import app.patrol.PigKindClickHandler;
import app.patrol.PigNumCallback;
import app.patrol.PigpenStatusCallback;
import app.patrol.SubmitHogHouseClickLambda;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ViewExtensionsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

/**
 * One pig pen of a patrol (extras "checkFarmPigpen" and "modify" that the patrol detail puts): its
 * count, pig type, health, the note when the count differs, and its photos. In modify mode the
 * entries are made and the photos taken and uploaded; otherwise the pen is shown as submitted.
 */
public class HogHouseActivity extends BaseActivity {
    /**
     * Null until the first getViewModel call; the code here reads it only through getViewModel.
     */
    private HogHouseViewModel viewModel;
    private Binding binding;

    /** The pigpen's pictures; the screen's job builds the adapter. */
    public final ImageLoader imageLoader = new ImageLoader();

    /** Total bytes the pigpen's pictures may take. */
    public long maxImageSize = 200L * 1024 * 1024;

    /** Holds the pigpen's picture list. */
    public static final class ImageLoader {
        /**
         * Null until onCreate builds the adapter.
         */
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
        // Set before any handler is registered, because the handlers read these two pickers
        // through getBinding.
        binding = new Binding(findViewById(R.id.pigTypeLayout), findViewById(R.id.selectPigHealth));
        HogHouseViewModel vm = getViewModel();
        // The pen must not be null here, because the title and every field below read from it. For
        // example, a pen named "3号舍" with existsNum 120 gets the title "3号舍（存栏 120 头）".
        CheckFarmPigpen pigpen = vm.getCheckFarmPigpen();
        boolean modify = vm.modifyMode;

        ((TextView) findViewById(R.id.hogHouseTitle)).setText(pigpen.getPigpenName() + "（存栏 " + pigpen.getExistsNum() + " 头）");
        EditText pigNum = findViewById(R.id.pigNum);
        EditText statusMsg = findViewById(R.id.pigpenStatusMsg);
        // Prefilled from the pen in both modes, so editing resumes from the last entries and view
        // mode shows what was submitted.
        pigNum.setText(pigpen.getPigNum());
        statusMsg.setText(pigpen.getPigpenStatusMsg());
        binding.pigTypeLayout.setText(pigpen.getPigType());
        binding.selectPigHealth.setText(pigpen.getPigHealth());

        // maxImageSize is 200 × 1024 × 1024 = 209,715,200 bytes. It is passed as a primitive at
        // this point, so changing the field later does not reach this adapter.
        imageLoader.imageAdapter = new CameraImageAdapter(this, this, "1", pigpen.getCheckFarmSn(), pigpen.getCheckFarmSn(), 12,
                pigpen.getPigpenId(), null, null, 0, maxImageSize, 0, null, null, null, false, true, null, null, null, null,
                0x1EFB80, null);
        RecyclerView imageRv = findViewById(R.id.imageRv);
        // The photos are shown three per row.
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageRv.setAdapter(imageLoader.imageAdapter);

        Button submit = findViewById(R.id.btnSubmit);
        Button clear = findViewById(R.id.btnClear);
        // Only modify mode attaches listeners; in view mode the two pickers get no select
        // listener.
        if (modify) {
            ViewExtensionsKt.onTextChange(pigNum, new PigNumCallback(this));
            ViewExtensionsKt.onTextChange(statusMsg, new PigpenStatusCallback(this));
            binding.pigTypeLayout.setSelectListener(new PigKindClickHandler(this));
            binding.selectPigHealth.setSelectListener(new PigHealthClickHandler(this));
            ViewExtensionsKt.setThrottledClickDefault(submit, 500L, new SubmitHogHouseClickLambda(this));
            // The click only opens a confirm dialog; HogHouseClearAction is handed to that dialog
            // instead of running on the click.
            ViewExtensionsKt.setThrottledClickDefault(clear, 500L, view -> {
                PopupUtilsKt.showConfirmDialog(this, null, "确认要清空该猪舍本次录入的数据吗?", null, null, false, false, false, false,
                        null, null, new HogHouseClearAction(this), 1021);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            // In view mode both inputs are disabled, and GONE removes both buttons from the layout
            // along with their space.
            pigNum.setEnabled(false);
            statusMsg.setEnabled(false);
            submit.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
            // the pen as it was submitted, with its uploaded photos
            PatrolLoads.pigpenDetails(vm).observe(this, (androidx.lifecycle.Observer) new HogHouseObserver(this, 1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the photos taken for this pen and not yet submitted, again on return from the camera
        if (getViewModel().modifyMode) {
            getViewModel().queryLocalDbPics().observe(this, (androidx.lifecycle.Observer) new HogHouseObserver(this, 0));
        }
    }

    /** The pigpen shown; it and the modify flag come from the extras on first use. */
    public final HogHouseViewModel getViewModel() {
        // The extras are read only while the field is null, that is once per activity instance. A
        // retained view model has its pen overwritten by the same extra. A missing
        // "checkFarmPigpen" keeps the pen the model already had, and a missing "modify" means view
        // mode.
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

    /**
     * Returns null until onCreate has set the binding.
     */
    public final Binding getBinding() {
        return binding;
    }
}
