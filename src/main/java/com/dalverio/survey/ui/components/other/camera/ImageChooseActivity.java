/*
 * Shows the photos from ImageChooseLiveData in a three-column grid. On confirm, it asks for the
 * chosen photos and passes their paths to MapUtils.onChooseCallBack before closing. Each LiveData
 * value is either a Throwable or the list, so both observers branch on the type.
 */
package com.dalverio.survey.ui.components.other.camera;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.camera.ImageChooseLiveData;
import app.camera.MapUtils;
import app.camera.image.ImageChooseModel;
import app.survey.adapter.SurveyAdapter;

/**
 * APP相册: the photos the user took in the app (the customer documents ones when opened with khzl),
 * shown with a box each; the chosen photos' files go back to the caller's MapUtils.onChooseCallBack.
 */
public class ImageChooseActivity extends BaseActivity {
    /** The photo list's adapter (rows of ImageChooseModel); ImageFilterCoroutine collects the chosen photos from it. */
    public BaseListAdapter<ImageChooseModel> dataModel;

    public ImageChooseActivity() {
        super(R.layout.activity_image_choose);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataModel = new SurveyAdapter(new ArrayList<>(), 9);
        RecyclerView list = findViewById(R.id.imageChooseRv);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(dataModel);
        ImageChooseLiveData.loadImagesLiveData(this).observe(this, result -> {
            if (result instanceof Throwable) {
                ToastHelper.Companion.showError(((Throwable) result).getMessage());
            } else {
                dataModel.setNewInstance((List<ImageChooseModel>) result);
            }
        });
        // Each tap observes a new chosen-photos LiveData, so every tap asks again.
        findViewById(R.id.imageChooseSure).setOnClickListener((View v) ->
                ImageChooseLiveData.chosenImagesLiveData(this).observe(this, result -> {
                    // On an error, the screen stays open and nothing is passed back.
                    if (result instanceof Throwable) {
                        ToastHelper.Companion.showError(((Throwable) result).getMessage());
                        return;
                    }
                    // With no callback set, the chosen paths are dropped, but the screen still
                    // closes.
                    if (MapUtils.onChooseCallBack != null) {
                        MapUtils.onChooseCallBack.invoke((List<String>) result);
                    }
                    finish();
                }));
    }
}
