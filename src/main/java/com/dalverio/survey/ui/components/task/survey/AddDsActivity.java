package com.dalverio.survey.ui.components.task.survey;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.adapter.BaseListAdapter;
import app.survey.callbacks.AddDsViewModel;
import app.binding.DualToolbarBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 6).
 * It keeps the members its handlers use: the form views, the toolbar views and the photo list.
 */
public class AddDsActivity extends AppCompatActivity {
    /** The views of the damage-row form; bound with the screen's layout. */
    public static final class Binding {
        /** The form rows (LinearLayout), found by their tags. */
        public Object formLayout;
    }

    private final Binding binding = new Binding();
    /** The toolbar and the collect items (fieldD); bound with the screen's layout. */
    private DualToolbarBinding toolbarBinding;
    /** The photos of the damage row. */
    private BaseListAdapter imageAdapter;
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

    public final BaseListAdapter getImageAdapter() {
        return imageAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AddDsViewModel.class);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_add_ds_activity);
    }
}
