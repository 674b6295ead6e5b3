/*
 * Lists the share groups in one adapter and routes each tap by item type. A refresh runs
 * PostDataContinuationKt.postData on the IO dispatcher against ImageShareDaoViewModel and passes
 * the emitted result to CallbackDispatcher3, which holds the adapter. Unlike the source pages,
 * this screen starts loading from onResume, so every return from a source page reloads the list.
 */
package com.dalverio.survey.ui.components.imageshare;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.ImageShareGroup;

import app.binding.RefreshListBinding;
import app.helper.AppHelper;
import app.survey.adapter2.ImageShareGroupAdapter;
import app.ui.binding.PlainRefreshHeader;
import app.ui.callback.CallbackDispatcher3;
import imageshare.ImageShareDaoViewModel;
import imageshare.PostDataContinuationKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

/**
 * 共享空间: the phone's images by source (watermark camera, verification, ledger, survey) with their count
 * and latest picture, and the cloud album of images colleagues shared. A source opens its images
 * (ImageShareActivity, "pageSize" = the source's fromType); the cloud album opens ImageShareCloudActivity.
 */
public class ImageShareHomeActivity extends AppCompatActivity {
    private RefreshListBinding binding;

    /**
     * Created with the activity; the click listener and the refresh observer both use this
     * instance.
     */
    private final ImageShareGroupAdapter adapter = new ImageShareGroupAdapter();

    /**
     * The refresh list that the group load finishes.
     */
    public final RefreshListBinding getBinding() {
        if (binding == null) {
            binding = RefreshListBinding.bind(findViewById(R.id.refreshLayout));
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before the first getBinding() call, so its findViewById finds the refresh layout.
        setContentView(R.layout.activity_image_share_home);
        ImageShareDaoViewModel viewModel = new ViewModelProvider(this).get(ImageShareDaoViewModel.class);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ImageShareGroup group = (ImageShareGroup) adapter.getItem(position);
            Intent intent;
            // Item type -1 is the cloud album, which needs no extras. Every other group is a local
            // source, and its fromType and title are passed on.
            if (group.getItemType() == -1) {
                intent = new Intent(this, ImageShareCloudActivity.class);
            } else {
                intent = new Intent(this, ImageShareActivity.class);
                // ImageShareActivity reads this as the source's fromType, not as a page size.
                intent.putExtra("pageSize", group.getFromType());
                intent.putExtra("title", group.getTitle());
            }
            startActivity(intent);
        });
        getBinding().refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        getBinding().refreshLayout.setEnableLoadMore(false);
        // Each pull builds a new LiveData that runs postData on the IO dispatcher, observed with
        // this activity as the owner.
        getBinding().refreshLayout.setOnRefreshListener(layout ->
                AppHelper.createLiveData(Dispatchers.getIO(), 0L, (scope, continuation) ->
                        PostDataContinuationKt.postData((LiveDataScope) scope, viewModel, (Continuation) continuation), 2)
                        .observe(this, new CallbackDispatcher3(this, adapter)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts follow what the image pages shared or deleted.
        getBinding().refreshLayout.autoRefresh();
    }
}
