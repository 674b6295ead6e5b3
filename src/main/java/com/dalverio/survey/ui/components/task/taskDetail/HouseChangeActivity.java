package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.HouseIndexItem;

import java.util.ArrayList;

import app.api.BaseActivity;
import app.survey.task2.HouseChangeViewModel;
import databinding.ActivityHouseChangeBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 5).
 * Its household list (mAdapter) and ID-number input (binding) are set up by the screen; the
 * callbacks in app.survey.task2 use them and its HouseChangeViewModel.
 */
public class HouseChangeActivity extends BaseActivity {
    /** Rows of the task's households. */
    public BaseQuickAdapter<HouseIndexItem, ?> mAdapter;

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

    /** Shows the households stored in the view model in the list, once the list is set up. */
    public final void refreshList() {
        if (mAdapter != null) {
            java.util.List<HouseIndexItem> items = getViewModel().houseIndexItems;
            mAdapter.setNewInstance(items == null ? new ArrayList<>() : new ArrayList<>(items));
        }
    }

    /**
     * Binds the chosen household to the farmer (id, name) registered for it. Comes with the
     * screen's issue.
     */
    public final void changeFarmer(String farmerId, String farmerName, HouseIndexItem houseIndexItem) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_house_change_activity);
    }
}
