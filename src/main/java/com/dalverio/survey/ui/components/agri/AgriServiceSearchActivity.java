/*
 * Wires the search screen. Every text change goes to SearchKeywordCallback, the editor action to
 * SearchEditorActionListener and the clear button to SearchButtonClickCallback; each receives this
 * activity and reaches its views through getBinding and its state through getViewModel. The pager
 * uses app.agri.AgriPagerAdapter, whose fragments observe this view model's keywordLiveData, so
 * one submitted keyword reaches every tab at once.
 */
package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.google.android.material.tabs.TabLayout;

import app.agri.AgriPagerAdapter;
import app.agri.AgriSearchViewModel;
import app.agri.SearchButtonClickCallback;
import app.agri.SearchEditorActionListener;
import app.agri.SearchKeywordCallback;

/**
 * Searches the agricultural-service articles by title: typing keeps the keyword, the keyboard's
 * search action submits it to every type's tab, and the clear button empties the input and the
 * results.
 */
public class AgriServiceSearchActivity extends AppCompatActivity {
    /** The screen's views that its handlers use. */
    public static final class Binding {
        public final EditText searchInput;

        Binding(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }

    private Binding binding;

    private AgriSearchViewModel viewModel;

    public Binding getBinding() {
        return binding;
    }

    /**
     * The view model is created lazily on first call. The handlers and the tab fragments that call
     * this method therefore share the one instance scoped to this activity.
     */
    public AgriSearchViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AgriSearchViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_service_search);
        // binding is assigned before any listener is registered, so handlers calling getBinding
        // find it set.
        binding = new Binding(findViewById(R.id.agriSearchInput));
        SearchKeywordCallback keywordCallback = new SearchKeywordCallback(this);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the final text, so the callback receives the whole input
                // after each edit, including an empty string when the field is cleared.
                keywordCallback.invoke(s.toString());
            }
        });
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.agriSearchClear), 0L, new SearchButtonClickCallback(this), 1);
        ViewPager viewPager = findViewById(R.id.agriSearchViewPager);
        AgriPagerAdapter pagerAdapter = new AgriPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeping every page alive lets each tab's fragment go on observing the keyword while its
        // page is offscreen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        TabLayout tabLayout = findViewById(R.id.agriSearchTabLayout);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setText(((AgriServiceFragment) pagerAdapter.getItem(i)).title);
        }
    }
}
