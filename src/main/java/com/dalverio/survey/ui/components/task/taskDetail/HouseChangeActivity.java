/*
 * Rebinds a task to another household. onCreate stores the case number in HouseChangeViewModel,
 * builds the household list and observes houseIndex with a HouseChangeObserver, which also takes
 * the row taps. It sets houseIndexInput last. refreshList filters the households held in the view
 * model by the typed ID number. changeFarmer posts the switch behind a loading dialog and passes
 * the response and the chosen household to CallbackDispatcher2.
 */
package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.HouseIndexItem;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.survey.task2.HouseChangeButtonClick;
import app.survey.task2.HouseChangeObserver;
import app.survey.task2.HouseChangeViewModel;
import app.survey.task2.IdCardScanClick;
import app.survey.task2.TaskDetailRequests;
import app.ui.callback.CallbackDispatcher2;
import databinding.ActivityHouseChangeBinding;

/**
 * Switches the household a task is bound to: lists the task's households from its cached index
 * (narrowed by the ID number typed or scanned), and binds the tapped one to the farmer registered
 * for it.
 */
public class HouseChangeActivity extends BaseActivity {
    /** Rows of the task's households. */
    public BaseQuickAdapter<HouseIndexItem, ?> mAdapter;

    /**
     * Null until onCreate runs; until then refreshList treats the filter as empty.
     */
    public ActivityHouseChangeBinding binding;

    private HouseChangeViewModel viewModel;

    /** Scoped to this activity, so every call returns the same view model. */
    public final HouseChangeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HouseChangeViewModel.class);
        }
        return viewModel;
    }

    public final ActivityHouseChangeBinding getBinding() {
        return binding;
    }

    /**
     * Shows the households stored in the view model in the list, once the list is set up; a typed
     * ID number keeps only the households whose number holds it.
     */
    public final void refreshList() {
        // Before onCreate sets the adapter this method does nothing, so an early call has no
        // effect.
        if (mAdapter != null) {
            java.util.List<HouseIndexItem> items = getViewModel().houseIndexItems;
            // Surrounding spaces are trimmed, so a blank or space-only input shows every
            // household.
            String idNumber = binding == null ? "" : binding.idNumberInput.getText().toString().trim();
            ArrayList<HouseIndexItem> shown = new ArrayList<>();
            if (items != null) {
                for (HouseIndexItem item : items) {
                    // The match is a substring test: typing 1234 keeps every household whose ID
                    // number holds 1234 anywhere. A household with no ID number is dropped
                    // whenever a filter is typed.
                    if (idNumber.isEmpty() || (item.getIdentifyNumber() != null && item.getIdentifyNumber().contains(idNumber))) {
                        shown.add(item);
                    }
                }
            }
            // A new list goes to the adapter each time, so the adapter never holds the view
            // model's own list.
            mAdapter.setNewInstance(shown);
        }
    }

    /** Binds the chosen household to the farmer (id, name) registered for it. */
    public final void changeFarmer(String farmerId, String farmerName, HouseIndexItem houseIndexItem) {
        // The dialog opens before the post. Null ids and names are sent as empty strings.
        showDialog("切换分户中...", false);
        // The chosen household travels with the observer rather than through the view model.
        TaskDetailRequests.postHouseChange(farmerId == null ? "" : farmerId, farmerName == null ? "" : farmerName, getViewModel())
                .observe(this, new CallbackDispatcher2(this, houseIndexItem));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_house_change, null, false);
        // Only the ID number field is wrapped; the list and buttons are found directly on the
        // root.
        binding = new ActivityHouseChangeBinding(root, (EditText) root.findViewById(R.id.idNumberInput));
        setContentView(root);
        String registNo = getIntent().getStringExtra("registNo");
        getViewModel().registNo = registNo == null ? "" : registNo;

        mAdapter = new BaseListAdapter<HouseIndexItem>(R.layout.item_house_choose) {
            @Override
            protected void convert(BaseViewHolder holder, HouseIndexItem item) {
                // Each row shows the family name and the ID number of its household.
                holder.setText(R.id.tvName, item.getFamilyName());
                holder.setText(R.id.tvContent, item.getIdentifyNumber());
            }
        };
        RecyclerView list = root.findViewById(R.id.houseList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // One observer instance is both the row-tap listener and the houseIndex observer.
        HouseChangeObserver observer = new HouseChangeObserver(this, 0);
        mAdapter.setOnItemClickListener(observer);
        ViewUtilsKt.singleClick((AppCompatImageView) root.findViewById(R.id.idCardScan), 0L, new IdCardScanClick(this), 1);
        ViewUtilsKt.singleClick((AppCompatButton) root.findViewById(R.id.btnHouseRefresh), 0L, new HouseChangeButtonClick(this), 1);

        getViewModel().houseIndex.observe(this, observer);
        // The input is set only after the observer is attached, as the last step of setup.
        getViewModel().houseIndexInput.setValue(getViewModel().getRegistNo());
    }
}
