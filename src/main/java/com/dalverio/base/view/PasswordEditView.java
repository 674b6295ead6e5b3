/*
 * Adds a show/hide toggle to a single EditText child. After inflation, onFinishInflate checks the
 * first child, forces it to passwordInputType and adds an ImageView at the vertical centre of the
 * end side. The toggle's click goes to a ViewClickListener that holds the edit text, this view and
 * the toggle. updateToggleState keeps the toggle's selected state tied to whether the input type
 * equals passwordInputType.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.binding.ViewClickListener;

import util.DensityUtils;

import com.dalverio.survey.R;

/**
 * 带有显示/隐藏密码功能的密码输入框组件。
 *
 * @description 功能：
 * 1. 继承自原生 FrameLayout，用于承载一个 EditText。
 * 2. 自动在密码框右侧添加一个“睁眼/闭眼”图标。
 * 3. 点击图标可切换密码的明文显示和隐藏状态。
 *
 * 使用方法：
 *
 * <com.dalverio.base.view.PasswordEditView ...>
 *
 * <EditText ... android:inputType="textPassword" />
 *
 * </com.dalverio.base.view.PasswordEditView>
 */
public final class PasswordEditView extends FrameLayout {

    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * This is the text class with the password variation. The toggle compares the whole input type
     * with this exact value, so any extra input flag makes the field count as shown.
     */
    public final int passwordInputType = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;

    public PasswordEditView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_FLAGS);
    }

    /** The same refresh under the name the toggle's click handler uses. */
    public final void updateToggleIcon(EditText edit, ImageView toggle) {
        updateToggleState(edit, toggle);
    }

    public final void updateToggleState(EditText edit, ImageView toggle) {
        // The toggle is selected when the text is visible, that is, when the input type differs
        // from the password type.
        final boolean isPasswordHide = edit.getInputType() == this.passwordInputType;
        toggle.setSelected(!isPasswordHide);

        final String text = edit.getText().toString();
        // The text is set again and the cursor is put at its length, so the caret ends up at the
        // end. For example, "abc" leaves the selection at 3.
        edit.setText(text);
        edit.setSelection(text.length());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Only index 0 is checked; if the first child is not an EditText, no toggle is added.
        final var innerEditText = getChildAt(0);
        if (innerEditText instanceof EditText) {
            final var toggle = new ImageView(getContext());

            final var toggleLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            toggleLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            toggleLayoutParams.setMarginEnd(DensityUtils.dpToPixelSize(8f));

            toggle.setImageResource(R.drawable.icon_eye_password);
            toggle.setBackgroundResource(R.drawable.ripple);

            EditText editText = (EditText) innerEditText;
            // The password type is set before the state refresh, so the toggle starts unselected
            // with the text hidden.
            editText.setInputType(this.passwordInputType);
            updateToggleState(editText, toggle);
            addView(toggle, toggleLayoutParams);
            toggle.setOnClickListener(new ViewClickListener(innerEditText, this, toggle));
        }
    }
}
