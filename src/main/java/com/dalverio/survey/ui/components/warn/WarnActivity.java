package com.dalverio.survey.ui.components.warn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 31).
 */
public class WarnActivity extends AppCompatActivity {
    /** The warning's image URLs, in the order the image viewer pages through them. */
    public final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_warn_activity);
    }
}
