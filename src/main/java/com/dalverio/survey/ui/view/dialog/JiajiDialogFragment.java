/*
 * Dialog fragment that asks for a reason text and a checkbox choice, with confirm and cancel
 * buttons. onCreateView inflates the layout and wires the buttons through
 * JiajiDialogClickListener, passing 0 for confirm and 1 for cancel, and wires the text field
 * through JiajiReasonSetter; each listener receives this fragment. Button labels and minLength are
 * read while the view is built, so they must be set before the fragment is shown. onCreateDialog
 * strips the title and sets a rounded background, and onStart sizes the window before the dialog
 * appears.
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
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.survey.typeselect.JiajiDialogClickListener;
import app.survey.typeselect.JiajiReasonSetter;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class JiajiDialogFragment extends DialogFragment {
    public View rootView;
    public Button sureButton, cancelButton;
    public String cancelText = "取消";
    public String sureText = "确定";
    public CheckBox payCheckBox;
    public EditText descEdit;
    /**
     * Here minLength is only put into the hint text.
     */
    public int minLength = 10;

    public static final int defaultValue = 0;

    /**
     * Both callbacks default to no-ops, so calling them without assignment has no effect.
     */
    public Function2<? super String,? super Boolean,Unit> onConfirm = NoopTextCallback.INSTANCE;
    public Function0<Unit> onCancel = NoopAction.INSTANCE;

    public String reason = "";
    public JiajiDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_jiaji, container, false);
        // click() reads rootView, so it must run after the inflate above.
        click();
        return rootView;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title feature must be requested here, before the fragment sets the dialog's content,
        // or requestWindowFeature has no effect.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // 去除默认标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);/*如果设置为false，按钮之外的地方不响应返回键*/
        // 点击窗口外部 取消dialog提示框
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) { // 设置白色圆角背景
            // Replacing the window background lets the rounded white shape show instead of the
            // default frame.
            window.setBackgroundDrawableResource(R.drawable.radius_white);
        }
        return dialog;
    }

    @Override
    public void onStart() {

        float density = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (dm != null) {
            // Despite the name, this holds the screen width in pixels.
            density = dm.widthPixels; // Width
        }

        // 设置宽度
        WindowManager.LayoutParams p = null;
        if (getDialog() != null && getDialog().getWindow()!=null) {
            p = getDialog().getWindow().getAttributes();
        }
        if (p != null) {
            // For example, a 1080 px wide screen gives a dialog width of 864 px.
            p.width = (int) (density * 0.8f);        // 宽度设置为屏幕的0.8
        }

        // 设置居中
        Dialog dialog = getDialog();
        if(dialog!=null) {
            Window window = dialog.getWindow();
            if(window!=null) {
                window.setGravity(Gravity.CENTER);
            }
        }

        // The width and gravity are changed before super.onStart(), which shows the dialog, so the
        // first layout already uses them.
        super.onStart();
    }

    private void click() {
        sureButton = rootView.findViewById(R.id.dialogSure);
        cancelButton = rootView.findViewById(R.id.dialogCancel);
        payCheckBox = rootView.findViewById(R.id.dialogPayCb);

        sureButton.setText(sureText);
        cancelButton.setText(cancelText);

        descEdit = rootView.findViewById(R.id.dialogDesc);
        // The hint is built once when the view is created, so changing minLength afterwards does
        // not update it.
        descEdit.setHint("请输入加急原因(至少"+minLength+"个字以上内容");

        sureButton.setOnClickListener(new JiajiDialogClickListener(this,0));
        cancelButton.setOnClickListener(new JiajiDialogClickListener(this,1));
        ViewUtilsKt.addTextChangeListener(descEdit, new JiajiReasonSetter(this));
    }

}
