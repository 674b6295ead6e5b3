package com.dalverio.survey.ui.components.other.camera;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import app.adapter.BaseListAdapter;
import app.camera.image.ImageChooseModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 26).
 */
public class ImageChooseActivity extends AppCompatActivity {
    /** The photo list's adapter (rows of ImageChooseModel); ImageFilterCoroutine collects the chosen photos from it. */
    public BaseListAdapter<ImageChooseModel> dataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_image_choose_activity);
    }
}
