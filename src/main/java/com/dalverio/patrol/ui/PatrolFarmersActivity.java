/*
 * Lists a farm's farmers in a pull-to-refresh list and hands the tapped farmer back through a
 * static callback. start stores the caller's callback in selectCallback and passes the farm id and
 * the multiple flag as extras. getViewModel copies those extras into the view model the first time
 * it is asked. The adapter is built lazily over the view model's farmers list, so both see the
 * same rows. onCreate picks the click handler by the "invite" extra, then starts an automatic
 * refresh that drives the refresh listener to load the rows.
 */
package com.dalverio.patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FarmerAdapter;
import app.patrol.PatrolFarmersListener;
import app.patrol.PatrolFarmersViewModel;
import app.ui.binding.PlainRefreshHeader;

import com.dalverio.base.model.FarmerModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.LazyKt;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import kotlin.jvm.functions.Function1;

/**
 * The farmers of a farm (extra "farmId"), to choose one: for the patrol detail's video call
 * (the choice goes to selectCallback) or, opened from a running patrol call with the "invite"
 * extra, to invite into it (the choice goes to onFarmerSelected).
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
        // Set before the activity starts, so the callback is in place once a row can be tapped;
        // being static, a second start replaces the first caller's callback.
        selectCallback = callback;
        Intent intent = new Intent(context, PatrolFarmersActivity.class);
        // The id travels as text whatever its type; a null farmId becomes the string "null", which
        // getViewModel fails to parse and turns into -1.
        intent.putExtra("farmId", String.valueOf(farmId));
        intent.putExtra("multiple", multiple);
        context.startActivity(intent);
    }

    private PatrolFarmersViewModel viewModel;
    private Binding binding;

    /** The list of the farm's farmers, made on first use from the view model's rows. */
    public final kotlin.Lazy<FarmerAdapter> adapter = LazyKt.lazy(() -> new FarmerAdapter(getViewModel().farmers));

    /** The views the list's listener updates. */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_farmers);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter.getValue());
        if (getIntent().getBooleanExtra("invite", false)) {
            // With the invite extra, a tap skips PatrolFarmersListener and reads the farmer at the
            // tapped position straight from the view model's list.
            adapter.getValue().setOnItemClickListener((a, view, position) -> {
                FarmerModel farmer = getViewModel().farmers.get(position);
                if (onFarmerSelected != null) {
                    onFarmerSelected.invoke(farmer);
                }
                // Closes the screen even when onFarmerSelected is null, so one tap always ends the
                // invite.
                finish();
            });
        } else {
            adapter.getValue().setOnItemClickListener(new PatrolFarmersListener(this, 0));
        }
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(new PatrolFarmersListener(this, 0));
        // Shows the header and fires the refresh listener once, loading the first rows without a
        // pull.
        binding.refreshLayout.autoRefresh();
    }

    /** The farmers of the farm; kept across configuration changes. */
    public final PatrolFarmersViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PatrolFarmersViewModel.class);
            // the farm whose farmers are asked for, and whether one or several may be chosen
            Object farmId = getIntent().getExtras() != null ? getIntent().getExtras().get("farmId") : null;
            try {
                // A numeric id such as "42" is stored as 42; anything else, a missing extra
                // included, falls to -1 below.
                viewModel.selectedIndex = Integer.parseInt(String.valueOf(farmId));
            } catch (NumberFormatException e) {
                viewModel.selectedIndex = -1;
            }
            // Absent extra means false, a single choice.
            viewModel.loadingMore = getIntent().getBooleanExtra("multiple", false);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }
}
