/*
 * Shows a centered dialog listing houseItems in a RecyclerView through an EarNoAdapter.
 * onCreateView inflates ChooseDialogBinding into binding, which onViewCreated then reads to set up
 * the list, its divider and a ScreenLiveObserver for item clicks. onCreateDialog drops the title
 * and sets a rounded background. onStart sets the width to 80% of the screen and, only when there
 * are more than 8 items, the height to 70%, then centers the window before super.onStart.
 */
package com.dalverio.survey.ui.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter.EarNoAdapter;
import app.binding.ChooseDialogBinding;
import app.camera.MapUtils;
import app.ixnomex.handlers.ScreenLiveObserver;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

public final class SearchHouseChooseDialogFragment extends DialogFragment {

    /**
     * Starts as the no-op SearchHouseDefaultItemClick until replaced.
     */
    public kotlin.jvm.functions.Function1<? super HouseIndexItem, kotlin.Unit> onHouseSelected = SearchHouseDefaultItemClick.INSTANCE;
    public ChooseDialogBinding binding;
    /**
     * Starts empty and is read twice: to build the adapter in onViewCreated and for the item count
     * in onStart.
     */
    @SuppressWarnings("unchecked")
    public List<HouseIndexItem> houseItems = (List) kotlin.collections.CollectionsKt.emptyList();
    /**
     * Fallback pixel size when DisplayMetrics is null, giving a width or height of 0.
     */
    public final static int ZERO_VALUE = 0;

    // 在这里初始化 RecyclerView
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // asMutableList hands the same list object to EarNoAdapter, so the adapter and houseItems
        // share one list; binding.third is used as the RecyclerView.
        BaseQuickAdapter<KeyValue, BaseViewHolder> adapter = new EarNoAdapter(TypeIntrinsics.asMutableList(houseItems), 1);

        // 设置 RecyclerView
        ((RecyclerView) binding.third).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.third).setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        // If MapUtils.loadDrawable returns null the divider keeps its default drawable.
        Drawable drawable = MapUtils.loadDrawable(R.drawable.divider_1);
        if (drawable != null) divider.setDrawable(drawable);
        ((RecyclerView) binding.third).addItemDecoration(divider);
        // Item clicks go to a ScreenLiveObserver holding this fragment.
        adapter.setOnItemClickListener(new ScreenLiveObserver(this));

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title removal must come before the dialog gets its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // 设置背景圆角
        Window window = dialog.getWindow();
        if (window != null) {
            // The rounded white drawable replaces the window's default background.
            window.setBackgroundDrawableResource(R.drawable.radius_white);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself; binding
        // must be set here before onViewCreated reads it.
        binding = (ChooseDialogBinding) ChooseDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        // 设置宽度占屏幕宽度的 80%
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 80% of screen width, truncated: 1080 px gives 864.
        Integer screenWidth = dm == null ? ZERO_VALUE : dm.widthPixels;
        float dialogWidth = screenWidth * 0.8f;

        // 设置高度占屏幕高度的 70%
        DisplayMetrics dmH = getResources().getDisplayMetrics();
        // 70% of screen height: 2400 px gives 1680.
        Integer screenHeight = dmH != null ? dmH.heightPixels : ZERO_VALUE;
        float dialogHeight = screenHeight * 0.7f;

        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        WindowManager.LayoutParams params = null;
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = (int) dialogWidth;
        }

        // Height is capped only for long lists: with 9 items it becomes 70% of the screen, while
        // with 8 or fewer the window keeps its existing height.
        if (houseItems.size() > 8) {
            WindowManager.LayoutParams params2 = null;
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    params2 = window2.getAttributes();
                }
            }
            if (params2 != null) {
                params2.height = (int) dialogHeight;
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                window3.setGravity(Gravity.CENTER);
            }
        }
        // Called after sizing so the dialog appears with these attributes.
        super.onStart();
    }
}
