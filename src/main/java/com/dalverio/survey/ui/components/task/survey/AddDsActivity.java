package com.dalverio.survey.ui.components.task.survey;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.logic.model.response.CollectItem;

import app.survey.item.PubItemView;
import app.survey.callbacks.AddDsViewModel;
import app.binding.DualToolbarBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 6).
 * It keeps the members its handlers use: the form views, the toolbar views and the photo list.
 */
public class AddDsActivity extends AppCompatActivity implements PubItemView.OnItemClickListener2 {
    /** The views of the damage-row form; bound with the screen's layout. */
    public static final class Binding {
        /** The form rows (LinearLayout), found by their tags. */
        public Object formLayout;
        /** The row's own items (isHead "00"), the collapsible public items (isHead "02") and the detail form. */
        public LinearLayout vg1;
        public LinearLayout vg2;
        public LinearLayout vgDetail;
        /** Shows or hides vg2. */
        public TextView tvMore;
    }

    private final Binding binding = new Binding();
    /** The toolbar and the collect items (fieldD); bound with the screen's layout. */
    private DualToolbarBinding toolbarBinding;
    /** The photos of the damage row. */
    private CameraImageAdapter imageAdapter;
    /** The pig numbers still free for a new row. */
    private java.util.List<String> pids = new java.util.ArrayList<>();
    /** The screen's view model, made in onCreate. */
    private AddDsViewModel viewModel;

    /** The loading dialog shown while a job of the screen runs. */
    private ProgressDialog loadingDialog;

    public final AddDsViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the loading dialog; the job's observer closes it with dismissDialog. */
    public final void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public final void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final Binding getBinding() {
        return binding;
    }

    public final DualToolbarBinding getToolbarBinding() {
        return toolbarBinding;
    }

    public final CameraImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    public final CameraImageAdapter getAdapter() {
        return imageAdapter;
    }

    public final java.util.List<String> getPids() {
        return pids;
    }

    /** Loads the row's photos again. */
    public final void initData() {
        viewModel.getRefreshTrigger().setValue(null);
    }

    /** Loads the form script page; the placeholder has no form page, so this comes with the screen's issue. */
    public final void initLoadJS() {
    }

    /** Clicks on the form items; handled by the screen, which comes with its issue. */
    @Override
    public void onItemClick(String itemCode, CollectItem dataNode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AddDsViewModel.class);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_add_ds_activity);
    }
}
