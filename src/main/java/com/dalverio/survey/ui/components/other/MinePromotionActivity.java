package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import mivoto.MultiTypeAdapter;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 34).
 * Holds the promotion list (MultiTypeAdapter type 7), its count header and the refresh layout that
 * MinePromotionListener fills.
 */
public class MinePromotionActivity extends BaseActivity {
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;
        /** The promotion QR code that ErweimaHeaderJob draws. */
        public final ImageView ivErweima;

        Binding(MinePromotionActivity activity) {
            ivErweima = new ImageView(activity);
            refreshLayout = new SmartRefreshLayout(activity);
            recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            refreshLayout.addView(recyclerView);
        }
    }

    public final MultiTypeAdapter adapter = new MultiTypeAdapter(7);

    /** The header showing how many promotions the list holds. */
    public View headerView;

    private Binding binding;

    public MinePromotionActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_mine_promotion_activity);
        binding = new Binding(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        headerView = LayoutInflater.from(this).inflate(R.layout.header_mine_promotion, root, false);
        adapter.addHeaderView(headerView);
        binding.recyclerView.setAdapter(adapter);
        root.addView(binding.refreshLayout);
    }
}
