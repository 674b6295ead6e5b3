package com.dalverio.survey.ui.components.imageshare;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import app.binding.RefreshListBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 25).
 */
public class ImageShareGroupActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The screen's views: content is the refresh list of image groups.
     */
    public static final class Binding {
        public final View root;
        public final RefreshListBinding content;

        public Binding(RefreshListBinding content) {
            this.root = content.getRoot();
            this.content = content;
        }
    }

    private Binding binding;

    /**
     * The refresh list that the group load finishes; the placeholder shows none of it (job 25).
     */
    public final Binding getBinding() {
        if (binding == null) {
            binding = new Binding(RefreshListBinding.bind(getLayoutInflater().inflate(R.layout.include_refresh_loadmore_recyclerview, null, false)));
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_image_share_group_activity);
    }
}
