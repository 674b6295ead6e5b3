/*
 * Builds a grid of shared cloud images and leaves the loading to a ReactionHandler holding the
 * view model, the activity and the adapter; each pull-down calls it again. Sending picks a contact
 * from the address book and runs a new SendCloudContactsAction for that contact with the same view
 * model.
 */
package com.dalverio.survey.ui.components.imageshare;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.ui.components.other.AddressBookActivity;

import java.util.Collections;

import app.api.BaseActivity;
import app.binding.RefreshListBinding;
import app.camera.preview.ReactionHandler;
import app.survey.adapter.SurveyAdapter;
import app.ui.binding.PlainRefreshHeader;
import imageshare.ImageShareViewModel;
import kotlin.Unit;

/**
 * 云备份: the images colleagues shared with this user (reloaded from the server on every refresh); checked
 * ones can be passed on to another colleague picked from the address book.
 */
public class ImageShareCloudActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    private RefreshListBinding binding;

    /**
     * The refresh list that the cloud image load finishes.
     */
    public final RefreshListBinding getBinding() {
        // Bound on first use, which comes only after setContentView, so the refresh layout can be
        // found.
        if (binding == null) {
            binding = RefreshListBinding.bind(findViewById(R.id.refreshLayout));
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share_cloud);
        // Fetched once here; the refresh handler and every send action share this instance.
        ImageShareViewModel viewModel = new ViewModelProvider(this).get(ImageShareViewModel.class);
        SurveyAdapter adapter = new SurveyAdapter(5);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        // Only pull-down refresh loads; there are no further pages.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setOnRefreshListener(new ReactionHandler(viewModel, this, adapter));
        findViewById(R.id.btnShareSend).setOnClickListener(v ->
                AddressBookActivity.Companion.start(this, contact -> {
                    // A new action is built for each chosen contact, with an unmodifiable one-item
                    // list.
                    new SendCloudContactsAction(this, viewModel, Collections.singletonList((AddressBook) contact)).invoke();
                    return Unit.INSTANCE;
                }));
        // The first load, started after the refresh listener is attached.
        getBinding().refreshLayout.autoRefresh();
    }
}
