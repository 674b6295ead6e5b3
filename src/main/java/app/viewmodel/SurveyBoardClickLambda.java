/*
 * Opens the data-board web page for the stored user when clicked. h reads the userInfo JSON from
 * the surveySp preferences and parses it into a User. It picks a manager or personal board from
 * messagePermit and builds the page URL from the user's code, name, department and picture. It
 * then starts WebViewActivity with a matching title. Users whose messagePermit is "2", or for whom
 * the StringChecker test is true, get an error toast instead.
 */
package app.viewmodel;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.main.HomeFragment;

import app.survey.adapter.StringChecker;
import app.db.StringAppender;
import app.runtime.JsonUtils;
import com.google.gson.internal.Primitives;

public final class SurveyBoardClickLambda extends tc.j_2 implements sc.l_2 {
    public final HomeFragment fragment;

    public SurveyBoardClickLambda(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((LinearLayoutCompat) obj, "it");
        String str = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0).getString("userInfo", "");
        // A missing preference becomes an empty string before parsing; if no User results, the
        // click does nothing.
        Object parsed = JsonUtils.fromJson(str != null ? str : "", User.class);
        User user = (User) Primitives.wrap(User.class).cast(parsed);
        if (user != null) {
            // Example: messagePermit "1" gives the manage board and title 管理看板, while any other
            // value except "2" gives person and 个人看板.
            if (!v8.e_2.d(user.getMessagePermit(), "2") && !StringChecker.check("userSP", "survey_helper", null, 1, "1")) {
                String str2 = v8.e_2.d(user.getMessagePermit(), "1") ? "manage" : "person";
                String str3 = v8.e_2.d(user.getMessagePermit(), "1") ? "管理看板" : "个人看板";
                String userCode;
                String userName;
                String deptCode;
                String deptName;
                String picUrl;
                StringBuilder sb;
                String baseUrl;
                // Only the base URL differs between release and other builds; the user fields are
                // read the same way in both.
                if (CommonUtils.isRelease()) {
                    userCode = user.getUserCode();
                    userName = user.getUserName();
                    deptCode = user.getDeptCode();
                    deptName = user.getDeptName();
                    picUrl = user.getPicUrl();
                    sb = new StringBuilder();
                    baseUrl = "https://videowx.example:9000/weatherbigdata/index.html#/";
                } else {
                    userCode = user.getUserCode();
                    userName = user.getUserName();
                    deptCode = user.getDeptCode();
                    deptName = user.getDeptName();
                    picUrl = user.getPicUrl();
                    sb = new StringBuilder();
                    baseUrl = "https://videoapi.example:8081/weatherbigdata/index.html#/";
                }
                // Pieces are passed in URL order, so the board segment followed by
                // "Bord?userCode=" forms a path such as manageBord?userCode=... .
                StringAppender.appendAll(sb, baseUrl, str2, "Bord?userCode=", userCode);
                StringAppender.appendAll(sb, "&userName=", userName, "&deptCode=", deptCode);
                String url = StringAppender.appendAndFinish(sb, "&deptName=", deptName, "&header=", picUrl);
                WebViewActivity.Companion companion = WebViewActivity.Companion;
                Context requireContext = this.fragment.requireContext();
                v8.e_2.g(requireContext, "requireContext()");
                companion.start(requireContext, url, str3);
            } else {
                ToastHelper.Companion.showError("您没有查看数据看板的权限！");
            }
        }
        return jc.m_2.a;
    }
}
