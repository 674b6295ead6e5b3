package com.dalverio.survey.ui.components.imageshare;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.binding.RefreshListBinding;
import app.survey.adapter2.ImageShareNodeAdapter;
import imageshare.ImageSearchViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 25).
 */
public class ImageShareActivity extends BaseActivity {
    /**
     * The page's image list; the load result replaces its data.
     */
    public final ImageShareNodeAdapter adapter = new ImageShareNodeAdapter();

    private ImageSearchViewModel viewModel;

    private RefreshListBinding binding;

    public final ImageSearchViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ImageSearchViewModel.class);
        }
        return viewModel;
    }

    /**
     * The refresh list that the load, delete and share results finish; the placeholder shows none
     * of it (job 25).
     */
    public final RefreshListBinding getBinding() {
        if (binding == null) {
            binding = RefreshListBinding.bind(getLayoutInflater().inflate(R.layout.include_refresh_loadmore_recyclerview, null, false));
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_image_share_activity);
    }
}
