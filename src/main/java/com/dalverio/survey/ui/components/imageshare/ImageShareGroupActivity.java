/*
 * Passes its layout id to the BaseActivity constructor instead of calling setContentView, then
 * wraps the included refresh list in Binding. The source's fromType from the intent goes into
 * ImagePagerViewModel.pageSize. An ActionHandler holding the model, the activity and the adapter
 * loads the groups on every pull-down, starting with the autoRefresh at the end of onCreate.
 */
package com.dalverio.survey.ui.components.imageshare;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.binding.RefreshListBinding;
import app.camera.preview.ActionHandler;
import app.survey.adapter.EarNoAdapter;
import imageshare.ImagePagerViewModel;

/**
 * The phone's pictures of one source ("pageSize" = its fromType, as the share home passes it to the
 * source's page; "title" its name) in groups by record: each group's latest picture and how many of
 * its pictures are backed up to the cloud and how many not yet.
 */
public class ImageShareGroupActivity extends BaseActivity {
    /** Read by the group refresh before it loads the groups; no value but 0 is given. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The screen's views: content is the refresh list of image groups.
     */
    public static final class Binding {
        public final View root;
        public final RefreshListBinding content;

        public Binding(RefreshListBinding content) {
            this.root = content.getRoot();
            this.content = content;
        }
    }

    private Binding binding;

    /**
     * The layout id goes to the superclass constructor; onCreate looks up R.id.content right after
     * super.onCreate, so the content must already be set by then.
     */
    public ImageShareGroupActivity() {
        super(R.layout.activity_image_share_group);
    }

    /**
     * The refresh list that the group load finishes.
     */
    public final Binding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line, so getBinding() is only usable after onCreate has
        // run this far.
        binding = new Binding(RefreshListBinding.bind(findViewById(R.id.content)));
        String title = getIntent().getStringExtra("title");
        // The layout's root view is the toolbar, so the title is set on it when the extra is
        // present.
        if (title != null) {
            ((ToolbarLayout) getBindingRootView()).setTitle(title);
        }
        ImagePagerViewModel viewModel = new ViewModelProvider(this).get(ImagePagerViewModel.class);
        // Falls back to the model's current pageSize, so a missing extra keeps the model's value.
        viewModel.pageSize = getIntent().getIntExtra("pageSize", viewModel.pageSize);
        EarNoAdapter adapter = new EarNoAdapter(8, null);
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.content.recyclerView.setAdapter(adapter);
        // The groups come in one load, so load-more is turned off.
        binding.content.refreshLayout.setEnableLoadMore(false);
        binding.content.refreshLayout.setOnRefreshListener(new ActionHandler(viewModel, this, adapter));
        binding.content.refreshLayout.autoRefresh();
    }
}
