/*
 * Builds the all-functions grid once, in onCreate. Visible functions are grouped by category, then
 * flattened into a header row followed by that category's function rows. The flat list goes to the
 * adapter in a four-column grid whose span sizes HomeSpanSizeLookup decides.
 */
package com.dalverio.survey.ui.view.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.dalverio.survey.adapter.HomeAdapter;
import com.dalverio.survey.logic.model.bean.HomePageBean;
import com.dalverio.survey.ui.components.main.HomeFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.survey.typeselect.HomeSpanSizeLookup;

/**
 * 全部: every home function this user may see, under a header per category (in the order the categories
 * first appear); a tile opens its screen as on the home tab. The "全部" tile itself has no category and is
 * left out.
 */
public class AllHomeFunctionActivity extends AppCompatActivity {
    private final HomeAdapter adapter = new HomeAdapter(null, true);

    public HomeAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_home_function);
        // Insertion order keeps the categories in the order they are first met: for functions A in
        // X, B in Y and C in X, the rows are header X, A, C, header Y, B.
        Map<String, List<HomeFunction>> byCategory = new LinkedHashMap<>();
        for (HomeFunction function : HomeFunction.values()) {
            // A function hidden for this user, or with an empty category, gets no row.
            if (function.isVisible() && !function.getCategory().isEmpty()) {
                byCategory.computeIfAbsent(function.getCategory(), k -> new ArrayList<>()).add(function);
            }
        }
        List<HomePageBean> items = new ArrayList<>();
        for (Map.Entry<String, List<HomeFunction>> category : byCategory.entrySet()) {
            items.add(new HomePageBean(HomePageBean.TYPE_HEADER, category.getKey()));
            for (HomeFunction function : category.getValue()) {
                items.add(new HomePageBean(HomePageBean.TYPE_FUNCTION, function));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Set after the adapter is attached, replacing any earlier list.
        adapter.setNewInstance(items);
    }
}
