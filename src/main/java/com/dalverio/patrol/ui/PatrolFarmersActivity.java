package com.dalverio.patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FarmerAdapter;
import app.patrol.PatrolFarmersViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.LazyKt;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import kotlin.jvm.functions.Function1;

/**
 * Placeholder: shows the title of the screen and the farmer list its listener fills; the screen
 * itself comes with its job's issue (job 17).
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
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_patrol_farmers_activity);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter.getValue());
    }

    /** The farmers of the farm; kept across configuration changes. */
    public final PatrolFarmersViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PatrolFarmersViewModel.class);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }
}
