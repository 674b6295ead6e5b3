package com.dalverio.survey.ui.components.imageshare;

import android.os.Bundle;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.binding.RefreshListBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 25).
 */
public class ImageShareCloudActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    private RefreshListBinding binding;

    /**
     * The refresh list that the cloud image load finishes; the placeholder shows none of it (job 25).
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
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_image_share_cloud_activity);
    }
}
