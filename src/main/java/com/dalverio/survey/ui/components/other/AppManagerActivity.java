/*
 * Lists the company's apps in one refreshable list. onCreate binds the included list layout and
 * gives its RecyclerView a MultiTypeAdapter built with 2. A single ActionHandler, made from the
 * view model, this activity and the adapter, serves as the pull-down listener. Load-more is off.
 * The first load is started by calling that handler's onRefresh directly, so opening the screen
 * and pulling down run the same code.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.BaseActivity;
import app.binding.RefreshListBinding;
import app.camera.preview.ActionHandler;
import app.survey.adapter.MultiTypeAdapter;
import app.survey.assist.AppManagerViewModel;

import com.dalverio.survey.R;

/**
 * The company's other apps (UserApi.postApps): a pull reloads them (ActionHandler, kind 3, and
 * CallbackDispatcher3, kind 15); a row's 打开 opens the installed app or its download page.
 */
public class AppManagerActivity extends BaseActivity {
    /** Read by callers before they open this screen (the first page). */
    public static final int DEFAULT_INDEX = 0;

    /** The screen's views that the shared dispatchers use: the app list with its refresh layout. */
    public static final class Binding {
        /**
         * Set in onCreate, so getBinding() returns null before then.
         */
        public final RefreshListBinding listLayout;

        Binding(RefreshListBinding listLayout) {
            this.listLayout = listLayout;
        }
    }

    private Binding binding;

    public AppManagerActivity() {
        super(R.layout.activity_app_manager);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(RefreshListBinding.bind(findViewById(R.id.listLayout)));
        AppManagerViewModel viewModel = new ViewModelProvider(this).get(AppManagerViewModel.class);
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.listLayout.recyclerView.setAdapter(adapter);
        ActionHandler reload = new ActionHandler(viewModel, this, adapter);
        binding.listLayout.refreshLayout.setOnRefreshListener(reload);
        binding.listLayout.refreshLayout.setEnableLoadMore(false);
        // The first load goes through the same handler and layout as a pull-down.
        reload.onRefresh(binding.listLayout.refreshLayout);
    }
}
