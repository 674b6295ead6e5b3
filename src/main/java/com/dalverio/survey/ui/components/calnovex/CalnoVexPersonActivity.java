/*
 * Inflates the layout by hand and packs its views into a ScrollViewHolder. That holder and the
 * adapter are public fields, so the click, text and refresh handlers built with this activity can
 * reach them. The list shows getViewModel().persons, and CalnoVexPersonRefreshHandler covers
 * refresh (mode 0), load-more (mode 1) and the result observer (mode 2). Returning from the add
 * screen reloads through launchRefresh on the view model rather than through the refresh layout.
 */
package com.dalverio.survey.ui.components.calnovex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.binding.ScrollViewHolder;
import app.calnovex.AddPersonLauncher;
import app.calnovex.CalnoVexPersonRefreshHandler;
import app.calnovex.CalnoVexPersonRefreshTaskKt;
import app.calnovex.CalnoVexPersonViewModel;
import app.calnovex.IdentifyInputHandler;
import app.calnovex.PersonScanClick;
import app.calnovex.PolicyOpenClick;
import app.calnovex.RefreshButtonClick;
import app.survey.adapter.SurveyAdapter;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 耳标客户列表: the surveyor's farmers, searched by name or ID number (an ID card scan fills the
 * search box with the card's address), paged; a farmer opens his ear-tag tasks, the add button the
 * add-farmer screen, after which the list reloads.
 */
public class CalnoVexPersonActivity extends BaseActivity {
    /**
     * Set in onCreate and null before it; public, so code given this activity can read the views.
     */
    public ScrollViewHolder binding;
    public BaseListAdapter adapter;
    private CalnoVexPersonViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then set as the content, so the holder's views and the
        // shown screen are the same view tree.
        ToolbarLayout root = (ToolbarLayout) getLayoutInflater().inflate(R.layout.activity_calnovex_person, null, false);
        // As the casts further down show, the holder's fields do not hold what their names say:
        // button is the search EditText, subtitleView is the 查询 button, titleView is the scan icon
        // and frame is the add button.
        binding = new ScrollViewHolder(root, (Button) root.findViewById(R.id.btnAddPerson), (AppCompatImageView) root.findViewById(R.id.ivScan),
                (AppCompatButton) root.findViewById(R.id.btnSearch), (EditText) root.findViewById(R.id.etSearch),
                (RecyclerView) root.findViewById(R.id.recyclerView), (SmartRefreshLayout) root.findViewById(R.id.refreshLayout));
        setContentView(root);

        // The holder's fields are cast back to their real view classes before each use.
        RecyclerView list = (RecyclerView) binding.recyclerView;
        // The adapter wraps the view model's persons list, so the farmers already loaded survive a
        // rotation.
        adapter = new SurveyAdapter(getViewModel().persons, 4);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.empty);
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Tapping a farmer goes through PolicyOpenClick; the raw Function2 cast only adapts its
        // type to the listener signature.
        ViewUtilsKt.setItemClickThrottled(adapter, 0L, (Function2<Object, Object, Unit>) (Function2) new PolicyOpenClick(this), 1);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
        refreshLayout.setOnRefreshListener(new CalnoVexPersonRefreshHandler(this, 0));
        refreshLayout.setOnLoadMoreListener(new CalnoVexPersonRefreshHandler(this, 1));
        // Mode 2 of the same handler class applies each search result to the list.
        getViewModel().result.observe(this, new CalnoVexPersonRefreshHandler(this, 2));

        // The search text is split into ID number or name as it is typed; 查询 reloads the list.
        ViewUtilsKt.addTextChangeListener((EditText) binding.button, new IdentifyInputHandler(this));
        // subtitleView is the 查询 button, which reloads the list using the current search text.
        ViewUtilsKt.setThrottledClickDefault((AppCompatButton) binding.subtitleView, 0L, new RefreshButtonClick(this), 1);
        // titleView is the scan icon, which starts the ID card scan.
        ViewUtilsKt.setThrottledClickDefault((AppCompatImageView) binding.titleView, 0L, new PersonScanClick(this), 1);
        // frame is the add button, which opens the add-farmer screen under request code 0.
        ViewUtilsKt.setThrottledClickDefault((Button) binding.frame, 0L, new AddPersonLauncher(this), 1);
        // Called once every listener is attached, so the first page arrives at a registered
        // observer.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the add-person screen: the farmer it added shows after a reload.
        if (requestCode == 0) {
            // Only the request code is checked, so the list also reloads when the user backs out
            // of the add screen without saving.
            CalnoVexPersonRefreshTaskKt.launchRefresh(getViewModel());
        }
    }

    @Override
    public boolean isLightModel() {
        return false;
    }

    /** The person search (request, pages and rows); kept across configuration changes. */
    public final CalnoVexPersonViewModel getViewModel() {
        // The provider returns this activity's stored instance, so the search request and its
        // pages survive configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CalnoVexPersonViewModel.class);
        }
        return viewModel;
    }
}
