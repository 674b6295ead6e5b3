package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 17).
 */
public class PatrolDetailActivity extends AppCompatActivity {
    /** Read by the detail page's handlers; the mode this screen was opened in. */
    public static int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_patrol_detail_activity);
    }
}
