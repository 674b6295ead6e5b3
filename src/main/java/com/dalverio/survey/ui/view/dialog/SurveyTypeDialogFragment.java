/*
 * Shows a centered dialog for picking a survey type, with four type labels and matching icons,
 * four question icons, and sure and cancel buttons. onCreateView inflates dialog_survey_type,
 * caches those views in fields by id, and wires the controls. Both buttons go to
 * SurveyTypeClickListener with codes 0 and 1, and each label and question icon gets its own
 * handler class through ViewUtilsKt.setThrottledClickDefault. selectedType is observed by a
 * SurveyTypeListener bound to the view lifecycle owner. onCreateDialog drops the title and sets a
 * rounded background; onStart sets the width to 80% of the screen and centers the window, leaving
 * the height unchanged.
 */
package com.dalverio.survey.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.x_2;

import app.survey.typeselect.FirstSampleImageClick;
import app.survey.typeselect.FourthSampleImageClick;
import app.survey.typeselect.MutualPermissionClick;
import app.survey.typeselect.SelfPermissionClick;
import app.survey.typeselect.SelfSurveyClick;
import app.survey.typeselect.SurveyTypeClickListener;
import app.survey.typeselect.SurveyTypeImageClickAction;
import app.survey.typeselect.SurveyTypeListener;
import app.survey.typeselect.ThirdSampleImageClick;
import app.survey.typeselect.VideoPermissionClick;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import java.util.List;

public final class SurveyTypeDialogFragment extends DialogFragment {

    /**
     * rootView and every view field below stay null until onCreateView fills them from
     * dialog_survey_type.
     */
    public View rootView;
    public Button sureButton;
    public Button cancelButton;
    public TextView selfTypeText;
    public ImageView selfTypeIcon;
    public TextView videoTypeText;
    public ImageView videoTypeIcon;
    public TextView xcTypeText;
    public ImageView xcTypeIcon;
    public TextView remoteTypeText;
    public ImageView remoteTypeIcon;
    public ImageView question1Icon;
    public ImageView question2Icon;
    public ImageView question3Icon;
    public ImageView question9Icon;
    /**
     * Four fixed Chinese descriptions of survey modes, built with f_2.q.
     */
    public final List<String> typeOptions = com.blankj.utilcode.util.f_2.q(new String[]{"查勘员到出险地进行查勘", "查勘员通过视频的方式进行互助查勘", "出险人通过微信小程序自助填写定损信息、拍照、签字,完成后提交查勘员审核", "查勘员通过APP填写定损信息后通过微信或短信的方式发送网页链接给出险人,出险确认相关定损信息,拍照现场照片,签字提交查勘员确认"});
    /**
     * Observed from onCreateView by a SurveyTypeListener bound to the view lifecycle owner rather
     * than the fragment.
     */
    public final x_2<String> selectedType = new x_2<>();
    /**
     * Starts as the no-op SurveyTypeDefaultTypeSelect; onConfirmed below likewise starts as the
     * no-op SurveyTypeDefaultConfirm and takes no argument.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTypeSelected = SurveyTypeDefaultTypeSelect.INSTANCE;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onConfirmed = SurveyTypeDefaultConfirm.INSTANCE;

    /**
     * Fallback pixel width when DisplayMetrics is null, giving a width of 0.
     */
    public final static int ZERO_VALUE = 0;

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
            // The rounded white drawable replaces the window default when a window exists.
            window.setBackgroundDrawableResource(R.drawable.radius_white);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.dialog_survey_type, container, false);
        rootView = inflate;
        // Lookups are unchecked casts: a view of another type throws ClassCastException, and a
        // missing dialogSure or dialogCancel makes setOnClickListener below throw
        // NullPointerException.
        View findViewById = inflate.findViewById(R.id.dialogSure);
        sureButton = (Button) findViewById;
        View findViewById2 = rootView.findViewById(R.id.dialogCancel);
        cancelButton = (Button) findViewById2;
        View findViewById3 = rootView.findViewById(R.id.surveyTypeSelf);
        selfTypeText = (TextView) findViewById3;
        View findViewById4 = rootView.findViewById(R.id.surveyTypeSelfIv);
        selfTypeIcon = (ImageView) findViewById4;
        View findViewById5 = rootView.findViewById(R.id.surveyTypeVideo);
        videoTypeText = (TextView) findViewById5;
        View findViewById6 = rootView.findViewById(R.id.surveyTypeVideoIv);
        videoTypeIcon = (ImageView) findViewById6;
        View findViewById7 = rootView.findViewById(R.id.surveyTypeXc);
        xcTypeText = (TextView) findViewById7;
        View findViewById8 = rootView.findViewById(R.id.surveyTypeXcIv);
        xcTypeIcon = (ImageView) findViewById8;
        View findViewById9 = rootView.findViewById(R.id.surveyTypeRemote);
        remoteTypeText = (TextView) findViewById9;
        View findViewById10 = rootView.findViewById(R.id.surveyTypeRemoteIv);
        remoteTypeIcon = (ImageView) findViewById10;
        View findViewById11 = rootView.findViewById(R.id.question1);
        question1Icon = (ImageView) findViewById11;
        View findViewById12 = rootView.findViewById(R.id.question2);
        question2Icon = (ImageView) findViewById12;
        View findViewById13 = rootView.findViewById(R.id.question3);
        question3Icon = (ImageView) findViewById13;
        View findViewById14 = rootView.findViewById(R.id.question9);
        question9Icon = (ImageView) findViewById14;
        // Sure and cancel share SurveyTypeClickListener, told apart by codes 0 and 1.
        sureButton.setOnClickListener(new SurveyTypeClickListener(this, 0));
        cancelButton.setOnClickListener(new SurveyTypeClickListener(this, 1));
        selectedType.f(getViewLifecycleOwner(), new SurveyTypeListener(this));
        // Each survey-type label gets its own click handler class through
        // setThrottledClickDefault, always with 0L and 1.
        ViewUtilsKt.setThrottledClickDefault(selfTypeText, 0L, new SelfPermissionClick(this), 1);
        ViewUtilsKt.setThrottledClickDefault(videoTypeText, 0L, new VideoPermissionClick(this), 1);
        ViewUtilsKt.setThrottledClickDefault(xcTypeText, 0L, new SelfSurveyClick(this), 1);
        ViewUtilsKt.setThrottledClickDefault(remoteTypeText, 0L, new MutualPermissionClick(this), 1);
        // Each question icon likewise gets its own handler class, each given this fragment.
        ViewUtilsKt.setThrottledClickDefault(question1Icon, 0L, new FirstSampleImageClick(this), 1);
        ViewUtilsKt.setThrottledClickDefault(question2Icon, 0L, new SurveyTypeImageClickAction(this), 1);
        ViewUtilsKt.setThrottledClickDefault(question3Icon, 0L, new ThirdSampleImageClick(this), 1);
        ViewUtilsKt.setThrottledClickDefault(question9Icon, 0L, new FourthSampleImageClick(this), 1);
        return rootView;
    }

    @Override
    public void onStart() {
        // 设置宽度占屏幕宽度的 80%
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 80% of screen width, truncated: 1080 px gives 864.
        Integer screenWidth = dm == null ? ZERO_VALUE : dm.widthPixels;
        float dialogWidth = screenWidth * 0.8f;

        // The width goes straight into the window's attributes, and a missing dialog or window
        // skips it; no height is set, so the window keeps its own.
        WindowManager.LayoutParams params = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                params = window.getAttributes();
            }
        }
        if (params != null) {
            params.width = (int) dialogWidth;
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }

        // Called after sizing and centering so the dialog appears with them.
        super.onStart();
    }


}
