package com.dalverio.survey.ui.view.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;
import com.dalverio.survey.adapter.HomeAdapter;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 3).
 * Holds the grid adapter listing every function, which app.survey.typeselect.HomeSpanSizeLookup reads.
 */
public class AllHomeFunctionActivity extends AppCompatActivity {
    private final HomeAdapter adapter = new HomeAdapter(null, true);

    public HomeAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_all_home_function_activity);
    }
}
