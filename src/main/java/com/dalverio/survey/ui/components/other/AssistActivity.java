package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.survey.assist.AssistViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 23).
 * Holds the assist request's view model, the refresh layout, the card-type field and the four image groups'
 * adapters that the assist handlers use.
 */
public class AssistActivity extends BaseActivity {
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final SelectLayout cardTypeLayout;

        Binding(AssistActivity activity) {
            refreshLayout = new SmartRefreshLayout(activity);
            cardTypeLayout = new SelectLayout(activity);
        }
    }

    /** One adapter per image group, filled by AssistCameraObserver steps 1 to 4. */
    public final CameraImageAdapter adapter1 = newImageAdapter();
    public final CameraImageAdapter adapter2 = newImageAdapter();
    public final CameraImageAdapter adapter3 = newImageAdapter();
    public final CameraImageAdapter adapter4 = newImageAdapter();

    private Binding binding;

    private AssistViewModel viewModel;

    public AssistActivity() {
        super(-1);
    }

    /** Every argument from imageType on at its default (bits 2 to 20 of the mask). */
    private CameraImageAdapter newImageAdapter() {
        return new CameraImageAdapter(this, this, null, null, null, 0, null, null, null, 0, 0L, 0, null, null, null,
                false, false, null, null, null, null, 0x1FFFFC, null);
    }

    public Binding getBinding() {
        return binding;
    }

    public AssistViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AssistViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_assist_activity);
        binding = new Binding(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        root.addView(binding.cardTypeLayout);
        root.addView(binding.refreshLayout);
    }
}
