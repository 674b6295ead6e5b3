package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import app.camera.image.ImagePreviewAdapter;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 23).
 * Holds the image list (ImagePreviewGroup rows) whose span lookup reads it.
 */
public class AssistDetailActivity extends AppCompatActivity {
    public final ImagePreviewAdapter adapter = new ImagePreviewAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_assist_detail_activity);
    }
}
