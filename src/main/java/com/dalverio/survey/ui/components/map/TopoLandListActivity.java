/*
 * Screen listing one policy's lands. It shows the policy number as its title, binds a list of
 * LandInfo rows, and asks TopographicViewModel for the policy list on every onResume. Results
 * arrive through resultLiveData into showLands, which reports a failure as a toast. Otherwise it
 * keeps only the land entries of the matching policy and replaces the list with them.
 */
package com.dalverio.survey.ui.components.map;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import welranix.TopoLandClickHandler;
import welranix.TopographicViewModel;

/**
 * The lands drawn for one policy ("policy_no" from the policy list): number and area of each. The
 * add button opens the map to draw a new land for the policy (TopoLandClickHandler); the list is
 * read again from the server whenever the screen comes back, so an uploaded land shows up.
 */
public class TopoLandListActivity extends AppCompatActivity {
    /** The policy whose lands are listed ("policy_no" from the policy list); new lands are drawn for it. */
    public String landId;

    /** Queries the policy list filtered by this policy's number. */
    public TopographicViewModel viewModel;

    public BaseListAdapter<LandInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes "", so the title, the request and the equals check in showLands
        // never see null.
        landId = getIntent().getStringExtra("policy_no");
        if (landId == null) {
            landId = "";
        }
        setContentView(R.layout.activity_topo_land_list);
        ((TextView) findViewById(R.id.topoLandTitle)).setText(landId);
        adapter = new BaseListAdapter<LandInfo>(R.layout.item_topo_land) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, LandInfo item) {
                // A row reads "地块：" plus the serial number, with the area followed by "亩" below
                // it.
                holder.setText(R.id.topoLandSerialNo, "地块：" + item.getSerialNo());
                holder.setText(R.id.topoLandArea, item.getLandArea() + "亩");
            }
        };
        RecyclerView list = findViewById(R.id.topoLandList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ViewUtilsKt.setThrottledClick((TextView) findViewById(R.id.topoLandAdd), 500L, new TopoLandClickHandler(this));
        viewModel = new ViewModelProvider(this).get(TopographicViewModel.class);
        // The request is filtered before the first load, which happens in onResume.
        viewModel.request.setPolicyNo(landId);
        // Observed once here; each load from onResume delivers its result to showLands.
        viewModel.resultLiveData.observe(this, result -> showLands(result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, so onCreate needs no load of its own; returning from drawing a
        // land reloads the list.
        viewModel.loadPolicies(false, landId);
    }

    /** Shows the lands of this policy from the result, or the failure's message. */
    private void showLands(kotlin.Result<BaseArrayRes<TopographicSurveyRes>> result) {
        Object value = jc.g_2.value(result);
        // A failed result carries a Throwable; its message, or null when there is none, goes to
        // the error toast, and the list keeps its old rows.
        if (value instanceof kotlin.Result.Failure) {
            Throwable e = jc.g_2.a(value);
            ToastHelper.Companion.showError(e == null ? null : e.getMessage());
            return;
        }
        ArrayList<LandInfo> lands = new ArrayList<>();
        BaseArrayRes<TopographicSurveyRes> res = (BaseArrayRes<TopographicSurveyRes>) value;
        if (res != null && res.getData() != null) {
            for (TopographicSurveyRes policy : res.getData()) {
                // Only entries whose policyNo equals landId contribute lands, and a null land list
                // adds none.
                if (landId.equals(policy.getPolicyNo()) && policy.getPrpcmobileLandDtos() != null) {
                    lands.addAll(policy.getPrpcmobileLandDtos());
                }
            }
        }
        // Replaces the rows, so a result without data empties the list.
        adapter.setNewInstance(lands);
    }
}
