package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.survey.adapter2.InsuredWeatherAdapter;
import kotlin.Unit;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 30).
 * Holds the weather-data list, its refresh layout and loadData that InsuredWeatherObserver uses.
 */
public class InsuredWeatherDataActivity extends BaseActivity {
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(InsuredWeatherDataActivity activity) {
            refreshLayout = new SmartRefreshLayout(activity);
            recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            refreshLayout.addView(recyclerView);
        }
    }

    /** The row's download is the screen's (job 30); until then a tap does nothing. */
    private final InsuredWeatherAdapter adapter = new InsuredWeatherAdapter(url -> Unit.INSTANCE);

    private Binding binding;

    public InsuredWeatherDataActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    public InsuredWeatherAdapter getAdapter() {
        return adapter;
    }

    /**
     * The weather-data query (SurveyApi.getWeatherData) and its request come with the screen's issue (job 30);
     * until then a reload only ends the refresh.
     */
    public void loadData() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_insured_weather_data_activity);
        binding = new Binding(this);
        binding.recyclerView.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.refreshLayout);
    }
}
