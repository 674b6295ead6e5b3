/*
 * Shows a list of fires handed over as JSON in the "fires" intent extra, with a toolbar button
 * that opens them all on the map. Two lazies back the screen: one parses the extra into a list,
 * the other binds the toolbar root and its RecyclerView. onCreate reads both and gives the adapter
 * a mutable copy of the list. It then wires the map button, which reuses the same parsed list.
 */
package com.dalverio.fire;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter.SurveyAdapter;
import app.api.BaseActivity;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import app.view.binding.TaskedListBinding;
import network.json.GsonProvider;
import jc.m_2;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class FireListActivity extends BaseActivity {
    public final kotlin.Lazy firesLazy$delegate;
    public final kotlin.Lazy bindingLazy$delegate;

    public FireListActivity() {
        super(R.layout.activity_fire_list);
        // Reads the fire list passed as JSON in the intent
        final class FiresLoader extends tc.j_2 implements sc.a_2 {
            @Override
            public Object b() {
                // A missing extra goes through StringUtils.orDefaultEmpty before parsing, and
                // FireListTypeToken supplies the generic list type that a plain class literal
                // cannot carry.
                return (List) GsonProvider.GSON.fromJson(StringUtils.orDefaultEmpty(FireListActivity.this.getIntent().getStringExtra("fires"), null, 1),
                        new FireListTypeToken().getType());
            }

            public FiresLoader() {
                super(0);
            }
        }
        this.firesLazy$delegate = kotlin.LazyKt.lazy(new FiresLoader());
        final class BindingFactory extends tc.j_2 implements sc.a_2 {
            @Override
            public Object b() {
                FireListActivity activity = FireListActivity.this;
                View bindingRootView = activity.getBindingRootView();
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(bindingRootView, R.id.recyclerView);
                // A layout lacking R.id.recyclerView fails on first binding access, with an
                // exception that names the missing resource.
                if (recyclerView == null) {
                    String resourceName = bindingRootView.getResources().getResourceName(R.id.recyclerView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ToolbarLayout rootView = (ToolbarLayout) bindingRootView;
                // The root view is passed twice, as the binding root and as its toolbarLayout, so
                // onCreate's getBinding().toolbarLayout is the root itself.
                return new TaskedListBinding(rootView, recyclerView, rootView);
            }

            public BindingFactory() {
                super(0);
            }
        }
        this.bindingLazy$delegate = kotlin.LazyKt.lazy(new BindingFactory());
    }

    public final TaskedListBinding getBinding() {
        return (TaskedListBinding) this.bindingLazy$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout manager is set before the adapter, so the list is laid out vertically from
        // its first pass.
        this.getBinding().recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        List fires = (List) this.firesLazy$delegate.getValue();
        // toMutableList returns a new list, so the adapter's list is separate from the parsed list
        // that the map button later reads.
        List list = CollectionsKt.toMutableList(fires);
        recyclerView.setAdapter(new SurveyAdapter(list, 1));
        ToolbarLayout toolbarLayout = this.getBinding().toolbarLayout;
        // Opens the map with all fires, or shows a notice when there are none
        final class MapButtonAction extends tc.j_2 implements sc.a_2 {
            @Override
            public Object b() {
                Collection allFires = (List) FireListActivity.this.firesLazy$delegate.getValue();
                // The list comes from the same lazy that onCreate read, so it is parsed only once.
                // Passing null as the selection makes FireMapActivity fit its camera around every
                // fire.
                if (!allFires.isEmpty()) {
                    FireMapActivity.Companion companion = FireMapActivity.Companion;
                    FireListActivity activity = FireListActivity.this;
                    List mapFires = (List) activity.firesLazy$delegate.getValue();
                    companion.start(activity, mapFires, null);
                } else {
                    ToastHelper.Companion.showError("暂无数据");
                }
                return m_2.a;
            }

            public MapButtonAction() {
                super(0);
            }
        }
        // The right toolbar button gets a fixed label, a colour parsed from #0F72DF, and
        // MapButtonAction as its action.
        ToolbarLayout.Companion.configureBtnRight(toolbarLayout, "火点地图", android.graphics.Color.parseColor("#0F72DF"), new MapButtonAction());
    }
}
