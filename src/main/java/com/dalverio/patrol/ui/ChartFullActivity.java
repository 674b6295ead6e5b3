package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself (the patrol chart of a year, from
 * the extras "x", "y", "year" and "farmName") comes with its job's issue.
 */
public class ChartFullActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_chart_full_activity);
    }
}
