/*
 * Click handler for a text view that reads the saved user from preferences. When that user's
 * getSelfPermit flag is compared against "1" and passes, it sends "3" to the fragment's
 * selectedType; otherwise it shows a fixed error toast.
 */
package app.survey.typeselect;

import android.widget.TextView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

import app.runtime.JsonUtils;

public final class SelfPermissionClick extends tc.j_2 implements sc.l_2 {
    public final SurveyTypeDialogFragment fragment;

    public SelfPermissionClick(SurveyTypeDialogFragment surveyTypeDialogFragment) {
        super(1);
        this.fragment = surveyTypeDialogFragment;
    }

    @Override
    public Object h(Object o) {
        v8.e_2.h((TextView) o, "it");
        // Reads the stored user to check the permission flag
        String string = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0).getString("userInfo", "");
        // Mode 0 is Context.MODE_PRIVATE, and a missing userInfo entry yields the empty string, so
        // fromJson never receives null.
        Object json = JsonUtils.fromJson(string != null ? string : "", User.class);
        // Primitives.wrap leaves User unchanged, so this is a plain checked cast: null stays null,
        // and a non-User result throws ClassCastException.
        User user = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(json);
        if (v8.e_2.d(user == null ? null : user.getSelfPermit(), "1")) {
            // "3" is the value that SurveyTypeListener.onChanged styles as the self row.
            this.fragment.selectedType.k("3");
        } else {
            ToastHelper.Companion.showError("您目前没有自助查勘的权限");
        }
        return jc.m_2.a;
    }
}
