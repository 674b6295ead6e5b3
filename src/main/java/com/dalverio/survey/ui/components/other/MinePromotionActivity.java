/*
 * Shows the surveyor's promotion QR code above a list built by a MultiTypeAdapter with a count
 * header. On creation a MinePromotionListener is installed as the pull-refresh listener and is
 * also called once through c with the refresh layout. ErweimaHeaderTask runs as a coroutine on the
 * main dispatcher in the activity's lifecycle scope. The adapter, headerView and binding are
 * public for code outside this class.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.survey.assist.ErweimaHeaderTask;
import app.survey.assist.MinePromotionListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import mivoto.MultiTypeAdapter;

/**
 * The surveyor's promotion QR code (ErweimaHeaderJob draws it with the surveyor's picture in the
 * middle) and the farmers who registered through it (MultiTypeAdapter type 7), with their count
 * in the list's header; MinePromotionListener loads them on every pull.
 */
public class MinePromotionActivity extends BaseActivity {
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;
        /** The promotion QR code that ErweimaHeaderJob draws. */
        public final ImageView ivErweima;

        Binding(MinePromotionActivity activity) {
            ivErweima = activity.findViewById(R.id.ivErweima);
            refreshLayout = activity.findViewById(R.id.refreshLayout);
            recyclerView = activity.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * The header added in onCreate sits before the data rows of this adapter.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(7);

    /** The header showing how many promotions the list holds. */
    public View headerView;

    private Binding binding;

    public MinePromotionActivity() {
        super(R.layout.activity_mine_promotion);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        // Inflated with the list as parent but not attached, so it gets the list's layout params
        // while the adapter stays responsible for adding it.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_mine_promotion, binding.recyclerView, false);
        // The header is added before the adapter is attached to the list.
        adapter.addHeaderView(headerView);
        binding.recyclerView.setAdapter(adapter);
        MinePromotionListener listener = new MinePromotionListener(this, 0);
        binding.refreshLayout.setOnRefreshListener(listener);
        // Pull-down refresh only; no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        listener.c(binding.refreshLayout);
        // Launched in the lifecycle scope, so the task is cancelled when the activity is
        // destroyed; the main dispatcher keeps its view work on the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ErweimaHeaderTask(this, null));
    }
}
