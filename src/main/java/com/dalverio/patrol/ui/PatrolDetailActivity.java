/*
 * getViewModel fixes the farm and patrol id from the extras. onCreate fills the farm header, wires
 * the controls for the mode that isCheckMode reports, and loads the farm's pig houses. showHouses
 * keeps that list and either builds a blank patrol through newPatrol or observes the stored
 * patrol; syncLastPatrol can later replace the entries. The pens live in viewModel.checkFarmData
 * and the adapter shows them, while refreshView recounts the totals; the handlers call back into
 * the activity through the public getters.
 */
package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PigpenAdapter;
import app.api.BaseActivity;
import app.patrol.AppUtils;
import app.patrol.CheckRecordDownloadLambda;
import app.patrol.FarmToggleClickHandler;
import app.patrol.FloatLayoutClickHandler;
import app.patrol.InitViewTimeCoroutine;
import app.patrol.PatrolDetailListener;
import app.patrol.PatrolDetailsViewModel;
import app.patrol.PatrolTypeClickHandler;
import app.patrol.SubmitPatrolHandler;
import app.patrol.SyncClickHandler;
import app.ui.callback.CallbackDispatcher2;
import app.viewmodel3.SurveyTaskViewModel;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewExtensionsKt;
import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.entity.HogHouse;
import com.dalverio.patrol.model.CheckFarmData;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.survey.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.SpUtils;

/**
 * A farm's patrol (extras "farm", "patrolId" and "canModify" that AppUtils.startPatrolDetail puts):
 * with no patrol id a new patrol of the farm's pig pens, each entered on its own screen, then
 * submitted; with one the stored patrol, shown again, whose record file (PDF) can be opened.
 */
public class PatrolDetailActivity extends BaseActivity {
    /** Read by the detail page's handlers; the mode this screen was opened in. */
    public static int flag;

    private PatrolDetailsViewModel viewModel;
    private SurveyTaskViewModel videoViewModel;
    private Binding binding;
    private PigpenAdapter adapter;
    /**
     * Starts false, and only syncLastPatrol changes it.
     */
    private boolean syncMode;
    /**
     * Null until the pig houses load successfully.
     */
    private List<HogHouse> houses;
    /**
     * The totals line that refreshView writes.
     */
    private TextView totalView;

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
        binding = new Binding(findViewById(R.id.tvPatrolType), findViewById(R.id.patrolSyncLast),
                findViewById(R.id.farmMsgLayout), findViewById(R.id.timeView), findViewById(R.id.recyclerView));
        totalView = findViewById(R.id.patrolTotal);
        adapter = new PigpenAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The same listener class serves these item clicks and the showFarmMsg and uploadFinished
        // observers below, created with 0, 1 and 2.
        adapter.setOnItemClickListener(new PatrolDetailListener(this, 0));

        // The header shows the farm name, the scale, and the four address parts joined with no
        // separator, province first.
        Farm farm = getViewModel().farm;
        ((TextView) findViewById(R.id.farmName)).setText(farm.getFarmName());
        ((TextView) findViewById(R.id.farmAddress)).setText(farm.getFarmProvience() + farm.getFarmCity() + farm.getFarmTown() + farm.getFarmDetailAddress());
        ((TextView) findViewById(R.id.farmScale)).setText(farm.getFarmScale());
        ViewExtensionsKt.setThrottledClickDefault(findViewById(R.id.farmName), 500L, new FarmToggleClickHandler(this));
        getViewModel().showFarmMsg.observe(this, new PatrolDetailListener(this, 1));
        // Set after the observer is attached, so false is the first value the observer receives.
        getViewModel().showFarmMsg.setValue(false);

        TextView submit = findViewById(R.id.btnSubmit);
        TextView record = findViewById(R.id.btnRecord);
        // The mode comes from the extra and not from viewModel.patrolId, which is also filled for
        // a new patrol; a generated id therefore never switches the screen to stored mode.
        if (isCheckMode()) {
            ViewExtensionsKt.setThrottledClickDefault(binding.tvPatrolType, 500L, new PatrolTypeClickHandler(this));
            ViewExtensionsKt.setThrottledClickDefault(binding.patrolSyncLast, 500L, new SyncClickHandler(this));
            // the last patrol's results can be taken over into a fault patrol only
            getViewModel().uploadFinished.observe(this, new PatrolDetailListener(this, 2));
            getViewModel().uploadFinished.setValue(false);
            ViewExtensionsKt.setThrottledClickDefault(submit, 500L, new SubmitPatrolHandler(this));
            // a video call with one of the farm's farmers
            ViewExtensionsKt.setThrottledClickDefault(findViewById(R.id.patrolCall), 500L, new FloatLayoutClickHandler(this));
            record.setVisibility(View.GONE);
            // the clock shows the patrol's time until it is submitted
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitViewTimeCoroutine(this));
        } else {
            // A stored patrol gets no sync, submit or call control; only the record button stays
            // visible.
            binding.patrolSyncLast.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            findViewById(R.id.patrolCall).setVisibility(View.GONE);
            ViewExtensionsKt.setThrottledClickDefault(record, 500L, view -> {
                new CheckRecordDownloadLambda(this).invoke();
                return kotlin.Unit.INSTANCE;
            });
        }
        // This dialog is closed on a load error, or by showHouses in check mode only.
        showDialog("加载中...", false);
        PatrolLoads.pigpens(getViewModel()).observe(this, result -> {
            Object value = jc.g_2.value(result);
            Throwable error = jc.g_2.a(value);
            if (error != null) {
                dismissDialog();
                // The fixed text is used when the error carries no message.
                ToastHelper.Companion.showError(error.getMessage() != null ? error.getMessage() : "猪舍信息查询失败！");
                return;
            }
            List<HogHouse> list = (List<HogHouse>) value;
            // A null list counts as no houses, so a new patrol then has zero pens.
            showHouses(list != null ? list : new ArrayList<>());
        });
    }

    /** The patrol shown; its farm and patrol id come from the extras on first use. */
    public final PatrolDetailsViewModel getViewModel() {
        // Runs once per activity instance. A missing "farm" extra becomes a new Farm(), so the
        // header and the id calls below always have an object to read.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PatrolDetailsViewModel.class);
            Farm farm = (Farm) getIntent().getSerializableExtra("farm");
            viewModel.farm = farm != null ? farm : new Farm();
            String patrolId = getIntent().getStringExtra("patrolId");
            // A generated id is "XJ", then the farm id, then 14 digits of local time down to the
            // second.
            if (patrolId == null || patrolId.isEmpty()) {
                // A new patrol gets its task number here; its pictures are stored under it.
                patrolId = "XJ" + viewModel.farm.getId() + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            }
            viewModel.patrolId = patrolId;
            // Starts empty; in check mode newPatrol replaces it.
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
        // Both getters return the one adapter built in onCreate.
        return adapter;
    }

    /** Whether pigpens may be changed: the "canModify" extra. */
    public final boolean isModify() {
        // Read from the intent on every call; an absent extra means false.
        return getIntent().getBooleanExtra("canModify", false);
    }

    /** A new check (no patrol id given) rather than a stored patrol. */
    public final boolean isCheckMode() {
        // Uses the same test getViewModel uses: null or "" means a new patrol.
        String patrolId = getIntent().getStringExtra("patrolId");
        return patrolId == null || patrolId.isEmpty();
    }

    /** Whether the data comes from syncing the last patrol; set by syncLastPatrol. */
    public final boolean isSyncMode() {
        return syncMode;
    }

    /** Takes the farm's last patrol over into this one (sync) or goes back to a blank one. */
    public final void syncLastPatrol(boolean sync) {
        // The flag is stored before the null check, so a sync chosen before the houses have loaded
        // is still recorded, even though nothing else happens.
        syncMode = sync;
        if (houses == null) {
            return;
        }
        if (sync) {
            showDialog("加载中...", false);
            // The house list is passed to the dispatcher together with the observed last-patrol
            // result.
            PatrolLoads.lastPatrol(getViewModel()).observe(this, new CallbackDispatcher2(this, houses));
        } else {
            // Going back to a blank patrol replaces checkFarmData, which drops every entry made so
            // far.
            newPatrol();
        }
    }

    /**
     * The farm's pigpen houses: a new patrol gets one blank entry for each, a stored patrol is
     * fetched and laid over them.
     */
    public final void showHouses(List<HogHouse> houses) {
        // Kept for newPatrol and syncLastPatrol, which both need it.
        this.houses = houses;
        if (isCheckMode()) {
            // Check mode needs no further load, so the loading dialog ends here.
            dismissDialog();
            newPatrol();
        } else {
            PatrolLoads.patrolDetail(getViewModel()).observe(this, new CallbackDispatcher2(this, houses));
        }
    }

    /** A blank regular patrol of the farm by the logged-in surveyor. */
    private void newPatrol() {
        PatrolDetailsViewModel vm = getViewModel();
        SpUtils user = SpUtils.getInstance("userSP");
        CheckFarmData data = new CheckFarmData();
        data.setFarmId(vm.farm.getId());
        data.setCheckFarmSn(vm.patrolId);
        // User fields missing from "userSP" become "".
        data.setCheckSn(orEmpty(user.getString("user_code")));
        data.setCheckName(orEmpty(user.getString("user_name")));
        data.setCheckPhone(orEmpty(user.getString("user_phone")));
        // refreshView shows status 0 as a regular patrol.
        data.setStatus(0);
        List<CheckFarmPigpen> pigpens = new ArrayList<>();
        // One pen is created per house in list order, carrying the patrol id as its checkFarmSn
        // along with the farm's id and name.
        for (HogHouse house : houses) {
            pigpens.add(house.toCheckFarmData(vm.patrolId, vm.farm.getId(), vm.farm.getFarmName()));
        }
        data.setFarmPigpens(pigpens);
        vm.checkFarmData = data;
        adapter.setNewInstance(data.getFarmPigpens());
        updatePigpenView();
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }

    /** Counts the pens entered and their pigs into the patrol, and shows the patrol's type and totals. */
    public final void refreshView() {
        // Only pens whose isInput is true are counted. For example, with three pens, two entered
        // as "10" and " 5 ", the result is pens 2 and pigs 15, shown as "已巡检 2/3 间，共 15 头".
        CheckFarmData data = getViewModel().checkFarmData;
        int pens = 0;
        int pigs = 0;
        for (CheckFarmPigpen pigpen : data.getFarmPigpens()) {
            if (pigpen.isInput()) {
                pens++;
                try {
                    // trim lets " 5 " parse as 5; an entered pen whose count fails to parse still
                    // counts toward pens.
                    pigs += Integer.parseInt(pigpen.getPigNum().trim());
                } catch (NumberFormatException ignored) {
                    // a count that is no number adds nothing to the total
                }
            }
        }
        // The totals are written back into checkFarmData, not only shown on screen.
        data.setPatrolTotalPigpen(pens);
        data.setPatrolTotalPig(pigs);
        // Any status other than 0 shows as a fault patrol in red.
        binding.tvPatrolType.setText(data.getStatus() == 0 ? "常规巡检" : "故障巡检");
        binding.tvPatrolType.setTextColor(AppUtils.getColor(data.getStatus() == 0 ? R.color.green : R.color.red));
        totalView.setText("已巡检 " + pens + "/" + data.getFarmPigpens().size() + " 间，共 " + pigs + " 头");
        if (!isCheckMode()) {
            // Stored patrols only; an empty checkTime falls back to createTime.
            binding.timeView.setText(data.getCheckTime().isEmpty() ? data.getCreateTime() : data.getCheckTime());
        }
        // Redraws every row, since any pen may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Does the same as refreshView; newPatrol calls it under this name.
     */
    public final void updatePigpenView() {
        refreshView();
    }
}
