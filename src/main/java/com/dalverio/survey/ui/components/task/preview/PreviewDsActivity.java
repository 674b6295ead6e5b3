/*
 * Shows one loss item read-only as a list of named fields. The item JSON comes from the intent.
 * The field list is loaded on a plain background thread and handed back to the main thread through
 * a MutableLiveData. The observer builds the adapter once the list arrives, and falls back to the
 * item's own keys when the list is empty.
 */
package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.ShowItem;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.BaseActivity;
import app.preview.PreviewData;
import app.survey.adapter2.ShowItemAdapter;
import network.json.GsonProvider;

/**
 * One loss item of the preview, read only: opened with the task's "registNo" and the item as
 * JSON ("dsData"), it shows the item's fields under the names of the household's collection
 * template, or under their own keys when no template was chosen.
 */
public class PreviewDsActivity extends BaseActivity {
    public PreviewDsActivity() {
        super(R.layout.activity_preview_ds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String registNo = getIntent().getStringExtra("registNo");
        String dsData = getIntent().getStringExtra("dsData");
        // A missing extra gives an empty object, so the fallback below yields no rows instead of
        // failing on null.
        JsonObject item = dsData == null ? new JsonObject() : GsonProvider.GSON.fromJson(dsData, JsonObject.class);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MutableLiveData<List<ShowItem>> showItems = new MutableLiveData<>();
        // the template is read from the task's files
        new Thread(() -> showItems.postValue(PreviewData.loadShowItems(registNo == null ? "" : registNo))).start();
        showItems.observe(this, items -> {
            List<ShowItem> shown = items;
            // With no template, every key whose value is a JSON primitive becomes a row named by
            // that key. Nested objects, arrays and JSON null are left out, so
            // {"pid":"3","weight":120,"photos":[]} gives the rows pid and weight.
            if (shown.isEmpty()) {
                shown = new ArrayList<>();
                for (String key : item.keySet()) {
                    if (item.get(key).isJsonPrimitive()) {
                        shown.add(new ShowItem(key, "", key));
                    }
                }
            }
            // The adapter gets a one-element list, so this item is the only record shown against
            // the chosen fields.
            recyclerView.setAdapter(new ShowItemAdapter(Collections.singletonList(item), shown, true));
        });
    }
}
