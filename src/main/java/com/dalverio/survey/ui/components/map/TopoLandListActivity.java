package com.dalverio.survey.ui.components.map;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 15).
 */
public class TopoLandListActivity extends AppCompatActivity {
    /** The policy whose lands are listed ("policy_no" from the policy list); new lands are drawn for it. */
    public String landId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        landId = getIntent().getStringExtra("policy_no");
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_topo_land_list_activity);
    }
}
