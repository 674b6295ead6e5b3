/*
 * A menu whose four buttons each start one query screen with a plain intent that carries no
 * extras. The ear-tag button opens MixCalnovexActivity, and the others open the policy, claim and
 * clause screens of this package.
 */
package com.dalverio.survey.ui.components.ixnomex;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * 综合查询: the four lookups, by ear tag, policy, claim and clause, each on its own screen.
 */
public class MixHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_home);
        // With no extras passed, each query screen starts from its own empty state.
        findViewById(R.id.mixEar).setOnClickListener(v -> startActivity(new Intent(this, MixCalnovexActivity.class)));
        findViewById(R.id.mixPolicy).setOnClickListener(v -> startActivity(new Intent(this, MixPolicyActivity.class)));
        findViewById(R.id.mixRegist).setOnClickListener(v -> startActivity(new Intent(this, MixRegistActivity.class)));
        findViewById(R.id.mixClause).setOnClickListener(v -> startActivity(new Intent(this, MixClauseActivity.class)));
    }
}
