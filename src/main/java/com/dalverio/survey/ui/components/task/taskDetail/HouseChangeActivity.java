package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.HouseIndexItem;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.survey.adapter.EarNoAdapter;
import app.survey.task2.HouseChangeObserver;
import app.survey.task2.HouseChangeViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 5).
 * Holds the household list, the identity-number input and the view model that the household-switch handlers
 * use.
 */
public class HouseChangeActivity extends BaseActivity {
    public static final class Binding {
        public final EditText idNumberInput;
        public final RecyclerView recyclerView;

        Binding(HouseChangeActivity activity) {
            idNumberInput = new EditText(activity);
            recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /** The household rows (EarNoAdapter type 1). */
    public EarNoAdapter mAdapter;

    private Binding binding;

    private HouseChangeViewModel viewModel;

    public HouseChangeActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    public HouseChangeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HouseChangeViewModel.class);
        }
        return viewModel;
    }

    /** Shows the loaded households whose identity number holds the typed one (all of them when none is typed). */
    public void refreshList() {
        List<HouseIndexItem> items = getViewModel().houseIndexItems;
        String idNumber = binding.idNumberInput.getText().toString().trim();
        List<HouseIndexItem> shown = new ArrayList<>();
        if (items != null) {
            for (HouseIndexItem item : items) {
                if (idNumber.isEmpty() || item.getIdentifyNumber().contains(idNumber)) {
                    shown.add(item);
                }
            }
        }
        mAdapter.setNewInstance(shown);
    }

    /**
     * The household switch request (and its result, CallbackDispatcher2 kind 29) comes with the screen's issue
     * (job 5); until then picking a farmer only closes the loading dialog.
     */
    public void changeFarmer(String farmerId, String farmerName, HouseIndexItem item) {
        dismissDialog();
    }

    public void onFarmerSelected(String farmerId, String farmerName, HouseIndexItem item) {
        changeFarmer(farmerId, farmerName, item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_house_change_activity);
        binding = new Binding(this);
        mAdapter = new EarNoAdapter(1, new ArrayList<>());
        mAdapter.setOnItemClickListener(new HouseChangeObserver(this, 0));
        binding.recyclerView.setAdapter(mAdapter);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        root.addView(binding.idNumberInput);
        root.addView(binding.recyclerView);
    }
}
