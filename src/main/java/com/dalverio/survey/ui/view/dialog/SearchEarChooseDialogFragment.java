/*
 * Shows a centered dialog with a search field, a search button, a sure button and a RecyclerView
 * of strings. onCreateView inflates dialog_choose_ear and binds its four views by hand into a
 * ChooseDialogBinding, throwing if any is absent. onViewCreated then reads that binding to build a
 * SurveyAdapter over items and attach the item and button listeners, so it relies on onCreateView
 * having succeeded. onCreateDialog drops the title and sets a rounded background, and onStart
 * sizes the window to 80% of screen width and 50% of height. The two callbacks and items are
 * public fields that outside code may set.
 */
package com.dalverio.survey.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter.SurveyAdapter;
import app.binding.ChooseDialogBinding;
import app.ixnomex.handlers.ScreenLiveObserver;
import app.survey.typeselect.SearchEarChooseClickListener;

import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的弹窗
 */
public final class SearchEarChooseDialogFragment extends DialogFragment {

    /**
     * Set only by onCreateView once all four views are found; first is the RecyclerView, second
     * the search button, third the sure button.
     */
    public ChooseDialogBinding binding;

    /**
     * Starts as the no-op SearchEarChooseDefaultSearch until replaced.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSearchChanged = SearchEarChooseDefaultSearch.INSTANCE;
    /**
     * Handed by reference to the SurveyAdapter built in onViewCreated; reassigning the field
     * afterwards does not rebuild that adapter.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Created anew in each onViewCreated, so it is null before the first view exists.
     */
    public SurveyAdapter adapter;
    public String searchKeyword = "";
    /**
     * Starts as the no-op SearchEarChooseDefaultSure until replaced.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSureClicked = SearchEarChooseDefaultSure.INSTANCE;
    /**
     * Fallback pixel size when DisplayMetrics is null, which makes the computed width or height 0.
     */
    public final static int ZERO_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_choose_ear, container, false);
        // 记录正在查找的控件 ID，缺失时用于报错
        int missingId = R.id.chooseDialogRv;
        // findChildViewById returns null when the id is not found, which the nested checks turn
        // into the error at the end.
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseDialogRv);
        if (recyclerView != null) {
            // Each level moves missingId to the next id before looking it up, so on failure it
            // names the first missing view: with the RecyclerView and search button found but no
            // sure button, the message names chooseEarNoSureBtn.
            missingId = R.id.chooseEarNoSearchBtn;
            AppCompatButton searchButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseEarNoSearchBtn);
            if (searchButton != null) {
                missingId = R.id.chooseEarNoSureBtn;
                Button sureButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseEarNoSureBtn);
                if (sureButton != null) {
                    missingId = R.id.earNoSearchEt;
                    EditText searchEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.earNoSearchEt);
                    if (searchEditText != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        binding = new ChooseDialogBinding((LinearLayout) view, recyclerView, searchButton, sureButton, searchEditText);
                        return getBinding().getRoot();
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name so the error message is
        // readable.
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown out of onCreateView, so the fragment gets no view and onViewCreated never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getBinding is non-null here because onCreateView either set binding or threw.
        super.onViewCreated(view, savedInstanceState);
        // 设置RecyclerView
        adapter = new SurveyAdapter(items, 3);
        ((RecyclerView) getBinding().first).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) getBinding().first).setAdapter(adapter);
        // A vertical divider draws a line between rows of the list.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        Context context = getContext();
        // divider_1 replaces the default drawable only when a context is attached and the drawable
        // loads; otherwise the divider keeps its default.
        if (context != null) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.divider_1);
            if (drawable != null) divider.setDrawable(drawable);
        }
        ((RecyclerView) getBinding().first).addItemDecoration(divider);

        // Item clicks go to a ScreenLiveObserver holding this fragment.
        adapter.setOnItemClickListener(new ScreenLiveObserver(this));
        // With the empty view enabled, the adapter shows the empty layout when items has no
        // entries; after this the search and sure buttons share SearchEarChooseClickListener, told
        // apart by codes 0 and 1.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.empty);
        // 设置搜索按钮
        ((AppCompatButton) getBinding().second).setOnClickListener(new SearchEarChooseClickListener(this, 0));

        // 设置确定按钮
        ((Button) getBinding().third).setOnClickListener(new SearchEarChooseClickListener(this, 1));
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; this must happen before the dialog gets its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // The rounded white drawable replaces the window's default background; the null check
            // covers a dialog without a window.
            window.setBackgroundDrawableResource(R.drawable.radius_white);
        }

        return dialog;
    }


    @Override
    public void onStart() {
        // Width is 80% of screen width, truncated to int: 1080 px gives 864.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Integer screenWidth = dm == null ? ZERO_VALUE : dm.widthPixels;
        float dialogWidth = screenWidth * 0.8f;

        // 设置高度占屏幕高度的 50%
        DisplayMetrics dmH = getResources().getDisplayMetrics();
        // Height is half the screen height: 2340 px gives 1170.
        Integer screenHeight = dmH != null ? dmH.heightPixels : ZERO_VALUE;
        float dialogHeight = screenHeight * 0.5f;

        // Width and height are written straight into the window's attributes; each step skips its
        // change when the dialog or window is missing.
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
        WindowManager.LayoutParams paramsH = null;
        Dialog dialogH = getDialog();
        if (dialogH != null) {
            Window windowH = dialogH.getWindow();
            if (windowH != null) {
                paramsH = windowH.getAttributes();
            }
        }
        if (paramsH != null) {
            paramsH.height = (int) dialogHeight;
        }
        Dialog dialogG = getDialog();
        if (dialogG != null) {
            Window windowG = dialogG.getWindow();
            if (windowG != null) {
                windowG.setGravity(Gravity.CENTER);
            }
        }
        // Called last so the dialog is shown with the size and gravity already set.
        super.onStart();
    }

    /**
     * Returns null until onCreateView has bound the views.
     */
    public ChooseDialogBinding getBinding() {
        return binding;
    }

}
