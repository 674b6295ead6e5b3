package com.dalverio.patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import kotlin.jvm.functions.Function1;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 17).
 */
public class PatrolFarmersActivity extends AppCompatActivity {
    /** Receives the farmer chosen in the list; cleared after one use. */
    public static Function1 selectCallback;

    /** Receives the farmer chosen while a video call is open. */
    public static Function1 onFarmerSelected;

    /**
     * Opens the farmer list of the farm [farmId]; [multiple] lets more than one farmer be chosen, and
     * [callback] receives the choice.
     */
    public static void start(Context context, Object farmId, boolean multiple, Function1 callback) {
        selectCallback = callback;
        Intent intent = new Intent(context, PatrolFarmersActivity.class);
        intent.putExtra("farmId", String.valueOf(farmId));
        intent.putExtra("multiple", multiple);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_patrol_farmers_activity);
    }
}
