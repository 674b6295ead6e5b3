/*
 * Bottom sheet offering three actions for a shared image Uri: send it through ShareAction.BM2Wx,
 * open Issue2CreateActivity with it, or cancel. Every button closes the sheet after its action,
 * even when the login check fails.
 */
package com.dalverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.dalverio.base.utils.ShareAction;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.issue.Issue2CreateActivity;
import com.lxj.xpopup.core.BottomPopupView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import jc.m_2;

/**
 * 分享弹窗
 */
@SuppressLint("ViewConstructor")
public final class SharePopup extends BottomPopupView {
    public final Uri uri;

    public SharePopup(@NonNull Context context, Uri uri) {
        super(context);
        this.uri = uri;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public void onCreate() {
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.shareWx), 0L, it -> {
            ShareAction.BM2Wx.share(getContext(), uri);
            dismiss();
            return m_2.a;
        }, 1);
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.shareIt), 0L, it -> {
            // A login is inferred from a non-empty "user_code" in the "userSP" preferences, and a
            // null result is treated as empty.
            String userCode = SPUtils.getInstance("userSP").getString("user_code");
            if ((userCode == null ? "" : userCode).length() > 0) {
                Context context = getContext();
                Intent intent = new Intent(getContext(), Issue2CreateActivity.class);
                // Uri is Parcelable, so it travels in the Intent under the "uri" key for the new
                // activity to read.
                intent.putExtra("uri", uri);
                context.startActivity(intent);
            } else {
                // Without a user code only an error toast is shown, and the sheet still closes
                // below.
                ToastHelper.Companion.showError("未登录，无法使用IT小盟！");
            }
            dismiss();
            return m_2.a;
        }, 1);
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.shareCancel), 0L, it -> {
            dismiss();
            return m_2.a;
        }, 1);
    }

    public final Uri getUri() {
        return uri;
    }
}
