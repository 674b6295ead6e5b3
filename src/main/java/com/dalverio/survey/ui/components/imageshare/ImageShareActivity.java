/*
 * Loads one source's images into a four-column grid and lets the user filter, share or delete
 * them. The source and the search keyword are kept on ImageSearchViewModel, and ImageShareObserver
 * reloads the list on each pull-down. Typing stores the trimmed keyword and calls autoRefresh, so
 * each text change starts a new load. Sharing first opens the address book, and the chosen contact
 * is wrapped in a one-item list for ShareConfirmAction.
 */
package com.dalverio.survey.ui.components.imageshare;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.ui.components.other.AddressBookActivity;

import java.util.Collections;

import app.api.BaseActivity;
import app.binding.RefreshListBinding;
import app.survey.adapter2.ImageShareNodeAdapter;
import app.survey.adapter2.ImageShareTypeNode;
import app.ui.binding.PlainRefreshHeader;
import imageshare.ImageSearchViewModel;
import imageshare.ImageShareObserver;
import imageshare.ShareConfirmAction;
import kotlin.Unit;

/**
 * The phone's images of one source ("pageSize" = its fromType, as the share home passes it) under their
 * photo categories, found by case number. Checked images are shared with a colleague picked from the
 * address book; the watermark camera's checked images can be deleted.
 */
public class ImageShareActivity extends BaseActivity {
    /**
     * The page's image list; the load result replaces its data.
     */
    public final ImageShareNodeAdapter adapter = new ImageShareNodeAdapter();

    private ImageSearchViewModel viewModel;

    private RefreshListBinding binding;

    public final ImageSearchViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ImageSearchViewModel.class);
        }
        return viewModel;
    }

    /**
     * The refresh list that the load, delete and share results finish.
     */
    public final RefreshListBinding getBinding() {
        // Bound on first use; the first call in onCreate comes after setContentView, which the
        // findViewById lookup needs.
        if (binding == null) {
            binding = RefreshListBinding.bind(findViewById(R.id.refreshLayout));
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);
        // pageSize holds the source's fromType, not a page length. It is 4 when the extra is
        // missing, and 4 is also the value that shows the delete button.
        getViewModel().pageSize = getIntent().getIntExtra("pageSize", 4);
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the toolbar keeps the layout's own title.
        if (title != null) {
            ((ToolbarLayout) findViewById(R.id.refreshLayout).getParent()).setTitle(title);
        }
        // The grid has four columns. With the lookup below, a category followed by six images lays
        // out as a full-width header row, then a row of 4 images and a row of 2.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // A category row spans the grid; its images take one column each.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Looks up each position in the adapter's current data, so the spans follow each
                // new load that replaces that data.
                return adapter.getData().get(position) instanceof ImageShareTypeNode ? 4 : 1;
            }
        });
        getBinding().recyclerView.setLayoutManager(manager);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        // Only pull-down refresh loads; the whole result comes in one load, with no further pages.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setOnRefreshListener(new ImageShareObserver(this, 0));
        ViewUtilsKt.addTextChangeListener((EditText) findViewById(R.id.etShareSearch), keyword -> {
            // Trimmed so spaces around a case number do not change the query; a keyword of only
            // spaces becomes empty.
            getViewModel().keyword = keyword.trim();
            getBinding().refreshLayout.autoRefresh();
            return Unit.INSTANCE;
        });
        View delete = findViewById(R.id.btnShareDelete);
        // Only the watermark camera's own pictures may be deleted here.
        delete.setVisibility(getViewModel().pageSize == 4 ? View.VISIBLE : View.GONE);
        // Both actions are created once, so every tap on delete or send reuses the same instance.
        DeleteImagesAction deleteAction = new DeleteImagesAction(this);
        delete.setOnClickListener(v -> deleteAction.invoke());
        ShareConfirmAction confirm = new ShareConfirmAction(this);
        // The picked contact arrives as an Object and is cast to AddressBook;
        // Collections.singletonList gives an unmodifiable list holding just that contact.
        findViewById(R.id.btnShareSend).setOnClickListener(v ->
                AddressBookActivity.Companion.start(this, contact -> confirm.invoke(Collections.singletonList((AddressBook) contact))));
        // The first load, started after the refresh listener is registered.
        getBinding().refreshLayout.autoRefresh();
    }
}
