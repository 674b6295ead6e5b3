/*
 * Fetches the weather report rows for the stored user code on a background thread and publishes
 * them through the weatherData LiveData, which an InsuredWeatherObserver renders. A second
 * observer receives the downloaded report file through reportFile. A row's callback runs download,
 * which copies the report into the cache folder off the main thread and posts the file on success.
 * The refresh listener and the list observer are separate InsuredWeatherObserver instances built
 * with the same mode value, and autoRefresh starts the first load.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.InsuredWeatherData;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.api.BaseActivity;
import app.api2.ApiService;
import app.survey.adapter2.InsuredWeatherAdapter;
import app.survey.assist.InsuredWeatherObserver;
import app.util.FileHelper;
import kotlin.Unit;
import util.SpUtils;

/**
 * The weather reports of the signed-in user's insured areas (SurveyApi.getWeatherData): pulled down to reload, a
 * row's report file downloaded and opened. Nothing in the app opens this screen.
 */
public class InsuredWeatherDataActivity extends BaseActivity {
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(InsuredWeatherDataActivity activity) {
            refreshLayout = activity.findViewById(R.id.refreshLayout);
            recyclerView = activity.findViewById(R.id.recyclerView);
        }
    }

    /**
     * The adapter calls download with the row's report URL.
     */
    private final InsuredWeatherAdapter adapter = new InsuredWeatherAdapter(this::download);
    private final MutableLiveData<List<InsuredWeatherData>> weatherData = new MutableLiveData<>();
    private final MutableLiveData<File> reportFile = new MutableLiveData<>();

    private Binding binding;

    public InsuredWeatherDataActivity() {
        super(R.layout.activity_insured_weather_data);
    }

    public Binding getBinding() {
        return binding;
    }

    public InsuredWeatherAdapter getAdapter() {
        return adapter;
    }

    /** Loads the reports; a failed request shows its message and leaves an empty list. */
    public void loadData() {
        JsonObject body = new JsonObject();
        body.addProperty("userCode", SpUtils.getInstance("userSP").getString("user_code"));
        // The Retrofit call runs synchronously through execute(), so it needs its own thread off
        // the main thread.
        new Thread(() -> {
            // Starts empty so that every path, failed or not, still posts a list.
            List<InsuredWeatherData> rows = Collections.emptyList();
            try {
                BaseArrayRes<InsuredWeatherData> res = ApiService.surveyApi.getWeatherData(body).execute().body();
                // Success means only the string code "200"; a null body shows a generic failure
                // text.
                if (res != null && "200".equals(res.getCode())) {
                    rows = res.getData();
                } else {
                    ToastHelper.Companion.showError(res == null ? "请求失败" : res.getMsg());
                }
            } catch (Exception e) {
                ToastHelper.Companion.showError(e.getMessage());
            }
            // postValue hands the rows to the main thread, where the lifecycle-bound observer
            // receives them.
            weatherData.postValue(rows);
        }).start();
    }

    /** Downloads the row's report into the cache; the observer opens it. A row without a file has nothing to open. */
    private Unit download(String url) {
        // An empty URL means the row has no report file; url must not be null here.
        if (url.isEmpty()) {
            ToastHelper.Companion.showError("暂无报告文件");
            return Unit.INSTANCE;
        }
        showDialog("下载中...", false);
        // The file is named by the URL's hash, so the same URL always maps to the same file and a
        // repeated download overwrites it.
        File dest = new File(getCacheDir(), "weather/" + url.hashCode() + ".pdf");
        new Thread(() -> {
            // On success only the file is posted; this branch does not dismiss the progress
            // dialog.
            if (FileHelper.copyFile(ImageUtils.fetchImageFileWithDefaults$default(url, 0, 0, 3), dest)) {
                reportFile.postValue(dest);
            } else {
                // dismissDialog touches the UI, so it is posted back to the main thread.
                runOnUiThread(this::dismissDialog);
                ToastHelper.Companion.showError("报告下载失败");
            }
        }).start();
        // The adapter takes a Kotlin function, hence the Unit return.
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new InsuredWeatherObserver(this, 1));
        // Both LiveData observers use this activity as the lifecycle owner, so they are removed
        // when it is destroyed, and values posted afterwards reach no one.
        weatherData.observe(this, new InsuredWeatherObserver(this, 1));
        reportFile.observe(this, new InsuredWeatherObserver(this, 0));
        binding.refreshLayout.autoRefresh();
    }
}
