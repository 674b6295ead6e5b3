/*
 * Fills the profile fields once in onCreate from the stored current user and loads the user's
 * picture cropped to a circle. Tapping the signature row opens an input dialog. Its text goes
 * through postSign, which runs the posting task on the IO dispatcher and hands the result,
 * together with the text that was sent, to CallbackDispatcher2.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;

import app.api.BaseActivity;
import app.calnovex.dao.UserPrefs;
import app.survey.assist.PostUserSignTask;
import app.ui.callback.CallbackDispatcher2;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * The logged-in user's details (picture, name, account, department, mobile, e-mail) and signature.
 * Tapping the signature edits it: it is posted to the server, then shown and kept with the user
 * (CallbackDispatcher2, kind 24).
 */
public class UserInfoActivity extends BaseActivity {
    /** The screen's views that the signature result fills: the signature text. */
    public static final class Binding {
        public final TextView tvSign;

        Binding(TextView tvSign) {
            this.tvSign = tvSign;
        }
    }

    /**
     * Set in onCreate and null before it, so getBinding returns null if called earlier.
     */
    private Binding binding;

    public UserInfoActivity() {
        super(R.layout.activity_user_info);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(findViewById(R.id.tvSign));
        User user = UserPrefs.getCurrentUser();
        // With no current user, the text fields keep their layout text; the picture still loads,
        // with an empty name.
        if (user != null) {
            ((TextView) findViewById(R.id.tvUserName)).setText(user.getUserName());
            ((TextView) findViewById(R.id.tvUserCode)).setText(user.getUserCode());
            ((TextView) findViewById(R.id.tvDeptName)).setText(user.getDeptName());
            ((TextView) findViewById(R.id.tvMobile)).setText(user.getMobile());
            ((TextView) findViewById(R.id.tvEmail)).setText(user.getEmail());
            binding.tvSign.setText(user.getSige());
        }
        ImageUtils.loadImageWithPlaceholder((ImageView) findViewById(R.id.imgUserPicture), UserPrefs.getCurrentUserPicUrl(),
                new ImageTransform[]{ImageTransform.CircleCrop}, 0, 0, 0, 0, 0, 0, 70.0F,
                user == null || user.getUserName() == null ? "" : user.getUserName(), false, 1276);
        // The dialog starts from the signature now shown, and its text is trimmed before posting.
        findViewById(R.id.llSign).setOnClickListener(v -> PopupUtilsKt.showInputDialog(this,
                binding.tvSign.getText().toString(), getString(R.string.account_sign_hint), true,
                (text, popup) -> {
                    postSign(((String) text).trim());
                    return Unit.INSTANCE;
                }, 0));
    }

    /** Posts the typed signature; the result shows it and keeps it with the user. */
    private void postSign(String text) {
        // A blank signature posts nothing; the hint is shown as an error instead.
        if (text.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.account_sign_hint));
            return;
        }
        showDialog("加载中...", false);
        // The task runs in a liveData builder on the IO dispatcher. Because it is observed with
        // this activity, the result is delivered only while the activity is started and is dropped
        // once it is destroyed.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new PostUserSignTask(text, null))
                .observe(this, new CallbackDispatcher2(this, text));
    }
}
