package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PigpenAdapter;
import app.api.BaseActivity;
import app.patrol.PatrolDetailsViewModel;
import app.viewmodel3.SurveyTaskViewModel;

import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.entity.HogHouse;
import com.dalverio.patrol.model.CheckFarmData;
import com.dalverio.survey.R;

import java.util.List;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 17).
 * It holds the members its handlers use: the patrol view model (from the extras "farm", "patrolId"
 * and "canModify" that AppUtils.startPatrolDetail puts), the video view model, the pigpen list and
 * the views the handlers update.
 */
public class PatrolDetailActivity extends BaseActivity {
    /** Read by the detail page's handlers; the mode this screen was opened in. */
    public static int flag;

    private PatrolDetailsViewModel viewModel;
    private SurveyTaskViewModel videoViewModel;
    private Binding binding;
    private PigpenAdapter adapter;
    private boolean syncMode;
    private List<HogHouse> houses;

    /** The views the handlers update. */
    public static final class Binding {
        public final TextView tvPatrolType;
        public final TextView patrolSyncLast;
        public final LinearLayout farmMsgLayout;
        public final TextView timeView;
        public final RecyclerView recyclerView;

        Binding(TextView tvPatrolType, TextView patrolSyncLast, LinearLayout farmMsgLayout, TextView timeView, RecyclerView recyclerView) {
            this.tvPatrolType = tvPatrolType;
            this.patrolSyncLast = patrolSyncLast;
            this.farmMsgLayout = farmMsgLayout;
            this.timeView = timeView;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_detail);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_patrol_detail_activity);
        binding = new Binding(findViewById(R.id.tvPatrolType), findViewById(R.id.patrolSyncLast),
                findViewById(R.id.farmMsgLayout), findViewById(R.id.timeView), findViewById(R.id.recyclerView));
        adapter = new PigpenAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /** The patrol shown; its farm and patrol id come from the extras on first use. */
    public final PatrolDetailsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PatrolDetailsViewModel.class);
            Farm farm = (Farm) getIntent().getSerializableExtra("farm");
            viewModel.farm = farm != null ? farm : new Farm();
            String patrolId = getIntent().getStringExtra("patrolId");
            viewModel.patrolId = patrolId != null ? patrolId : "";
            viewModel.checkFarmData = new CheckFarmData();
        }
        return viewModel;
    }

    /** The video call view model used to invite a farmer. */
    public final SurveyTaskViewModel getVideoViewModel() {
        if (videoViewModel == null) {
            videoViewModel = new ViewModelProvider(this).get(SurveyTaskViewModel.class);
        }
        return videoViewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    /** The pigpens of the patrol. */
    public final PigpenAdapter getAdapter() {
        return adapter;
    }

    /** The same pigpen list, under the name the sync result handler uses. */
    public final PigpenAdapter getPigpenAdapter() {
        return adapter;
    }

    /** Whether pigpens may be changed: the "canModify" extra. */
    public final boolean isModify() {
        return getIntent().getBooleanExtra("canModify", false);
    }

    /** A new check (no patrol id given) rather than a stored patrol. */
    public final boolean isCheckMode() {
        return getViewModel().patrolId.isEmpty();
    }

    /** Whether the data comes from syncing the last patrol; set by syncLastPatrol. */
    public final boolean isSyncMode() {
        return syncMode;
    }

    public final void syncLastPatrol(boolean sync) {
        syncMode = sync;
    }

    /** The farm's pigpen houses, kept for the screen's job to show. */
    public final void showHouses(List<HogHouse> houses) {
        this.houses = houses;
        refreshView();
    }

    public final void refreshView() {
        adapter.notifyDataSetChanged();
    }

    public final void updatePigpenView() {
        refreshView();
    }
}
